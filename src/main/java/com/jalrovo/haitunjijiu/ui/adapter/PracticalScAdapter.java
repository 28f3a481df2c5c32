/*
 * Shows practical entries in a RecyclerView in one of two modes fixed at construction. When iswode
 * is set, rows come from the GetmypxyyjllistBean record list and only open the detail screen.
 * Otherwise rows come from the GetmypxyylistBean list and offer either a sign-up button or a
 * check-in button, depending on type. Callers push data through one of the upData overloads, which
 * stores the bean and the type and refreshes the whole list; getItemCount reads whichever bean the
 * mode selects. A successful sign-up reports back through the GetOnClickListener callback so the
 * owner can react.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetmypxyyjllistBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.ui.activity.CaptureActivity;
import com.jalrovo.haitunjijiu.ui.activity.PracticalInfoActivity;
import com.jalrovo.haitunjijiu.utils.UiUtils;

//实践
public class PracticalScAdapter extends RecyclerView.Adapter<PracticalScAdapter.PracticalSc> {
    //是否查看明细
    boolean iswode = false;
    /**
     * Chooses the row variant in the non-iswode mode: 1 shows the sign-up button, and any other
     * value shows the check-in button and makes the whole row open the detail screen.
     */
    int type;
    Context context;
    /**
     * Same object as context, kept with its BaseActivity type because CaptureActivity.starActivity
     * is given it for check-in.
     */
    BaseActivity baseActivity;
    GetmypxyylistBean getmypxyylistBean;
    GetmypxyyjllistBean getmypxyyjllistBean;

    public PracticalScAdapter(BaseActivity mContext, boolean iswode) {
        this.context = mContext;
        this.iswode = iswode;
        baseActivity = mContext;
    }

    /**
     * Each overload replaces only its own bean and keeps the other. Because getItemCount reads the
     * bean chosen by iswode, data passed to the overload that does not match the mode is stored
     * but not displayed.
     */
    public void upData(GetmypxyylistBean getmypxyylistBean, int type) {
        this.type = type;
        this.getmypxyylistBean = getmypxyylistBean;
        notifyDataSetChanged();
    }

    public void upData(GetmypxyyjllistBean getmypxyyjllistBean, int type) {
        this.type = type;
        this.getmypxyyjllistBean = getmypxyyjllistBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PracticalSc onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so onBindViewHolder only switches the visibility of the
        // two buttons and sets both each time a holder is rebound.
        View view = LayoutInflater.from(context).inflate(R.layout.item_practical_yuyue_image, parent, false);
        return new PracticalSc(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PracticalSc holder, int position) {
        //点我跳转实践详情,有2种情况我的预约和预约当中
        //这里不一样,预约,有报名和签到,实践记录的没有
        if (iswode) {
            // In record mode the sign-up button is always visible as a fixed registered label with
            // a rounded background. The check-in image is GONE, so the background set for it below
            // is not seen.
            holder.btnBaoMing.setVisibility(View.VISIBLE);
            holder.btnBaoMing.setText("已报名");
            holder.btnBaoMing.setBackgroundResource(R.drawable.item_fragment_jijiuhaitun_btn_yuanjiao_lv);
            holder.btnQianDao.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appending an empty string turns the id into a String. position is captured
                    // when the row is bound, so the click opens the entry that sat at that
                    // position then.
                    PracticalInfoActivity.starActivity(context, getmypxyyjllistBean.data.get(position).getPxid() + "");
                }
            });
            //图片
            Glide.with(context).load(getmypxyyjllistBean.data.get(position).getPicture())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.imageView);
            //名字
            holder.name.setText(getmypxyyjllistBean.data.get(position).getTitle());
            //时间
            holder.time.setText(getmypxyyjllistBean.data.get(position).getPxtime());
            //状态,可预约或人数已满 1可预约 2满
            if (getmypxyyjllistBean.data.get(position).getStatus().equals("1")) {
                // Here the status is a string compared with "1"; any other value, including "2",
                // shows the full label.
                holder.zhuangTai.setText("可预约");
            } else {
                holder.zhuangTai.setText("人数已满");
            }
            //签到按钮背景
            if ("Y".equals(getmypxyyjllistBean.data.get(position).getQd())) {
                holder.btnQianDao.setBackgroundResource(R.mipmap.yiqiandao);
            } else {
                holder.btnQianDao.setBackgroundResource(R.mipmap.qiandao);
            }
            holder.numMin.setText(getmypxyyjllistBean.data.get(position).getBmrs());
            holder.dizhi.setText(getmypxyyjllistBean.data.get(position).getPxaddress());
        } else {
            if (type == 1) {
                holder.btnBaoMing.setVisibility(View.VISIBLE);
                holder.btnQianDao.setVisibility(View.GONE);
                holder.btnBaoMing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the sign-up for this row's pxid with a ProgressSubscriber tied to
                        // context. The reply is cast to GetmypxyylistBean, and a code of "Y"
                        // counts as success: it shows a toast and calls getOnClickListener, so
                        // setGetOnClickListener must have been called before any sign-up succeeds.
                        DataManager.getInstance().savemyyyinfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                            @Override
                            public void onNext(Object o) {
                                GetmypxyylistBean mypxyylistBean = (GetmypxyylistBean) o;
                                if (mypxyylistBean != null && mypxyylistBean.getCode().equals("Y")) {
                                    UiUtils.Toast(context, "报名成功");
                                    getOnClickListener.getOnClickListener();
                                } else {
                                    // On failure the toast shows the message carried in the reply.
                                    UiUtils.Toast(context, mypxyylistBean.getMsg());
                                }
                            }
                        }, context, ""), getmypxyylistBean.data.get(position).getPxid());


                    }
                });
            } else {
                // Rows of any type other than 1 hide sign-up, show check-in, and open the detail
                // screen when the row is tapped.
                holder.btnBaoMing.setVisibility(View.GONE);
                holder.btnQianDao.setVisibility(View.VISIBLE);


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PracticalInfoActivity.starActivity(context, getmypxyylistBean.data.get(position).getPxid());
                    }
                });

            }

            //图片
            Glide.with(context).load(getmypxyylistBean.data.get(position).getPicture())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.imageView);
            //名字
            holder.name.setText(getmypxyylistBean.data.get(position).getTitle());
            //时间
            holder.time.setText(getmypxyylistBean.data.get(position).getPxtime());
            //状态,可预约或人数已满 1可预约 2满
            if (getmypxyylistBean.data.get(position).getStatus() == 1) {
                // In this list the status is numeric: 1 shows the bookable label, and any other
                // number shows the full label.
                holder.zhuangTai.setText("可预约");
            } else {
                holder.zhuangTai.setText("人数已满");
            }
            //签到按钮背景
            if ("Y".equals(getmypxyylistBean.data.get(position).getQd())) {
                // A qd value of "Y" switches to the checked-in image. Comparing from the literal
                // side means a null qd falls through to the not-checked-in image.
                holder.btnQianDao.setBackgroundResource(R.mipmap.yiqiandao);
            } else {
                holder.btnQianDao.setBackgroundResource(R.mipmap.qiandao);
            }
            holder.numMin.setText(getmypxyylistBean.data.get(position).getBmrs());
            holder.dizhi.setText(getmypxyylistBean.data.get(position).getPxaddress());

            //签到
            holder.btnQianDao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This listener is set for every type, but the button is only visible when
                    // type is not 1. The scan screen is opened with the argument 1 and this row's
                    // pxid.
                    CaptureActivity.starActivity(baseActivity, 1, getmypxyylistBean.data.get(position).getPxid());
                }
            });
        }
    }

    /**
     * Callback fired after a successful sign-up; it stays null until setGetOnClickListener is
     * called.
     */
    public GetOnClickListener getOnClickListener;

    public void setGetOnClickListener(GetOnClickListener getOnClickListener) {
        this.getOnClickListener = getOnClickListener;
    }

    public interface GetOnClickListener {
        void getOnClickListener();
    }

    @Override
    public int getItemCount() {

        // Counts whichever bean the iswode mode selects. A null bean, a null list or an empty list
        // gives 0, so nothing is bound before upData.
        if (!iswode) {
            if (getmypxyylistBean != null && getmypxyylistBean.data != null && getmypxyylistBean.data.size() > 0) {
                return getmypxyylistBean.data.size();
            }
        } else {
            if (getmypxyyjllistBean != null && getmypxyyjllistBean.data != null && getmypxyyjllistBean.data.size() > 0) {
                return getmypxyyjllistBean.data.size();
            }
        }
        return 0;
    }


    /**
     * Holds the views of one row. Its fields are package-private so the generated binding class
     * can assign them.
     */
    class PracticalSc extends RecyclerView.ViewHolder {

        @BindView(R.id.item_practical_yuyue_image_iamge)
        ImageView imageView;
        @BindView(R.id.item_practical_yuyue_image_name)
        TextView name;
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

        public PracticalSc(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated PracticalSc_ViewBinding for this class and
            // fills the @BindView fields before any bind call reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
