/*
 * Lists call records from a GetrecallmsginfoBean as RecyclerView rows and lets the signed-in user
 * respond to, navigate to, inspect or join each call by video. setData replaces the whole list and
 * redraws it, and onBindViewHolder fills each row and wires its buttons. Responding runs
 * saverespmsgtypeinfo through xiangYing, first asking for an ambulance when the user's role is
 * "5". A successful response, or binding a row already marked as responded, leads to setMarker,
 * which fetches that call's responders and draws them through the shared MapUiUtils. The row's
 * response label text doubles as its state, because the respond button only acts while the label
 * reads "响应".
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.Get120infoBean;
import com.jalrovo.haitunjijiu.bean.GetchatroominfoBean;
import com.jalrovo.haitunjijiu.bean.GetrecallmsginfoBean;
import com.jalrovo.haitunjijiu.bean.GetrespmsgListBean;
import com.jalrovo.haitunjijiu.bean.MyRespmsgListBean;
import com.jalrovo.haitunjijiu.ui.activity.CallDetailsActivity;
import com.jalrovo.haitunjijiu.ui.activity.MyCallHuiYiActivity;
import com.jalrovo.haitunjijiu.utils.MapUiUtils;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;

/**
 * Holds the call list, the map helper used for markers and the fragment manager used for the
 * ambulance dialog. getrecallmsginfoBean is null until setData is called, and getItemCount treats
 * that as an empty list.
 */
public class HjxyRecylerViewAdapter extends RecyclerView.Adapter<HjxyRecylerViewAdapter.HjxyViewHolder> {
    Context context;
    GetrecallmsginfoBean getrecallmsginfoBean;
    MapUiUtils mapUiUtils;
    FragmentManager fragmentManager;

    public HjxyRecylerViewAdapter(FragmentManager fragmentManager, Context context, MapUiUtils mapUiUtils) {
        this.context = context;
        this.mapUiUtils = mapUiUtils;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Swaps in a new list and redraws every row; passing null, or a bean whose data is null, shows
     * nothing.
     */
    public void setData(GetrecallmsginfoBean getrecallmsginfoBean) {
        this.getrecallmsginfoBean = getrecallmsginfoBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HjxyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_item_hjxy_response, parent, false);
        return new HjxyViewHolder(view);
    }

