/*
 * Attaches the four views of an Integralmall row (cover image, name, jifen and kucun) to the
 * fields of IntegralmallRecylerViewAdapter.IntegralmallViewHolder, and detaches them on unbind.
 * Lookups go by id in the source view. Unbind nulls its own target first, so a second call throws
 * IllegalStateException.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class IntegralmallRecylerViewAdapter$IntegralmallViewHolder_ViewBinding implements Unbinder {
  private IntegralmallRecylerViewAdapter.IntegralmallViewHolder target;

  public IntegralmallRecylerViewAdapter$IntegralmallViewHolder_ViewBinding(IntegralmallRecylerViewAdapter.IntegralmallViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_lntegralmall_cover, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_lntegralmall_name, "field 'name'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.item_lntegralmall_jifen, "field 'jifen'", TextView.class);
    target.kucun = Utils.findRequiredViewAsType(source, R.id.item_lntegralmall_kucun, "field 'kucun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralmallRecylerViewAdapter.IntegralmallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.jifen = null;
    target.kucun = null;
  }
}
