/*
 * Connects AddForumActivity's text field, image grid and delete-text view to its layout by id.
 * Each lookup throws an exception if the view is missing or has the wrong type. unbind nulls the
 * three fields, and a second call to unbind throws IllegalStateException.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class AddForumActivity_ViewBinding implements Unbinder {
  private AddForumActivity target;

  @UiThread
  public AddForumActivity_ViewBinding(AddForumActivity target) {
    // Looks views up in the activity window's tree, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddForumActivity_ViewBinding(AddForumActivity target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_addforum_ed, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_addforum_rec, "field 'recyclerView'", RecyclerView.class);
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.recyclerView = null;
    target.tvDeleteText = null;
  }
}
