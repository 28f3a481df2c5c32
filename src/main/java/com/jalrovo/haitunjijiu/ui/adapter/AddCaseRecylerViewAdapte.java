/*
 * Shows selected images in a grid, plus a trailing add tile while fewer than num are chosen. Each
 * constructor stores one of three host activities, and that host is the one that later receives
 * delete requests. Tapping the add tile opens the album with the current list and limit, and
 * tapping an image opens a preview at its index. Tapping a cell's delete icon calls the host's
 * delSelectLis with the cell's stored position; delete(position) then shrinks the list and sends
 * the matching notifications.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.listener.OnItemLongClickListener;
import com.jalrovo.haitunjijiu.ui.activity.AddAhaZsActivity;
import com.jalrovo.haitunjijiu.ui.activity.AddCaseActivity;
import com.jalrovo.haitunjijiu.ui.activity.AddForumActivity;
import com.jalrovo.haitunjijiu.utils.AlbumUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class AddCaseRecylerViewAdapte extends RecyclerView.Adapter<AddCaseRecylerViewAdapte.AddCaseViewHolder> {
    /**
     * Returned by getItemViewType. onCreateViewHolder ignores the type and inflates one layout for
     * both.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    Context context;
    private ArrayList<LocalMedia> selectLis;
    /**
     * The limit on shown images. Every constructor overwrites this default.
     */
    private int num = 3;//最大数量
    /**
     * Only the field matching the constructor used is set; the other two stay null, so delete
     * clicks reach a single host.
     */
    private AddCaseActivity AddCase;
    private AddForumActivity AddForum;
    private AddAhaZsActivity addAha;
    private OnItemLongClickListener mItemLongClickListener;
    public AddCaseRecylerViewAdapte(AddAhaZsActivity context,int num) {
        this.context = context;
        this.addAha = context;
        this.num=num;
    }

    public AddCaseRecylerViewAdapte(AddCaseActivity context,int num) {
        this.context = context;
        this.AddCase = context;
        this.num=num;
    }

    public AddCaseRecylerViewAdapte(AddForumActivity context,int num) {
        this.context = context;
        this.AddForum = context;
        this.num=num;
    }

    /**
     * The list is kept by reference, and delete removes from it directly, so the caller's list
     * shrinks too.
     */
    public void setData(ArrayList<LocalMedia> selectLis) {
        this.selectLis = selectLis;
        notifyDataSetChanged();
    }

    public ArrayList<LocalMedia> getData() {
        return selectLis;
    }

    /**
     * Example: num 3 with 3 images gives 3 image cells and no add tile. delete(1) leaves size 2,
     * which equals num − 1, so an insert at 2 brings the add tile back. The range change from 1
     * then rebinds the shifted cells.
     */
    public void delete(int position) {
        try {
            // Indexes that are NO_POSITION or at or past the list size are ignored. Exceptions are
            // caught and printed rather than thrown.
            if (position != RecyclerView.NO_POSITION && selectLis.size()>position) {
                selectLis.remove(position);
                notifyItemRemoved(position);
                // Dropping below the limit brings the add tile back as the last cell.
                if (selectLis.size() == num - 1) {
                    notifyItemInserted(selectLis.size());
                }
                // Holders keep the index they were bound with, so later cells must rebind to pick
                // up their new index for clicks.
                notifyItemRangeChanged(position, selectLis.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public AddCaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_addcase_image, parent, false);
        return new AddCaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddCaseViewHolder holder, int position) {
        // onClick uses this stored index; it only changes when the cell is rebound.
        holder.position = position;
        // A null list shows the add tile alone, matching getItemCount's 1.
        if (selectLis == null) {
            holder.imageView.setImageResource(R.mipmap.tianjiabingli_shangchuanzhaopian);
            holder.isAdd = true;
            holder.butDel.setVisibility(View.GONE);
            return;
        } else {
            // Below the limit, the position one past the last image is the add tile. Example: num
            // 3 and size 2 give 3 cells, with images at 0–1 and the add tile at 2.
            if (selectLis.size() < num) {
                if (position == selectLis.size()) {
                    holder.imageView.setImageResource(R.mipmap.tianjiabingli_shangchuanzhaopian);
                    holder.isAdd = true;
                    holder.butDel.setVisibility(View.GONE);
                } else {
                    // The stored path is parsed as a Uri and loaded by Glide.
                    Glide.with(context)
                            .load(Uri.parse(selectLis.get(position).getPath()))
                            .into(holder.imageView);
                    holder.butDel.setVisibility(View.VISIBLE);
                    holder.isAdd = false;
                }
            } else {
                // At or over the limit every cell is an image. getItemCount caps the count at num,
                // so entries past num are not shown.
                Glide.with(context)
                        .load(Uri.parse(selectLis.get(position).getPath()))
                        .into(holder.imageView);
                holder.butDel.setVisibility(View.VISIBLE);
                holder.isAdd = false;
            }
        }
        // The long-click is only attached if a listener was set before this bind. It reports the
        // holder's current adapter position, not the stored index.
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                mItemLongClickListener.onItemLongClick(holder, holder.getAbsoluteAdapterPosition(), v);
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        if (selectLis == null) {
            return 1;
        } else {
            if (selectLis.size() < num) {
                return selectLis.size() + 1;
            } else {
                // Caps the cell count at num even when the list holds more.
                return num;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * Returns false for a null list. Otherwise it is true only when position equals size, which at
     * or over the limit is never a shown cell, so no cell gets TYPE_CAMERA there.
     */
    private boolean isShowAddItem(int position) {
        if (selectLis == null) {
            return false;
        } else {
            return position == selectLis.size();
        }
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    /**
     * A single onClick handles both the image and the delete icon, choosing by view id.
     */
    class AddCaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView, butDel;
        /**
         * True marks the cell as the add tile rather than an image.
         */
        private boolean isAdd = true;
        private int position;

        public AddCaseViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_addcase_image_image);
            butDel = view.findViewById(R.id.item_addcase_image_del);
            imageView.setOnClickListener(this);
            butDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_addcase_image_image:
                    if (isAdd) {
                        // The album receives the current list and num as the selection limit.
                        AlbumUtils.openAlbum(context, selectLis, num);
                    } else {
                        AlbumUtils.visitAlbum(context, position, selectLis);
                    }
                    break;
                case R.id.item_addcase_image_del:
                    // Each non-null host gets the stored position; the constructors set only one
                    // of them.
                    if (AddCase != null) {
                        AddCase.delSelectLis(position);
                    }
                    if (AddForum != null) {
                        AddForum.delSelectLis(position);
                    }
                    if (addAha != null) {
                        addAha.delSelectLis(position);
                    }
                    break;
            }
        }
    }
}
