/*
 * Shows the people in a live session, each row with a one-letter initial badge and the full real
 * name, taken from a bean set through setData. Each setData call swaps the whole bean and redraws
 * every row.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.LivelistinfoBean;

public class LiviewOnline_imAdapter extends RecyclerView.Adapter<LiviewOnline_imAdapter.LiviewOnline_im> {
    private Context context;
    /**
     * Null until setData runs. getItemCount guards against that, so binding never reads a missing
     * bean.
     */
    private LivelistinfoBean livelistinfoBean;

    public LiviewOnline_imAdapter(Context context){
        this.context=context;
    }

    public void setData(LivelistinfoBean livelistinfoBean){
        this.livelistinfoBean=livelistinfoBean;
        notifyDataSetChanged();
    }

    @Override
    public LiviewOnline_im onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_liveonline_zhiboren, parent, false);
        return new LiviewOnline_im(inflate);
    }

    @Override
    public void onBindViewHolder(LiviewOnline_im holder, int position) {
        // The initial is only taken from a non-empty name. substring(0,1) throws on an empty
        // string, and calling it on null throws too. Without a name the label stays empty.
        holder.imageName.setText("");
        if (livelistinfoBean.data.get(position).getRealname()!=null&&livelistinfoBean.data.get(position).getRealname().length()>0){
            holder.imageName.setText(livelistinfoBean.data.get(position).getRealname().substring(0,1));
        }
        // The full name is set as returned, without the guard that the initial needs.
        holder.name.setText(livelistinfoBean.data.get(position).getRealname());
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or zero when the bean or its list is missing. With 3 members it
        // returns 3.
        return livelistinfoBean != null && livelistinfoBean.data != null && livelistinfoBean.data.size() > 0 ? livelistinfoBean.data.size() : 0;
    }

    class LiviewOnline_im extends RecyclerView.ViewHolder{
        TextView imageName,name;
        public LiviewOnline_im(View itemView) {
            super(itemView);
            imageName=itemView.findViewById(R.id.item_liveonline_zhibo_image_name);
            name=itemView.findViewById(R.id.item_liveonline_zhibo_text_name);
        }
    }
}
