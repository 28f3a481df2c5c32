/*
 * Signs the user in with an openID and routes the UI on the server's reply code. The request goes
 * through a progress-dialog subscriber. On "Y" it stores the login bean globally, hands the user
 * fields to Tool.setToken, registers the push alias and tags, then opens MainActivity. On "Z" it
 * opens SignInActivity carrying the openID. Any other code shows the server's message. The Context
 * given to the constructor is used for toasts, intents and the dialog, and is cast to BaseActivity
 * to be finished, so it must be an activity of that type.
 */
package com.jalrovo.haitunjijiu.listener;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.SignlnBean;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.SignInActivity;
import com.jalrovo.haitunjijiu.utils.JiGuangUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;

import java.util.HashSet;
import java.util.Set;

public class QQUiListener {
    public Context context;
    Gson gson;
    public QQUiListener(Context context){
        this.context=context;
        gson = new Gson();
    }

    /**
     * The call returns at once and the reply arrives later in onNext or onError. Besides the
     * openID, the request carries the string "pwd", the device id from Tool.getUniqueID and the
     * number 2.
     */
    public void signLn(final String openID){
        DataManager.getInstance()
                .getSignlnBean(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
                    @Override
                    public void onNext(Object t) {
                        final SignlnBean bean =(SignlnBean)t;
                        if (bean==null){
                            UiUtils.Toast(context,"服务器异常");
                        }else {
                            if (bean.getCode().equals("Y")) {
                                UiUtils.Toast(context, "登录成功");
                                // Stored in the application-wide static field, which
                                // AppLication.getSignlnBean returns; LocationService and
                                // MyJiGuangReceiver read the phone number and token from it.
                                AppLication.signlnBeans=bean;
                                String rongtoken = bean.data.getRongtoken();
                                Tool.setToken(context, bean.getToken(),bean.data.getId(),
                                        bean.data.getRealname(),bean.data.getLevel(),bean.data.getTel(),
                                        bean.data.getRole(),bean.data.getTx(),rongtoken,
                                        bean.data.getIdnumber(),bean.data.getIdstatus());
                                // 别名、标签极光设置
                                JiGuangUtils.setAlias(context,bean.data.getId()+"");
                                // A HashSet drops duplicates. For example, if role and level are
                                // both "a" and sex is "b", only the two tags "a" and "b" are sent.
                                Set<String> set=new HashSet<>();
                                set.add(bean.data.getRole());
                                set.add(bean.data.getLevel());
                                set.add(bean.data.getSex());
                                JiGuangUtils.setTags(context,set);
                                // The new screen is started before this activity is finished, so
                                // this activity leaves the back stack once MainActivity is up.
                                context.startActivity(new Intent(context, MainActivity.class));
                                ((BaseActivity)context).finish();
                            } else if (bean.getCode().equals("Z")) {
                                // 未绑定账号，跳转到登录页进行绑定
                                Intent intent=new Intent(context,SignInActivity.class);
                                // All three values are passed as extras for SignInActivity; type
                                // is put as the String "1", so it must be read with
                                // getStringExtra.
                                intent.putExtra("isBangding",true);
                                intent.putExtra("openID",openID);
                                intent.putExtra("type","1");
                                context.startActivity(intent);
                                ((BaseActivity)context).finish();
                            }else {
                                UiUtils.Toast(context, bean.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base class's error handling in super.onError runs first; this only
                        // adds a retry prompt.
                        UiUtils.Toast(context, "出错啦，在试下吧~");
                    }
                }, context, "登录中..."),openID,"pwd",Tool.getUniqueID(context),2);
    }
}
