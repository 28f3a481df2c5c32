/*
 * Runs the "连接现场" screen of a multi-party session for one call message. initToolBar reads
 * callmsgid and sets the title to the helper's real name fetched through getInfo. Its left button
 * finishes the screen and calls opFloat, and its right button opens the exit dialog, which the
 * back key also opens. initView asks for RECORD_AUDIO and then calls initAliYun whatever the
 * answer. initAliYun either creates a new AliyunUtils, stores it in the static
 * AppLication.aliyunUtils and joins the chat room from getchatroominfo, or reuses the stored
 * instance, rebinds it to this screen and calls upHuiYi. Video views that AliyunUtils reports are
 * queued and the first one is shown in viewHuiyi. Tapping viewHuiyi hides it and hands the shown
 * view back to the registered GetImVideoViewBean listener.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetchatroominfoBean;
import com.jalrovo.haitunjijiu.bean.ImVideoViewBean;
import com.jalrovo.haitunjijiu.bean.InfoBean;
import com.jalrovo.haitunjijiu.utils.AinmationUtils;
import com.jalrovo.haitunjijiu.utils.AliyunUtils;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.jalrovo.haitunjijiu.view.AliHuiYIItemView;
import com.jalrovo.haitunjijiu.view.ImCallHuiYiBottomMenu;
import com.jalrovo.haitunjijiu.view.TopMenuHeader;

import java.util.ArrayList;
import java.util.List;

public class MyCallHuiYiActivity extends BaseActivity {
    /**
     * Filled in initAliYun with exactly one item bound to viewHuiyi, and every use reads index 0.
     */
    List<AliHuiYIItemView> aliHuiYIItemViews;
    @BindView(R.id.mycallhuiyi_inc)
    View duorenView;
    @BindView(R.id.mycallhuiyi_bottommenu)
    View bottomView;
    @BindView(R.id.mycallhuiyi_view)
    View viewHuiyi;
    ImCallHuiYiBottomMenu imCallHuiYiBottomMenu;
    AliyunUtils aliyunUtils;
    /**
     * The call message id from the launch intent, passed to addRoom when a new room is joined.
     */
    private String callmsgid;
    /**
     * Set through setGetImVideoViewBean. disView calls it with no null check, so it must be set
     * before viewHuiyi can be tapped.
     */
    public GetImVideoViewBean getImVideoViewBean;
    /**
     * Video views queued by the AliyunUtils callback. Only element 0 is ever displayed, and
     * disView empties the queue.
     */
    List<ImVideoViewBean> rcrtcVideoViews;
    /**
     * index and gridLayoutHeight keep the values from the latest AliyunUtils callback so that
     * disView can pass them back.
     */
    int index;
    int gridLayoutHeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycallhuiyi;
    }

    @Override
    public void initToolBar() {
        callmsgid = getIntent().getStringExtra("callmsgid");
        TopMenuHeader topMenuHeader = UiUtils.showHeader(this, "连接现场");

        TextView textView = topMenuHeader.getTopTextTitle();

        ImageView imageView = topMenuHeader.getTopIvLeft();
        imageView.setImageResource(R.mipmap.suoxiao);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // aliyunUtils is assigned only inside initAliYun, which runs after the permission
                // request answers.
                aliyunUtils.opFloat();
            }
        });
        // Looks up the person in AppLication.helpID. The title stays unchanged unless the reply is
        // non-null with code "Y".
        DataManager.getInstance().getInfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                InfoBean infoBean = (InfoBean) o;
                if (infoBean != null && infoBean.getCode().equals("Y")) {
                    textView.setText(infoBean.data.getRealname() + "的求援");
                }
            }
        }, this, ""), AppLication.helpID, AppLication.getSignlnBean().getToken());

        ImageView imageViewRight = topMenuHeader.getTopIvRight();
        imageViewRight.setVisibility(View.VISIBLE);
        imageViewRight.setImageResource(R.mipmap.tuichu_you);
        imageViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialogUtils.showHuiYiDisDiglog(MyCallHuiYiActivity.this, aliyunUtils);
            }
        });
    }

    @Override
    public void initView() {
        //  申请录音权限
        XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        initAliYun();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            toast("被永久拒绝授权，请手动授予录音权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(MyCallHuiYiActivity.this, permissions);
                        } else {
                            toast("拒绝会导致无法使用麦克风");
                        }
                        // Called on denial as well, so the session still starts, just without
                        // microphone access.
                        initAliYun();
                    }
                });
    }

    //  监听手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //  keyCode == KeyEvent.KEYCODE_BACK 为监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //  点击返回是否退出会议
            MyDialogUtils.showHuiYiDisDiglog(this, aliyunUtils);
            // Returning true consumes the back press, so the activity is not closed directly and
            // the dialog handles leaving.
            return true;
        }
        //  其它的不进行拦截
        return super.onKeyDown(keyCode, event);
    }

    public void setGetImVideoViewBean(GetImVideoViewBean getImVideoViewBean) {
        this.getImVideoViewBean = getImVideoViewBean;
    }

    public void initAliYun() {
        // A null static instance means no session object exists yet, so one is created and joined.
        // Otherwise the existing one is rebound to this activity and its views. The bottom menu
        // gets true in the first case and false in the second.
        if (AppLication.aliyunUtils == null) {
            aliyunUtils = new AliyunUtils(this, AppLication.contexts, duorenView);
            AppLication.aliyunUtils = aliyunUtils;
            aliHuiYIItemViews = new ArrayList<>();
            aliHuiYIItemViews.add(new AliHuiYIItemView(this, viewHuiyi));
            rcrtcVideoViews = new ArrayList<>();
            imCallHuiYiBottomMenu = new ImCallHuiYiBottomMenu(aliyunUtils, bottomView, this, true);
            aliyunUtils.setImCallHuiYiBottomMenu(imCallHuiYiBottomMenu, this);
            // Joins with the user's chatroom id, user id and token. A null reply or a request
            // error toasts "加入房间失败！". Code "Y" calls addRoom with callmsgid, and any other code
            // toasts the server's message.
            DataManager.getInstance().getchatroominfo(
                    new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
                        @Override
                        public void onNext(Object o) {
                            GetchatroominfoBean getchatroominfoBean = (GetchatroominfoBean) o;
                            if (getchatroominfoBean == null) {
                                toast("加入房间失败！");
                                return;
                            }
                            if (getchatroominfoBean.getCode().equals("Y")) {
                                aliyunUtils.addRoom(getchatroominfoBean, callmsgid);
                            } else {
                                toast(getchatroominfoBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            toast("加入房间失败！");
                        }
                    }, this, ""), AppLication.getSignlnBean().data.getChatroomid(), AppLication.getSignlnBean().data.getId(), AppLication.getSignlnBean().getToken());

        } else {
            aliyunUtils = AppLication.aliyunUtils;
            aliyunUtils.setContext(this, AppLication.contexts, duorenView);
            aliHuiYIItemViews = new ArrayList<>();
            aliHuiYIItemViews.add(new AliHuiYIItemView(this, viewHuiyi));
            rcrtcVideoViews = new ArrayList<>();
            imCallHuiYiBottomMenu = new ImCallHuiYiBottomMenu(aliyunUtils, bottomView, this, false);
            AppLication.aliyunUtils.upHuiYi();
        }

        // Registered in both branches, so a reused instance also reports its video views to this
        // screen.
        aliyunUtils.setGetImVideoViewBean(new AliyunUtils.GetImVideoViewBean() {
            @Override
            public void getImVideoViewBean(ImVideoViewBean imVideoViewBean, int gridLayoutHeight, int index) {
                MyCallHuiYiActivity.this.index = index;
                MyCallHuiYiActivity.this.gridLayoutHeight = gridLayoutHeight;
                rcrtcVideoViews.add(imVideoViewBean);
                //  布局隐藏时以动画显示
                if (aliHuiYIItemViews.get(0).getRelativeLayout().getVisibility() == View.GONE) {
                    AinmationUtils.showbottomAinm(aliHuiYIItemViews.get(0).getRelativeLayout());
                }
                // A View can have only one parent, and adding it to a second parent throws
                // IllegalStateException, so it is detached first.
                ViewGroup parent = (ViewGroup) imVideoViewBean.getAliView().getParent();
                if (parent != null) {
                    parent.removeView(imVideoViewBean.getAliView());
                }
                aliHuiYIItemViews.get(0).setVideoViewQuanPing(MyCallHuiYiActivity.this.gridLayoutHeight);
                // Always shows element 0, the first view queued since the last disView. Views that
                // arrive later are queued but not displayed until the queue is cleared.
                aliHuiYIItemViews.get(0).setVideoView(rcrtcVideoViews.get(0));
                (aliHuiYIItemViews.get(0)).onLine(rcrtcVideoViews.get(0));
                if (rcrtcVideoViews.get(0).isON()) {
                    AinmationUtils.showbottomAinm(aliHuiYIItemViews.get(0).getMyView());
                }
            }
        });

    }

    @Override
    public void initEvent() {
        viewHuiyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disView();
            }
        });

    }

    //  返回是否该view是否可见
    public int getViewHuiyi() {
        // Returns one of View's visibility constants. disView sets GONE, and the callback's
        // animation runs only while the layout is GONE.
        return viewHuiyi.getVisibility();
    }

    /**
     * Hides viewHuiyi, empties the queue, then passes the item view's current ImVideoViewBean with
     * the last gridLayoutHeight and index to the registered listener.
     */
    public void disView() {
        viewHuiyi.setVisibility(View.GONE);

        if (rcrtcVideoViews.size() > 0) {
            rcrtcVideoViews.clear();
        }
        getImVideoViewBean.getImVideoViewBean(aliHuiYIItemViews.get(0).getImVideoViewBean(), gridLayoutHeight, index);
    }

    public interface GetImVideoViewBean {
        void getImVideoViewBean(ImVideoViewBean imVideoViewBean, int gridLayoutHeight, int index);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public static void startActivity(Context context, String callmsgid) {
        Intent intent = new Intent(context, MyCallHuiYiActivity.class);
        intent.putExtra("callmsgid", callmsgid);
        // An activity started from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // so the flag lets any context launch this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
