/*
 * Wires the views of one contacts row into a MyIsContactsHolder and later detaches them. The
 * constructor looks up each required child of the row view by id and stores it in the matching
 * holder field. A missing view or a view of the wrong type fails the lookup. unbind clears those
 * fields and may run only once.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class MyIsContactsRecylerViewAdapter$MyIsContactsHolder_ViewBinding implements Unbinder {
  private MyIsContactsRecylerViewAdapter.MyIsContactsHolder target;

  public MyIsContactsRecylerViewAdapter$MyIsContactsHolder_ViewBinding(
      MyIsContactsRecylerViewAdapter.MyIsContactsHolder target, View source) {
    this.target = target;

    // The field description is passed along so that a missing or mistyped view produces an error
    // naming the holder field.
    target.imgae = Utils.findRequiredViewAsType(source, R.id.htq_item_form_image_tx, "field 'imgae'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.htq_item_form_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_htq_form_haituntext, "field 'time'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.item_myiscontacts_btn, "field 'btn'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIsContactsRecylerViewAdapter.MyIsContactsHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgae = null;
    target.name = null;
    target.time = null;
    target.btn = null;
  }
}
