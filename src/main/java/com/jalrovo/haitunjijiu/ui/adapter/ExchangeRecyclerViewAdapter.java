/*
 * Shows a list of exchange records in a RecyclerView. The owner passes a GetjfdhjllistBean to
 * upData, which replaces the whole list and redraws every row; before that call the list is empty.
 * Rows are inflated from item_exchange and their views bound through ButterKnife. onBindViewHolder
 * then fills each row from the data entry at its position, sizing the image as a square and
 * switching the pickup line on the islq flag.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.GetjfdhjllistBean;
import com.jalrovo.haitunjijiu.utils.Tool;

public class ExchangeRecyclerViewAdapter extends RecyclerView.Adapter<ExchangeRecyclerViewAdapter.ExchangeViewHolder> {
    private Context context;
    /**
     * Holds the last bean given to upData; it stays null before the first call, which getItemCount
     * reports as zero rows.
     */
    private GetjfdhjllistBean getjfdhjllistBean;
    public ExchangeRecyclerViewAdapter(Context context){
        this.context=context;
    }
    public void upData(GetjfdhjllistBean getjfdhjllistBean){
        this.getjfdhjllistBean=getjfdhjllistBean;
        // A full refresh is needed because the whole list reference is swapped, not single items.
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ExchangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_exchange,parent,false);
        return new ExchangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeViewHolder holder, int position) {
        int[] whdp=Tool.getWHDP(context);
        // The cast assumes the image view sits in a LinearLayout parent; any other parent type
        // would throw ClassCastException.
        LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
        // Width and height both take a quarter of the first value from Tool.getWHDP, e.g. 1080
        // gives a 270 by 270 image.
        ps.width=whdp[0]/4;
        ps.height=whdp[0]/4;
        holder.imageView.setLayoutParams(ps);
        Glide.with(context).load(getjfdhjllistBean.data.get(position).getTpurl()).into(holder.imageView);
        holder.name.setText(getjfdhjllistBean.data.get(position).getTitle());
        holder.jifen.setText("花费积分："+getjfdhjllistBean.data.get(position).getJf());
        holder.duihuan_time.setText("兑换时间："+getjfdhjllistBean.data.get(position).getCrttime());
        // Only the exact string Y counts as picked up, giving a visible pickup time and green
        // status; any other value hides the time line with GONE and shows red status. Both
        // branches set visibility because recycled holders keep the state of their previous row.
        if (getjfdhjllistBean.data.get(position).getIslq().equals("Y")){
            holder.lingqu_time.setVisibility(View.VISIBLE);
            holder.lingqu_time.setText("领取时间："+getjfdhjllistBean.data.get(position).getModtime());
            holder.lingqu.setText("已领取");
            holder.lingqu.setTextColor(Color.GREEN);
        }else {
            holder.lingqu_time.setVisibility(View.GONE);
            holder.lingqu.setText("未领取");
            holder.lingqu.setTextColor(Color.RED);
        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null bean or null data list, otherwise the list size; the size()>0 test still
        // yields 0 for an empty list either way.
        return getjfdhjllistBean==null?0:getjfdhjllistBean.data==null?0:getjfdhjllistBean.data.size()>0?getjfdhjllistBean.data.size():0;
    }
    /**
     * Inner holder whose annotated fields are filled by ButterKnife.bind in the constructor, which
     * finds the matching _ViewBinding class by name.
     */
    public class ExchangeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.exchange_image)
        ImageView imageView;
        @BindView(R.id.exchange_name)
        TextView name;
        @BindView(R.id.exchange_jifen)
        TextView jifen;
        @BindView(R.id.exchange_lingqu)
        TextView lingqu;
        @BindView(R.id.exchange_duihuan_time)
        TextView duihuan_time;
        @BindView(R.id.exchange_lingqu_time)
        TextView lingqu_time;
        public ExchangeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
