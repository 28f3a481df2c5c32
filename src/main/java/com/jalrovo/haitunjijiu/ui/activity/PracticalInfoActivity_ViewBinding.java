/*
 * Assigns the fourteen annotated view fields of PracticalInfoActivity from views found by id, and
 * clears them on unbind. The one-argument constructor uses the activity's decor view as the search
 * root, so the content view must already be set. Each lookup throws an exception naming the field
 * when the id is absent or the view is of another class. A layout change that drops or retypes one
 * of these views therefore fails when binding, not later when upData writes to it.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class PracticalInfoActivity_ViewBinding implements Unbinder {
  private PracticalInfoActivity target;

  @UiThread
  public PracticalInfoActivity_ViewBinding(PracticalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticalInfoActivity_ViewBinding(PracticalInfoActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_iamge, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_time, "field 'time'", TextView.class);
    target.zhuangTai = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_zhuangtai, "field 'zhuangTai'", TextView.class);
    target.numMin = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_num_min, "field 'numMin'", TextView.class);
    target.numMax = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_num_max, "field 'numMax'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_dizhi, "field 'dizhi'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.activity_shicaoinfo_msg, "field 'jianjie'", TextView.class);
    target.bmTime = Utils.findRequiredViewAsType(source, R.id.shicaoinfo_bmtime, "field 'bmTime'", TextView.class);
    target.xtTime = Utils.findRequiredViewAsType(source, R.id.shicaoinfo_xttime, "field 'xtTime'", TextView.class);
    target.qdTime = Utils.findRequiredViewAsType(source, R.id.shicaoinfo_qdtime, "field 'qdTime'", TextView.class);
    target.btnBaoMing = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_btn_baoming, "field 'btnBaoMing'", TextView.class);
    target.btnQxBaoMing = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_btn_quxiaobaoming, "field 'btnQxBaoMing'", TextView.class);
    // The sign-in control is bound as an ImageView, matching the background icon swap done in
    // upData.
    target.btnQianDao = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_btn_qiandao, "field 'btnQianDao'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticalInfoActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, so each use of a view after unbind fails at once with a
    // NullPointerException.
    target.imageView = null;
    target.name = null;
    target.time = null;
    target.zhuangTai = null;
    target.numMin = null;
    target.numMax = null;
    target.dizhi = null;
    target.jianjie = null;
    target.bmTime = null;
    target.xtTime = null;
    target.qdTime = null;
    target.btnBaoMing = null;
    target.btnQxBaoMing = null;
    target.btnQianDao = null;
  }
}
