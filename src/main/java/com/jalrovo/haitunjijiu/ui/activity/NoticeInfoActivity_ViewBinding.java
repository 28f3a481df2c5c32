/*
 * Implements ButterKnife's Unbinder for NoticeInfoActivity by assigning the title and msg
 * TextViews from the activity's views and clearing them on unbind. The one-argument constructor
 * uses the window's decor view, so the content view must already be set.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class NoticeInfoActivity_ViewBinding implements Unbinder {
  private NoticeInfoActivity target;

  @UiThread
  public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target, View source) {
    this.target = target;

    // Both ids must exist in activity_noticeinfo as TextViews, or binding fails before initView
    // uses them.
    target.title = Utils.findRequiredViewAsType(source, R.id.noticeinfo_text_title, "field 'title'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.noticeinfo_text_msg, "field 'msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeInfoActivity target = this.target;
    // Because target is nulled below, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.msg = null;
  }
}
