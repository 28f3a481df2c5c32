/*
 * Looks up the five views of the application-status layout, stores them in HaiTunSQActivity's
 * fields, and routes clicks on the cancel button to quxiao. unbind reverses this: it nulls every
 * field and detaches the click listener, and it may run only once.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class HaiTunSQActivity_ViewBinding implements Unbinder {
  private HaiTunSQActivity target;

  private View buttonView;

  public HaiTunSQActivity_ViewBinding(HaiTunSQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HaiTunSQActivity_ViewBinding(final HaiTunSQActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.haitunsq_name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.haitunsq_num, "field 'num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.haitunsq_rec, "field 'recyclerView'", RecyclerView.class);
    target.sh = Utils.findRequiredViewAsType(source, R.id.haitunsq_sh, "field 'sh'", TextView.class);
    // One lookup serves both the field and the click method, so if the view is missing the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.haitunsq_but_up_add, "field 'button' and method 'quxiao'");
    target.button = Utils.castView(view, R.id.haitunsq_but_up_add, "field 'button'", Button.class);
    // The button view is kept so that unbind can remove its listener after the activity's fields
    // are nulled.
    buttonView = view;
    // The debouncing listener ignores clicks that arrive before it is re-enabled on the main
    // thread, so a quick double tap calls quxiao once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.quxiao(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HaiTunSQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.num = null;
    target.recyclerView = null;
    target.sh = null;
    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
