/*
 * Shows contacts as RecyclerView rows and lets the user cancel an enabled contact. setData stores
 * the response bean and refreshes the list. onBindViewHolder fills each row from the item at its
 * position: a circle-cropped avatar, the name and the time, with the button shown only when
 * isenable is "Y". Tapping the button calls upData(userid), which sends a cancel request through
 * DataManager. When the reply code is "Y", it toasts the message and fires the UpData callback so
 * the owner can reload. That callback must be set with setUpData before a successful reply
 * arrives.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.bean.SostellistBean;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class MyIsContactsRecylerViewAdapter extends RecyclerView.Adapter<MyIsContactsRecylerViewAdapter.MyIsContactsHolder> {

    private Context context;
    private SostellistBean sostellistBean;

    public MyIsContactsRecylerViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(SostellistBean sostellistBean) {
        this.sostellistBean = sostellistBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyIsContactsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_myiscontacts, parent, false);
        return new MyIsContactsHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyIsContactsHolder myIsContactsHolder, int position) {
        // Only reached after setData has stored a bean with a non-empty list, since getItemCount
        // reports zero otherwise.
        SostellistBean.DataDTO data = sostellistBean.data.get(position);
        Glide.with(context).load(data.getTx()).error(R.mipmap.logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myIsContactsHolder.imgae);
        myIsContactsHolder.name.setText(data.getName());
        myIsContactsHolder.time.setText(data.getCrttime());
        // Any value other than exactly "Y", for example "N" or "y", hides the cancel button.
        if (!data.getIsenable().equals("Y")) {
            myIsContactsHolder.btn.setVisibility(View.GONE);
        } else {
            myIsContactsHolder.btn.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind and captures this row's data, so a tap cancels
        // the contact currently shown in the row.
        myIsContactsHolder.btn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upData(data.getUserid());
                    }
                });
    }


    //创建一个接口
    public interface UpData {
        public void upData();
    }

    /**
     * Owner's callback run after a successful cancel; it stays null until setUpData assigns it.
     */
    public UpData upData;

    //设置回调接口的方法
    public void setUpData(UpData upData) {
        this.upData = upData;
    }

    ///////////////////////////Net/////////////////////////////////////////
    public void upData(String userid) {
        // The reply is cast to GetmypxyylistBean, and only its code and msg are read.
        DataManager.getInstance().cancelsostel(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object data) {
                GetmypxyylistBean getmypxyylistBean = (GetmypxyylistBean) data;
                // Code "Y" means success: toast, then notify the owner. Any other code only shows
                // the server message.
                if (getmypxyylistBean.getCode().equals("Y")) {
                    UiUtils.Toast(context, getmypxyylistBean.getMsg());
                    upData.upData();
                } else {
                    UiUtils.Toast(context, getmypxyylistBean.getMsg());
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The base onError runs first, then a generic toast is shown; the owner's callback
                // is not fired on failure.
                UiUtils.Toast(context, "异常");
            }
        }, context, ""), userid);
    }

    @Override
    public int getItemCount() {
        // Returns zero for a missing bean, a null list or an empty list, so no row is bound before
        // setData supplies items.
        return sostellistBean != null && sostellistBean.data != null && sostellistBean.data.size() > 0 ? sostellistBean.data.size() : 0;
    }

    class MyIsContactsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.htq_item_form_image_tx)
        ImageView imgae;
        @BindView(R.id.htq_item_form_name)
        TextView name;
        @BindView(R.id.item_htq_form_haituntext)
        TextView time;
        @BindView(R.id.item_myiscontacts_btn)
        TextView btn;

        public MyIsContactsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
