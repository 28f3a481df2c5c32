/*
 * Collects small UI helpers used across screens: a short Toast, a title bar built from the
 * included header layout, constructors for the SOS and response views, and a network check that
 * covers a page with a button when a feature module is paused. The pause check runs asynchronously
 * and only changes the button's visibility and text once the reply arrives.
 */
package com.jalrovo.haitunjijiu.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.bean.GetzomeinfoBean;
import com.jalrovo.haitunjijiu.ui.fragment.YjhjFragment;
import com.jalrovo.haitunjijiu.view.ResponseView;
import com.jalrovo.haitunjijiu.view.SosViewBut;
import com.jalrovo.haitunjijiu.view.TopMenuHeader;

/**
 * 界面工具：Toast、标题栏、一键呼救的视图、功能暂停状态
 */
public class UiUtils {

    /**
     * Always uses `LENGTH_SHORT`.
     */
    public static void Toast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * 布局里 include 的 public_header 标题栏(include 可另给 id)，左边默认关闭页面
     */
    public static TopMenuHeader showHeader(Activity activity, String title) {
        // The header is found through its title view, so the activity's layout must contain
        // `R.id.top_text_title`. Otherwise `findViewById` returns null and `getParent` throws.
        TopMenuHeader header = new TopMenuHeader((View) activity.findViewById(R.id.top_text_title).getParent(), activity);
        header.setTopMenuHeader(true, "", title, false, false);
        return header;
    }

    public static SosViewBut getSosView(Context context, View view, MapUiUtils mapUiUtils, YjhjFragment yjhjFragment) {
        // The fragment is attached after construction, so the constructor of `SosViewBut` cannot
        // use it yet.
        SosViewBut sosViewBut = new SosViewBut(context, view, mapUiUtils);
        sosViewBut.setYjhjFragment(yjhjFragment);
        return sosViewBut;
    }

    public static ResponseView getResponseView(Context context, View view, MapUiUtils mapUiUtils) {
        return new ResponseView(context, view, mapUiUtils);
    }

    /**
     * 功能模块是否暂停使用(1海豚圈 2急救学习 3一键呼救)，暂停时显示盖住页面的按钮
     */
    public static void setGongNengZT(Context context, final Button button, String zomeid) {
        // The request is asynchronous and the button stays as it is until `onNext` runs.
        DataManager.getInstance().getzomeinfo(new ProgressSubscriber<GetzomeinfoBean>(new SubscriberOnNextListenerInstance<GetzomeinfoBean>() {
            @Override
            public void onNext(GetzomeinfoBean bean) {
                // The button is shown only when the reply code is "Y", `data` is present and `zt`
                // is "Y". Its text is then `note`. Every other reply hides it.
                if (bean.getCode().equals("Y") && bean.data != null && "Y".equals(bean.data.getZt())) {
                    button.setText(bean.data.getNote());
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            }
        }, context, null), zomeid);
    }
}
