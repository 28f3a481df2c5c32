/*
 * Connects PracticalActivity's four annotated view fields to views looked up by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, so it
 * must run after the content view is set. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PracticalActivity_ViewBinding implements Unbinder {
  private PracticalActivity target;

  @UiThread
  public PracticalActivity_ViewBinding(PracticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticalActivity_ViewBinding(PracticalActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.liveoline_table, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.liveoline_viewpager, "field 'viewPager2'", ViewPager2.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_practical_rec, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_htq_online_swipe, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticalActivity target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout.
    target.tabLayout = null;
    target.viewPager2 = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
