/*
 * Lists message templates from an AddMsgTemplateListBean, showing each one's name, priority
 * colour, linked devices and a small list of recipients. The row button does one of three jobs,
 * chosen by the type passed in. With type 0 it binds the template to the device myequid through
 * the server and closes the screen on success. With type 1 it hands the template's name and id to
 * the getSetID callback. Any other type opens the template editor and enables long-press deletion.
 * Rows appear only after setData, because the count is zero while the bean or its list is null or
 * empty.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.AddMsgTemplateListBean;
import com.jalrovo.haitunjijiu.bean.GetmyequlistBean;
import com.jalrovo.haitunjijiu.ui.activity.AddMsgTemplate;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;

public class MsgTemplateRecylerViewAdapte extends RecyclerView.Adapter<MsgTemplateRecylerViewAdapte.MsgTemplateHolder> {
    /**
     * A BaseActivity rather than a plain Context, because msgSet calls its toast and finish.
     */
    BaseActivity context;
    /**
     * The device id sent with each bind request in msgSet; it is only read when type is 0.
     */
    String myequid;
    AddMsgTemplateListBean addMsgTemplateListBean;
    int type;

    public MsgTemplateRecylerViewAdapte(BaseActivity context, int type, String myequid) {
        this.context = context;
        this.type = type;
        this.myequid = myequid;
    }

    public void setData(AddMsgTemplateListBean addMsgTemplateListBean) {
        this.addMsgTemplateListBean = addMsgTemplateListBean;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MsgTemplateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.item_msgtemlate, parent, false);
        return new MsgTemplateHolder(itemview);
    }

    /**
     * Shared by all rows but reset on every bind before it is read, so it only carries the
     * temptype result down to the name text later in the same call.
     */
    boolean iscustom = false;

    @Override
    public void onBindViewHolder(@NonNull MsgTemplateHolder holder, final int position) {
        // Collects one label per recipient flag, each followed by a comma.
        StringBuffer strbuf = new StringBuffer();

        //绑定设备和选择模板时按钮显示为“选择”
        if (type == 0 || type == 1) {
            holder.button.setText("选择");
        }
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    msgSet(addMsgTemplateListBean.data.get(position).getId());
                } else if (type == 1) {
                    getSetID.getSetID(addMsgTemplateListBean.data.get(position).getName(), addMsgTemplateListBean.data.get(position).getId());
                } else {
                    // The editor takes the id as an int, so an id that is not numeric throws
                    // NumberFormatException here.
                    AddMsgTemplate.statrActivity(context, Integer.parseInt(addMsgTemplateListBean.data.get(position).getId()));
                }
            }
        });


        // temptype "1" and "2" pick a colour and a preset label; anything else, null included,
        // counts as custom. The name text set further down replaces this label, so only the colour
        // chosen here stays visible.
        if (addMsgTemplateListBean.data.get(position).getTemptype() != null && addMsgTemplateListBean.data.get(position).getTemptype().equals("1")) {
            holder.textView.setText(Tool.getString(context, R.string.callsetup_jinji));

            holder.textView.setTextColor(Tool.getColor(context, R.color.me_colorText_fenghong));
            iscustom = false;
        } else if (addMsgTemplateListBean.data.get(position).getTemptype() != null && addMsgTemplateListBean.data.get(position).getTemptype().equals("2")) {
            holder.textView.setText(Tool.getString(context, R.string.callsetup_putong));
            holder.textView.setTextColor(Tool.getColor(context, R.color.colorApp));
            iscustom = false;
        } else {
            iscustom = true;
            holder.textView.setText(Tool.getString(context, R.string.callsetup_zidingyi));
            holder.textView.setTextColor(Tool.getColor(context, R.color.me_colorText_lvse));
        }
        // A flag counts only when it is exactly "Y"; null or any other value leaves that recipient
        // out.
        if (addMsgTemplateListBean.data.get(position).getC120() != null && addMsgTemplateListBean.data.get(position).getC120().equals("Y")) {
            strbuf.append("120,");
        }
        if (addMsgTemplateListBean.data.get(position).getSostel() != null && addMsgTemplateListBean.data.get(position).getSostel().equals("Y")) {
            strbuf.append("紧急联系人,");
        }
        if (addMsgTemplateListBean.data.get(position).getWuye() != null && addMsgTemplateListBean.data.get(position).getWuye().equals("Y")) {
            strbuf.append("物业,");
        }
        if (addMsgTemplateListBean.data.get(position).getVolunteer() != null && addMsgTemplateListBean.data.get(position).getVolunteer().equals("Y")) {
            strbuf.append("志愿者,");
        }
        // The explicit GONE matters because a recycled row may still show the devices of an
        // earlier template.
        if (addMsgTemplateListBean.data.get(position).getEqunames() != null) {
            holder.sheBei.setVisibility(View.VISIBLE);
            holder.sheBei.setText("关联设备：" + addMsgTemplateListBean.data.get(position).getEqunames());
        } else {
            holder.sheBei.setVisibility(View.GONE);
        }
        if (iscustom) {
            holder.textView.setText("【自定义：" + addMsgTemplateListBean.data.get(position).getName() + "】");
        } else {
            holder.textView.setText("【" + addMsgTemplateListBean.data.get(position).getName() + "】");
        }
        // 去掉末尾的逗号后拆分；没有任何接收方时为空列表
        String[] strings = strbuf.length() > 0
                ? strbuf.toString().substring(0, strbuf.toString().length() - 1).split(",")
                : new String[0];
        // Example: with c120 and wuye set, the buffer holds "120,物业,", which is trimmed to
        // "120,物业" and split into two rows. With no flags set, the ListView gets an empty array.
        holder.listView.setAdapter(new ArrayAdapter(context, R.layout.item_msgtemlate_text, strings));

        // Both the inner ListView's items and the row itself open the same delete dialog, with
        // code "4" and the template id.
        if (type != 0 && type != 1) {
//                如果为模板主页面的时候可以长按删除
            holder.listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position_, long id) {
                    // position_ is the recipient index and is not used; the outer row's position
                    // picks the template.
                    MyDialogUtils.showDeluserinfo(context, "4", addMsgTemplateListBean.data.get(position).getId());
                    return true;
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //                长按条目弹出删除dialog
                    MyDialogUtils.showDeluserinfo(context, "4", addMsgTemplateListBean.data.get(position).getId());
                    return true;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Zero until setData has supplied a non-empty list.
        if (addMsgTemplateListBean == null || addMsgTemplateListBean.data == null || addMsgTemplateListBean.data.size() <= 0) {
            return 0;
        } else {
            return addMsgTemplateListBean.data.size();
        }
    }

    class MsgTemplateHolder extends RecyclerView.ViewHolder {
        Button button;
        ListView listView;
        TextView textView,
                sheBei;

        public MsgTemplateHolder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.item_msgtemlate_but_bianji);
            listView = itemView.findViewById(R.id.item_msgtemlate_list);
            textView = itemView.findViewById(R.id.item_msgtemlate_text_priority);
            sheBei = itemView.findViewById(R.id.item_msgtemlate_guanlianshebei);
        }
    }

    /**
     * Sends the device id, the chosen template id and the signed-in user's token to
     * updateequtempinfo, while ProgressSubscriber shows "绑定中...". Only a reply with code "Y" shows
     * a toast and finishes the activity; this listener does nothing for any other code.
     */
    public void msgSet(String equtempid) {
        DataManager.getInstance().updateequtempinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetmyequlistBean getmyequlistBean = (GetmyequlistBean) o;
                if (getmyequlistBean != null && getmyequlistBean.getCode().equals("Y")) {
                    context.toast("绑定成功");
                    context.finish();
                }
            }
        }, context, "绑定中..."), myequid, equtempid, AppLication.getSignlnBean().getToken());
    }

    /**
     * The callback used when type is 1. It must be registered through getSetID(...) before a row
     * is tapped, or the tap throws NullPointerException.
     */
    public getSetID getSetID;

    public void getSetID(MsgTemplateRecylerViewAdapte.getSetID getSetID) {
        this.getSetID = getSetID;
    }

    public interface getSetID {
        /**
         * Receives the template's name and its id exactly as the server sent them.
         */
        void getSetID(String temp_name, String equtempid);
    }
}
