/*
 * Looks up the five views IntegralRecordActivity declares with @BindView, stores each in its
 * matching field, and sets all five back to null on unbind. The second constructor does the work;
 * the first only supplies the window's decor view as the search root.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
  private IntegralRecordActivity target;

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target, View source) {
    this.target = target;

    // Each lookup names the field in its message and checks the view's type, so a missing id or a
    // view of another class fails at bind time rather than on first use.
    target.refreshLayouts = Utils.findRequiredViewAsType(source, R.id.integrarecord_sma, "field 'refreshLayouts'", RefreshLayout.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.integrarecord_text_jifen, "field 'jifen'", TextView.class);
    target.but = Utils.findRequiredViewAsType(source, R.id.integrarecord_but, "field 'but'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.integrarecord_rec, "field 'recyclerView'", RecyclerView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.integrarecord_text_time, "field 'textTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRecordActivity target = this.target;
    // target is cleared before the fields, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once binding ends.
    target.refreshLayouts = null;
    target.jifen = null;
    target.but = null;
    target.recyclerView = null;
    target.textTime = null;
  }
}
