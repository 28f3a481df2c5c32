/*
 * Lists notices in a RecyclerView; each row shows a time, a message and a marker for unread items.
 * upData replaces the whole GetpxmsglistBean and redraws the list. onBindViewHolder reads the item
 * at the row's position and fills the row from it. Tapping either text opens NoticeInfoActivity
 * with that item's id, time and message.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.GetpxmsglistBean;
import com.jalrovo.haitunjijiu.ui.activity.NoticeInfoActivity;

public class NoticeRecylerViewAdapter extends RecyclerView.Adapter<NoticeRecylerViewAdapter.NoticeRecylerViewHolor> {
    private Context context;
    private GetpxmsglistBean getpxmsglistBean;

    public NoticeRecylerViewAdapter(Context context) {
        this.context = context;
    }


    public void upData(GetpxmsglistBean getpxmsglistBean) {
        this.getpxmsglistBean = getpxmsglistBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NoticeRecylerViewHolor onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false);
        return new NoticeRecylerViewHolor(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeRecylerViewHolor holor, int position) {
        // Both text views get the same listener body, so a tap on either opens the detail screen.
        // The list is read at click time with the position captured at bind, so it uses whatever
        // bean upData has stored by then.
        holor.msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeInfoActivity.starActivity(context, getpxmsglistBean.data.get(position).getId(), getpxmsglistBean.data.get(position).getCrttime(), getpxmsglistBean.data.get(position).getMsg());
            }
        });
        holor.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeInfoActivity.starActivity(context, getpxmsglistBean.data.get(position).getId(), getpxmsglistBean.data.get(position).getCrttime(), getpxmsglistBean.data.get(position).getMsg());
            }
        });
        holor.time.setText(getpxmsglistBean.data.get(position).getCrttime());
        holor.msg.setText(getpxmsglistBean.data.get(position).getMsg());
        // Comparing with "Y" first means a null isread counts as unread. The marker is hidden only
        // when isread is exactly "Y".
        if ("Y".equals(getpxmsglistBean.data.get(position).getIsread())) {
            holor.hongdian.setVisibility(View.GONE);
        } else {
            holor.hongdian.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero when the bean, its list or the list contents are missing, so onBindViewHolder runs
        // only after upData supplies a non-empty list.
        return getpxmsglistBean != null && getpxmsglistBean.data != null && getpxmsglistBean.data.size() > 0 ? getpxmsglistBean.data.size() : 0;
    }

    public class NoticeRecylerViewHolor extends RecyclerView.ViewHolder {
        @BindView(R.id.item_notice_text_time)
        TextView time;
        @BindView(R.id.item_notice_text_msg)
        TextView msg;
        @BindView(R.id.item_notice_view_hongdian)
        View hongdian;

        public NoticeRecylerViewHolor(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
