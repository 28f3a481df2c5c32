/*
 * Attaches RcjjFragment's tab bar and pager fields to the views in its layout, and unbind nulls
 * both fields again. Each lookup throws if its id is missing or has the wrong view type. Calling
 * unbind a second time throws.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrovo.haitunjijiu.R;

public class RcjjFragment_ViewBinding implements Unbinder {
  private RcjjFragment target;

  public RcjjFragment_ViewBinding(RcjjFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_fragment_rcjj_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_fragment_rcjj_viewpager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    RcjjFragment target = this.target;
    // target is cleared before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
