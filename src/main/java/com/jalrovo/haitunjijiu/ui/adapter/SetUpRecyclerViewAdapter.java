/*
 * Fills a settings list with three fixed rows, each labelled from the titles array and bound by
 * its position. A tap on a row switches on that same position: row 0 opens one activity, row 1
 * opens a page screen with a fixed title and address, and row 2 shows a dialog from MyDialogUtils.
 * The row count is the array length, so a new title needs a matching case in the switch or its row
 * does nothing when tapped.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.activity.AboutusActivity;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;

public class SetUpRecyclerViewAdapter extends RecyclerView.Adapter<SetUpRecyclerViewAdapter.SetUpRecyclerViewHolder> {
    private Context context;
    private String[] titles = {"关于我们", "隐私政策", "退出登录"};

    public SetUpRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SetUpRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the list's layout params, and
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_setup_item, parent, false);
        return new SetUpRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SetUpRecyclerViewHolder holder, int position) {
        holder.name.setText(titles[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch uses the position captured when this row was bound and has no
                // default, so an index above 2 does nothing.
                switch (position) {
                    case 0:
                        context.startActivity(new Intent(context, AboutusActivity.class));
                        break;
                    case 1:
                        SearchDataActivity.starActivity(context, "隐私政策","http://privacy.example/prot/sdk.html",false);
                        break;
                    case 2:
                        MyDialogUtils.showDiglog(context);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public class SetUpRecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public SetUpRecyclerViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_setup_text_name);
        }
    }
}
