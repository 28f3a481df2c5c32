/*
 * Serves a search screen in two modes switched by setData. In title mode each row shows one title
 * and reports it to the GetText callback when tapped. In result mode each row shows a Daysosinfo
 * entry with its image, title and counts, and opens SearchDataActivity when tapped. The isData
 * flag is read when views are created, when holders look up their views and when rows are bound,
 * and getItemViewType ties each holder to its mode. Until setData supplies titles, five built-in
 * titles are shown.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.Daysosinfo;
import com.jalrovo.haitunjijiu.bean.GetdaysostitlelistBean;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;

public class RcjjSearchRecylerViewAdapter extends RecyclerView.Adapter<RcjjSearchRecylerViewAdapter.RcjjSearchRecylerViewHolder> {
    Context context;
    boolean isData = false;
    private Daysosinfo daysosinfo;
    private GetText getText;
    /**
     * Default titles shown in title mode before any server list arrives; setData(false, ...)
     * replaces the array.
     */
    String[] titles = {"烫伤处理", "摔伤常见处理",
            "海姆立克急救法", "儿童发烧抽搐常见症状及急救方法1", "儿童发烧抽搐常见症状及急救方法2"};

    public RcjjSearchRecylerViewAdapter(Context context, boolean isData) {
        this.context = context;
        this.isData = isData;
    }

    /**
     * object must be a Daysosinfo when isData is true and a GetdaysostitlelistBean otherwise, or
     * the cast throws ClassCastException.
     */
    public void setData(boolean isData, Object object) {

        this.isData = isData;
        if (isData) {
            daysosinfo = (Daysosinfo) object;
        } else {
            GetdaysostitlelistBean getdaysostitlelistBean = (GetdaysostitlelistBean) object;
            // Titles are joined with a trailing comma and split again. For example, titles "A" and
            // "B" give "A,B,", which is trimmed to "A,B" and splits into two entries. An empty
            // list skips the trim, which would throw on an empty buffer, and leaves an empty
            // array.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < getdaysostitlelistBean.data.size(); i++) {
                stringBuffer.append(getdaysostitlelistBean.data.get(i).getTitle() + ",");
            }
            //去掉末尾的逗号再拆分
            if (stringBuffer.length() > 0) {
                titles = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1).split(",");
            } else {
                titles = new String[0];
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RcjjSearchRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The layout depends on isData at creation time; getItemViewType gives each mode its own
        // view type, so a holder of the other mode is never reused.
        if (isData) {
            view = LayoutInflater.from(context).inflate(R.layout.item_rcjjsearchdata, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_text_rcjjsearch, parent, false);
        }
        return new RcjjSearchRecylerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RcjjSearchRecylerViewHolder holder, final int position) {
        if (isData) {
            //设置对应
            Glide.with(context).load(daysosinfo.data.get(position).getTpurl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.imageView);
            holder.dataName.setText(daysosinfo.data.get(position).getTitle());
            holder.dataFen.setText(daysosinfo.data.get(position).getSavecs()+"");
            holder.dataNum.setText(daysosinfo.data.get(position).getCns()+"阅读");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click passes the whole entry at the position captured at bind time to
                    // the detail screen.
                    SearchDataActivity.starActivity(context,daysosinfo.data.get(position));
                }
            });
        } else {
            holder.textView.setText(titles[position]);
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the text currently displayed, which is the title. setGetText must
                    // have been called first, or the tap throws NullPointerException.
                    getText.getText(holder.textView.getText().toString());
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        return isData ? 1 : 0;
    }

    public void setGetText(GetText getText) {

        this.getText = getText;
    }

    public interface GetText {
        void getText(String s);
    }

    @Override
    public int getItemCount() {
        // In result mode a missing result object, a missing list or an empty list gives 0. In
        // title mode the count is the array length, which is 0 for the empty array.
        if (isData) {
            if (daysosinfo != null && daysosinfo.data != null && daysosinfo.data.size() > 0) {
                return daysosinfo.data.size();
            }
        } else {


            if (titles != null && titles.length > 0) {
                return titles.length;
            }
        }
        return 0;
    }

    class RcjjSearchRecylerViewHolder extends RecyclerView.ViewHolder {
        TextView textView, dataName, dataFen, dataNum;
        ImageView imageView;

        public RcjjSearchRecylerViewHolder(View itemView) {
            super(itemView);
            // Reads isData as it stands when the holder is built, matching the layout just
            // inflated. Only the fields for that layout are set, and the others stay null.
            if (isData) {
                imageView = itemView.findViewById(R.id.item_rcjjsearchdata_image);
                dataName = itemView.findViewById(R.id.item_rcjjsearchdata_dataname);
                dataFen = itemView.findViewById(R.id.item_rcjjsearchdata_data_fen);
                dataNum = itemView.findViewById(R.id.item_rcjjsearchdata_data_num);


            } else {
                textView = itemView.findViewById(R.id.item_text_rcjjsearch_text);
            }
        }
    }
}
