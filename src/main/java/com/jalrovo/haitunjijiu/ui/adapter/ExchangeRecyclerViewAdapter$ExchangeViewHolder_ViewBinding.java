/*
 * Binds the six views of an exchange row into the fields of
 * ExchangeRecyclerViewAdapter.ExchangeViewHolder, then clears them again on request. The
 * constructor looks each id up in the source view and assigns it to the matching holder field;
 * unbind drops its own reference first and then nulls every field.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class ExchangeRecyclerViewAdapter$ExchangeViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the binding as already cleared.
   */
  private ExchangeRecyclerViewAdapter.ExchangeViewHolder target;

  public ExchangeRecyclerViewAdapter$ExchangeViewHolder_ViewBinding(ExchangeRecyclerViewAdapter.ExchangeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.exchange_image, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.exchange_name, "field 'name'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.exchange_jifen, "field 'jifen'", TextView.class);
    target.duihuan_time = Utils.findRequiredViewAsType(source, R.id.exchange_duihuan_time, "field 'duihuan_time'", TextView.class);
    target.lingqu_time = Utils.findRequiredViewAsType(source, R.id.exchange_lingqu_time, "field 'lingqu_time'", TextView.class);
    target.lingqu = Utils.findRequiredViewAsType(source, R.id.exchange_lingqu, "field 'lingqu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecyclerViewAdapter.ExchangeViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.jifen = null;
    target.duihuan_time = null;
    target.lingqu_time = null;
    target.lingqu = null;
  }
}
