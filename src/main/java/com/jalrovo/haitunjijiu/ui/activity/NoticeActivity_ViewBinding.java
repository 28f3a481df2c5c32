/*
 * Implements ButterKnife's Unbinder for NoticeActivity by assigning the notice list and its
 * SmartRefreshLayout from the activity's views and clearing both on unbind. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notice_recy, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is looked up by the id fragment_main_htq_online_swipe, which
    // activity_notice must contain with that exact type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_htq_online_swipe, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // Because target is nulled below, a second unbind throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
