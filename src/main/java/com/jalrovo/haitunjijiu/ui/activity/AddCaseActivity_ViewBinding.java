/*
 * Connects AddCaseActivity's view fields to views in its layout and later clears them. Each lookup
 * finds a view by id and checks its type, and throws an exception naming the field if the view is
 * absent, so the layout must contain all ten ids. unbind sets every field back to null and may run
 * only once.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class AddCaseActivity_ViewBinding implements Unbinder {
  private AddCaseActivity target;

  @UiThread
  public AddCaseActivity_ViewBinding(AddCaseActivity target) {
    // Looks views up in the whole window's view tree, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCaseActivity_ViewBinding(AddCaseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.addcase_recy, "field 'recyclerView'", RecyclerView.class);
    target.yiyuan = Utils.findRequiredViewAsType(source, R.id.addcase_ed_yiyuan, "field 'yiyuan'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.addcase_text_but_time, "field 'time'", TextView.class);
    target.butTime = Utils.findRequiredViewAsType(source, R.id.addcase_text_time, "field 'butTime'", RelativeLayout.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.addcase_ed_msg, "field 'msg'", EditText.class);
    target.zhiyuanzhe = Utils.findRequiredViewAsType(source, R.id.addcase_checkbox_zhiyuanzhe, "field 'zhiyuanzhe'", CheckBox.class);
    target.shequ = Utils.findRequiredViewAsType(source, R.id.addcase_checkbox_shequ, "field 'shequ'", CheckBox.class);
    target.wuye = Utils.findRequiredViewAsType(source, R.id.addcase_checkbox_wuye, "field 'wuye'", CheckBox.class);
    target.butUp = Utils.findRequiredViewAsType(source, R.id.addcase_but_up, "field 'butUp'", Button.class);
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCaseActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.recyclerView = null;
    target.yiyuan = null;
    target.time = null;
    target.butTime = null;
    target.msg = null;
    target.zhiyuanzhe = null;
    target.shequ = null;
    target.wuye = null;
    target.butUp = null;
    target.tvDeleteText = null;
  }
}
