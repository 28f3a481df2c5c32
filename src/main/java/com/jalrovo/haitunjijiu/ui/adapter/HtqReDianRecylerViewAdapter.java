/*
 * Shows a list of image cards, each a rounded picture with a title, in one of two modes fixed when
 * the adapter is built: live sessions or hot news. The mode flag decides which of the two held
 * beans the count, binding and click handling read. The matching setter must be called to load
 * that bean and trigger a full refresh; until then the count is zero, so nothing is bound. Live
 * cards open a live screen or show a notice depending on status, and news cards open a page by
 * title and link.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.GethotnewslistBean;
import com.jalrovo.haitunjijiu.bean.GetshowtimelivelistBean;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;
import com.jalrovo.haitunjijiu.ui.activity.liveOnlineActivity;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class HtqReDianRecylerViewAdapter extends RecyclerView.Adapter<HtqReDianRecylerViewAdapter.HtqReDianViewHolder>  {
    private Context context;
    /**
     * Read on every count and bind, and set only by the constructor. Data passed to the setter of
     * the other mode is stored but never shown.
     */
    private boolean isZhiBo=false;
    GetshowtimelivelistBean getshowtimelivelistBean;
    GethotnewslistBean gethotnewslistBean;

    public HtqReDianRecylerViewAdapter(Context context,boolean isZhiBo){
        this.context=context;
        this.isZhiBo=isZhiBo;
    }

    /**
     * Replaces the whole live bean and redraws every row, with no per-item diffing.
     */
    public void setZhiBoData(GetshowtimelivelistBean getshowtimelivelistBean){
        this.getshowtimelivelistBean=getshowtimelivelistBean;
        notifyDataSetChanged();
    }

    public void setZiXunData(GethotnewslistBean gethotnewslistBean){
        this.gethotnewslistBean=gethotnewslistBean;
        notifyDataSetChanged();
    }

    @Override
    public HtqReDianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_recy_redian_image, parent, false);
        return new HtqReDianViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HtqReDianViewHolder holder, final int position) {
        if (isZhiBo){
            // Glide loads the picture asynchronously, applies a 20-pixel corner radius as a bitmap
            // transform, and then puts it into the card image.
            Glide.with(context).load(getshowtimelivelistBean.data.get(position).getPicture()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.image);
            holder.textView.setText(getshowtimelivelistBean.data.get(position).getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any status other than "1" opens the live screen for this session's showtime
                    // id. Status "1" only shows a notice that the broadcast has not started.
                    if (!getshowtimelivelistBean.data.get(position).getStatus().equals("1")){
                        liveOnlineActivity.starActivity(context,getshowtimelivelistBean.data.get(position).getShowtimeid());
                    }else {
                        UiUtils.Toast(context,"直播暂未开始！");
                    }
                }
            });
        }else {
            Glide.with(context).load(gethotnewslistBean.data.get(position).getTpurl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.image);
            holder.textView.setText(gethotnewslistBean.data.get(position).getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchDataActivity.starActivity(context,gethotnewslistBean.data.get(position).getTitle(),gethotnewslistBean.data.get(position).getOnlinelink(),false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (isZhiBo){
            // Zero when the bean or its list is missing, so binding never runs before setZhiBoData
            // has supplied data. For a list of 5 sessions this returns 5.
            return getshowtimelivelistBean != null && getshowtimelivelistBean.data != null && getshowtimelivelistBean.data.size() > 0 ? getshowtimelivelistBean.data.size():0;
        }else {
            return gethotnewslistBean != null && gethotnewslistBean.data != null && gethotnewslistBean.data.size() > 0 ? gethotnewslistBean.data.size():0;
        }
    }

    public class HtqReDianViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView textView;

        public HtqReDianViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.item_recy_redian_image);
            textView = itemView.findViewById(R.id.item_recy_redian_text);
        }
    }
}
