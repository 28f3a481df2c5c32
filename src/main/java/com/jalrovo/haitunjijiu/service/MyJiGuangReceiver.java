/*
 * Receives JPush broadcasts and turns custom messages into screens. The tag, alias, registration,
 * connection and notification callbacks only call the base class, and some of them log. onMessage
 * parses the message's extra JSON into a JiGuangBean and switches on its lx value. For "1" it asks
 * the server for the device id tied to the signed-in phone and, on a mismatch, clears the token
 * and opens RemoteLoginActivity. For "2" it chooses type 2 or 3 from the foreground MainActivity's
 * page. For "5" and "7" it opens that screen with the matching type. Any other lx value does
 * nothing.
 */
package com.jalrovo.haitunjijiu.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.JiGuangBean;
import com.jalrovo.haitunjijiu.bean.MACBean;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.RemoteLoginActivity;
import com.jalrovo.haitunjijiu.utils.ActivityStack;
import com.jalrovo.haitunjijiu.utils.Tool;

/**极光消息接收处理类
 *
 */

public class MyJiGuangReceiver extends JPushMessageReceiver {
    /**
     * Log tag shared by the callbacks in this receiver.
     */
    private static final String TAG = "极光";
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);

    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Log.d(TAG,"自带广播注册成功回调");
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Log.d(TAG,"自带广播长连接状态回调");
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Log.d(TAG,"自带广播注册失败回调");
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.d(TAG,"自带广播收到通知回调\n"+notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.d(TAG,"自带广播点击通知回调");
    }



    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        Log.d(TAG,"自带广播清除通知回调");
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.d(TAG,"自带广播收到自定义消息回调\n"+customMessage.toString() );
        // The extra string is parsed as JSON for a JiGuangBean carrying an lx field; if parsing
        // yields null, none of the handling below runs.
        JiGuangBean jiGuangBean = new Gson().fromJson(customMessage.extra, JiGuangBean.class);
        if (jiGuangBean!=null){
            if (jiGuangBean.getLx().equals("1")){
                // 设备标识与服务器记录不一致时视为异地登录
                DataManager.getInstance()
                        .getmacbytel(new ProgressSubscriber<> (new SubscriberOnNextListenerInstance() {
                            @Override
                            public void onNext(Object t) {
                                MACBean bean = (MACBean) t;
                                if (bean!=null) {
                                    if (bean.getCode().equals("Y")) {
                                        // Compares the server's stored device id with
                                        // Tool.getUniqueID, the same id QQUiListener sends at
                                        // sign-in. For example, server "A" with local "B" clears
                                        // the token and shows type 1. Equal ids, a null reply or a
                                        // non-"Y" code do nothing.
                                        if (!bean.data.getMac().equals(Tool.getUniqueID(context))) {
                                            // The token is deleted before the activity is started,
                                            // so it is already gone when RemoteLoginActivity
                                            // appears.
                                            Tool.delToken(context);
                                            Intent intent = new Intent(context, RemoteLoginActivity.class);
                                            // A receiver's context is not an activity, so Android
                                            // needs FLAG_ACTIVITY_NEW_TASK to start one from here;
                                            // every branch in this method sets it.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // type is put as an int here, unlike the String "1"
                                            // that QQUiListener puts for SignInActivity.
                                            intent.putExtra("type",1);
                                                context.startActivity(intent);
                                        }
                                    }
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        },context,""),
                                AppLication.getSignlnBean().data.getTel(),
                                AppLication.getSignlnBean().getToken());
            }else if (jiGuangBean.getLx().equals("2")){
                Log.d(TAG, "极光对比: " + MainActivity.class.getName()+"/"+
                        ActivityStack.getScreenManager().getActivity());
                // The package name plus "." plus getLocalClassName() equals the full class name
                // only when the activity class sits under the app package. With no activity on the
                // stack, type 2 is used.
                if (ActivityStack.getScreenManager().getActivity() != null && MainActivity.class.getName().equals(ActivityStack.getScreenManager().
                        getActivity().getPackageName()+"."+
                        ActivityStack.getScreenManager().getActivity().getLocalClassName())){
                    // The cast relies on the name check above having matched MainActivity as the
                    // top activity on the stack.
                    MainActivity activity =(MainActivity)ActivityStack.getScreenManager().getActivity();
                    Log.d(TAG, "viewPager显示"+activity.viewPager2.getCurrentItem());
                    // Page index 1 of viewPager2 gives type 3; any other index, such as 0 or 2,
                    // gives type 2, the same as when MainActivity is not on top.
                    if (activity.viewPager2.getCurrentItem()==1) {
                        Intent intent = new Intent(context, RemoteLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 3);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, RemoteLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 2);
                        context.startActivity(intent);

                    }
                }else {
                    Intent intent = new Intent(context, RemoteLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 2);
                    context.startActivity(intent);
                }
            }else if (jiGuangBean.getLx().equals("5")){
                // Types 5 and 7 pass the lx value straight through as the int extra, with no
                // server call or page check.
                Intent intent = new Intent(context, RemoteLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", 5);
                context.startActivity(intent);
            }else if (jiGuangBean.getLx().equals("7")){
                Intent intent = new Intent(context, RemoteLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", 7);
                context.startActivity(intent);
            }
        }
    }

}
