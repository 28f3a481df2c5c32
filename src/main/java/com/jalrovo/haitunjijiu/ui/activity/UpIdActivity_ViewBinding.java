/*
 * Binds UpIdActivity's annotated fields. The constructor looks up each required view by id and
 * stores it on the activity; unbind nulls those fields and the target. The one-argument
 * constructor searches the window's decor view. A second unbind throws because the target is
 * already null.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class UpIdActivity_ViewBinding implements Unbinder {
  private UpIdActivity target;

  @UiThread
  public UpIdActivity_ViewBinding(UpIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpIdActivity_ViewBinding(UpIdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // naming the field in the message.
    target.but_up = Utils.findRequiredViewAsType(source, R.id.upid_but_up_add, "field 'but_up'", Button.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.upid_name, "field 'edName'", EditText.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.upid_num, "field 'edNum'", EditText.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.upid_addimage, "field 'addImage'", ImageView.class);
    target.upid_text_add = Utils.findRequiredViewAsType(source, R.id.upid_text_add, "field 'upid_text_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpIdActivity target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_up = null;
    target.edName = null;
    target.edNum = null;
    target.addImage = null;
    target.upid_text_add = null;
  }
}
