/*
 * Connects CallHelpActivity's tab strip and pager to their views by resource id, from the decor
 * view or a given root. unbind sets both fields back to null and throws if called again.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrovo.haitunjijiu.R;

public class CallHelpActivity_ViewBinding implements Unbinder {
  private CallHelpActivity target;

  public CallHelpActivity_ViewBinding(CallHelpActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CallHelpActivity_ViewBinding(CallHelpActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.contacts_2_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.contacts_2_viewpager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CallHelpActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
