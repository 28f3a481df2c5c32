/*
 * Lists bookable practical sessions and lets the user sign up for one. upData stores a
 * GetmypxyylistBean and redraws the list. onBindViewHolder shows each item's date, availability,
 * sign-up count and address. It also wires the sign-up button to DataManager.savemyyyinfo with
 * that item's pxid. A successful reply shows a toast and calls the GetOnClickListener set through
 * setGetOnClickListener, so the owner can refresh.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class PracticalFxAdapter extends RecyclerView.Adapter<PracticalFxAdapter.PracticalFx> {

    Context context;
    GetmypxyylistBean getmypxyylistBean;

    public PracticalFxAdapter(Context context) {
        this.context = context;
    }

    public void upData(GetmypxyylistBean getmypxyylistBean) {
        this.getmypxyylistBean = getmypxyylistBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PracticalFx onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fragment_fuxun, parent, false);
        return new PracticalFx(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull PracticalFx fx, int position) {
        fx.time.setText("预约日期：" + getmypxyylistBean.data.get(position).getPxtime());
        // Status 1 is shown as bookable; any other status, such as 0 or 2, is shown as not
        // bookable.
        if (getmypxyylistBean.data.get(position).getStatus() == 1) {
            fx.zhuangTai.setText("可预约");
        } else {
            fx.zhuangTai.setText("不可预约");
        }
        fx.numMin.setText(getmypxyylistBean.data.get(position).getBmrs());
        fx.dizhi.setText(getmypxyylistBean.data.get(position).getPxaddress());

        fx.btnBaoMing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the pxid of the item at the position this row was bound to.
                DataManager.getInstance().savemyyyinfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                    @Override
                    public void onNext(Object data) {
                        GetmypxyylistBean bean = (GetmypxyylistBean) data;
                        // A null reply does nothing. A non-null reply with code "Y" counts as
                        // success, and any other code shows the server's msg. onError is not
                        // overridden here, so failures go to the base listener.
                        if (bean != null && bean.getCode().equals("Y")) {
                            UiUtils.Toast(context, "报名成功");
                            // The owner's listener must be set before a successful sign-up reply
                            // arrives, because it is the only route back to the screen.
                            getOnClickListener.getOnClickListener();
                        } else if (bean != null) {
                            UiUtils.Toast(context, bean.getMsg());
                        }
                    }
                }, context, ""), getmypxyylistBean.data.get(position).getPxid());
            }
        });
    }


    //创建一个接口
    public static interface GetOnClickListener {
        public void getOnClickListener();
    }

    //写一个共有的方法让外部方法调用
    public GetOnClickListener getOnClickListener;

    public void setGetOnClickListener(GetOnClickListener getOnClickListener) {
        this.getOnClickListener = getOnClickListener;
    }

    @Override
    public int getItemCount() {
        // Zero unless a bean with a non-empty data list has been stored, which keeps
        // onBindViewHolder from reading a missing list.
        return getmypxyylistBean != null && getmypxyylistBean.data != null && getmypxyylistBean.data.size() > 0 ? getmypxyylistBean.data.size() : 0;
    }

    //////////////Hold/////////////////////////////////
    class PracticalFx extends RecyclerView.ViewHolder {
        @BindView(R.id.item_practical_yuyue_image_time)
        TextView time;
        @BindView(R.id.item_practical_yuyue_image_text_zhuangtai)
        TextView zhuangTai;
        @BindView(R.id.item_practical_yuyue_image_text_num_min)
        TextView numMin;
        @BindView(R.id.item_practical_yuyue_image_text_num_max)
        TextView numMax;
        @BindView(R.id.item_practical_yuyue_image_text_dizhi)
        TextView dizhi;
        @BindView(R.id.item_practical_yuyue_image_btn_baoming)
        TextView btnBaoMing;
        @BindView(R.id.item_practical_yuyue_image_btn_qiandao)
        ImageView btnQianDao;

        public PracticalFx(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
