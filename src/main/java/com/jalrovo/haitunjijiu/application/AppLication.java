/*
 * Sets up process-wide services at app start and holds shared static state: location, the cached
 * login bean, configuration strings and a list of live activities. onCreate stores the application
 * context first, because getSignlnBean reads it to load the login bean lazily. It then starts push
 * and registers with the bot SDK using freshly generated signed device ids. Finally it installs an
 * activity lifecycle tracker and configures the video player, the refresh-layout defaults and the
 * map SDK privacy flags.
 */
package com.jalrovo.haitunjijiu.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.baidu.duer.botsdk.BotSdk;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.hjq.permissions.XXPermissions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.SignlnBean;
import com.jalrovo.haitunjijiu.utils.AliyunUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.botutils.BotMessageListener;
import com.jalrovo.haitunjijiu.utils.botutils.BotSDKUtils;
import com.jalrovo.haitunjijiu.utils.botutils.ContextUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppLication extends Application {

    public static boolean isHJ = false;
    /**
     * 录音的大小
     **/
    public static int recordingVolume = 100;
    /**
     * 自己的经度纬度
     **/
    public static double lat;
    public static double lnt;

    /**
     * 默认的相机侧
     **/
    public static boolean Camera = true;

    /**
     * Weak references let tracked activities be garbage collected; entries are added on create and
     * removed on destroy.
     */
    private static List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static boolean isCamera = true;

    public static String API_BASE_URL = "http://api.example";
    public static final String IS_FIRST_START = "is_first_start";

    public static Context contexts;

    public static SignlnBean signlnBeans;

    //获取token
    public static SignlnBean getSignlnBean() {
        // The bean is cached after the first load; if Tool.getToken returns null the cache stays
        // empty, so the next call reads storage again.
        if (signlnBeans != null) {
            return signlnBeans;
        } else {
            signlnBeans = Tool.getToken(contexts);
            return signlnBeans;
        }
    }

    /**
     * Replaces the cache unconditionally with whatever Tool.getToken returns for the given
     * context.
     */
    public static void setSignlnBean(Context context) {
        signlnBeans = Tool.getToken(context);
    }

    public static String RONGIM_KYE = "YOUR_RONGIM_APP_KEY";

    public static String XIEYIURI = "http://agreement.example/prot/appxy.html";

    public static AliyunUtils aliyunUtils;

    public static int helpID;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both context holders are filled before any SDK setup, so code reached from the later
        // steps can read them.
        ContextUtil.setContext(this);
        contexts = getApplicationContext();

        // 设置开启日志
        JCoreInterface.setDebugMode(true);
        // 初始化 JPush
        JPushInterface.init(this);

        // The SDK is initialised before register is called further down.
        BotSdk.getInstance().init(this);
        BotSdk.enableLog(true);
        //测试数据
        final String token = "YOUR_BOT_TOKEN";
        //产生随机数模拟deviceid
        final String deviceId1 = "random1" + Math.random();
        final String sign1 = BotSDKUtils.sign(deviceId1);

        //产生随机数模拟deviceid
        final String deviceId2 = "random2" + Math.random();
        final String sign2 = BotSDKUtils.sign(deviceId2);
        BotSdk.getInstance().register(BotMessageListener.getInstance(), token, deviceId1, sign1, deviceId2, sign2);
        registerActivityLifecycleCallbacks(new ActivityContollor());
        XXPermissions.setScopedStorage(true);//分区存储

        initDk();

        initShuaXin();


        //高德
        AMapLocationClient.updatePrivacyShow(this, true, true);
        // Records consent for the location SDK; together with the call above, both privacy flags
        // are set to true unconditionally.
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    private class ActivityContollor implements ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Each created activity gets one entry, which stays until that activity is destroyed.
            activities.add(new WeakReference<Activity>(activity));
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
            // Only the first matching entry is removed; the break leaves the loop right after
            // remove, so the for-each iterator never continues over the changed list.
            for (WeakReference<Activity> ref : activities) {//遍历所有Activity 去除该Activity
                if (ref.get() == activity) {
                    activities.remove(ref);
                    break;
                }
            }

        }
    }

    /**
     * 初始化播放器
     */
    private void initDk() {
        // Makes IjkPlayer the engine for video views created through the player library from now
        // on.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create()) //切换到IjkPlayer
                .build());
    }


    /**
     * 初始化刷新样式
     */
    public static void initShuaXin() {
        // These static creators apply only to layouts given no header or footer of their own;
        // layouts set up through initRefreshLayout get a MaterialHeader and ClassicsFooter
        // instead.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //设置主题颜色
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            // Sets the footer's icon size to 20.
            footer.setDrawableSize(20);
            return footer;
        });
    }

}
