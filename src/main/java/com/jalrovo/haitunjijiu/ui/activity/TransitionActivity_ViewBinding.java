/*
 * Links TransitionActivity.imageView to the transition_image view and clears it on unbind. The
 * one-argument constructor searches the window's decor view. A missing view or one of the wrong
 * type throws, and calling unbind twice throws IllegalStateException.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class TransitionActivity_ViewBinding implements Unbinder {
  private TransitionActivity target;

  public TransitionActivity_ViewBinding(TransitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransitionActivity_ViewBinding(TransitionActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.transition_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
