/*
 * Shows either the user's own calls for help or the calls the user responded to, chosen once by
 * the type passed to the constructor: 0 reads MyCallMsgListBean, and any other value reads
 * MyRespmsgListBean. Each setData overload stores its bean and refreshes the list. The row count,
 * binding and taps all read only the bean that matches type, so filling the other bean shows
 * nothing. Tapping a row opens CallDetailsActivity with the mode and the call message id as a
 * string.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.MyCallMsgListBean;
import com.jalrovo.haitunjijiu.bean.MyRespmsgListBean;
import com.jalrovo.haitunjijiu.ui.activity.CallDetailsActivity;
import com.jalrovo.haitunjijiu.utils.Tool;

/**
 * @describe 我的呼救
 */
public class MyCallHelpRecylerViewAdapter extends RecyclerView.Adapter<MyCallHelpRecylerViewAdapter.MyCallHelpHolder> {
    private Context context;
    MyCallMsgListBean myCallMsgListBean;
    MyRespmsgListBean myRespmsgListBean;
    /**
     * Fixed once the adapter is built, so every row takes the same branch in each method.
     */
    private int type = 0;

    public MyCallHelpRecylerViewAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setData(MyCallMsgListBean myCallMsgListBean) {
        this.myCallMsgListBean = myCallMsgListBean;
        notifyDataSetChanged();
    }

    public void setData(MyRespmsgListBean myRespmsgListBean) {
        this.myRespmsgListBean = myRespmsgListBean;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyCallHelpHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mycallhelp, parent, false);
        return new MyCallHelpHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCallHelpHolder holder, int position) {
        // Type 0 hides the arrow and the response-time block. Because type never changes, a
        // recycled row never needs them shown again.
        if (type == 0) {
//            我的呼救
            holder.goTo.setVisibility(View.GONE);
            holder.xyshijian.setVisibility(View.GONE);
            holder.sheiBei.setText(myCallMsgListBean.data.get(position).getEqu());
            holder.duiXiang.setText(myCallMsgListBean.data.get(position).getRealname());
            holder.shijian.setText(myCallMsgListBean.data.get(position).getCrttime());
            // Passes MATCH_PARENT and 120dp, converted to pixels, for the card. Response rows use
            // 150dp instead and keep the response-time block visible.
            Tool.setLayoutWidth(holder.cardView, ViewGroup.LayoutParams.MATCH_PARENT, Tool.dip2px(context, 120.0F));
        } else {
//            我的响应
            holder.xyShiJian.setText(myRespmsgListBean.data.get(position).getResptime());
            holder.sheiBei.setText(myRespmsgListBean.data.get(position).getEqu());
            holder.duiXiang.setText(myRespmsgListBean.data.get(position).getRealname());
            holder.shijian.setText(myRespmsgListBean.data.get(position).getCrttime());
            Tool.setLayoutWidth(holder.cardView, ViewGroup.LayoutParams.MATCH_PARENT, Tool.dip2px(context, 150.0F));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // Adding "" turns the id into a String. The first argument, 0 or 1, matches
                    // type and tells the detail page which list the id came from.
                    CallDetailsActivity.statrActivity(context, 0, myCallMsgListBean.data.get(position).getCallmsgid() + "");
                } else {
                    CallDetailsActivity.statrActivity(context, 1, myRespmsgListBean.data.get(position).getCallmsgid() + "");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows only the bean for the current type and is zero while that bean or its
        // list is null or empty.
        if (type == 0) {
//            我的呼救
            if (myCallMsgListBean != null && myCallMsgListBean.data != null && myCallMsgListBean.data.size() > 0) {
                return myCallMsgListBean.data.size();
            } else {
                return 0;
            }
        } else {
//            我的响应
            if (myRespmsgListBean != null && myRespmsgListBean.data != null && myRespmsgListBean.data.size() > 0) {
                return myRespmsgListBean.data.size();
            } else {
                return 0;
            }
        }
    }

    /**
     * Views of one record card; goTo and xyshijian are only ever hidden, never filled with data.
     */
    class MyCallHelpHolder extends RecyclerView.ViewHolder {
        ImageView goTo;
        LinearLayout xyshijian;
        TextView xyShiJian;//响应时间
        TextView sheiBei;//设备名称
        TextView duiXiang;//请求对象
        TextView shijian;//呼救时间
        CardView cardView;


        public MyCallHelpHolder(@NonNull View itemView) {
            super(itemView);
            goTo = itemView.findViewById(R.id.item_mycallhelp_goto);
            xyshijian = itemView.findViewById(R.id.item_mycallhelp_xyshijian);
            cardView = itemView.findViewById(R.id.item_mycallhelp_card);
            sheiBei = itemView.findViewById(R.id.item_mycallhelp_list_shebei);
            duiXiang = itemView.findViewById(R.id.item_mycallhelp_list_duixiang);
            shijian = itemView.findViewById(R.id.item_mycallhelp_list_shijian);
            xyShiJian = itemView.findViewById(R.id.item_mycallhelp_list_xyshijian);

        }
    }


}
