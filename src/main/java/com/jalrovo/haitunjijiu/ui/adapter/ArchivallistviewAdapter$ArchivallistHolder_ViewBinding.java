/*
 * Binds ArchivallistHolder's archival_text to the view item_archival_text found in source, failing
 * if it is missing or not a TextView. unbind clears that field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class ArchivallistviewAdapter$ArchivallistHolder_ViewBinding implements Unbinder {
  private ArchivallistviewAdapter.ArchivallistHolder target;

  public ArchivallistviewAdapter$ArchivallistHolder_ViewBinding(ArchivallistviewAdapter.ArchivallistHolder target,
      View source) {
    this.target = target;

    target.archival_text = Utils.findRequiredViewAsType(source, R.id.item_archival_text, "field 'archival_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchivallistviewAdapter.ArchivallistHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.archival_text = null;
  }
}
