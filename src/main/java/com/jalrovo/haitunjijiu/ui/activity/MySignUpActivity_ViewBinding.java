/*
 * Implements ButterKnife's Unbinder for MySignUpActivity by assigning recyclerView from the view
 * with id mycollection_recy and clearing it on unbind. The one-argument constructor binds against
 * the window's decor view, so the content view must already be set.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class MySignUpActivity_ViewBinding implements Unbinder {
  private MySignUpActivity target;

  @UiThread
  public MySignUpActivity_ViewBinding(MySignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignUpActivity_ViewBinding(MySignUpActivity target, View source) {
    this.target = target;

    // Binding fails at once if mycollection_recy is missing from the layout or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mycollection_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySignUpActivity target = this.target;
    // Because target is nulled below, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
