/*
 * Splash screen that waits two seconds and then routes the user. On first launch it shows a dialog
 * and stays put. Otherwise every path ends at SignInActivity, which forwards to MainActivity by
 * itself when a stored token survives. This screen therefore decides only whether the stored token
 * is kept or deleted.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.MACBean;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.MySharedPreferences;
import com.jalrovo.haitunjijiu.utils.Tool;

public class TransitionActivity extends BaseActivity {
    @BindView(R.id.transition_image)
    ImageView imageView;

    @Override
    public void initToolBar() {


    }

    @Override
    public void initView() {
        setDl(false);
    }

    /**
     * Used only for the delayed routing runnable, which onDestroy removes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void initEvent() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The IS_FIRST_START flag counts as true when it was never stored. When true, the
                // dialog from MyDialogUtils.showxy is shown and no navigation happens here.
                boolean first = (Boolean) MySharedPreferences.SharedPreferencesUtil.getInstance(TransitionActivity.this).
                        getData(AppLication.IS_FIRST_START, true);

                if (first) {
                    MyDialogUtils.showxy(TransitionActivity.this);
                } else {
                    // When offline it goes to sign-in without checking the token, and
                    // SignInActivity will still accept a stored one.
                    if (!Tool.isNetworkConnected(getApplicationContext())) {
                        toast("网络异常，检查你的网络！");
                        startActivity(new Intent(TransitionActivity.this, SignInActivity.class));
                        finish();
                        return;
                    }
                    // With no session or a "-1" token, the IM info is cleared with an empty value
                    // before opening sign-in.
                    if (Tool.getToken(TransitionActivity.this) == null || Tool.getToken(TransitionActivity.this).getToken().equals("-1")) {
                        Tool.setIMenfo(TransitionActivity.this, "");
                        startActivity(new Intent(TransitionActivity.this, SignInActivity.class));
                        finish();
                    } else {
                        // Asks the server which device id is recorded for this phone and token. On
                        // a "Y" reply whose id differs from this device, the token is deleted so
                        // sign-in shows its form. Any other reply keeps the token, and
                        // SignInActivity then forwards to MainActivity.
                        AppLication.signlnBeans = Tool.getToken(TransitionActivity.this);
                        //验证当前账号是否在别处登陆
                        DataManager.getInstance().getmacbytel(new ProgressSubscriber<MACBean>(new SubscriberOnNextListenerInstance() {
                            @Override
                            public void onNext(Object object) {
                                MACBean bean = (MACBean) object;
                                if (bean != null && bean.getCode().equals("Y")) {
                                    if (!bean.data.getMac().equals(Tool.getUniqueID(TransitionActivity.this))) {   //MAC 不相同
                                        toast("你的设备在别处登录已在别处登录,请重新登录！");
                                        Tool.delToken(TransitionActivity.this);
                                    }

                                }
                                startActivity(new Intent(TransitionActivity.this, SignInActivity.class));
                                finish();
                            }

                            // A request error also keeps the stored token and moves on to sign-in.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                startActivity(new Intent(TransitionActivity.this, SignInActivity.class));
                                finish();
                            }

                        }, TransitionActivity.this, ""), AppLication.getSignlnBean().data.getTel(), AppLication.getSignlnBean().getToken());
                    }
                }
            }
        }, 2000);
    }

    /**
     * Removing pending callbacks keeps the delayed routing from starting activities after this
     * screen is destroyed, e.g. when the user backs out within two seconds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    public void showXY() {
    }

    /**
     * Registers a local broadcast receiver for the register_success action and shows a toast each
     * time that action arrives.
     */
    public void initBot() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.baidu.duer.test_botsdk.register_success");
        LocalBroadcastManager.getInstance(this).registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {

                        toast("注册成功!");
                    }
                }, filter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transition;
    }
}
