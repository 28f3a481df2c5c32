/*
 * Butter Knife binding for HtqFormFragment: the constructor finds each required view by id under
 * the given root and assigns it, cast to the field's type, to the fragment; unbind nulls those
 * fields. A missing id or a view of another type makes binding fail with the field's name in the
 * message.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.view.JtScrollerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class HtqFormFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind.
   */
  private HtqFormFragment target;

  public HtqFormFragment_ViewBinding(HtqFormFragment target, View source) {
    this.target = target;

    target.refreshLayouts = Utils.findRequiredViewAsType(source, R.id.fragment_htq_forum_swipe, "field 'refreshLayouts'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_htq_forum_recy, "field 'recyclerView'", RecyclerView.class);
    target.addForm = Utils.findRequiredViewAsType(source, R.id.fragment_htq_forum_image_add, "field 'addForm'", ImageView.class);
    target.upForm = Utils.findRequiredViewAsType(source, R.id.fragment_htq_forum_image_up, "field 'upForm'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.htq_banner, "field 'banner'", Banner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_htq_forum_scr, "field 'scrollView'", JtScrollerView.class);
    target.zantingshiyong = Utils.findRequiredViewAsType(source, R.id.main_from_zantingshiyong, "field 'zantingshiyong'", Button.class);
  }

  @Override
  public void unbind() {
    HtqFormFragment target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment keeps no references to the old views.
    target.refreshLayouts = null;
    target.recyclerView = null;
    target.addForm = null;
    target.upForm = null;
    target.banner = null;
    target.scrollView = null;
    target.zantingshiyong = null;
  }
}
