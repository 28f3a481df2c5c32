/*
 * Lists the entries of the jflist inside a GetuserjfjllistBean in a RecyclerView. upData swaps in
 * a new bean and refreshes all rows. getItemCount walks bean, data and jflist in turn and reports
 * zero if any of them is null. Each row shows the entry's jflxname and crttime, and its jf value
 * with a sign prefix.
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
import com.jalrovo.haitunjijiu.bean.GetuserjfjllistBean;

public class IntegraRecordRecylerViewAdapter extends RecyclerView.Adapter<IntegraRecordRecylerViewAdapter.IntegraRecordViewHolder> {
    private Context context;
    /**
     * Null until the first upData call.
     */
    private GetuserjfjllistBean getuserjfjllistBean;
    public IntegraRecordRecylerViewAdapter(Context context){
        this.context=context;
    }
    public void upData(GetuserjfjllistBean data){
        this.getuserjfjllistBean=data;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public IntegraRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_lntegrarecord,parent,false);
        return new IntegraRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IntegraRecordViewHolder holder, int position) {
        holder.name.setText(getuserjfjllistBean.data.getJflist().get(position).getJflxname());
        holder.time.setText(getuserjfjllistBean.data.getJflist().get(position).getCrttime());
        // jf must be an integer string, since parseInt throws NumberFormatException otherwise. The
        // parsed value only picks the prefix: 5 shows +5, while 0 shows as 0 and -3 as -3, because
        // a negative value already carries its minus sign.
        if (Integer.parseInt(getuserjfjllistBean.data.getJflist().get(position).getJf())>0){
            holder.jifen.setText("+"+getuserjfjllistBean.data.getJflist().get(position).getJf());
        }else{
            holder.jifen.setText(""+getuserjfjllistBean.data.getJflist().get(position).getJf());
        }

    }

    @Override
    public int getItemCount() {
        // Returns the jflist size, or 0 when the bean, its data or the jflist is null.
        return getuserjfjllistBean==null?0:getuserjfjllistBean.data==null?0:getuserjfjllistBean.data.getJflist()==null?0:getuserjfjllistBean.data.getJflist().size()>0?getuserjfjllistBean.data.getJflist().size():0;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, using the matching _ViewBinding
     * class.
     */
    public class IntegraRecordViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_lntegrarecoed_name)
        TextView name;
        @BindView(R.id.item_lntegrarecoed_time)
        TextView time;
        @BindView(R.id.item_lntegrarecoed_jifen)
        TextView jifen;
        public IntegraRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
