/*
 * Shows the items of a GetjfshoplistBean in a RecyclerView and lets the user redeem one. upData
 * replaces the list and redraws all rows. Each row shows a cover image half as wide as the first
 * value from Tool.getWHDP, plus the title, jf and cns values. Tapping a row opens a confirmation
 * dialog; confirming sends the item's shopid through DataManager.savejfdhinfo. A reply with code Y
 * shows a toast and calls the DuiHuan callback, so setDuiHuan has to be called before a redemption
 * can succeed.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.bean.GetjfshoplistBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class IntegralmallRecylerViewAdapter extends RecyclerView.Adapter<IntegralmallRecylerViewAdapter.IntegralmallViewHolder> {
    private Context context;
    private GetjfshoplistBean getjfshoplistBean;
    /**
     * Receives the success notice after an exchange; it can be set directly or through setDuiHuan.
     */
    public DuiHuan duiHuan;
    public IntegralmallRecylerViewAdapter(Context context){
        this.context=context;
    }
    public void upData(GetjfshoplistBean getjfshoplistBean){
        this.getjfshoplistBean=getjfshoplistBean;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public IntegralmallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_lntegralmall,parent,false);
        return new IntegralmallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralmallViewHolder holder, int position) {
        int[] whdp=Tool.getWHDP(context);
        // The cast assumes the cover's parent is a RelativeLayout.
        RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
        // Width is half of whdp[0], e.g. 1080 gives 540, and the height wraps the loaded image's
        // content.
        ps.width=whdp[0]/2;
        ps.height=RelativeLayout.LayoutParams.WRAP_CONTENT;
        holder.imageView.setLayoutParams(ps);
        Glide.with(context).load(getjfshoplistBean.data.get(position).getTpurl()).into(holder.imageView);
        holder.name.setText(getjfshoplistBean.data.get(position).getTitle());
        holder.jifen.setText(getjfshoplistBean.data.get(position).getJf());
        holder.kucun.setText(getjfshoplistBean.data.get(position).getCns());
        // A new listener is set on every bind, replacing the one left from the view's previous row
        // when holders are reused.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(getjfshoplistBean.data.get(position));
            }
        });
    }

    public void setDuiHuan(DuiHuan duiHuan) {
        this.duiHuan = duiHuan;
    }

    /**
     * Builds and shows a cancelable dialog titled with the item's title; only the positive button
     * acts, by sending the exchange request for that item's shopid.
     */
    public void showDialog(GetjfshoplistBean.DataDTO data_bean){
        new MaterialDialog.Builder(context).title("是否兑换："+data_bean.getTitle())
                .content("兑换成功后，请前往指定地点进行领取登记").cancelable(true).negativeText("取消").positiveText("兑换").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                DataManager.getInstance().savejfdhinfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                    @Override
                    public void onNext(Object o) {
                        // The reply is cast to GetmypxyylistBean; a null reply produces no toast
                        // and no callback.
                        GetmypxyylistBean getmypxyylistBean = (GetmypxyylistBean) o;
                        if (getmypxyylistBean != null) {
                            // Code Y means success: show a toast and notify duiHuan. Any other
                            // code shows the reply's msg as a toast instead.
                            if (getmypxyylistBean.getCode().equals("Y")) {
                                UiUtils.Toast(context, "兑换成功");
                                duiHuan.duihuan();
                            } else {
                                UiUtils.Toast(context, getmypxyylistBean.getMsg());
                            }

                        }
                    }
                }, context, ""), data_bean.getShopid());
            }
        }).show();
    }

    @Override
    public int getItemCount() {
        // Zero for a null bean or null data list, otherwise the list size.
        return getjfshoplistBean==null?0:getjfshoplistBean.data==null?0:getjfshoplistBean.data.size()>0?getjfshoplistBean.data.size():0;
    }
    /**
     * Single-method callback invoked only after a reply with code Y.
     */
    public interface DuiHuan{
        void duihuan();
    }
    /**
     * Fields are filled by ButterKnife.bind in the constructor, using the matching _ViewBinding
     * class.
     */
    public class IntegralmallViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_lntegralmall_cover)
        ImageView imageView;
        @BindView(R.id.item_lntegralmall_name)
        TextView name;
        @BindView(R.id.item_lntegralmall_jifen)
        TextView jifen;
        @BindView(R.id.item_lntegralmall_kucun)
        TextView kucun;
        public IntegralmallViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
