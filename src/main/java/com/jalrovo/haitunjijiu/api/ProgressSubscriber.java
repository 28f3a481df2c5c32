/*
 * Wraps an RxJava request so that a progress dialog follows it and its results reach a
 * SubscriberOnNextListener. onStart shows the dialog when a message is given, and onNext, onError
 * and onCompleted each hide it. The subscriber passes itself to DialogUtils as the cancel hook,
 * and onCancelProgress unsubscribes from the request.
 */
package com.jalrovo.haitunjijiu.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalrovo.haitunjijiu.utils.DialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    //结果回调
    private SubscriberOnNextListener mSubscriberOnNextListener;
    // 上下文
    private Context context;
    private DialogUtils dialogUtils;
    private String message;

    /**
     * 构造函数
     *
     * @param message                   进度提示信息
     * @param mSubscriberOnNextListener 接口回调
     * @param context                   上下文
     */
    public ProgressSubscriber(SubscriberOnNextListenerInstance mSubscriberOnNextListener, Context context, String message) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;

        this.message = message;
        // 初始化弹窗
        dialogUtils = new DialogUtils(context, this);
    }


    @Override
    public void onStart() {
        //显示进度条
        if (!TextUtils.isEmpty(message)) {
            // An empty or null message skips the dialog, so callers that pass "" get a silent
            // request.
            dialogUtils.showProgress(message);
        }
    }

    /**
     * 取消加载
     */
    @Override
    public void onCancelProgress() {
        // The check keeps a second cancel from unsubscribing again.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }


    /**
     * 结束
     */
    @Override
    public void onCompleted() {
        dialogUtils.hideProgress();
        Logger.d("Get Data Completed");
    }

    /**
     * 错误返回
     *
     * @param e throwable
     */
    @Override
    public void onError(Throwable e) {

        // Timeout and connect failures also show a toast when the device reports no network. Every
        // error reaches the listener's onError.
        if (e instanceof SocketTimeoutException) {
            // 网络异常
            if (!Tool.isNetworkConnected(context)) {
                Toast.makeText(context, "网络异常，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            }

        } else if (e instanceof ConnectException) {
            // 连接超时
            if (!Tool.isNetworkConnected(context)) {
                Toast.makeText(context, "连接超时，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            }
        }
        // The listener is notified first, and the progress dialog is hidden afterwards.
        mSubscriberOnNextListener.onError(e);
        dialogUtils.hideProgress();
    }

    /**
     * 成功后的回调
     *
     * @param t 传入任意类型泛型
     */
    @Override
    public void onNext(T t) {
        // The dialog is hidden for each item, even when the result is null or no listener is set.
        dialogUtils.hideProgress();
        if (mSubscriberOnNextListener != null) {
            // A null result shows a toast and returns without calling the listener's onNext.
            if (t == null) {
                Toast.makeText(context, "数据异常", Toast.LENGTH_LONG).show();
                return;
            }
            mSubscriberOnNextListener.onNext(t);
        }
    }
}
