/*
 * Shows the alist entries of a GetindexmklistBean as tiles, each with an image loaded by Glide
 * from its tpurl and its title as text. Tapping a tile opens SearchDataActivity with that entry's
 * title and onlinelink and the flag false. Data arrives through setData, which redraws all tiles.
 * Until then, or while the bean, its data or its alist is null, the list is empty.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.GetindexmklistBean;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;

public class HtqDaoHang_1_RecylerViewAdapter extends RecyclerView.Adapter<HtqDaoHang_1_RecylerViewAdapter.HtqDaoHang_1_ViewHolder> {
    private GetindexmklistBean getindexmklistBean;
    private Context context;

    public HtqDaoHang_1_RecylerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the bean and redraws every tile; passing null clears the list.
     */
    public void setData(GetindexmklistBean getindexmklistBean) {
        this.getindexmklistBean = getindexmklistBean;
        notifyDataSetChanged();
    }

    public class HtqDaoHang_1_ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public HtqDaoHang_1_ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_htq_daohang_1_image);
            textView = itemView.findViewById(R.id.item_htq_daohang_1_text);

        }
    }

    @NonNull
    @Override
    public HtqDaoHang_1_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_htq_daohang_1, parent, false);
        return new HtqDaoHang_1_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HtqDaoHang_1_ViewHolder holder, int position) {
        // Glide replaces any earlier request on this ImageView, so a recycled tile ends up showing
        // its new entry's image.
        Glide.with(context).load(getindexmklistBean.getData().getAlist().get(position).getTpurl()).into(holder.imageView);
        holder.textView.setText(getindexmklistBean.getData().getAlist().get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reads the entry at the bind-time position when tapped and passes its
                // title and link.
                SearchDataActivity.starActivity(context, getindexmklistBean.getData().getAlist().get(position).getTitle(),
                        getindexmklistBean.getData().getAlist().get(position).getOnlinelink(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts alist entries, returning zero when the bean, its data or alist is null or empty.
        return getindexmklistBean != null && getindexmklistBean.getData() != null &&
                getindexmklistBean.getData().getAlist() != null &&
                getindexmklistBean.getData().getAlist().size() > 0 ? getindexmklistBean.getData().getAlist().size() : 0;
    }
}
