/*
 * Binds UpdateLogActivity's one TextView by id on construction and nulls it on unbind, after which
 * the binder can no longer be used.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class UpdateLogActivity_ViewBinding implements Unbinder {
  private UpdateLogActivity target;

  @UiThread
  public UpdateLogActivity_ViewBinding(UpdateLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateLogActivity_ViewBinding(UpdateLogActivity target, View source) {
    this.target = target;

    // Binding fails immediately if the layout lacks this id or it is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.updatelog_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateLogActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
