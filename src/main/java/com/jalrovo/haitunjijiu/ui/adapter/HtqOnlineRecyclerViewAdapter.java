/*
 * Drives a RecyclerView in one of two modes fixed at construction: live-session cards with a
 * sign-up button, or hot-news rows that open a link. The type value picks which bean setData and
 * addData cast to, which layout is inflated, which views the holder looks up, and which branch
 * binding and counting take. Every bean passed in must therefore match the mode. Sign-up and
 * cancel go through DataManager with the signed-in user's tel and token. On success the adapter
 * hands the tapped view to the GetOnClick callback instead of changing its own data.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.GethotnewslistBean;
import com.jalrovo.haitunjijiu.bean.GetshowtimelivelistBean;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;
import com.jalrovo.haitunjijiu.ui.activity.liveOnlineActivity;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class HtqOnlineRecyclerViewAdapter extends
        RecyclerView.Adapter<HtqOnlineRecyclerViewAdapter.HtqOnlineViewHolder> {
    /**
     * Used for inflating, Glide loads, toasts and starting activities.
     */
    Context context;
    // 0 lists live sessions, anything else lists hot news
    int type;

    public HtqOnlineRecyclerViewAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Only the bean matching type is ever set, so the other field stays null for the adapter's
     * whole life.
     */
    GetshowtimelivelistBean getshowtimelivelistBean;
    GethotnewslistBean gethotnewslistBean;

    /**
     * Stores the bean itself rather than a copy, and casts it to the bean type for the current
     * mode. A bean of the other type throws a ClassCastException.
     */
    public void setData(Object o) {
        if (type == 0) {
            getshowtimelivelistBean = (GetshowtimelivelistBean) o;
        } else {
            gethotnewslistBean = (GethotnewslistBean) o;
        }

        notifyDataSetChanged();
    }

    /**
     * Appends onto the bean stored by setData. setData must already have been called with a bean
     * whose data list is non-null. A page with null data (no more rows) adds nothing.
     */
    public void addData(Object o) {
        if (type == 0) {
            GetshowtimelivelistBean page = (GetshowtimelivelistBean) o;
            if (page.data != null) {
                // Appends into the list inside the bean that setData stored, so that bean is
                // changed in place.
                getshowtimelivelistBean.data.addAll(page.data);
            }
        } else {
            GethotnewslistBean page = (GethotnewslistBean) o;
            if (page.data != null) {
                gethotnewslistBean.data.addAll(page.data);
            }
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HtqOnlineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder constructor reads the same type to look up ids from the matching layout, so
        // these two choices must stay in step.
        View view = null;
        if (type == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_main_htq_online, parent, false);

        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_rcjjsearchdata, parent, false);

        }

        return new HtqOnlineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HtqOnlineViewHolder holder, int position) {
        if (type == 0) {
            holder.name.setText(getshowtimelivelistBean.data.get(position).getTitle());
            holder.time.setText(getshowtimelivelistBean.data.get(position).getShowtime());
            holder.msg.setText(getshowtimelivelistBean.data.get(position).getDescription());
            holder.renshu.setText("" + getshowtimelivelistBean.data.get(position).getBmcns());

            // The cover is loaded with Glide's RoundedCorners, whose radius of 20 is in pixels.
            Glide.with(context).load(getshowtimelivelistBean.data.get(position).getPicture())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(holder.imageView);
            // Status "1" means sign-up is open, and the label then follows isbm: "Y" shows cancel
            // on green, anything else shows sign up in the app colour. Status "2" shows "live now"
            // on green. Any other value, including null such as "3", shows replay on red.
            if (getshowtimelivelistBean.data.get(position).getStatus() != null &&
                    getshowtimelivelistBean.data.get(position).getStatus().equals("1")) {
                if (getshowtimelivelistBean.data.get(position).getIsbm() != null &&
                        getshowtimelivelistBean.data.get(position).getIsbm().equals("Y")) {
                    holder.baoming.setText("取消报名");
                    holder.butBaoMing.setBackgroundResource(R.drawable.htq_but_yuanjiao_lvse);
                } else {
                    holder.baoming.setText("我要报名");
                    holder.butBaoMing.setBackgroundResource(R.drawable.htq_but_yuanjiao_appcolor);
                }
            } else if (getshowtimelivelistBean.data.get(position).getStatus() != null &&
                    getshowtimelivelistBean.data.get(position).getStatus().equals("2")) {
                holder.baoming.setText("直播中");
                holder.butBaoMing.setBackgroundResource(R.drawable.htq_but_yuanjiao_lvse);
            } else {
                holder.baoming.setText("回看");
                holder.butBaoMing.setBackgroundResource(R.drawable.htq_but_yuanjiao_hongse);
            }
            // Both listeners read the item at the position captured when this row was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sessions still open for sign-up cannot be opened yet
                    if (!"1".equals(getshowtimelivelistBean.data.get(position).getStatus())) {
                        liveOnlineActivity.starActivity(context, getshowtimelivelistBean.data.get(position).getShowtimeid());
                    }

                }
            });
            holder.butBaoMing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 1 signs up, 2 cancels an existing sign-up
                    int bt = 1;
                    if ("Y".equals(getshowtimelivelistBean.data.get(position).getIsbm())) {
                        bt = 2;
                    }

                    // Only an open sign-up (status "1") sends a request; for any other status the
                    // button opens the live session, the same as tapping the row.
                    if ("1".equals(getshowtimelivelistBean.data.get(position).getStatus())) {
                        ProgressSubscriber<GetshowtimelivelistBean> progressSubscriber =
                                new ProgressSubscriber<GetshowtimelivelistBean>
                                        (new SubscriberOnNextListenerInstance() {
                                            @Override
                                            public void onNext(Object o) {
                                                GetshowtimelivelistBean bean =
                                                        (GetshowtimelivelistBean) o;
                                                if (bean == null) {
                                                    UiUtils.Toast(context, "操作失败，请重试！");
                                                    return;
                                                }
                                                // On success the tapped view goes to getOnClick,
                                                // which must have been set beforehand. The row keeps
                                                // its old label, because binding reads only the
                                                // stored bean, until new data is set.
                                                if (bean.getCode().equals("Y")) {
                                                    getOnClick.getOnClick(view);
                                                } else {
                                                    UiUtils.Toast(context, bean.getMsg());
                                                }
                                            }
                                        }, context, "报名中...");
                        // Sends the user's tel, the session id, bt (1 signs up, 2 cancels) and the
                        // login token.
                        DataManager.getInstance().saveshowtimelivebminfo(progressSubscriber,
                                AppLication.getSignlnBean().data.getTel(),
                                getshowtimelivelistBean.data.get(position).getShowtimeid(), bt, AppLication.getSignlnBean().getToken());
                    } else {
                        liveOnlineActivity.starActivity(context, getshowtimelivelistBean.data.get(position).getShowtimeid());
                    }
                }
            });
        } else {

            // Hot-news branch: the cover, the title, the savecs value and the read count come from
            // the hot-news bean.
            Glide.with(context).load(gethotnewslistBean.data.get(position).getTpurl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(holder.imageView);
            holder.dataName.setText(gethotnewslistBean.data.get(position).getTitle());
            holder.dataFen.setText(gethotnewslistBean.data.get(position).getSavecs());
            // A count of 120 is shown as "120阅读" ("120 reads").
            holder.dataNum.setText(gethotnewslistBean.data.get(position).getCns() + "阅读");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens SearchDataActivity with the item's title and online link, passing
                    // false as the last argument.
                    SearchDataActivity.starActivity(context, gethotnewslistBean.data.get(position).getTitle(), gethotnewslistBean.data.get(position).getOnlinelink(), false);
                }
            });
        }
    }


    /**
     * Set by the owner through setGetOnClick; only a successful sign-up or cancel response calls
     * it.
     */
    private GetOnClick getOnClick;

    public void setGetOnClick(GetOnClick getOnClick) {
        this.getOnClick = getOnClick;
    }

    @Override
    public int getItemCount() {
        // A missing bean or a null list counts as 0 rows, so the adapter can be attached before
        // setData runs.
        if (type == 0) {
            return getshowtimelivelistBean != null && getshowtimelivelistBean.data != null
                    && getshowtimelivelistBean.data.size() > 0 ? getshowtimelivelistBean.data.size() : 0;
        }
        return gethotnewslistBean != null && gethotnewslistBean.data != null && gethotnewslistBean.data.size() > 0
                ? gethotnewslistBean.data.size() : 0;

    }

    /**
     * Receives the sign-up button view after the server accepts a sign-up or cancel.
     */
    public interface GetOnClick {
        void getOnClick(View view);
    }

    /**
     * Holds views for both modes, but only the current mode's fields are looked up and the rest
     * stay null.
     */
    class HtqOnlineViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        TextView msg;
        TextView renshu;
        TextView baoming;
        LinearLayout butBaoMing;
        ImageView imageView;

        TextView dataName;
        TextView dataFen;
        TextView dataNum;

        public HtqOnlineViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inner holder reads the enclosing adapter's type, so it always matches the layout
            // inflated in onCreateViewHolder.
            if (type == 0) {
                name = itemView.findViewById(R.id.item_main_htq_online_name);
                time = itemView.findViewById(R.id.item_main_htq_online_time);
                msg = itemView.findViewById(R.id.item_main_htq_online_msg);
                renshu = itemView.findViewById(R.id.item_main_htq_online_ren);
                butBaoMing = itemView.findViewById(R.id.item_main_htq_online_but_baoming);
                imageView = itemView.findViewById(R.id.item_main_htq_online_cover);
                baoming = itemView.findViewById(R.id.item_main_htq_online_text_baoming);
            } else {
                imageView = itemView.findViewById(R.id.item_rcjjsearchdata_image);
                dataName = itemView.findViewById(R.id.item_rcjjsearchdata_dataname);
                dataFen = itemView.findViewById(R.id.item_rcjjsearchdata_data_fen);
                dataNum = itemView.findViewById(R.id.item_rcjjsearchdata_data_num);
            }

        }
    }
}
