/*
 * Shows a fixed layout under a titled header; it binds no views and registers no events, so the
 * layout and base class supply everything else.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class OnlineSearchActivity extends BaseActivity {
    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this,"在线搜索");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onlinesearch;
    }
}
