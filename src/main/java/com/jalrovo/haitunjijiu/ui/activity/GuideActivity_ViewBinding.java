/*
 * Binds the guide layout's banner view to GuideActivity's field and clears that field again on
 * unbind.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jalrovo.haitunjijiu.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target) {
        // With no source view given, the lookup runs over the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bgaBanner'", BGABanner.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // The first unbind clears the target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgaBanner = null;
    }
}
