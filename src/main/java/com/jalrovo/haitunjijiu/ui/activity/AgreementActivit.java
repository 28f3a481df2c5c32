/*
 * Shows the platform usage agreement in a WebView. The page comes from AppLication.XIEYIURI, with
 * JavaScript and DOM storage turned on. The screen has no event handling, and starActivity opens
 * it from any Context.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class AgreementActivit extends BaseActivity {
    @BindView(R.id.agreement_webview)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this,"海豚急救平台使用协议");
    }

    @Override
    public void initView() {
        setDl(false);
        // The URL comes from the application class. The two settings calls that follow run right
        // after the load is requested.
        webView.loadUrl(AppLication.XIEYIURI);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void initEvent() {

    }

    /**
     * Starts this screen without extras. initView reads none.
     */
    public  static void starActivity (Context activity){
        Intent intent = new Intent(activity,AgreementActivit.class);
        activity.startActivity(intent);
    }
}
