/*
 * Builds the fixed six-row menu of the 我的 page. Each row shows an icon and a label taken from two
 * parallel arrays at the same index, and a tap on a row opens the screen for that index. No data
 * is loaded. The row count comes from the label array, so both arrays must keep the same length
 * and the same order as the switch in onBindViewHolder.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.activity.CallHelpActivity;
import com.jalrovo.haitunjijiu.ui.activity.ContactsActivity;
import com.jalrovo.haitunjijiu.ui.activity.MyCollectionActivity;
import com.jalrovo.haitunjijiu.ui.activity.MySignUpActivity;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;
import com.jalrovo.haitunjijiu.ui.activity.SetUpActivity;

/**
 * 我的页面ListView
 */
public class MainMeListViewAdapter extends RecyclerView.Adapter<MainMeListViewAdapter.MainMeList> {
    private Context context;
    /**
     * Icons in row order; imageId[i] must match listName[i] and case i of the click switch.
     */
    private int[] imageId = {R.mipmap.wode_wodeshebei, R.mipmap.wode_hujiujilu, R.mipmap.xuexijilu, R.mipmap.wode_wodebiaoji,
            R.mipmap.wode_wodebaoming, R.mipmap.shezhi};
    private String[] listName = {"紧急联系人", "我的呼救与响应记录", "我的学习记录", "我的收藏",
            "我的报名", "设置"};

    /**
     * This context inflates every row and also starts every screen opened from the menu.
     */
    public MainMeListViewAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public MainMeList onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.item_main_me_listview, parent, false);
        return new MainMeList(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull MainMeList holder, int position) {
        // The listener below captures this position; it stays correct because the rows never move
        // or change.
        holder.imageView.setImageResource(imageId[position]);
        holder.textView.setText(listName[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case number is a row position, so adding or reordering rows means editing
                // both arrays and this switch together.
                switch (position) {
                    case 0://紧急联系人
                        context.startActivity(new Intent(context, ContactsActivity.class));
                        break;
                    case 1://我的呼救与响应记录
                        context.startActivity(new Intent(context, CallHelpActivity.class));
                        break;
                    case 2://我的学习记录
                        // This row does not use a dedicated activity: it opens a web page through
                        // SearchDataActivity, passing a title, a fixed page address and false.
                        SearchDataActivity.starActivity(context, "学习记录", "http://app.example/docs/wdxxjl.html", false);
                        break;
                    case 3://我的收藏
                        context.startActivity(new Intent(context, MyCollectionActivity.class));
                        break;
                    case 4://我的报名
                        context.startActivity(new Intent(context, MySignUpActivity.class));
                        break;
                    case 5://设置
                        context.startActivity(new Intent(context, SetUpActivity.class));
                        break;
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Six rows, one per label; imageId is read at the same positions, so a shorter imageId
        // would throw ArrayIndexOutOfBoundsException.
        return listName.length;
    }

    class MainMeList extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;

        public MainMeList(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_main_me_listview_image);
            textView = itemView.findViewById(R.id.item_main_me_listview_text);
        }
    }
}
