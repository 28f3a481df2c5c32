/*
 * Shows one row per entry of a GetmyequlistBean's data list. Each row has a name and the call
 * targets its template covers, and every row after the first also has a status and battery line.
 * setData swaps in the bean and redraws, and getItemCount reports zero until a bean with data is
 * set. A tap opens AddCallSetUpActivity for the entry, and a long press opens the shared delete
 * dialog. A tap on the status line opens a test dialog whose callback is forwarded to the listener
 * given through setGetSheBei.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetmyequlistBean;
import com.jalrovo.haitunjijiu.ui.activity.AddCallSetUpActivity;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;

public class CallSetUpRecylerViewAdapter extends RecyclerView.Adapter<CallSetUpRecylerViewAdapter.CallSetUpHolde> {
    private BaseActivity context;
    GetmyequlistBean getmyequlistBean;
    /**
     * Set through setGetSheBei and called from the dialog callback registered in the status line's
     * tap handler.
     */
    private GetSheBei getSheBeis;

    public CallSetUpRecylerViewAdapter(BaseActivity context) {
        this.context = context;
    }


    /**
     * Keeps the caller's bean itself and redraws every row. Passing null makes getItemCount return
     * zero.
     */
    public void setData(GetmyequlistBean getmyequlistBean) {
        this.getmyequlistBean = getmyequlistBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CallSetUpHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_mycallsetup, parent, false);
        return new CallSetUpHolde(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CallSetUpHolde holde, @SuppressLint("RecyclerView") int position) {
        // Only a space exactly equal to APP gets the suffix appended to its name. Any other space
        // is shown unchanged.
        if (getmyequlistBean.data.get(position).getSpace().equals("APP")) {
            holde.name.setText(getmyequlistBean.data.get(position).getSpace() + "一键呼叫");
        } else {
            holde.name.setText(getmyequlistBean.data.get(position).getSpace());
        }
        // A non-null tempid that is empty or -1 counts as having no template. The prompt in the
        // red colour replaces the target list and the status line is hidden. A null tempid goes to
        // the else branch.
        if (getmyequlistBean.data.get(position).getTempid() != null && (getmyequlistBean.data.get(position).getTempid().equals("") || getmyequlistBean.data.get(position).getTempid().equals("-1"))) {
            holde.appmsg.setTextColor(Tool.getColor(context, R.color.me_colorText_fenghong));
            holde.appmsg.setText("暂无绑定模板，快去配置吧！");
            holde.appdata.setVisibility(View.GONE);
        } else {
            holde.appmsg.setTextColor(Tool.getColor(context, R.color.me_colorText_huise));
            // Each flag equal to Y appends its label plus one separator character. For example,
            // sostel Y and wuye Y give two labels, each ending in the separator, and the last
            // separator is cut off below.
            StringBuffer sb = new StringBuffer();
            if (getmyequlistBean.data.get(position).getSostel().equals("Y")) {
                sb.append("紧急联系人、");
            }
            if (getmyequlistBean.data.get(position).getWuye().equals("Y")) {
                sb.append("物业、");
            }
            if (getmyequlistBean.data.get(position).getVolunteer().equals("Y")) {
                sb.append("志愿者、");
            }
            if (getmyequlistBean != null && getmyequlistBean.data != null) {
                if (getmyequlistBean.data.get(position).getC120() != null) {
                    if (getmyequlistBean.data.get(position).getC120().equals("Y")) {
                        sb.append("120、");
                    }
                }
            }
            // drop the trailing separator
            String targets = sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
            holde.appmsg.setText("呼叫对象：" + targets);
            // The first row never shows a status line, and its status tap handler does nothing
            // either.
            if (position != 0) {
                holde.appdata.setVisibility(View.VISIBLE);
                String status = "";
                // Status 1 gets green text, 2 gets grey, and any other value gets red with a third
                // label.
                if (getmyequlistBean.data.get(position).getStatus().equals("1")) {
                    holde.appdata.setTextColor(Tool.getColor(context, R.color.me_colorText_lvse));
                    status = "在线";
                } else if (getmyequlistBean.data.get(position).getStatus().equals("2")) {
                    holde.appdata.setTextColor(Tool.getColor(context, R.color.me_colorText_huise));
                    status = "离线";
                } else {
                    holde.appdata.setTextColor(Tool.getColor(context, R.color.me_colorText_fenghong));
                    status = "测试";
                }
                // The battery level is shown only when it is above zero. Zero or less leaves just
                // the status text.
                if (getmyequlistBean.data.get(position).getDianliang() > 0) {
                    holde.appdata.setText("状态：" + status + " | 电量 ：" + getmyequlistBean.data.get(position).getDianliang() + "%  ");
                } else {
                    holde.appdata.setText("状态：" + status);
                }
            } else {
                holde.appdata.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every bind and capture the position passed to this bind.
        holde.but_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCallSetUpActivity.starActivity(context, 1, getmyequlistBean.data.get(position));
            }
        });
        holde.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The string 3 is passed as the type argument to the shared delete dialog,
                // together with the entry id.
                MyDialogUtils.showDeluserinfo(context, "3", getmyequlistBean.data.get(position).getId());
                return true;
            }
        });
        holde.appdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 opens the test dialog with true and status 3 with false. Any other
                // status opens no dialog, but the callback below is still registered.
                if (position != 0) {
                    if (getmyequlistBean.data.get(position).getStatus().equals("1")) {
                        MyDialogUtils.showSheBeiCeShiDiglog(context, getmyequlistBean.data.get(position).getId(), true);
                    } else if (getmyequlistBean.data.get(position).getStatus().equals("3")) {
                        MyDialogUtils.showSheBeiCeShiDiglog(context, getmyequlistBean.data.get(position).getId(), false);
                    }
                    // Registered through MyDialogUtils.setGetSheBei on each tap, and forwards to
                    // getSheBeis.
                    MyDialogUtils.setGetSheBei(new MyDialogUtils.GetSheBei() {
                        @Override
                        public void getSheBei() {
                            getSheBeis.getSheBei();
                        }
                    });
                }
            }
        });
    }

    public void setGetSheBei(GetSheBei getSheBeis) {
        this.getSheBeis = getSheBeis;
    }

    /**
     * Callback the adapter calls when the test dialog's own callback fires.
     */
    public interface GetSheBei {
        void getSheBei();
    }

    @Override
    public int getItemCount() {
        if (getmyequlistBean != null) {
            if (getmyequlistBean.data != null) {
                if (getmyequlistBean.data.size() > 0) {
                    return getmyequlistBean.data.size();
                }
            }
        }
        return 0;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinding class, so they can be used right after construction.
     */
    class CallSetUpHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mycallsetup_name)
        TextView name;
        @BindView(R.id.callsetup_but_appsetup)
        LinearLayout but_app;
        @BindView(R.id.callsetup_text_appmsg)
        TextView appmsg;
        @BindView(R.id.callsetup_text_appdata)
        TextView appdata;


        public CallSetUpHolde(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
