/*
 * Shows a list of strings, one text row each, with views bound through ButterKnife. setData copies
 * the given strings into the adapter's own list and redraws. When type is 0, each row's click
 * passes the clicked view to the registered getOnClickListener. With any other type, rows get no
 * click handler.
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

import java.util.ArrayList;
import java.util.List;

public  class ArchivallistviewAdapter extends RecyclerView.Adapter<ArchivallistviewAdapter.ArchivallistHolder> {
    private int type;
    private Context context;
    /**
     * Must be set before a type-0 row is clicked, because the click calls it without a null check.
     */
    public getOnClickListener getOnClickListener;
    private List<String> strings=new ArrayList<>();
    public ArchivallistviewAdapter(Context context,int type) {
        this.context=context;
        this.type=type;
    }

    /**
     * The list must be non-null, since addAll reads it. Entries are copied, so later edits to the
     * caller's list do not show.
     */
    public void setData(List<String> list) {
        if (!this.strings.isEmpty()) {
            this.strings.clear();
        }
        this.strings.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ArchivallistHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_archival_text,parent,false);
        return new ArchivallistHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArchivallistHolder holder, int position) {
        holder.archival_text.setText(strings.get(position));
        // The type is fixed per adapter, so recycled holders are never wired differently.
        if (type == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes only the view, not the position, so the listener has to work out the
                    // row from the view itself.
                    getOnClickListener.getOnClickListener(view);
                }
            });
        }
    }

    public void getOnClickListener(getOnClickListener listener){
        this.getOnClickListener=listener;
    }

    @Override
    public int getItemCount() {
        return strings!=null&&strings.size()>0?strings.size():0;
    }

    class ArchivallistHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_archival_text)
        TextView archival_text;
        public ArchivallistHolder(@NonNull View itemView) {
            super(itemView);
            // Fills archival_text through the generated ArchivallistHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }
    public interface getOnClickListener{
        void  getOnClickListener(View view);
    }
}
