/*
 * Shows one call-for-help record, with its time, distance, address, source and caller name, plus a
 * list of responders, and offers actions on it. It can be opened two ways. One entry passes a full
 * GetrecallmsginfoBean.DataDTO and leaves type at -1. The other passes type 0 or 1 and only a
 * callmsgid, so the details must be fetched. getHJInfo sends two requests, and setinitView fills
 * the text views from whichever source matches the type. The fetched GetMycallMsginfoBean and the
 * parsed lon/lat are kept in fields for the click handlers.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetMycallMsginfoBean;
import com.jalrovo.haitunjijiu.bean.GetcertifyIdBean;
import com.jalrovo.haitunjijiu.bean.GetrecallmsginfoBean;
import com.jalrovo.haitunjijiu.bean.GetrespmsgListBean;
import com.jalrovo.haitunjijiu.ui.adapter.RespnoseRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.MapUiUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.jalrovo.haitunjijiu.view.RadiusCardView;

public class CallDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 护救者的信息
     **/
    @BindView(R.id.activity_calldetails_respnose_recy)
    RecyclerView recyclerView;

    @BindView(R.id.activity_calldetails_but_120)
    Button but120;//120
    @BindView(R.id.activity_calldetails_but_quxiao)
    Button butQuxiao;//取消
    @BindView(R.id.activity_calldetails_but_luxian)
    ImageView btuDaohang;
    @BindView(R.id.activity_calldetails_text_time)
    TextView time;//救护时间
    @BindView(R.id.activity_calldetails_text_hjposition)
    TextView hjposition;//伤病位置
    @BindView(R.id.activity_calldetails_text_hjaddress)
    TextView hjaddress;//地址
    @BindView(R.id.activity_calldetails_text_hjsource)
    TextView hjsource;//来源
    @BindView(R.id.activity_calldetails_text_hujiuzhe)
    TextView hujiaozheName;//呼救者
    @BindView(R.id.activity_calldetails_text_archives)
    Button btnArchival;//档案详情
    @BindView(R.id.activity_calldetails_Card)
    RadiusCardView radiusCardView;//护救者员卡片信息
    @BindView(R.id.activity_calldetails_btn_opVideo)
    LinearLayout opVideo;//打开视频
    /**
     * Holds the record passed by the DataDTO entry; it is null when the activity was opened with a
     * type and callmsgid.
     */
    GetrecallmsginfoBean.DataDTO getrecallmsginfo;
    private RespnoseRecylerViewAdapter respnoseRecylerViewAdapter;
    /**
     * lon and lat stay null until setinitView has parsed calllocation, so navigation before that
     * passes null coordinates.
     */
    String lon;
    String lat;
    /**
     * Holds 0 or 1 from the typed entry, or -1 when no "type" extra was sent; every branch that
     * tests "type != 0 && type != 1" means the DataDTO entry.
     */
    int type = 0;
    String callmsgid;
    /**
     * Set by the details response in getHJInfo; setinitView and the archive click read it when
     * type is 0 or 1.
     */
    GetMycallMsginfoBean getMycallMsginfoBean;

    @Override
    public void initToolBar() {
        // type and callmsgid are read here, and initView, setinitView, getHJInfo and onClick all
        // branch on them.
        type = getIntent().getIntExtra("type", -1);
        callmsgid = getIntent().getStringExtra("callmsgid");
        // Type 1 is a response view, so the video, 120, route and cancel controls are hidden.
        if (type == 1) {
            UiUtils.showHeader(this, "响应详情");
            opVideo.setVisibility(View.GONE);
            but120.setVisibility(View.GONE);
            btuDaohang.setVisibility(View.GONE);
            butQuxiao.setVisibility(View.GONE);
        } else {
            UiUtils.showHeader(this, "呼救详情");
        }
        // Type 0 hides the responder card, video, 120 and cancel but keeps the route button, so
        // only type -1 shows every control.
        if (type == 0) {
            radiusCardView.setVisibility(View.GONE);
            opVideo.setVisibility(View.GONE);
            but120.setVisibility(View.GONE);
            butQuxiao.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calldetails;
    }

    @Override
    public void initView() {
        opVideo.setOnClickListener(this);
        btuDaohang.setOnClickListener(this);
        btnArchival.setOnClickListener(this);
        but120.setOnClickListener(this);
        butQuxiao.setOnClickListener(this);
        // This adapter in mode 0 is replaced a few lines below; the mode 1 adapter is the one that
        // stays.
        recyclerView.setAdapter(new RespnoseRecylerViewAdapter(this, 0, null));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        getrecallmsginfo = (GetrecallmsginfoBean.DataDTO) getIntent().getSerializableExtra("getrecallmsginfo");
        // Only the DataDTO entry has data at this point, so only it fills the views before any
        // request returns.
        if (type != 0 && type != 1) {
            setinitView();
        }
        // Kept in a field so the list callback in getHJInfo can hand it the responder data.
        respnoseRecylerViewAdapter = new RespnoseRecylerViewAdapter(this, 1, null);
        recyclerView.setAdapter(respnoseRecylerViewAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        getHJInfo();
    }

    @Override
    public void initEvent() {

    }

    public void setinitView() {
        // only the entry started with a DataDTO carries getrecallmsginfo
        if (type != 0 && type != 1) {
            time.setText(getrecallmsginfo.getCrttime());
            hjposition.setText("距离" + getrecallmsginfo.getCalldistance() + "米");
            hjaddress.setText(getrecallmsginfo.getAddress());
            hjsource.setText(getrecallmsginfo.getFromtype());
            // calllocation must be "lon,lat", e.g. "120.1,30.2" gives lon "120.1" and lat "30.2".
            // Without a comma, lonLat[1] throws.
            String[] lonLat = getrecallmsginfo.getCalllocation().split(",");
            hujiaozheName.setText(getrecallmsginfo.getRealname());
            lon = lonLat[0];
            lat = lonLat[1];
        } else {
            // This branch dereferences getMycallMsginfoBean, so it is reached safely only from the
            // details callback after a "Y" code.
            time.setText(getMycallMsginfoBean.getData().getInfo().getCrttime());
            hjposition.setText("距离" + getMycallMsginfoBean.getData().getInfo().getCalldistance() + "米");
            hjaddress.setText(getMycallMsginfoBean.getData().getInfo().getAddress());
            hjsource.setText(getMycallMsginfoBean.getData().getInfo().getFromtype());
            String[] lonLat = getMycallMsginfoBean.getData().getInfo().getCalllocation().split(",");
            hujiaozheName.setText(getMycallMsginfoBean.getData().getInfo().getRealname());
            lon = lonLat[0];
            lat = lonLat[1];
        }

    }

    public void getHJInfo() {
        String id;
        // The record id comes from the passed DataDTO for type -1 and from the "callmsgid" extra
        // otherwise; both requests below use it.
        if (type != 0 && type != 1) {
            id = getrecallmsginfo.getCallmsgid();
        } else {
            id = callmsgid;
        }
        // Requests the responder list for the record with the signed-in token; its progress
        // subscriber gets an empty message.
        DataManager.getInstance()
                .getCall(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                    @Override
                    public void onNext(Object t) {
                        GetrespmsgListBean callBean = (GetrespmsgListBean) t;
                        // An empty or null list leaves the adapter untouched, so old rows are not
                        // cleared.
                        if (callBean != null && callBean.data.size() > 0) {
                            respnoseRecylerViewAdapter.setData(callBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }, this, ""), id, AppLication.getSignlnBean().getToken());

        // Requests the record details, keyed by the signed-in user's phone number, the record id
        // and the token. For type -1 the "Y" result calls setinitView again, which refills the
        // views from the passed DataDTO.
        DataManager.getInstance().getmycallmsginfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {

            @Override
            public void onNext(Object t) {
                getMycallMsginfoBean = (GetMycallMsginfoBean) t;
                if (getMycallMsginfoBean != null && getMycallMsginfoBean.getCode().equals("Y")) {
                    setinitView();
                }
            }
        }, this, "获取中..."), AppLication.getSignlnBean().data.getTel(), id, AppLication.getSignlnBean().getToken());

    }

    /**
     * Opens the activity without a "type" extra, so initToolBar reads the default -1 and all
     * controls stay visible.
     */
    public static void statrActivity(Context context, GetrecallmsginfoBean.DataDTO getrecallmsginfo) {
        Intent intent = new Intent(context, CallDetailsActivity.class);
        intent.putExtra("getrecallmsginfo", getrecallmsginfo);
        context.startActivity(intent);
    }

    /**
     * Opens the activity with type 0 or 1 and a record id; the details then arrive only from the
     * network.
     */
    public static void statrActivity(Context context, int type, String callmsgid) {
        Intent intent = new Intent(context, CallDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("callmsgid", callmsgid);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_calldetails_btn_opVideo:
                // Writes the caller id, rongtoken and chat room id into app-wide state on the
                // signed-in bean before starting the call screen. This reads getrecallmsginfo, so
                // it needs the DataDTO entry, the only mode where this control is visible.
                AppLication.helpID = getrecallmsginfo.getCalluserid();
                AppLication.getSignlnBean().data.setRongtoken(getrecallmsginfo.getRongtoken());
                AppLication.getSignlnBean().data.setChatroomid("" + getrecallmsginfo.getChatroomid());
                MyCallHuiYiActivity.startActivity(this, getrecallmsginfo.getCallmsgid());
                break;
            case R.id.activity_calldetails_but_120:
                Tool.callPhone(this, "120");
                break;
            case R.id.activity_calldetails_but_luxian://路线
                // opNavigation returns false when it cannot navigate; the toast then asks the user
                // to install the map app.
                if (!MapUiUtils.opNavigation(this, "", lat, lon)) {
                    Toast.makeText(this, "请先下载高德地图", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.activity_calldetails_but_quxiao:
                // Ends this response by sending its respmsgid. A "Y" code closes the screen, and
                // any other code or an error shows a retry message.
                DataManager.getInstance()
                        .savevolrespjsinfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                            @Override
                            public void onNext(Object t) {
                                GetcertifyIdBean bean = (GetcertifyIdBean) t;
                                if (bean != null && bean.getCode().equals("Y")) {
                                    finish();
                                } else {
                                    toast("结束失败，请重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                toast("结束失败，请重试");
                            }
                        }, this, "取消中..."), getrecallmsginfo.getRespmsgid());
                break;
            case R.id.activity_calldetails_text_archives://查看详情
                // The archive button shows in every mode. For types 0 and 1 the phone number comes
                // from the details response, so the tap does nothing until a "Y" response arrives.
                if (type != 0 && type != 1) {
                    ArchivalActivity.statrActivity(CallDetailsActivity.this, getrecallmsginfo.getCalltel(), 1);
                } else if (getMycallMsginfoBean != null && getMycallMsginfoBean.getCode().equals("Y")) {
                    ArchivalActivity.statrActivity(CallDetailsActivity.this, getMycallMsginfoBean.getData().getInfo().getCalltel(), 1);
                }
                break;
        }
    }
}
