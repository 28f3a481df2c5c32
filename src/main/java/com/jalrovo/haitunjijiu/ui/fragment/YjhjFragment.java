/*
 * An emergency call screen over a live map, driven by the type field. In idle state (0), an SOS
 * tap checks identity status and starts a 10 s countdown (1). When the countdown ends, or on
 * another tap, opCall sends the call. On success showXYYM opens the response panel (2) and polls
 * responders every 5 s through handler. A cancel tap goes to OffCall or straight to shutXYYM,
 * which resets everything to idle. onResume asks the server for a call still in progress while
 * idle. CallOthersSosActivity's result can switch to calling for another number. type, id,
 * callType, tarenTel, savecallsmsginfoBean and globals on AppLication carry the state between
 * these steps.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.TextureMapView;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.GetrecallmsginfoBean;
import com.jalrovo.haitunjijiu.bean.GetrespmsgListBean;
import com.jalrovo.haitunjijiu.bean.SavecallsmsginfoBean;
import com.jalrovo.haitunjijiu.ui.activity.CallOthersSosActivity;
import com.jalrovo.haitunjijiu.ui.activity.MyCallHuiYiActivity;
import com.jalrovo.haitunjijiu.utils.EasyFloatUtils;
import com.jalrovo.haitunjijiu.utils.MapUiUtils;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.jalrovo.haitunjijiu.view.MarqueeTextView;
import com.jalrovo.haitunjijiu.view.ResponseView;
import com.jalrovo.haitunjijiu.view.SosViewBut;

public class YjhjFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.fragment_yjhj_mapview)
    TextureMapView mMapView;
    @BindView(R.id.fragment_yjhj_but_sos)
    ImageView but_sos;
    @BindView(R.id.fragment_yjhj_but_sos_view)
    View sos_view;
    @BindView(R.id.fragment_yjhj_but_sos_back)
    RelativeLayout sos_back;
    @BindView(R.id.fragment_yjhj_respnose)
    View respnose;
    @BindView(R.id.fragment_yjhj_but_weitarenhujiu)
    ImageView but_weitarenhujiu;
    @BindView(R.id.fragment_yjhj_but_shuaxin)
    CardView butMapShuaxin;
    @BindView(R.id.fragment_yjhj_zidongdingwei)
    CardView cardView_zddw;

    @BindView(R.id.fragment_yjhj_text_quxiaohujiao)
    TextView but_quxiaohujiao;
    @BindView(R.id.main_yjhj_zantingshiyong)
    Button zantingshiyong;
    @BindView(R.id.fragment_yjhj_text_dingwei)
    MarqueeTextView address;

    MapUiUtils mapUiUtils;
    SosViewBut sosViewBut;
    ResponseView responseView;
    /**
     * Created by statrTime. opCall cancels it without a null check, so opCall needs statrTime to
     * have run first.
     */
    CountDownTimer countDownTimer;
    /**
     * The call whose responders are shown. getCallData stops polling once its id no longer
     * matches, and the refresh button reads it.
     */
    SavecallsmsginfoBean savecallsmsginfoBean;
    @BindView(R.id.fragment_yjhj_but_dingwei)
    CardView butGps;

