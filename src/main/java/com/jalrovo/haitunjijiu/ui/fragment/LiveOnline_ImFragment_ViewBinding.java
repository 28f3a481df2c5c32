/*
 * Links LiveOnline_ImFragment's recyclerView and swipeRefreshLayout to views found by id in the
 * inflated layout, failing if either view is missing or of the wrong type. unbind nulls both
 * fields and clears target, so a second unbind throws IllegalStateException.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class LiveOnline_ImFragment_ViewBinding implements Unbinder {
  private LiveOnline_ImFragment target;

  public LiveOnline_ImFragment_ViewBinding(LiveOnline_ImFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.liveonline_recy_im, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.liveonline_recy_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveOnline_ImFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
