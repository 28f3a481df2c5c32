/*
 * Wraps one lazily created ProgressDialog per instance for network requests. showProgress creates
 * or reuses it and updates its message, hideProgress dismisses it, and a user cancel is forwarded
 * to the ProgressCancelListener.
 */
package com.jalrovo.haitunjijiu.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jalrovo.haitunjijiu.api.ProgressCancelListener;

/**
 * 网络请求的加载框，取消时通知监听
 */
public class DialogUtils {
    private Context context;
    private ProgressCancelListener listener;
    private ProgressDialog dialog;

    public DialogUtils(Context context, ProgressCancelListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showProgress(String msg) {
        // 只有未结束的Activity才能弹窗（Application上下文不显示）
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // Created once and reused, so repeated showProgress calls only change the text instead of
        // stacking dialogs.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(true);
            // The back key cancels and a touch outside does not, so only a deliberate cancel
            // reaches the listener.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (listener != null) {
                        listener.onCancelProgress();
                    }
                }
            });
        }
        dialog.setMessage(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideProgress() {
        // Safe to call before any show or after the dialog is gone; it then does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
