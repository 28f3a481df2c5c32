/*
 * Backs a list of video-call slots from a List<ImVideoViewBean>, one row per entry. Binding only
 * clears the row's LinearLayout container and remembers the holder; nothing from the bean is put
 * into the row here. removeView swaps in a new list, drops one index from it and refreshes the
 * list.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.ImVideoViewBean;

import java.util.List;

public class MyCallHuiYiRecyclerAdapter extends RecyclerView.Adapter<MyCallHuiYiRecyclerAdapter.MyCallHuiYiViewHolder> {

    Context context;
    /**
     * Stored by reference, so removeView removes the entry from the caller's own list object as
     * well.
     */
    List<ImVideoViewBean> rcrtcVideoViews;

    public MyCallHuiYiRecyclerAdapter(Context context) {
        this.context = context;

    }

    public void setData(List<ImVideoViewBean> rcrtcVideoViews) {
        this.rcrtcVideoViews = rcrtcVideoViews;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyCallHuiYiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View videoView = LayoutInflater.from(context).inflate(R.layout.item_mycallhuiyi_recy, parent, false);
        return new MyCallHuiYiViewHolder(videoView);
    }

    /**
     * Holds only the holder bound most recently, null until a row is bound. removeView checks its
     * container once there is one.
     */
    MyCallHuiYiViewHolder holder;

    @Override
    public void onBindViewHolder(@NonNull MyCallHuiYiViewHolder holder, int position) {
        this.holder = holder;
        // Clearing the container on every bind keeps a recycled row from showing views left over
        // from its earlier position.
        holder.frameLayout.removeAllViews();
    }

    /**
     * removeviewid goes to List.remove(int), so it is an index and must lie between 0 and size -
     * 1, or IndexOutOfBoundsException is thrown. The removal happens when no row has been bound
     * yet, or when the last bound holder found its container.
     */
    public void removeView(List<ImVideoViewBean> rcrtcVideoViews, int removeviewid) {
        this.rcrtcVideoViews = rcrtcVideoViews;
        if (holder == null || holder.frameLayout != null) {
            rcrtcVideoViews.remove(removeviewid);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (rcrtcVideoViews == null || rcrtcVideoViews.size() <= 0) {
            return 0;
        } else {
            return rcrtcVideoViews.size();
        }
    }

    class MyCallHuiYiViewHolder extends RecyclerView.ViewHolder {
        LinearLayout frameLayout;

        public MyCallHuiYiViewHolder(@NonNull View itemView) {
            super(itemView);
            // In the constructor the field is still null at this point, so the lookup always runs.
            if (frameLayout == null) {
                frameLayout = itemView.findViewById(R.id.item_mycallhuiyi_frame);
            }
        }
    }
}
