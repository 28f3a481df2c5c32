/*
 * ButterKnife binding for CallSetUpActivity that looks up the RecyclerView and the add button by
 * id and assigns them to the activity's fields. unbind nulls both fields again.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class CallSetUpActivity_ViewBinding implements Unbinder {
  private CallSetUpActivity target;

  /**
   * Searches the window's decor view, so it only finds the views after the activity's content view
   * has been set.
   */
  public CallSetUpActivity_ViewBinding(CallSetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallSetUpActivity_ViewBinding(CallSetUpActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.callsetup_recycler, "field 'recyclerView'", RecyclerView.class);
    target.butAdd = Utils.findRequiredViewAsType(source, R.id.callsetup_but_add, "field 'butAdd'", Button.class);
  }

  @Override
  public void unbind() {
    CallSetUpActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.butAdd = null;
  }
}
