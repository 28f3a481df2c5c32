/*
 * Binds PracticalShiCaoFragment's recyclerView field to the list view in the inflated layout when
 * constructed, and clears that field again in unbind.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class PracticalShiCaoFragment_ViewBinding implements Unbinder {
  private PracticalShiCaoFragment target;

  public PracticalShiCaoFragment_ViewBinding(PracticalShiCaoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_practical_shicao_rec, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PracticalShiCaoFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
