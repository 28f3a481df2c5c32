/*
 * Caches the six text views of one registration list row, so an adapter can fill them on each bind
 * without repeated findViewById calls.
 */
package com.jalrovo.haitunjijiu.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;

/**
 * AHA报考列表的条目(layout/item_aha_candidate)
 */
public class AHACandidateHolder extends RecyclerView.ViewHolder {
    //标题
    public TextView itemTitle;
    //报名人数
    public TextView peopleNums;
    //考试时间
    public TextView tvStartTime;
    //截止时间
    public TextView tvEndTime;
    //状态：未开始/进行中/已截止
    public TextView tvLoading;
    //立即报名/取消报名
    public TextView tvItemApply;

    /**
     * Looks up each view once from the row root. An id missing from the inflated layout leaves the
     * matching field null, which only shows when the adapter writes to that field.
     */
    public AHACandidateHolder(@NonNull View itemView) {
        super(itemView);
        itemTitle = itemView.findViewById(R.id.itemTitle);
        peopleNums = itemView.findViewById(R.id.peopleNums);
        tvStartTime = itemView.findViewById(R.id.tvStartTime);
        tvEndTime = itemView.findViewById(R.id.tvEndTime);
        tvLoading = itemView.findViewById(R.id.tvLoading);
        tvItemApply = itemView.findViewById(R.id.tvItemApply);
    }
}
