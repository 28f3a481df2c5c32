/*
 * Binds a list of ApplyGoldDolphinBean.DataDTO entries to cards, each with a title, count, two
 * times and one apply/cancel button. setDataList replaces the list and redraws every row. Each
 * bind sets the button's label and background from whether getIsbm() is "Y", and its visibility
 * from getZt(). When the flag is "Y", a click sends ahaqxbminfo for the entry id and, on success,
 * sets the flag to "N" locally. Otherwise the click goes to the registered OnItemEventListener.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseBeanDatat;
import com.jalrovo.haitunjijiu.bean.ApplyGoldDolphinBean;
import com.jalrovo.haitunjijiu.ui.holder.AHACandidateHolder;
import com.jalrovo.haitunjijiu.utils.UiUtils;

import java.util.List;

public class AHACandidateAdapter extends RecyclerView.Adapter<AHACandidateHolder> {
    /**
     * Held by reference: getDataList returns this same instance, and the cancel path edits its
     * entries in place.
     */
    private List<ApplyGoldDolphinBean.DataDTO> dataList;
    private Context context;
    private OnItemEventListener itemEventListener;

    public List<ApplyGoldDolphinBean.DataDTO> getDataList() {
        return dataList;
    }

    public AHACandidateAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<ApplyGoldDolphinBean.DataDTO> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setItemEventListener(OnItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    @NonNull
    @Override
    public AHACandidateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aha_candidate, parent, false);
        return new AHACandidateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AHACandidateHolder holder, int position) {
        // getItemCount reports 0 for a null or empty list, so no row should be bound then; this
        // return keeps a direct call from indexing an empty list.
        if (dataList == null || dataList.size() == 0) return;
        holder.itemTitle.setText(dataList.get(position).getTitle());
        holder.peopleNums.setText("报名人数:" + dataList.get(position).getBmrs());
        holder.tvStartTime.setText("考试时间:" + dataList.get(position).getKstime());
        holder.tvEndTime.setText("截止时间:" + dataList.get(position).getEndtime());
        // getIsbm() must be non-null here because equals is called on it. Only the exact string
        // "Y" counts as signed up; "N", "y" or anything else gets the apply label and blue
        // background.
        if (dataList.get(position).getIsbm().equals("Y")) {
            holder.tvItemApply.setText("取消报名");
            holder.tvItemApply.setBackgroundResource(R.drawable.item_fragment_jijiuhaitun_btn_yuanjiao_fen);
        } else {
            holder.tvItemApply.setText("立即报名");
            holder.tvItemApply.setBackgroundResource(R.drawable.item_fragment_jijiuhaitun_btn_yuanjiao_lan);
        }
        // 1 and 3 hide the button and 2 shows it. Any other getZt() value sets neither label nor
        // visibility, so a recycled holder keeps what its previous row set.
        switch (dataList.get(position).getZt()) {
            case 1:
                holder.tvLoading.setText("未开始");
                holder.tvItemApply.setVisibility(View.GONE);
                break;
            case 2:
                holder.tvLoading.setText("进行中");
                holder.tvItemApply.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.tvLoading.setText("已截止");
                holder.tvItemApply.setVisibility(View.GONE);
                break;
        }
        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // row's action.
        if (dataList.get(position).getIsbm().equals("Y")) {
            holder.tvItemApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request carries the entry's id. onNext runs with the server's reply,
                    // whose message is shown as a toast.
                    DataManager.getInstance().ahaqxbminfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<BaseBeanDatat>() {
                        @Override
                        public void onNext(BaseBeanDatat baseBeanDatat) {
                            UiUtils.Toast(context, baseBeanDatat.getMsg());
                            // Flipping the flag locally lets the rebind show the apply label
                            // without reloading the list; notifyDataSetChanged rebinds every row.
                            dataList.get(position).setIsbm("N");
                            notifyDataSetChanged();
                        }
                    }, context, ""), dataList.get(position).getId());
                }
            });
        } else {
            holder.tvItemApply.setOnClickListener(view -> {
                if (itemEventListener != null) {
                    // The flag is read again at click time. This branch is only wired when it was
                    // not "Y" at bind, so isApply is normally false.
                    itemEventListener.onBtnEvent(position, dataList.get(position).getIsbm().equals("Y"), dataList.get(position).getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size();
    }


    /**
     * Lets the host handle a sign-up for the row's position and entry id. It is only called for
     * rows not flagged "Y".
     */
    public interface OnItemEventListener {

        void onBtnEvent(int position, boolean isApply, int id);
    }
}
