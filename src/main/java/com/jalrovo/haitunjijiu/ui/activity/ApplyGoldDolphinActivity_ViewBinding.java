/*
 * Wires ApplyGoldDolphinActivity's layout. tvInfo is assigned to the activity field, and tvApply's
 * clicks are routed to the activity's click method. The tvApply view is kept in a field so that
 * unbind can remove its listener.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class ApplyGoldDolphinActivity_ViewBinding implements Unbinder {
  private ApplyGoldDolphinActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View tvApply;

  public ApplyGoldDolphinActivity_ViewBinding(ApplyGoldDolphinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGoldDolphinActivity_ViewBinding(final ApplyGoldDolphinActivity target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // The error text names the method that depends on this view if the id is missing.
    view = Utils.findRequiredView(source, R.id.tvApply, "method 'click'");
    tvApply = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps do not send duplicate apply requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyGoldDolphinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;

    // Removing the listener stops later clicks from reaching an activity whose bindings are
    // cleared.
    tvApply.setOnClickListener(null);
    tvApply = null;
  }
}
