/*
 * Binds MyIsContactsActivity's RecyclerView field to the view with id myiscontacts_rec when
 * constructed, and clears it again in unbind. The target must be unbound at most once.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class MyIsContactsActivity_ViewBinding implements Unbinder {
  private MyIsContactsActivity target;

  @UiThread
  public MyIsContactsActivity_ViewBinding(MyIsContactsActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no such view or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myiscontacts_rec, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIsContactsActivity target = this.target;
    // A second unbind reaches this throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view reference so the view is no longer held after unbinding.
    target.recyclerView = null;
  }
}