    /**
     * Each bind overwrites respmsgid, lon and lat with the values of the row bound last, and
     * xiangYing stores the call message id of the last successful response in xyRespmsgid.
     */
    int positionM = 0;
    String respmsgid;
    String xyRespmsgid;
    String lon;
    String lat;
    @Override
    public void onBindViewHolder(@NonNull HjxyViewHolder holder, int position) {
        // Each row reads its record from getrecallmsginfoBean.data at bind time, so the list must
        // still hold at least position+1 entries, which matches the size getItemCount reports.
        holder.time.setText(getrecallmsginfoBean.data.get(position).getCrttime());
        // The distance is shown as plain metres, so a distance of 350 becomes "距离350米".
        holder.hjposition.setText("距离" + getrecallmsginfoBean.data.get(position).getCalldistance() + "米");
        holder.hjAddres.setText(getrecallmsginfoBean.data.get(position).getAddress());
        holder.hjsourcr.setText(getrecallmsginfoBean.data.get(position).getFromtype());
        holder.hujiaozhe.setText(getrecallmsginfoBean.data.get(position).getRealname());
        // Type "1" shows "响应" (respond) and type "2" shows "已响应" (responded) and also requests the
        // responder markers, so every bind of such a row, including rebinds while scrolling,
        // issues a getCall request. Any other type sets no label text, so a recycled view keeps
        // its old label.
        if (getrecallmsginfoBean.data.get(position).getType().equals("1")) {
            holder.textXiangYing.setText("响应");
        } else if (getrecallmsginfoBean.data.get(position).getType().equals("2")) {
            holder.textXiangYing.setText("已响应");
            if (position != 0) {
                int last = getrecallmsginfoBean.data.size() - 1;
            }
            setMarker(position);
        }
        // Calllocation must hold at least two comma-separated parts; for "120.1,30.2" lon becomes
        // "120.1" and lat becomes "30.2".
        String[] cll = getrecallmsginfoBean.data.get(position).getCalllocation().split(",");
        respmsgid = getrecallmsginfoBean.data.get(position).getRespmsgid();
        lon = cll[0];
        lat = cll[1];
        // Every listener captures the bind-time position and reads the record from the list only
        // when it is clicked.
        holder.but_calldetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallDetailsActivity.statrActivity(context, getrecallmsginfoBean.data.get(position));
            }
        });
        // Tapping anywhere on the row opens the same details screen as the details button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallDetailsActivity.statrActivity(context, getrecallmsginfoBean.data.get(position));
            }
        });
        holder.but_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // use this item's own location, not the last bound one
                String[] itemLocation = getrecallmsginfoBean.data.get(position).getCalllocation().split(",");
                // The second part of the location is passed before the first. When opNavigation
                // returns false, a long toast asks the user to download the map app.
                if (!MapUiUtils.opNavigation(context, "", itemLocation[1], itemLocation[0])) {
                    Toast.makeText(context, "请先下载高德地图", Toast.LENGTH_LONG).show();
                }
            }
        });
        holder.btnXiangying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a row still labelled "响应" reacts, so once a successful response relabels it
                // "已响应", further taps do nothing.
                if (holder.textXiangYing.getText().toString().equals("响应")) {
                    // Users with role "5" must first pick an ambulance: get120info loads the cars,
                    // a dialog offers their numbers, and the chosen number is saved with
                    // savecallsoscarinfo before xiangYing runs. A get120info reply that is null or
                    // not code "Y" ends the flow silently.
                    if (AppLication.getSignlnBean().data.getRole().equals("5")) {
                        DataManager.getInstance().get120info(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
                            @Override
                            public void onNext(Object o) {
                                Get120infoBean get120infoBean = (Get120infoBean) o;
                                if (get120infoBean != null) {
                                    if (get120infoBean.getCode().equals("Y")) {
                                        // The car numbers are joined with commas, the trailing
                                        // comma is dropped, and the result is split again. For
                                        // example, A1 and B2 give "A1,B2," then "A1,B2" then
                                        // {"A1","B2"}. An empty car list gives an empty choice.
                                        // A car number that contains a comma turns into two
                                        // entries.
                                        StringBuffer cb = new StringBuffer();
                                        for (int i = 0; i < get120infoBean.data.size(); i++) {
                                            cb.append(get120infoBean.data.get(i).getCarnumber() + ",");
                                        }
                                        String carNumbers = cb.length() > 0 ? cb.toString().substring(0, cb.length() - 1) : "";
                                        String[] array = carNumbers.isEmpty() ? new String[0] : carNumbers.split(",");
                                        MyDialogUtils.showString(fragmentManager, context, array, "指派救护车");
                                        // The selection callback is registered right after the
                                        // dialog is shown, and the chosen string is sent to
                                        // savecallsoscarinfo together with this call's callmsgid.
                                        MyDialogUtils.getstring(new MyDialogUtils.GetString() {
                                            @Override
                                            public void getString(String msg) {

                                                DataManager.getInstance().savecallsoscarinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
                                                    @Override
                                                    public void onNext(Object o) {
                                                        GetchatroominfoBean getchatroominfoBean = (GetchatroominfoBean) o;
                                                        if (getchatroominfoBean == null) {
                                                            UiUtils.Toast(context, "服务器异常！");
                                                        } else {
                                                            // Only code "Y" goes on to xiangYing with this row's
                                                            // respmsgid; any other code shows the server's
                                                            // message.
                                                            if (getchatroominfoBean.getCode().equals("Y")) {
                                                                xiangYing(holder, getrecallmsginfoBean.data.get(position).getRespmsgid(), position);
                                                            } else {
                                                                UiUtils.Toast(context, getchatroominfoBean.getMsg());
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        UiUtils.Toast(context, "服务器异常,解析失败！");
                                                    }
                                                }, context, "提交中..."), getrecallmsginfoBean.data.get(position).getCallmsgid(), msg);

                                            }
                                        });
                                    }

                                }

                            }
                        }, context, ""));
                    } else {
                        // Every other role responds directly, without choosing a car.
                        xiangYing(holder, getrecallmsginfoBean.data.get(position).getRespmsgid(), position);
                    }
                }
            }
        });
        holder.butopVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the video meeting starts, the caller id goes into AppLication.helpID, and
                // the row's rongtoken and chatroomid overwrite the values stored on the signed-in
                // user's data.
                AppLication.helpID = getrecallmsginfoBean.data.get(position).getCalluserid();
                AppLication.getSignlnBean().data.setRongtoken(getrecallmsginfoBean.data.get(position).getRongtoken());
                // Concatenating with "" turns the chatroom id into a string before it is stored.
                AppLication.getSignlnBean().data.setChatroomid("" + getrecallmsginfoBean.data.get(position).getChatroomid());
                MyCallHuiYiActivity.startActivity(context, getrecallmsginfoBean.data.get(position).getCallmsgid());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns zero when the bean or its data is null or empty, so the list stays blank until
        // setData supplies records.
        return getrecallmsginfoBean != null && getrecallmsginfoBean.data != null && getrecallmsginfoBean.data.size() > 0 ? getrecallmsginfoBean.data.size() : 0;
    }

    /**
     * Becomes true once any response in this adapter succeeds; setData does not reset it.
     */
    boolean isXY = false;

    /**
     * Caches the row's views: the details and navigation buttons are ImageViews, while the respond
     * and video buttons are LinearLayouts.
     */
    class HjxyViewHolder extends RecyclerView.ViewHolder {
        TextView textXiangYing, hujiaozhe;//响应//呼叫者
        LinearLayout btnXiangying;
        LinearLayout butopVideo;
        TextView time;//呼叫时间
        TextView hjposition;//呼叫距离
        TextView hjAddres;//呼叫地址
        TextView hjsourcr;//呼叫来源
        ImageView but_calldetails;
        ImageView but_daohang;

        public HjxyViewHolder(@NonNull View view) {
            super(view);
            textXiangYing = view.findViewById(R.id.fragment_hjxy_text_xiangying);
            hujiaozhe = view.findViewById(R.id.fragment_hjxy_text_hujiaozhe);
            btnXiangying = view.findViewById(R.id.fragment_hjxy_btn_xiangying);
            time = view.findViewById(R.id.fragment_hjxy_text_time);
            hjposition = view.findViewById(R.id.fragment_hjxy_text_hjposition);
            hjAddres = view.findViewById(R.id.fragment_hjxy_text_hjaddress);
            hjsourcr = view.findViewById(R.id.fragment_hjxy_text_hjsource);
            but_calldetails = view.findViewById(R.id.fragment_hjxy_but_response);
            but_daohang = view.findViewById(R.id.fragment_hjxy_but_luxian);
            butopVideo = view.findViewById(R.id.fragment_hjxy_btn_opVideo);

        }
    }

    /**
     * Sends the response for respmsgId with the signed-in user's tel and token. On a code "Y"
     * reply it shows a toast, relabels the holder "已响应", sets isXY, records the call message id at
     * position in xyRespmsgid and draws the markers. A null or failed reply changes nothing.
     */
    public void xiangYing(HjxyViewHolder holder, String respmsgId, int position) {
        DataManager.getInstance().saverespmsgtypeinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                MyRespmsgListBean myRespmsgListBean = (MyRespmsgListBean) o;
                if (myRespmsgListBean != null) {
                    if (myRespmsgListBean.getCode().equals("Y")) {
                        Toast.makeText(context, "响应成功，开始路线规划！", Toast.LENGTH_SHORT).show();
                        holder.textXiangYing.setText("已响应");
                        isXY = true;
                        xyRespmsgid = getrecallmsginfoBean.data.get(position).getCallmsgid();
                        setMarker(position);
                    }
                }
            }
        }, context, "响应中..."), respmsgId, AppLication.getSignlnBean().data.getTel(), AppLication.getSignlnBean().getToken());
    }

    /**
     * Fetches the responders of the call at position by its callmsgid and the user's token. For
     * each responder with a non-empty location, it adds the caller's SOS marker and a marker for
     * that responder. Nothing is drawn when mapUiUtils is null, the reply is null or the list is
     * empty.
     */
    public void setMarker(int position) {
        DataManager.getInstance().getCall(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetrespmsgListBean getrespmsgListBean = (GetrespmsgListBean) o;
                if (getrespmsgListBean != null) {
                    if (getrespmsgListBean.data.size() > 0) {
                        for (int i = 0; i < getrespmsgListBean.data.size(); i++) {
                            int iCon = 0;
                            // Responder types 1 to 5 each select a marker icon; any other value,
                            // or a non-numeric one that makes parseInt fail, throws inside onNext.
                            switch (Integer.parseInt(getrespmsgListBean.data.get(i).getReusertype())) {
                                case 1:
                                    iCon = R.mipmap.shouye_ditu_wuye_lan;
                                    break;
                                case 2:
                                    iCon = R.mipmap.shouye_ditu_jianhuren_lan;
                                    break;
                                case 3:
                                    iCon = R.mipmap.shouye_ditu_zhiyuanzhe_lan;
                                    break;
                                case 4:
                                    iCon = R.mipmap.shouye_ditu_120_lan;
                                    break;
                                case 5:
                                    iCon = R.mipmap.yudi_120;
                                    break;
                                default:
                                    throw new IllegalStateException("Unexpected value: " + Integer.parseInt(getrespmsgListBean.data.get(i).getReusertype()));
                            }
                            String info = "";
                            // Response types 1, 2 and 3 each append a different string resource to
                            // the responder's name; any other value throws.
                            switch (Integer.parseInt(getrespmsgListBean.data.get(i).getType())) {
                                case 1:
                                    info = getrespmsgListBean.data.get(i).getName() + Tool.getString(context, R.string.yijianhujiao_tongzhi_daixiangying);
                                    break;
                                case 2:
                                    info = getrespmsgListBean.data.get(i).getName() + Tool.getString(context, R.string.yijianhujiao_xiangying);
                                    break;
                                case 3:
                                    info = getrespmsgListBean.data.get(i).getName() + Tool.getString(context, R.string.yijianhujiao_quxiao);
                                    break;
                                default:
                                    throw new IllegalStateException("Unexpected value: " + Integer.parseInt(getrespmsgListBean.data.get(i).getType()));
                            }
                            //是第一个,最后一个,还是中间的
                            int reType;
                            // With three responders the types run 0, 2, 1, and a single responder
                            // gets 0 because the first check wins.
                            if (i == 0) {
                                reType = 0;
                            } else if (i == getrespmsgListBean.data.size() - 1) {
                                reType = 1;
                            } else {
                                reType = 2;
                            }
                            if (mapUiUtils != null) {
                                if (getrespmsgListBean.data.get(i).getLocation() != null && getrespmsgListBean.data.get(i).getLocation().length() > 0) {
                                    // The caller's SOS marker, with type 2, is added again for
                                    // every responder that has a location.
                                    mapUiUtils.setMarker(getrecallmsginfoBean.data.get(position).getRealname(), getrecallmsginfoBean.data.get(position).getCalllocation(), "", R.mipmap.richangjijiu_sos, 2);
                                    // A responder whose tel equals the signed-in user's tel is
                                    // drawn as "自己" with icon 0 instead of a role icon.
                                    if (!getrespmsgListBean.data.get(i).getTel().equals(AppLication.getSignlnBean().data.getTel())) {
                                        mapUiUtils.setMarker(getrespmsgListBean.data.get(i).getName(), getrespmsgListBean.data.get(i).getLocation(), "", iCon, reType);
                                    } else {
                                        mapUiUtils.setMarker("自己", getrespmsgListBean.data.get(i).getLocation(), "", 0, reType);
                                    }
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the ProgressSubscriber base handling, and no marker is drawn.
                super.onError(e);
            }
        }, context, ""), getrecallmsginfoBean.data.get(position).getCallmsgid(), AppLication.getSignlnBean().getToken());
    }
}
