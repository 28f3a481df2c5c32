/*
 * Binds MeFragment's annotated view fields to views in an inflated layout and releases them again.
 * The constructor looks up each id in source and assigns the matching field through ButterKnife's
 * required lookup, which fails with an exception naming the field when a view is missing or of
 * another type. unbind clears the stored target and then nulls every field the constructor set, so
 * the fragment holds no views once its layout is gone; each binding can be released only once.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * target is kept so unbind can clear the same fragment; the assignments follow the field
   * declarations in MeFragment one for one.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.me_smar, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.main_fragment_me_listview, "field 'listView'", RecyclerView.class);
    target.butSqzyz = Utils.findRequiredViewAsType(source, R.id.main_fragment_me_image_sqzyz, "field 'butSqzyz'", ImageView.class);
    target.butJkda = Utils.findRequiredViewAsType(source, R.id.main_fragment_me_but_jkda, "field 'butJkda'", LinearLayout.class);
    target.butHjsz = Utils.findRequiredViewAsType(source, R.id.main_fragment_me_but_hjsz, "field 'butHjsz'", LinearLayout.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.main_fragment_me_image_head, "field 'roundImageView'", NiceImageView.class);
    target.image_shiming = Utils.findRequiredViewAsType(source, R.id.main_fragment_me_image_shiming, "field 'image_shiming'", ImageView.class);
    target.nameType = Utils.findRequiredViewAsType(source, R.id.main_fragment_me_nametype, "field 'nameType'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.main_fragment_me_name, "field 'userName'", TextView.class);
    target.textShiming = Utils.findRequiredViewAsType(source, R.id.main_fragment_me_text_shiming, "field 'textShiming'", TextView.class);
    target.imageZHY = Utils.findRequiredViewAsType(source, R.id.main_fragment_me_zyz_level, "field 'imageZHY'", ImageView.class);
    target.zyzIsOnline = Utils.findRequiredViewAsType(source, R.id.fragment_hjxy_shangxian, "field 'zyzIsOnline'", LinearLayout.class);
    target.zyzText = Utils.findRequiredViewAsType(source, R.id.fragment_hjxy_shangxian_text, "field 'zyzText'", TextView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call is caught by the check above
    // even though the fields are nulled afterwards.
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.butSqzyz = null;
    target.butJkda = null;
    target.butHjsz = null;
    target.roundImageView = null;
    target.image_shiming = null;
    target.nameType = null;
    target.userName = null;
    target.textShiming = null;
    target.imageZHY = null;
    target.zyzIsOnline = null;
    target.zyzText = null;
  }
}