//    int type 0,空闲 1，求助中  2，响应中
    int callType = 1;
    boolean isCall = false;
    /**
     * Id of the active call that the cancel tap sends to OffCall; -1 when none is held.
     */
    private int id = -1;
    String tarenTel = "";

    /**
     * Set to 1 by setView, to 2 by showXYYM or a cancel tap, and back to 0 only by shutXYYM.
     */
    public int type = 0;


    /**
     * Used only to post and remove the delayed responder polls.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_yjhj;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        mapUiUtils = new MapUiUtils(getContext(), butGps);
        mapUiUtils.initMapVeiw(mMapView, getSavedInstanceState(), 15);
        sosViewBut = UiUtils.getSosView(getActivity(), sos_view, mapUiUtils,this);
        responseView = UiUtils.getResponseView(getActivity(), respnose, mapUiUtils);
        Tool.isDingwei(getContext());
    }

    @Override
    public void initEvent() {
        but_sos.setOnClickListener(this);
        but_quxiaohujiao.setOnClickListener(this);
        but_weitarenhujiu.setOnClickListener(this);
        butMapShuaxin.setOnClickListener(this);

        // Every location fix rewrites the address line.
        mapUiUtils.setAmapLocaton(new MapUiUtils.getAmapLocation() {
            @Override
            public void getAmapLocation(AMapLocation aMapLocation) {
                address.setText(aMapLocation.getAddress());
            }

            @Override
            public void getOnTouch() {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The map view needs each lifecycle step passed to it: onResume, onPause,
        // onSaveInstanceState and onDestroy are all forwarded.
        mMapView.onDestroy();
        // The pending responder poll goes with the view it fills.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        UiUtils.setGongNengZT(getContext(), zantingshiyong, "3");
        mMapView.onResume();
        // Acts only while idle, so an active call is not replaced on resume.
        inspectHJ();
        openGPS();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_yjhj_but_sos:
                // While type is 1 the tap places the call at once without waiting for the
                // countdown. While it is 2 the tap takes the cancel branch.
                if (type == 0) {
                    callType = 1;
                }
                setView();
                break;
            case R.id.fragment_yjhj_but_weitarenhujiu:
                CallOthersSosActivity.starActivity(this);
                break;
            case R.id.fragment_yjhj_text_quxiaohujiao:
                // Forcing 2 sends any state to the cancel branch. During the countdown no id is
                // held, so the screen only resets.
                type = 2;
                setView();
                //取消呼救
                break;
            case R.id.fragment_yjhj_but_shuaxin:
                // A single fetch: getCallDatas schedules no further poll.
                if (savecallsmsginfoBean != null) {
                    getCallDatas("" + savecallsmsginfoBean.data.getId());
                }
                break;
        }
    }

    public void setView() {
        switch (type) {
            case 0://空闲
                //点击sos
                if (AppLication.getSignlnBean().data.getIdnumber() == null || AppLication.getSignlnBean().data.getIdstatus() != 2) {
                    MyDialogUtils.showIDDiglog(getContext());
                    MyDialogUtils.setGetDeluserinfo(new MyDialogUtils.GetDeluserinfo() {
                        @Override
                        public void getDeluserinfo() {
                            type = 0;
                            setView();
                        }
                    });
                } else {
                    sosViewBut.showView();
                    sos_back.setBackground(null);
                    responseView.gnoeView();
                    but_weitarenhujiu.setVisibility(View.GONE);
                    but_quxiaohujiao.setVisibility(View.VISIBLE);
                    type = 1;
                    // The call goes out when this countdown finishes, unless a tap or a cancel
                    // comes first.
                    statrTime();
                }

                break;
            case 1://求助中
                //点击打开通话界面
                opCall();
                break;
            case 2://响应中
                //点击取消呼救
                if (id != -1) {
                    OffCall(id);
                    // Cleared as soon as the request is sent, so a second cancel tap meanwhile
                    // resets locally through shutXYYM. OffCall puts it back if the cancel fails.
                    id = -1;
                } else {
                    shutXYYM();
                }
                break;
        }
    }

    public void statrTime() {
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9500 ms left shows "9".
                sosViewBut.setTime("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Unless the screen was reset to idle, the end of the countdown forces type 1, and
                // setView then places the call.
                if (type != 0) {
                    type = 1;
                    setView();
                }
                cancel();

            }
        }.start();
    }


    public void opCall() {

        String helpTel = "";
        // Any other callType leaves helpTel empty.
        if (callType == 1) {
            helpTel = AppLication.getSignlnBean().data.getTel();
        } else if (callType == 2) {
            helpTel = tarenTel;
        }
        // Stops the countdown so a call placed by a tap is not placed again when the timer
        // finishes.
        countDownTimer.cancel();
        DataManager.getInstance().opCall(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                SavecallsmsginfoBean bean = (SavecallsmsginfoBean) o;
                // Success stores the call id and the session tokens, marks AppLication.isHJ, opens
                // the response panel and starts the call activity. A null reply, a non-"Y" code or
                // a network error all return to idle.
                if (bean != null && bean.getCode().equals("Y")) {
                    AppLication.isHJ = true;
                    id = bean.data.getId();
                    // The call's rongtoken and chatroomid are copied into the shared sign-in bean.
                    AppLication.getSignlnBean().data.setRongtoken(bean.data.getRongtoken());
                    AppLication.getSignlnBean().data.setChatroomid(bean.data.getChatroomid() + "");
                    showXYYM(bean);
                    // helpID is set to the signed-in user's own id, whichever callType was used.
                    AppLication.helpID = AppLication.getSignlnBean().data.getId();
                    MyCallHuiYiActivity.startActivity(getContext(), bean.data.getId() + "");
                } else {
                    toast("呼救失败，请重试");
                    shutXYYM();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("呼救失败，请重试");
                shutXYYM();
            }
        }, getContext(), "呼救中..."), AppLication.getSignlnBean().data.getTel(), callType, helpTel, AppLication.getSignlnBean().getToken());

    }

    public void showXYYM(SavecallsmsginfoBean savecallsmsginfoBean) {
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) mMapView.getLayoutParams());
        // The map's bottom edge goes up 65 dp while the panel shows, and shutXYYM puts it back to
        // 0.
        layoutParams.bottomMargin = Tool.dip2px(getContext(), 65);
        mMapView.setLayoutParams(layoutParams);

        sosViewBut.gnoeView();
        sos_back.setVisibility(View.GONE);
        but_weitarenhujiu.setVisibility(View.GONE);
        but_quxiaohujiao.setVisibility(View.VISIBLE);
        responseView.showView();
        cardView_zddw.setVisibility(View.GONE);
        butMapShuaxin.setVisibility(View.VISIBLE);
        // Must be 2 before getCallData below, which polls only in that state.
        type = 2;
        responseView.setVDataiew(savecallsmsginfoBean.data.getCrttime(), savecallsmsginfoBean.data.getFromtype());
        responseView.setCallmsgid(savecallsmsginfoBean.data.getId());
        // Stored before getCallData because getCallData compares the polled id with this field.
        this.savecallsmsginfoBean = savecallsmsginfoBean;
        getCallData(savecallsmsginfoBean.data.getId() + "");

    }

    /**
     * Resets every view and global call flag to idle. The pending poll is removed, and type 0 ends
     * polling at the next getCallData check.
     */
    public void shutXYYM() {
        AppLication.isHJ = false;
        // Clears the map's drawings, asks for a fresh location and, below, removes the route.
        mapUiUtils.clearMap();
        mapUiUtils.location();
        sos_back.setVisibility(View.VISIBLE);
        but_weitarenhujiu.setVisibility(View.VISIBLE);
        responseView.gnoeView();
        sosViewBut.gnoeView();
        butMapShuaxin.setVisibility(View.GONE);
        sos_back.setBackgroundResource(R.drawable.yjhj_yuanjiao_lu_1);
        but_quxiaohujiao.setVisibility(View.GONE);
        cardView_zddw.setVisibility(View.VISIBLE);
        type = 0;
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        mapUiUtils.delNavigation();
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) mMapView.getLayoutParams());
        layoutParams.bottomMargin = Tool.dip2px(getContext(), 0);
        mMapView.setLayoutParams(layoutParams);

    }

    /**
     * Sends the cancel request only while type is 2; in any other state it just resets.
     */
    public void OffCall(int callId) {
        if (type == 2) {
            DataManager.getInstance().saveexitcallmsginfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    GetrecallmsginfoBean bean = (GetrecallmsginfoBean) o;
                    if (bean != null && bean.getCode().equals("Y")) {
                        toast("取消成功！");
                        // On success the global call helper on AppLication is ended and dropped,
                        // and the floating window is closed before the reset.
                        if (AppLication.aliyunUtils != null) {
                            AppLication.aliyunUtils.noCallHuiYi();
                            AppLication.aliyunUtils = null;
                        }
                        EasyFloatUtils.disHuiYiFloat();
                        shutXYYM();
                    } else {
                        toast("取消失败，请重试！");
                        // Restoring the id lets the next cancel tap send the request again.
                        id = callId;
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    toast("取消失败，请重试！");
                    id = callId;
                }
            }, getActivity(), "取消中..."), callId + "", AppLication.getSignlnBean().getToken());
        } else {
            shutXYYM();
        }
    }

    public void getCallData(String callmsgid) {
        // Each reply or error schedules the next fetch in 5000 ms. The loop stops when shutXYYM or
        // onDestroyView removes the pending run, or at fetch time when type is no longer 2, the view
        // is gone or another call is shown (a reply that was on its way scheduled one more run).
        if (type == 2 && getView() != null && callmsgid.equals(savecallsmsginfoBean.data.getId() + "")) {
            DataManager.getInstance().getCall(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    GetrespmsgListBean bean = (GetrespmsgListBean) o;
                    // An empty list leaves the panel as it was.
                    if(bean!=null&&bean.data.size()>0) {
                        responseView.setData(bean);
                    }
                    // Scheduled on success and on error, so one failed fetch does not stop
                    // polling.
                    postDealyed(callmsgid);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    postDealyed(callmsgid);
                }
            }, getContext(), ""), callmsgid, AppLication.getSignlnBean().getToken());
        }
    }

    /**
     * Unlike getCallData, it checks neither the view nor the call id, and schedules nothing.
     */
    public void getCallDatas(String callmsgid) {
        if (type == 2) {
            DataManager.getInstance().getCall(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    GetrespmsgListBean bean = (GetrespmsgListBean) o;
                    if (bean != null && bean.data.size() > 0) {
                        responseView.setData(bean);
                    }
                }

            }, getContext(), ""), callmsgid, AppLication.getSignlnBean().getToken());
        }

    }

    public void postDealyed(String callmsgid) {
        // A reply at time t leads to the next fetch at t + 5000 ms, so the interval counts from
        // each reply and not from each request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                getCallData(callmsgid);
            }
        }, 5000);
    }

    public void inspectHJ() {
        if (type == 0) {
            //查询是否有呼救信息

            DataManager.getInstance().callexitinfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    SavecallsmsginfoBean bean = (SavecallsmsginfoBean) o;
                    if (bean != null && bean.getCode().equals("Y")) {
                        // Only a reply with a non-empty location restores the panel. Unlike
                        // opCall, this path does not open the call activity.
                        if (!bean.data.getLocation().isEmpty()) {
                            id = bean.data.getId();
                            AppLication.getSignlnBean().data.setRongtoken(bean.data.getRongtoken());
                            AppLication.getSignlnBean().data.setChatroomid(bean.data.getChatroomid() + "");
                            showXYYM(bean);
                        }
                    }
                }
            }, getContext(), ""), AppLication.getSignlnBean().data.getTel(), AppLication.getSignlnBean().getToken());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1. callType falls back to 1 without the extra, and setView then runs
        // from the current type, which starts the identity check and countdown when idle.
        if (requestCode == 1 && resultCode == 1) {
            callType = data.getIntExtra("callType", 1);
            tarenTel = data.getStringExtra("tel");
            setView();

        }
    }
}
