/*
 * Binds the time, message and marker views of a notice row into a NoticeRecylerViewHolor and
 * releases them on unbind. Each lookup fails if its id is missing from the row view. unbind nulls
 * the stored target first, then each field, and throws if called again.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class NoticeRecylerViewAdapter$NoticeRecylerViewHolor_ViewBinding implements Unbinder {
  private NoticeRecylerViewAdapter.NoticeRecylerViewHolor target;

  public NoticeRecylerViewAdapter$NoticeRecylerViewHolor_ViewBinding(
      NoticeRecylerViewAdapter.NoticeRecylerViewHolor target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.item_notice_text_time, "field 'time'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.item_notice_text_msg, "field 'msg'", TextView.class);
    // hongdian is kept as a plain View, so the untyped lookup is used and no type check applies.
    target.hongdian = Utils.findRequiredView(source, R.id.item_notice_view_hongdian, "field 'hongdian'");
  }

  @Override
  public void unbind() {
    NoticeRecylerViewAdapter.NoticeRecylerViewHolor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.msg = null;
    target.hongdian = null;
  }
}
