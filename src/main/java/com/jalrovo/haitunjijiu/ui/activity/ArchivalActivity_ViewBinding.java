/*
 * Attaches ArchivalActivity's TabLayout and ViewPager2 fields from the layout, so initView can
 * build the tabs. unbind nulls both fields. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrovo.haitunjijiu.R;

public class ArchivalActivity_ViewBinding implements Unbinder {
  private ArchivalActivity target;

  public ArchivalActivity_ViewBinding(ArchivalActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ArchivalActivity_ViewBinding(ArchivalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, so a layout change
    // fails when the screen is built.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.archival_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.archival_viewpager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ArchivalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
