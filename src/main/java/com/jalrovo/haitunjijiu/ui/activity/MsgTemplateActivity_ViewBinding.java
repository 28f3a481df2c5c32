/*
 * ButterKnife binding for MsgTemplateActivity. It finds the RecyclerView and the add button by id
 * inside the source view (the window's decor view by default) and writes them into the activity's
 * package-private fields. findRequiredViewAsType fails when a view is missing or has the wrong
 * type. unbind clears the target first and then nulls both fields.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class MsgTemplateActivity_ViewBinding implements Unbinder {
  private MsgTemplateActivity target;

  @UiThread
  public MsgTemplateActivity_ViewBinding(MsgTemplateActivity target) {
    // Looks up views from the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgTemplateActivity_ViewBinding(MsgTemplateActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.msgtemlate_recy, "field 'recyclerView'", RecyclerView.class);
    target.but_add = Utils.findRequiredViewAsType(source, R.id.msgtemlate_but_add, "field 'but_add'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgTemplateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.but_add = null;
  }
}
