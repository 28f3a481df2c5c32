/*
 * Shows a list of replies (avatar, name, content, time) and lets a signed-in user whose role is
 * "6" delete a reply or mute its author. The adapter owns one list: setData replaces it, addData
 * extends it, and a successful delete removes the matching item and writes the new count into the
 * plNum view that the caller supplies. Each action runs in two steps. First a MyDialogUtils dialog
 * confirms or offers a choice, then a DataManager request runs, and its ProgressSubscriber
 * callback toasts the result. Muting first asks the server for the user's current mute state and
 * offers mute lengths only when the user is not already muted.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.bean.GetusersharejyinfoBean;
import com.jalrovo.haitunjijiu.bean.SharehflistBean;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class HtqFromDataRecylerViewAdapter extends
        RecyclerView.Adapter<HtqFromDataRecylerViewAdapter.htqFromDataHolder> {
    Context context;
    /**
     * External counter view owned by the caller; delHf overwrites its text with the remaining
     * reply count after each successful delete.
     */
    TextView plNum;
    /**
     * Used only by the MyDialogUtils.showString choice dialogs in yhQx.
     */
    FragmentManager fragmentManager;

    public HtqFromDataRecylerViewAdapter(Context context, TextView plNum, FragmentManager fragmentManager) {
        this.context = context;
        this.plNum = plNum;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Backing list, created here and only changed in place, so it is never null; delHf removes
     * items from this same list.
     */
    List<SharehflistBean.DataDTO> sharehflistBean = new ArrayList<>();

    /**
     * Clears and refills the list in place; data must be non-null, because ArrayList.addAll(null)
     * throws a NullPointerException.
     */
    public void setData(List<SharehflistBean.DataDTO> data) {
        sharehflistBean.clear();
        sharehflistBean.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * A null page appends nothing but still triggers a full refresh.
     */
    public void addData(List<SharehflistBean.DataDTO> data) {
        if (data != null) {
            sharehflistBean.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public htqFromDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_htq_form_data_pinglun, parent, false);
        return new htqFromDataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull htqFromDataHolder holder, int position) {
        SharehflistBean.DataDTO dataDTO = sharehflistBean.get(position);
        // The avatar URL string is parsed into a Uri, and Glide crops the image to a circle.
        Glide.with(context).load(Uri.parse(dataDTO.getTx()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imageTx);
        holder.name.setText(dataDTO.getRealname());
        // The pin label and the like button are hidden on every reply row, whatever the data says.
        holder.zhiding.setVisibility(View.GONE);

        holder.dataText.setText(dataDTO.getContent());
        holder.date.setText(dataDTO.getCrttime());
        holder.dianzanImage.setVisibility(View.GONE);


        // Role "6" may delete replies and mute their authors
        if (AppLication.getSignlnBean().data.getRole().equals("6")) {
            // Only for this role is the delete button made visible and the avatar tap wired to the
            // mute flow in yhQx.
            holder.del.setVisibility(View.VISIBLE);
            holder.imageTx.setOnClickListener(view -> {
                yhQx(dataDTO);
            });
        }
        // Tapping delete opens a confirm dialog, and only its confirm callback (isQr) sends the
        // request, passing the reply id and the row object captured at bind time.
        holder.del.setOnClickListener(view -> {
            MyDialogUtils myDialogUtils = new MyDialogUtils();
            myDialogUtils.showTyDiglog(context, "是否删除该回复？");
            myDialogUtils.setTyDiglogs(new MyDialogUtils.TyDiglog() {
                @Override
                public void isQr() {
                    delHf(dataDTO.getHfid(), dataDTO);
                }
            });
        });
    }

    /**
     * Sends the delete for hfid; on code "Y" it drops dataDTO from the list and refreshes the rows
     * and the counter. Any other code shows the server's msg, while a null bean or an error shows
     * a generic failure toast.
     */
    public void delHf(String hfid, SharehflistBean.DataDTO dataDTO) {
        ProgressSubscriber<GetmypxyylistBean> progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetmypxyylistBean bean = (GetmypxyylistBean) o;
                if (bean != null) {
                    if (bean.getCode().equals("Y")) {
                        UiUtils.Toast(context, "删除成功");
                        // Removes the captured object rather than a position, so the right item
                        // goes even if rows shifted while the request ran; List.remove(Object)
                        // drops the first element equal to it.
                        sharehflistBean.remove(dataDTO);
                        notifyDataSetChanged();
                        // The int is turned into a String first, because TextView.setText(int)
                        // would treat a number such as 4 as a string resource id. With 5 replies
                        // and one deleted, the counter shows "4".
                        plNum.setText("" + sharehflistBean.size());
                    } else {
                        UiUtils.Toast(context, bean.getMsg());
                    }
                } else {
                    UiUtils.Toast(context, "异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UiUtils.Toast(context, "异常");
            }
        }, context, "删除中...");
        DataManager.getInstance().savedelsharehfinfo(progressSubscriber, hfid);
    }

    /**
     * Looks up the author's mute state by userid. If isjy is "Y", it shows a one-line dialog with
     * the current mute length. Otherwise it shows four mute lengths and maps the chosen label to a
     * day count for setJYDay.
     */
    public void yhQx(SharehflistBean.DataDTO dataDTO) {
        MyDialogUtils myDialogUtils = new MyDialogUtils();
        ProgressSubscriber<GetusersharejyinfoBean> progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetusersharejyinfoBean bean = (GetusersharejyinfoBean) o;
                if (bean != null) {
                    if (bean.getCode().equals("Y")) {
                        if (bean.data.getIsjy().equals("Y")) {
                            String[] items = new String[1];
                            // With realname "A" and jyday "3", the single item reads "A已被禁言3天" ("A
                            // has been muted for 3 days").
                            items[0] = dataDTO.getRealname() + "已被禁言" + bean.data.getJyday() + "天";

                            MyDialogUtils.showString(fragmentManager, context, items, "用户 " + dataDTO.getRealname() + " 权限操作");
                        } else {
                            String[] items = new String[4];
                            items[0] = "禁言1天";
                            items[1] = "禁言5天";
                            items[2] = "禁言15天";
                            items[3] = "禁言30天";
                            MyDialogUtils.showString(fragmentManager, context, items, "用户 " + dataDTO.getRealname() + " 权限操作");
                            // The selection callback is registered on the MyDialogUtils class
                            // right after the dialog is shown. Its labels must match the items
                            // array exactly, because any label that does not match sends nothing.
                            MyDialogUtils.getstring(new MyDialogUtils.GetString() {
                                @Override
                                public void getString(String string) {
                                    if ("禁言1天".equals(string)) {
                                        // Concatenating with "" turns the userid into the String
                                        // form that setJYDay sends, whatever type getUserid
                                        // returns.
                                        setJYDay(dataDTO.getUserid() + "", "1");
                                    } else if ("禁言5天".equals(string)) {
                                        setJYDay(dataDTO.getUserid() + "", "5");
                                    } else if ("禁言15天".equals(string)) {
                                        setJYDay(dataDTO.getUserid() + "", "15");
                                    } else if ("禁言30天".equals(string)) {
                                        setJYDay(dataDTO.getUserid() + "", "30");
                                    }

                                }
                            });
                        }
                    } else {
                        UiUtils.Toast(context, bean.getMsg());
                    }
                } else {
                    UiUtils.Toast(context, "异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UiUtils.Toast(context, "异常");
            }
        }, context, "");
        DataManager.getInstance().getusersharejyinfo(progressSubscriber, dataDTO.getUserid() + "");
    }

    /**
     * Saves a mute of day days for userid. Code "Y" shows a success toast, any other code shows
     * the server's msg, and a null bean shows nothing.
     */
    public void setJYDay(String userid, String day) {
        ProgressSubscriber<GetusersharejyinfoBean> progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetusersharejyinfoBean bean = (GetusersharejyinfoBean) o;
                if (bean != null) {
                    if (bean.getCode().equals("Y")) {
                        UiUtils.Toast(context, "操作成功");

                    } else {
                        UiUtils.Toast(context, bean.getMsg());
                    }
                }
            }
        }, context, "");
        DataManager.getInstance().saveusersharejyinfo(progressSubscriber, userid, day);
    }

    @Override
    public int getItemCount() {
        // The list is never null, so this works out to the list size, with 0 for an empty list.
        return sharehflistBean != null && sharehflistBean.size() > 0 ? sharehflistBean.size() : 0;
    }

    /**
     * Caches the row's child views once per inflated item so binding does not repeat findViewById.
     */
    class htqFromDataHolder extends RecyclerView.ViewHolder {
        ImageView imageTx;
        TextView name;
        TextView zhiding;
        TextView dataText;
        TextView del;
        TextView date;
        TextView dianzan;
        LinearLayout dianzanImage;

        public htqFromDataHolder(@NonNull View itemView) {
            super(itemView);
            imageTx = itemView.findViewById(R.id.htq_item_form_image_tx);
            name = itemView.findViewById(R.id.htq_item_form_name);
            zhiding = itemView.findViewById(R.id.htq_item_form_zhiding);
            // The reply time goes into the view whose id is item_htq_form_haituntext.
            date = itemView.findViewById(R.id.item_htq_form_haituntext);
            dataText = itemView.findViewById(R.id.item_htq_form_datatext);
            dianzan = itemView.findViewById(R.id.item_htq_from_line_dianzan_text);
            dianzanImage = itemView.findViewById(R.id.item_htq_from_line_btn_dianzan);
            del = itemView.findViewById(R.id.item_htq_from_line_btn_del);
        }
    }
}
