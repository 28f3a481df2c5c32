/*
 * Base for helpers that manage one view; showView and gnoeView toggle its visibility.
 */
package com.jalrovo.haitunjijiu.base;

import android.content.Context;
import android.view.View;

import com.jalrovo.haitunjijiu.utils.MapUiUtils;

public abstract class BaseViewUtils {
    protected View view;
    protected Context context;
    protected MapUiUtils mapUiUtils;

    public BaseViewUtils(Context context, View view, MapUiUtils mapUiUtils) {
        this.context = context;
        this.view = view;
        this.mapUiUtils = mapUiUtils;
        // Called from the constructor, so subclass fields are not yet initialised when init and
        // initEvent run.
        init(view);
        initEvent();
    }

    public abstract void init(View view);

    public abstract void initEvent();

    public void showView() {
        view.setVisibility(View.VISIBLE);
    }

    public void gnoeView() {
        view.setVisibility(View.GONE);
    }

}
