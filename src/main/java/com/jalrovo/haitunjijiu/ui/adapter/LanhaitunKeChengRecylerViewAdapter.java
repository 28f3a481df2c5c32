/*
 * Lists course items, each with a title and a progress bar, and opens an item's page by its name
 * and url when it is tapped. setData copies the given list into the adapter's own list and
 * redraws. Later changes to the caller's list therefore do not show until setData runs again.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.KeChengNeiRongBean;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;

import java.util.ArrayList;
import java.util.List;

public class LanhaitunKeChengRecylerViewAdapter extends RecyclerView.Adapter<LanhaitunKeChengRecylerViewAdapter.LanhaitunKeChengHolder> {
    List<KeChengNeiRongBean> keChengNeiRongBeans=new ArrayList<>();
    Context context;
    public LanhaitunKeChengRecylerViewAdapter(Context context){
        this.context=context;
    }

    /**
     * Clears the list before adding, so each call replaces the contents rather than appending. The
     * argument must not be null, or addAll throws.
     */
    public void setData(List<KeChengNeiRongBean>keChengNeiRongBean){
        keChengNeiRongBeans.clear();
        keChengNeiRongBeans.addAll(keChengNeiRongBean);
        notifyDataSetChanged();
    }


    @Override
    public LanhaitunKeChengHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itrm_fragment_jijiuhaitun_kechengneirong, parent, false);
        return new LanhaitunKeChengHolder(view);
    }

    @Override
    public void onBindViewHolder(LanhaitunKeChengHolder holder, final int position) {
        holder.name.setText(keChengNeiRongBeans.get(position).name);
        // Max is set before progress because ProgressBar clamps progress to the current max.
        // Example: a reused holder with max 5 given progress 7 and then max 10 would show 5, while
        // this order shows 7 of 10.
        holder.progressBar.setMax(keChengNeiRongBeans.get(position).max);
        holder.progressBar.setProgress(keChengNeiRongBeans.get(position).min);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchDataActivity.starActivity(context,keChengNeiRongBeans.get(position).name,keChengNeiRongBeans.get(position).url,false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return keChengNeiRongBeans.size();
    }

    class LanhaitunKeChengHolder extends RecyclerView.ViewHolder{
        TextView name;
        ProgressBar progressBar;
        public LanhaitunKeChengHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.item_fragment_haitun_kecheng_text);
            progressBar=itemView.findViewById(R.id.item_fragment_haitun_kecheng_prog);

        }
    }
}
