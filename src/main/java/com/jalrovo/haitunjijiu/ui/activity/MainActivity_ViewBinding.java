/*
 * Finds the bottom menu, the pager and the main layout in MainActivity's layout and stores them in
 * its fields. unbind nulls those fields and may run only once.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // bottom_menu is bound as a plain View, which MainActivity then wraps in a BottomMenu.
    target.bottom_menu = Utils.findRequiredView(source, R.id.main_bottom_menu, "field 'bottom_menu'");
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.main_viewpagaer, "field 'viewPager2'", ViewPager2.class);
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.main_rel, "field 'mainRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target field is cleared before the view fields, so a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_menu = null;
    target.viewPager2 = null;
    target.mainRel = null;
  }
}
