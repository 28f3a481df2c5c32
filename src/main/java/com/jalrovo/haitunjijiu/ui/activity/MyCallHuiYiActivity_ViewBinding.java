/*
 * ButterKnife binding that finds the three plain Views of MyCallHuiYiActivity by id, using
 * findRequiredView with no type cast, and assigns them to its package-private fields. The
 * one-argument constructor searches the window's decor view. A missing id makes the lookup fail.
 * unbind nulls the three fields after clearing target, and a second call throws
 * IllegalStateException.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class MyCallHuiYiActivity_ViewBinding implements Unbinder {
  private MyCallHuiYiActivity target;

  @UiThread
  public MyCallHuiYiActivity_ViewBinding(MyCallHuiYiActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCallHuiYiActivity_ViewBinding(MyCallHuiYiActivity target, View source) {
    this.target = target;

    target.duorenView = Utils.findRequiredView(source, R.id.mycallhuiyi_inc, "field 'duorenView'");
    target.bottomView = Utils.findRequiredView(source, R.id.mycallhuiyi_bottommenu, "field 'bottomView'");
    target.viewHuiyi = Utils.findRequiredView(source, R.id.mycallhuiyi_view, "field 'viewHuiyi'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCallHuiYiActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duorenView = null;
    target.bottomView = null;
    target.viewHuiyi = null;
  }
}
