/*
 * Binds liveOnlineActivity's seven annotated views: player, tab bar, pager, two text labels, the
 * live/recording badge layout and its text. The constructor looks each up by id in the given
 * source view and checks its type. unbind nulls all seven and the target, so the activity must not
 * touch them afterwards.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.tabs.TabLayout;
import com.jalrovo.haitunjijiu.R;

public class liveOnlineActivity_ViewBinding implements Unbinder {
  private liveOnlineActivity target;

  @UiThread
  public liveOnlineActivity_ViewBinding(liveOnlineActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public liveOnlineActivity_ViewBinding(liveOnlineActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, naming the field, so layout changes surface
    // at bind time.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.liveoline_videoview, "field 'videoView'", VideoView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.liveoline_table, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.liveoline_viewpager, "field 'viewPager2'", ViewPager2.class);
    target.textNumCanyu = Utils.findRequiredViewAsType(source, R.id.liveoline_text_num_canyu, "field 'textNumCanyu'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.liveoline_text_title, "field 'textTitle'", TextView.class);
    target.butZhiBo = Utils.findRequiredViewAsType(source, R.id.liveoline_but_zhibo, "field 'butZhiBo'", LinearLayout.class);
    target.textZhiBo = Utils.findRequiredViewAsType(source, R.id.liveoline_but_text_zhibo, "field 'textZhiBo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    liveOnlineActivity target = this.target;
    // The target is cleared first, so a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, lifecycle code such as onPause calling videoView.pause would hit a null field.
    target.videoView = null;
    target.tabLayout = null;
    target.viewPager2 = null;
    target.textNumCanyu = null;
    target.textTitle = null;
    target.butZhiBo = null;
    target.textZhiBo = null;
  }
}
