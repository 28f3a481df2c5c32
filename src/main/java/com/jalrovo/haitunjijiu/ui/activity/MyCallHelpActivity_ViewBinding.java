/*
 * ButterKnife binding that writes the fragment's RecyclerView field from the given source view.
 * The constructor takes that view explicitly, because the fragment has no window of its own. A
 * missing view or a wrong view type makes the lookup fail. unbind nulls the field, and a second
 * call throws IllegalStateException.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class MyCallHelpActivity_ViewBinding implements Unbinder {
  private MyCallHelpActivity target;

  @UiThread
  public MyCallHelpActivity_ViewBinding(MyCallHelpActivity target, View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.mycallhelp_recylerView, "field 'recylerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCallHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
  }
}
