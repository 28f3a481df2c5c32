/*
 * Lists family file entries, one row per DataDTO, showing an initial, the name, tel, files and
 * uptime values. setData copies the given entries into the adapter's own list and redraws. Each
 * bind sets the row's tap to open ArchivalActivity with the entry's tel, and its long press to
 * open the shared delete dialog with the entry's id.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.FamilyfilesBean;
import com.jalrovo.haitunjijiu.ui.activity.ArchivalActivity;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class FamilyfilesRecylerViewAdapter extends RecyclerView.Adapter<FamilyfilesRecylerViewAdapter.FamilyFilesHolder> {
    private BaseActivity context;

    public FamilyfilesRecylerViewAdapter(BaseActivity context) {
        this.context = context;

    }

    /**
     * Never reassigned after it is created, so it is never null and setData refills this same
     * list.
     */
    List<FamilyfilesBean.DataDTO> bean = new ArrayList<>();

    public void setData(List<FamilyfilesBean.DataDTO> bean) {
        if (this.bean != null) {
            this.bean.clear();
        }
        // addAll copies the element references, so later changes to the caller's list show only
        // after setData is called again.
        this.bean.addAll(bean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FamilyFilesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_familyfiles, parent, false);
        return new FamilyFilesHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyFilesHolder holder, int position) {
        onClick(holder.itemView, position);
        // Cleared first because holders are reused. Without this, a row whose name is null or
        // empty would keep the initial left by the row that used the holder before.
        holder.imageName.setText("");
        if (bean.get(position).getName() != null) {
            // The first character of the name becomes the avatar text. A null or empty name leaves
            // it empty, but the name field below is still set.
            if (bean.get(position).getName().length() > 0) {
                holder.imageName.setText(bean.get(position).getName().substring(0, 1));
            }
        }
        holder.name.setText(bean.get(position).getName());
        holder.tel.setText(bean.get(position).getTel());
        holder.num.setText((bean.get(position).getFiles()));
        holder.upnum.setText((bean.get(position).getUptime()));

    }


    /**
     * Replaces both listeners on the row view on each bind. They read bean when clicked, using the
     * position captured here.
     */
    public void onClick(View view, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArchivalActivity.statrActivity(context, bean.get(position).getTel(),0);
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The string 2 is passed as the type argument to the shared delete dialog,
                // together with the entry id.
                MyDialogUtils.showDeluserinfo(context,"2",bean.get(position).getId());

                return true;
            }

        });
    }

    @Override
    public int getItemCount() {
        if (bean != null) {
            if (bean.size() > 0) {
                return bean.size();
            }
        }
        return 0;
    }

    class FamilyFilesHolder extends RecyclerView.ViewHolder {

        TextView imageName;
        TextView name;
        TextView tel;
        TextView num;
        TextView upnum;


        /**
         * Finds the five text views once per holder, so binding only has to set their text.
         */
        public FamilyFilesHolder(@NonNull View itemView) {
            super(itemView);
            imageName = itemView.findViewById(R.id.item_familyfiles_image_name);
            name = itemView.findViewById(R.id.item_familyfiles_text_name);
            tel = itemView.findViewById(R.id.item_familyfiles_text_phone);
            num = itemView.findViewById(R.id.item_familyfiles_text_number);
            upnum = itemView.findViewById(R.id.item_familyfiles_text_updater);
        }
    }

}
