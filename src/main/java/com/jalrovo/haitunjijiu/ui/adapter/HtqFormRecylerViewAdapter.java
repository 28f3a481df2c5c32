/*
 * Binds share posts into a list, in one of two modes fixed at construction. In post mode each row
 * shows the post's author, text, like state and level badge, wires like and unlike requests, and
 * builds a nested instance in image mode for the post's pictures. Image mode lays out thumbnails
 * in a grid sized by their count, and gathers their originals into a list that opens an album
 * viewer on tap. Post mode needs setData or addData before rows appear, and image mode needs
 * setImageData.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.bean.GetequinfoBean;
import com.jalrovo.haitunjijiu.bean.SharelistBean;
import com.jalrovo.haitunjijiu.ui.activity.FormActivity;
import com.jalrovo.haitunjijiu.utils.AlbumUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * recyclerview的适配器
 */

public class HtqFormRecylerViewAdapter extends RecyclerView.Adapter<HtqFormRecylerViewAdapter.HtqFormHolder> {
    /**
     * Post-mode data; while null, getItemCount reports zero rows.
     */
    SharelistBean sharelistBean;
    /**
     * Fixed per instance, this flag picks the layout, which views the holder looks up, the bind
     * path and the item count source.
     */
    boolean isImage = false;
    /**
     * When true, cell sizing subtracts a 20 dp gap instead of 50 dp.
     */
    private boolean isXq;
    /**
     * Indexed by setHaiTun's id, so this and haitunImag must keep the same length and order.
     */
    private int[] haitunColor = {R.color.color_lanhaitun, R.color.color_fenhaitun, R.color.color_jinhaitun};
    private int[] haitunImag = {R.mipmap.lanhaitun2, R.mipmap.fenhaitun2, R.mipmap.jinhaitun2};
    /**
     * Recreated empty by setImageData and appended to by each initImage call, then handed to the
     * album viewer on tap.
     */
    private ArrayList<LocalMedia> selectLis;
    /**
     * Thumbnail URLs; pngDaList holds the original at the same index, and this array's length is
     * the image-mode item count.
     */
    String[] pngList;
    String[] pngDaList;
    Context context;

    public HtqFormRecylerViewAdapter(Context c, boolean isImage) {
        context = c;
        this.isImage = isImage;
    }

    /**
     * Replaces the whole dataset; an object that is not a SharelistBean throws ClassCastException.
     */
    public void setData(Object object) {
        sharelistBean = (SharelistBean) object;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page: the first call adopts the object outright, later calls add its
     * entries, so 10 rows plus a page of 10 gives 20.
     */
    public void addData(Object object) {

        if (sharelistBean == null) {
            sharelistBean = (SharelistBean) object;
        } else {
            SharelistBean page = (SharelistBean) object;
            sharelistBean.data.addAll(page.data);
        }


        notifyDataSetChanged();
    }


    /**
     * A null pngList makes the item count zero, so setImageData(null, null, false) shows an empty
     * grid.
     */
    public void setImageData(String[] pngList, String[] pngDaList, boolean isXq) {
        selectLis = new ArrayList<LocalMedia>();
        this.pngList = pngList;
        this.pngDaList = pngDaList;
        this.isXq = isXq;
        notifyDataSetChanged();
    }

    @Override
    public HtqFormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root;
        if (isImage) {
            root = LayoutInflater.from(context).inflate(R.layout.item_htq_form_recy_image, parent, false);
        } else {
            root = LayoutInflater.from(context).inflate(R.layout.item_htq_form_data, parent, false);

        }
        return new HtqFormHolder(root);
    }

    @Override
    public void onBindViewHolder(HtqFormHolder holder, int position) {

        init(holder, position);
    }


    public void init(HtqFormHolder holder, int position) {
        if (isImage) {
            initImage(holder, position);
        } else {
            initData(holder, position);
        }
    }

    /**
     * getIszd, getIsdz and getLevel are compared with equals, so each must be non-null for the row
     * to bind.
     */
    public void initData(HtqFormHolder holder, int position) {
        SharelistBean.DataDTO dataDTO = sharelistBean.data.get(position);
        Glide.with(context).load(dataDTO.getTx()).error(R.mipmap.logo).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.imageTx);
        holder.name.setText(dataDTO.getRealname());
        if (dataDTO.getIszd().equals("Y")) {
            holder.zhiding.setVisibility(View.VISIBLE);
        } else {
            holder.zhiding.setVisibility(View.GONE);
        }
        holder.dataText.setText(dataDTO.getContent());
        holder.date.setText(dataDTO.getCrttime());
        holder.pinglun.setText(dataDTO.getHf());
        if (dataDTO.getIsdz().equals("Y")) {
            holder.dianzanImage.setImageResource(R.mipmap.dianzan2);
        } else {
            holder.dianzanImage.setImageResource(R.mipmap.dianzan1);
        }
        holder.dianzan.setText("点赞：" + dataDTO.getDzcns());

