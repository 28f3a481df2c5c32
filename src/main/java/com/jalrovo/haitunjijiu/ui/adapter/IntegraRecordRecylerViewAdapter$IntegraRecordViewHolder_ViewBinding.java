/*
 * Connects IntegraRecordRecylerViewAdapter.IntegraRecordViewHolder to its row layout. The
 * constructor fills the name, time and jifen fields from views found in source, and unbind clears
 * them again.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class IntegraRecordRecylerViewAdapter$IntegraRecordViewHolder_ViewBinding implements Unbinder {
  private IntegraRecordRecylerViewAdapter.IntegraRecordViewHolder target;

  public IntegraRecordRecylerViewAdapter$IntegraRecordViewHolder_ViewBinding(IntegraRecordRecylerViewAdapter.IntegraRecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not a
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_lntegrarecoed_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_lntegrarecoed_time, "field 'time'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.item_lntegrarecoed_jifen, "field 'jifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegraRecordRecylerViewAdapter.IntegraRecordViewHolder target = this.target;
    // Calling unbind twice throws, since the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.jifen = null;
  }
}
