/*
 * ButterKnife binding for FamilyfilesActivity that finds the RecyclerView, the add layout and the
 * SwipeRefreshLayout by id and assigns them to the activity's fields. unbind nulls all three
 * again.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class FamilyfilesActivity_ViewBinding implements Unbinder {
  private FamilyfilesActivity target;

  /**
   * Looks the views up from the window's decor view, so the activity's layout has to be inflated
   * before this runs.
   */
  public FamilyfilesActivity_ViewBinding(FamilyfilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyfilesActivity_ViewBinding(FamilyfilesActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.familyfiles_recy, "field 'recyclerView'", RecyclerView.class);
    target.butAdd = Utils.findRequiredViewAsType(source, R.id.familyfiles_but_add, "field 'butAdd'", RelativeLayout.class);
    // findRequiredViewAsType fails with an exception if the id is missing or the view is not a
    // SwipeRefreshLayout, so the layout must contain it.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.familyfiles_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FamilyfilesActivity target = this.target;
    // The target is cleared before the fields, so a second call throws "Bindings already cleared."
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.butAdd = null;
    target.swipeRefreshLayout = null;
  }
}
