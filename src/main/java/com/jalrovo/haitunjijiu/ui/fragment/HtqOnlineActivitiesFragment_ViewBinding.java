/*
 * Binds the activity's three views to its fields and clears them again. The one-argument
 * constructor searches the window's decor view, so it only finds the views after the content
 * layout has been set. The two-argument form searches any root it is given. The list and refresh
 * views are cast to their field types, headerView is looked up as a plain View, and unbind nulls
 * all three.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HtqOnlineActivitiesFragment_ViewBinding implements Unbinder {
  private HtqOnlineActivitiesFragment target;

  public HtqOnlineActivitiesFragment_ViewBinding(HtqOnlineActivitiesFragment target) {
    // getWindow().getDecorView() is the root that holds the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public HtqOnlineActivitiesFragment_ViewBinding(HtqOnlineActivitiesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_htq_online_recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayouts = Utils.findRequiredViewAsType(source, R.id.fragment_main_htq_online_swipe, "field 'refreshLayouts'", RefreshLayout.class);
    // No type is checked here, because the field accepts any View.
    target.headerView = Utils.findRequiredView(source, R.id.htq_online, "field 'headerView'");
  }

  @Override
  public void unbind() {
    HtqOnlineActivitiesFragment target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayouts = null;
    target.headerView = null;
  }
}
