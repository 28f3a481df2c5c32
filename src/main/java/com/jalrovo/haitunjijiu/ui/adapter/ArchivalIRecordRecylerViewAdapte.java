/*
 * Serves two modes chosen by the type flag. In record mode each row shows a time and a hospital,
 * plus a horizontal nested list built from that record's comma-separated getSpics() and
 * getOriginal(). In image mode each cell is a rounded thumbnail that opens a preview over every
 * image. In record mode a long press opens a delete dialog with the record id, and a tap opens
 * AddCaseActivity with tel and that id. The nested lists are new instances of this class created
 * with the second constructor.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.ArchivalIRecordBean;
import com.jalrovo.haitunjijiu.ui.activity.AddCaseActivity;
import com.jalrovo.haitunjijiu.utils.AlbumUtils;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ArchivalIRecordRecylerViewAdapte extends RecyclerView.Adapter<ArchivalIRecordRecylerViewAdapte.ArchivalIRecordHolder> {
    private BaseFragment context;
    /**
     * Fixed per instance; it picks the layout, which holder views are looked up, the binding and
     * the count.
     */
    private boolean type = true;
    private List<ArchivalIRecordBean.DataDTO> archivalIRecordBean = new ArrayList<>();
    /**
     * Only set by the first constructor, and only used when opening a record.
     */
    private String tel;
    private String[] imageUri;
    private String[] imageDAUri;
    private ArrayList<LocalMedia> selectLis;

    public ArchivalIRecordRecylerViewAdapte(BaseFragment context, boolean type, String tel) {
        this.context = context;
        this.type = type;
        this.tel = tel;
    }

    /**
     * Image mode. imageUri supplies the thumbnails that are loaded, and imageDAUri the paths for
     * the preview list. The loop runs over imageUri.length and indexes imageDAUri, so imageDAUri
     * needs at least that many entries. Example: "a,b" gives LocalMedia ids 0 and 1.
     */
    public ArchivalIRecordRecylerViewAdapte(BaseFragment context, boolean type, String[] imageUri, String[] imageDAUri) {
        this.context = context;
        this.type = type;
        this.imageUri = imageUri;
        this.imageDAUri = imageDAUri;
        selectLis = new ArrayList<>();
        // The preview list holds every image in index order, whichever cells have been bound.
        for (int i = 0; i < imageUri.length; i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setId(i);
            localMedia.setPath(imageDAUri[i]);
            selectLis.add(localMedia);
        }
    }

    /**
     * Copies the given entries into the adapter's own list. A null list leaves it empty.
     */
    public void setData(List<ArchivalIRecordBean.DataDTO> list) {
        if (!archivalIRecordBean.isEmpty()) {
            archivalIRecordBean.clear();
        }
        if (list != null) {
            archivalIRecordBean.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ArchivalIRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = type ? LayoutInflater.from(context.getContext()).inflate(R.layout.item_archival_record, parent, false) :
                LayoutInflater.from(context.getContext()).inflate(R.layout.item_archival_image, parent, false);
        return new ArchivalIRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArchivalIRecordHolder holder, int position) {
        if (type) {
            holder.textTime.setText(archivalIRecordBean.get(position).getHistime());
            holder.textYiyuan.setText(archivalIRecordBean.get(position).getHospital());
            // A new nested adapter is built on every bind. Both fields are split on commas, so
            // getSpics() and getOriginal() must both be non-null with matching counts.
            ArchivalIRecordRecylerViewAdapte archivalIRecordRecylerViewAdapte = new ArchivalIRecordRecylerViewAdapte(context, false, archivalIRecordBean.get(position).getSpics().split(","), archivalIRecordBean.get(position).getOriginal().split(","));
            holder.recyclerView.setAdapter(archivalIRecordRecylerViewAdapte);
            LinearLayoutManager manager = new LinearLayoutManager(context.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView.setLayoutManager(manager);
            holder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // 将该view的touch事件交给条目view处理
                    return holder.itemView.onTouchEvent(motionEvent);
                }
            });
            // In record mode selectLis is null, because the first constructor never sets it, but
            // onClicks does not use it in that mode.
            onClicks(holder.itemView, position, selectLis);
        } else {
            Log.d("图片地址：", "onBindViewHolder: "+imageUri[position]);
            // The thumbnail is cropped to rounded corners with a radius of 20 pixels.
            Glide.with(context)
                    .load(imageUri[position])
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(holder.imageView);
            onClicks(holder.itemView, position, selectLis);
        }
    }

    /**
     * Sets click handlers for the current mode; the position is captured when the cell is bound.
     */
    public void onClicks(View view, int position, ArrayList<LocalMedia> selectLis) {
        if (type) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The dialog receives "1" and the record id as a string.
                    MyDialogUtils.showDeluserinfo(context.getContext(), "1", archivalIRecordBean.get(position).getId() + "");
                    return true;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the record screen with the phone string, the record id and the flag 1.
                    AddCaseActivity.statrActivity(context.getContext(), tel, archivalIRecordBean.get(position).getId() + "", 1);
                }
            });
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview starts at the tapped index over the full list built in the
                    // constructor.
                    AlbumUtils.visitAlbumF(context.getContext(), position, selectLis);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (type) {
            // Each mode counts its own source: records here, thumbnail strings below.
            return archivalIRecordBean != null && archivalIRecordBean.size() > 0 ? archivalIRecordBean.size() : 0;
        } else {
            return imageUri != null && imageUri.length > 0 ? imageUri.length : 0;
        }
    }

    /**
     * Only the views for the current mode are looked up; the others stay null.
     */
    class ArchivalIRecordHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView textTime, textYiyuan;
        ImageView imageView;

        public ArchivalIRecordHolder(View view) {
            super(view);
            if (type) {
                recyclerView = view.findViewById(R.id.item_archival_record_recy);
                textTime = view.findViewById(R.id.item_archival_record_time);
                textYiyuan = view.findViewById(R.id.item_archival_record_yiyuan);
            } else {
                imageView = view.findViewById(R.id.item_archival_image_image);
            }
        }
    }
}
