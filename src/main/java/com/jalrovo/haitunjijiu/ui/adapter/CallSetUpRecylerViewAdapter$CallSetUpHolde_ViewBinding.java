/*
 * Connects a CallSetUpHolde to the views in its row layout. The constructor finds four required
 * views by id and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class CallSetUpRecylerViewAdapter$CallSetUpHolde_ViewBinding implements Unbinder {
  private CallSetUpRecylerViewAdapter.CallSetUpHolde target;

  @UiThread
  public CallSetUpRecylerViewAdapter$CallSetUpHolde_ViewBinding(
      CallSetUpRecylerViewAdapter.CallSetUpHolde target, View source) {
    this.target = target;

    // Each lookup fails if source has no view with the id or the view is not of the given class.
    // The quoted text names the field in that error.
    target.but_app = Utils.findRequiredViewAsType(source, R.id.callsetup_but_appsetup, "field 'but_app'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_mycallsetup_name, "field 'name'", TextView.class);
    target.appmsg = Utils.findRequiredViewAsType(source, R.id.callsetup_text_appmsg, "field 'appmsg'", TextView.class);
    target.appdata = Utils.findRequiredViewAsType(source, R.id.callsetup_text_appdata, "field 'appdata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallSetUpRecylerViewAdapter.CallSetUpHolde target = this.target;
    // A second call finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_app = null;
    target.name = null;
    target.appmsg = null;
    target.appdata = null;
  }
}
