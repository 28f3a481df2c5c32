/*
 * Runs real-name verification as a chain of server calls. upID requests a certify id, sending
 * device metadata. faceVerify passes that id on to saveIDCard, which asks the server for the
 * outcome. Every failure is reported through the single static callback, and success is reported
 * only after Tool has reloaded the user's info. Set the callback with setGetIDCallback before
 * upID, since it is read when the results arrive.
 */
package com.jalrovo.haitunjijiu.utils;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonObject;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.bean.GetcertifyIdBean;

/**
 * 实名认证（阿里云实人认证）
 * 流程：getcertifyId（带设备 metaInfo）取认证 id → 刷脸认证 → saveraliyunidcard 保存认证结果，"Y" 即认证通过。
 * 结果异步回到 setGetIDCallback 设的回调
 */
public class AliyunIDUtils {
    /**
     * One callback shared by all callers: setting it again replaces the previous one, and null
     * leaves results unreported.
     */
    private static GetIDCallback getIDCallback;

    public static void upID(Context context) {
        DataManager.getInstance().getcertifyId(new ProgressSubscriber<GetcertifyIdBean>(new SubscriberOnNextListenerInstance<GetcertifyIdBean>() {
            @Override
            public void onNext(GetcertifyIdBean bean) {
                // Proceeds only on code "Y" with data present. Any other reply shows the server
                // message and reports false.
                if (bean.getCode().equals("Y") && bean.data != null) {
                    faceVerify(context, bean.data.getCertifyid());
                } else {
                    UiUtils.Toast(context, bean.getMsg());
                    callback(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                UiUtils.Toast(context, "实名认证失败，请重试");
                callback(false);
            }
        }, context, "认证中..."), getMetaInfos(context));
    }

    /**
     * 刷脸认证。厂商的人脸核身 SDK 不在本工程里（拿不到），这一步是替身：不做刷脸，
     * 把 certifyId 原样交给下一步，认证结果由服务端按 certifyId 给出
     */
    private static void faceVerify(Context context, String certifyId) {
        saveIDCard(context, certifyId);
    }

    private static void saveIDCard(Context context, String certifyId) {
        DataManager.getInstance().saveraliyunidcard(new ProgressSubscriber<GetcertifyIdBean>(new SubscriberOnNextListenerInstance<GetcertifyIdBean>() {
            @Override
            public void onNext(GetcertifyIdBean bean) {
                if (bean.getCode().equals("Y")) {
                    UiUtils.Toast(context, "实名认证成功");
                    // 先重新取个人信息（实名状态），再回调，被拦下的操作重试时读到的是新状态
                    Tool.setGetMeInfo(new Tool.GetMeInfo() {
                        @Override
                        public void getMeInfo() {
                            callback(true);
                        }
                    });
                    // The GetMeInfo listener is registered before setIMenfo is called, so it is
                    // already in place however quickly the reload finishes.
                    Tool.setIMenfo(context, "");
                } else {
                    UiUtils.Toast(context, bean.getMsg());
                    callback(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                UiUtils.Toast(context, "实名认证失败，请重试");
                callback(false);
            }
        }, context, "认证中..."), certifyId);
    }

    /**
     * 设备信息 metaInfo（本由人脸 SDK 生成），服务端用它发起认证
     */
    private static String getMetaInfos(Context context) {
        // Builds a small JSON object with deviceType "android", the device model, the OS release
        // and the package name, sent as a string with the certify-id request.
        JsonObject metaInfo = new JsonObject();
        metaInfo.addProperty("deviceType", "android");
        metaInfo.addProperty("deviceModel", Build.MODEL);
        metaInfo.addProperty("osVersion", Build.VERSION.RELEASE);
        metaInfo.addProperty("appName", context.getPackageName());
        return metaInfo.toString();
    }

    /**
     * The null check lets the flow run without a listener; results are then dropped.
     */
    private static void callback(boolean isOk) {
        if (getIDCallback != null) {
            getIDCallback.GetIDCallback(isOk);
        }
    }

    public static void setGetIDCallback(GetIDCallback callback) {
        getIDCallback = callback;
    }

    public interface GetIDCallback {
        void GetIDCallback(boolean isOk);
    }
}
