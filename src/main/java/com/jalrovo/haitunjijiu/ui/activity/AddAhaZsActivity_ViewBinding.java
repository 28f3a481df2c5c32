/*
 * Binds the certificate number field, the image grid and the submit button of AddAhaZsActivity by
 * view id, and nulls them on unbind. The button's click listener is not set here; the activity
 * attaches it in initEvent. unbind may run once only.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class AddAhaZsActivity_ViewBinding implements Unbinder {
  private AddAhaZsActivity target;

  public AddAhaZsActivity_ViewBinding(AddAhaZsActivity target) {
    // The single-argument form searches the activity window's decor view, so the content view must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddAhaZsActivity_ViewBinding(AddAhaZsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, naming the field
    // in the message.
    target.zhengshu = Utils.findRequiredViewAsType(source, R.id.addaha_zhengshu, "field 'zhengshu'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.addaha_rec, "field 'recyclerView'", RecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.addaha_but_up_add, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    AddAhaZsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.zhengshu = null;
    target.recyclerView = null;
    target.button = null;
  }
}