        // Level "1" maps to index 1 and "2" to index 2; any other value falls back to index 0.
        if (dataDTO.getLevel().equals("1")) {
            setHaiTun(1, holder.haitunText, holder.haitunImage);
        } else if (dataDTO.getLevel().equals("2")) {
            setHaiTun(2, holder.haitunText, holder.haitunImage);
        } else {
            setHaiTun(0, holder.haitunText, holder.haitunImage);
        }
        // Tapping the row opens FormActivity for this post's share id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormActivity.starActivity(context, dataDTO.getShareid());
            }
        });
        // Sends the unlike request when the post is already liked and the like request otherwise.
        holder.btnDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!dataDTO.getIsdz().equals("Y")) {
                    DataManager.getInstance().sharedz(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                        @Override
                        public void onNext(Object object) {
                            GetequinfoBean bean = (GetequinfoBean) object;
                            // Only a non-null reply with code "Y" counts as success. The local
                            // state is then flipped according to the current isdz, so a like turns
                            // isdz "N" with dzcns 5 into "Y" with 6.
                            if (bean != null && bean.getCode().equals("Y")) {
                                if (dataDTO.getIsdz().equals("Y")) {
                                    UiUtils.Toast(context, "已取消点赞");
                                    dataDTO.setIsdz("N");
                                    dataDTO.setDzcns(dataDTO.getDzcns() - 1);
                                } else {
                                    UiUtils.Toast(context, "点赞成功");
                                    dataDTO.setIsdz("Y");
                                    dataDTO.setDzcns(dataDTO.getDzcns() + 1);
                                }

                                // Rebinds every row, which also rebuilds each row's nested picture
                                // adapter.
                                notifyDataSetChanged();
                            } else {
                                UiUtils.Toast(context, "操作失败请重试");
                            }

                        }
                    }, context, ""), dataDTO.getShareid());

                } else {
                    // Unlike path; on success it turns isdz "Y" with dzcns 6 back into "N" with 5.
                    DataManager.getInstance().shareqxdz(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                        @Override
                        public void onNext(Object object) {
                            GetequinfoBean bean = (GetequinfoBean) object;
                            if (bean != null && bean.getCode().equals("Y")) {
                                if (dataDTO.getIsdz().equals("Y")) {
                                    UiUtils.Toast(context, "已取消点赞");
                                    dataDTO.setIsdz("N");
                                    dataDTO.setDzcns(dataDTO.getDzcns() - 1);
                                } else {
                                    UiUtils.Toast(context, "点赞成功");
                                    dataDTO.setIsdz("Y");
                                    dataDTO.setDzcns(dataDTO.getDzcns() + 1);
                                }
                                notifyDataSetChanged();
                            } else {
                                UiUtils.Toast(context, "操作失败请重试");
                            }

                        }
                    }, context, ""), dataDTO.getShareid());
                }
            }
        });
        // A new image-mode adapter is created on every bind, so no picture state carries over
        // between rows.
        HtqFormRecylerViewAdapter adapter = new HtqFormRecylerViewAdapter(context, true);
        holder.recyclerView.setAdapter(adapter);
        // A null picture string leaves the grid empty.
        if (dataDTO.getSpics() == null) {
            adapter.setImageData(null, null, false);
        } else {
            String[] imageList = dataDTO.getSpics().split(",");
            // The column count follows the picture count: 1 gives 1 column, 2 to 4 give 2, 5 to 9
            // give 3, and 10 to 16 give 4. Seventeen or more return early, with no layout manager
            // or images set, while the rest of the row is already bound.
            int spanCount = 2;
            if (imageList.length < 2) {
                spanCount = 1;
            } else if (imageList.length < 5) {
                spanCount = 2;
            } else if (imageList.length < 10) {
                spanCount = 3;
            } else if (imageList.length < 17) {
                spanCount = 4;
            } else {
                return;
            }
            GridLayoutManager lm = new GridLayoutManager(context, spanCount);
            lm.setOrientation(RecyclerView.VERTICAL);
            holder.recyclerView.setLayoutManager(lm);
            // getOriginal is split the same way and indexed by the same position in initImage, so
            // it must hold at least as many entries as getSpics.
            adapter.setImageData(dataDTO.getSpics().split(","), dataDTO.getOriginal().split(","), false);
        }


    }

    /**
     * Runs once per bound cell; pngList and pngDaList must already be set through setImageData.
     */
    public void initImage(HtqFormHolder holder, int position) {
        final HtqFormHolder finalHolder = holder;
        // This gap in dp is subtracted from the first element of Tool.getWHDP(context) before that
        // width is divided among the columns.
        int gap = 50;
        if (isXq) {
            gap = 20;
        }

        // The LocalMedia id is the grid position and its path is the original image, not the
        // thumbnail.
        LocalMedia media = new LocalMedia();
        media.setId(position);
        media.setPath(pngDaList[position]);
        selectLis.add(media);


        // The image is loaded into a custom target rather than straight into the view. When the
        // grid has a single picture and the view's layout width is less than its height, the
        // height is switched to wrap content.
        Glide.with(context).load(pngList[position]).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                finalHolder.recy_image.setImageDrawable(resource);
                if (pngList.length == 1) {
                    ViewGroup.LayoutParams layoutParams = finalHolder.recy_image.getLayoutParams();
                    if (layoutParams.width < layoutParams.height) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }

            }
        });
        // Cell size per column count. If the width value is 1080 and dip2px turns 50 into 150,
        // then 2 to 4 pictures give 465 by 465. With 5 to 9, height is 310 and width is 310 less
        // dip2px(1); with 10 to 16, width also loses dip2px(2). A single picture keeps its layout
        // size.
        if (pngList.length > 1 && pngList.length < 5) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = (Tool.getWHDP(context)[0] - Tool.dip2px(context, gap)) / 2;
            layoutParams.height = (Tool.getWHDP(context)[0] - Tool.dip2px(context, gap)) / 2;
        } else if (pngList.length > 4 && pngList.length < 10) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = (Tool.getWHDP(context)[0] - Tool.dip2px(context, gap)) / 3 - Tool.dip2px(context, 1);
            layoutParams.height = (Tool.getWHDP(context)[0] - Tool.dip2px(context, gap)) / 3;
        } else if (pngList.length > 9 && pngList.length < 17) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = (Tool.getWHDP(context)[0] - Tool.dip2px(context, gap)) / 4 - Tool.dip2px(context, 2);
            layoutParams.height = (Tool.getWHDP(context)[0] - Tool.dip2px(context, gap)) / 4;

        }

        onClicks(holder.itemView, position, selectLis);

    }

    /**
     * The listener captures the list object itself, so cells bound later still add to what the
     * viewer receives.
     */
    public void onClicks(View v, int position, ArrayList<LocalMedia> selectLis) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumUtils.visitAlbumF(context, position, selectLis);
            }
        });


    }

    /**
     * id must be 0, 1 or 2 to index both arrays.
     */
    public void setHaiTun(int id, TextView textView, ImageView imageView) {
        textView.setTextColor(ContextCompat.getColor(context, haitunColor[id]));
        imageView.setImageResource(haitunImag[id]);

    }

    @Override
    public int getItemCount() {
        if (isImage) {
            if (pngList != null && pngList.length > 0) {
                return pngList.length;
            } else {
                return 0;
            }
        }
        if (sharelistBean != null && sharelistBean.data != null && sharelistBean.data.size() > 0)
            return sharelistBean.data.size();
        else
            return 0;

    }

    /**
     * As an inner class, the holder reads the adapter's isImage. An image-mode holder sets only
     * recy_image and a post-mode holder sets everything except recy_image, so each holder fits
     * only its own bind path.
     */
    class HtqFormHolder extends RecyclerView.ViewHolder {
        ImageView recy_image, dianzanImage,haitunImage;
        ImageView imageTx;
        TextView name;
        TextView zhiding;
        TextView date;
        TextView dataText;
        TextView haitunText;
        TextView dianzan;
        RecyclerView recyclerView;
        LinearLayout btnDianzan;
        TextView pinglun;

        public HtqFormHolder(@NonNull View itemView) {
            super(itemView);

            if (isImage) {
                recy_image = itemView.findViewById(R.id.item_htq_form_recy_image_image);
            } else {
                imageTx = itemView.findViewById(R.id.htq_item_form_image_tx);
                name = itemView.findViewById(R.id.htq_item_form_name);
                zhiding = itemView.findViewById(R.id.htq_item_form_zhiding);
                haitunImage = itemView.findViewById(R.id.item_htq_form_haitunimage);
                haitunText = itemView.findViewById(R.id.item_htq_form_haituntext);
                dataText = itemView.findViewById(R.id.item_htq_form_datatext);
                recyclerView = itemView.findViewById(R.id.item_htq_from_recy);
                date = itemView.findViewById(R.id.item_htq_from_date);
                pinglun = itemView.findViewById(R.id.item_htq_from_line_pinglun_text);
                dianzan = itemView.findViewById(R.id.item_htq_from_line_dianzan_text);
                dianzanImage = itemView.findViewById(R.id.item_htq_from_line_dianzan_image);
                btnDianzan = itemView.findViewById(R.id.item_htq_from_line_btn_dianzan);
            }


        }
    }
}
