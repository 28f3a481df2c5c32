/*
 * Fills IntegralmallActivity's five @BindView fields from the given root view and nulls them on
 * unbind. Lookups go by id with a required type, so but and but_duihuan must be TextViews in the
 * layout and the refresh view must implement RefreshLayout.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class IntegralmallActivity_ViewBinding implements Unbinder {
  private IntegralmallActivity target;

  @UiThread
  public IntegralmallActivity_ViewBinding(IntegralmallActivity target) {
    // Uses the window's decor view as the root, so it must be called after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralmallActivity_ViewBinding(IntegralmallActivity target, View source) {
    this.target = target;

    target.refreshLayouts = Utils.findRequiredViewAsType(source, R.id.integralmall_sma, "field 'refreshLayouts'", RefreshLayout.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.integralmall_text_jifen, "field 'jifen'", TextView.class);
    target.but = Utils.findRequiredViewAsType(source, R.id.integralmall_but, "field 'but'", TextView.class);
    target.but_duihuan = Utils.findRequiredViewAsType(source, R.id.integralmall_but_duihuan, "field 'but_duihuan'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.integralmall_rec, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralmallActivity target = this.target;
    // Guards against a second unbind; clearing target first means the check trips on any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view reference so the activity no longer holds its views after
    // unbinding.
    target.refreshLayouts = null;
    target.jifen = null;
    target.but = null;
    target.but_duihuan = null;
    target.recyclerView = null;
  }
}
