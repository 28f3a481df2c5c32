/*
 * Connects CallOthersSosActivity's button and list to their views by resource id, from the decor
 * view or a given root. unbind sets both fields back to null and throws if called again.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class CallOthersSosActivity_ViewBinding implements Unbinder {
  private CallOthersSosActivity target;

  public CallOthersSosActivity_ViewBinding(CallOthersSosActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CallOthersSosActivity_ViewBinding(CallOthersSosActivity target, View source) {
    this.target = target;

    target.butTaren = Utils.findRequiredViewAsType(source, R.id.callotherssos_but_taren, "field 'butTaren'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.callotherssos_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallOthersSosActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butTaren = null;
    target.recyclerView = null;
  }
}
