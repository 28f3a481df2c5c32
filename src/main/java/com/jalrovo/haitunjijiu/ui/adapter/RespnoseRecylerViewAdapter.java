/*
 * Lists response entries from a GetrespmsgListBean and mirrors each one on a map. Each bind turns
 * a row's reusertype into a list icon and a marker icon. It turns the row's type into a coloured
 * status line made of the name plus a string resource. It then asks MapUiUtils to place a marker,
 * telling it whether the row is first, last or in between. Markers are therefore added as rows get
 * bound, not when setData is called.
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

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.GetrespmsgListBean;
import com.jalrovo.haitunjijiu.utils.MapUiUtils;
import com.jalrovo.haitunjijiu.utils.Tool;

public class RespnoseRecylerViewAdapter extends RecyclerView.Adapter<RespnoseRecylerViewAdapter.RespnoseHolder> {
    private GetrespmsgListBean getrespmsgListBean;
    private Context context;
    private int type;
    /**
     * May be null, in which case rows are shown without map markers.
     */
    private MapUiUtils mapUiUtils;

    public RespnoseRecylerViewAdapter(Context context, int type, MapUiUtils mapUiUtils) {
        this.context = context;
        this.type = type;
        this.mapUiUtils = mapUiUtils;
    }

    /**
     * Replaces the whole list and redraws every row, so rows that are bound again call setMarker
     * again.
     */
    public void setData(GetrespmsgListBean getrespmsgListBean) {
        this.getrespmsgListBean = getrespmsgListBean;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RespnoseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_response, parent, false);
        return new RespnoseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RespnoseHolder holder, int position) {
        // reusertype must parse as an integer from 1 to 5, and each value picks a list icon and a
        // marker image. A non-numeric value throws NumberFormatException and any other number
        // throws IllegalStateException, so one bad entry stops binding.
        int imageId;
        int markerImageId;
        int reType;//标记生成类型
        //重新设置对应标记图片
        switch (Integer.parseInt(getrespmsgListBean.data.get(position).getReusertype())) {
            case 1:
                imageId = R.mipmap.hujiuxiangqing_wuye;
                markerImageId = R.mipmap.shouye_ditu_wuye_lan;
                break;
            case 2:
                imageId = R.mipmap.hujiuxiangqing_lianxiren;
                markerImageId = R.mipmap.shouye_ditu_jianhuren_lan;
                break;
            case 3:
                imageId = R.mipmap.hujiuxiangqing_zhiyuanzhe;
                markerImageId = R.mipmap.shouye_ditu_zhiyuanzhe_lan;
                break;
            case 4:
                imageId = R.mipmap.hujiuxiangqing_120;
                markerImageId = R.mipmap.shouye_ditu_120_lan;
                break;
            case 5:
                imageId = R.mipmap.hujiuxiangqing_1203;
                markerImageId = R.mipmap.yudi_120;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + Integer.parseInt(getrespmsgListBean.data.get(position).getReusertype()));
        }
        // type must parse as 1 to 4. Each value picks a text colour resource and a string appended
        // to the name, and other values throw in the same way as the reusertype switch.
        String text_msg;
        int color;//文字颜色
        //根据响应状态设置文字和颜色
        switch (Integer.parseInt(getrespmsgListBean.data.get(position).getType())) {
            case 1:
                color = R.color.me_colorText_fenghong;
                text_msg = getrespmsgListBean.data.get(position).getName() + Tool.getString(context,R.string.yijianhujiao_tongzhi_daixiangying);

                break;
            case 2:
                color = R.color.me_colorText_shengse33;
                text_msg = getrespmsgListBean.data.get(position).getName() + Tool.getString(context,R.string.yijianhujiao_xiangying);

                break;
            case 3:
                color = R.color.me_colorText_huise;
                text_msg = getrespmsgListBean.data.get(position).getName() + Tool.getString(context,R.string.yijianhujiao_quxiao);

                break;
            case 4:
                color = R.color.me_colorText_huise;
                text_msg = getrespmsgListBean.data.get(position).getName() + Tool.getString(context,R.string.yijianhujiao_120);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + Integer.parseInt(getrespmsgListBean.data.get(position).getType()));
        }
        //填充数据
        holder.time.setText(getrespmsgListBean.data.get(position).getResptime());
        holder.state.setText(text_msg);
        // color holds a resource id, which is passed through Tool.getColor rather than used
        // directly as a colour value.
        holder.state.setTextColor(Tool.getColor(context,color));
        //设置信息
        holder.imageView.setImageResource(imageId);
        //是第一个,最后一个,还是普通的
        if (position == 0) {
            //第一个
            reType = 0;
        } else if (position == getrespmsgListBean.data.size() - 1) {
            //最后一个
            reType = 1;
        } else {
            // reType tells setMarker where the row sits, and position 0 takes precedence over
            // last. A single-row list gives 0, and three rows give 0, 2 and 1. A marker is placed
            // only when mapUiUtils is set and the location is non-empty.
            reType = 2;
        }

        //设置地图标记
        if (mapUiUtils != null &&  getrespmsgListBean.data.get(position).getLocation()!=null && getrespmsgListBean.data.get(position).getLocation().length()>0)
            mapUiUtils.setMarker(getrespmsgListBean.data.get(position).getName(),
                    getrespmsgListBean.data.get(position).getLocation(), "", markerImageId, reType);

    }


    @Override
    public int getItemCount() {
        // A null bean, a null list or an empty list gives 0, so onBindViewHolder never runs before
        // setData.
        if (getrespmsgListBean != null && getrespmsgListBean.data != null && getrespmsgListBean.data.size() > 0) {
            return getrespmsgListBean.data.size();
        }
        return 0;
    }

    class RespnoseHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView state, time;

        /**
         * Looks up the three views once per holder, so binding only sets their contents.
         */
        public RespnoseHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_response_image);
            state = itemView.findViewById(R.id.item_response_state);
            time = itemView.findViewById(R.id.item_response_time);
        }
    }
}
