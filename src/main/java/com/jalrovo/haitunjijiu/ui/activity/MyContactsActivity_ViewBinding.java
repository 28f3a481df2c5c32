/*
 * Implements ButterKnife's Unbinder for MyContactsActivity by assigning the list and its two
 * buttons from a root view the caller passes in. It clears all three on unbind. There is no
 * window-based constructor here, so whoever binds this fragment must supply its inflated view.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class MyContactsActivity_ViewBinding implements Unbinder {
  private MyContactsActivity target;

  @UiThread
  public MyContactsActivity_ViewBinding(MyContactsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recy, "field 'recyclerView'", RecyclerView.class);
    // Both buttons must be Buttons with these ids in the layout, or binding fails before any
    // listener is set.
    target.butUp = Utils.findRequiredViewAsType(source, R.id.upid_but_up, "field 'butUp'", Button.class);
    target.butAdd = Utils.findRequiredViewAsType(source, R.id.upid_but_add_ed, "field 'butAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContactsActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.butUp = null;
    target.butAdd = null;
  }
}
