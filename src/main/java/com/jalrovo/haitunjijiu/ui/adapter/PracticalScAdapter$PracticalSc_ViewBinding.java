/*
 * Fills the view fields of a PracticalSc holder from its inflated item layout and clears them
 * again. The constructor looks up nine views by id and casts each one to its field's type. unbind
 * drops the holder reference and nulls the same fields, so one binding serves a single bind-unbind
 * cycle.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class PracticalScAdapter$PracticalSc_ViewBinding implements Unbinder {
  private PracticalScAdapter.PracticalSc target;

  /**
   * Each Utils.findRequiredViewAsType lookup throws an exception naming the field if the id is
   * absent from the layout or the view has a different type, so the layout must hold all nine ids.
   */
  public PracticalScAdapter$PracticalSc_ViewBinding(PracticalScAdapter.PracticalSc target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_iamge, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_time, "field 'time'", TextView.class);
    target.zhuangTai = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_zhuangtai, "field 'zhuangTai'", TextView.class);
    target.numMin = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_num_min, "field 'numMin'", TextView.class);
    target.numMax = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_num_max, "field 'numMax'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_dizhi, "field 'dizhi'", TextView.class);
    target.btnBaoMing = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_btn_baoming, "field 'btnBaoMing'", TextView.class);
    target.btnQianDao = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_btn_qiandao, "field 'btnQianDao'", ImageView.class);
  }

  @Override
  public void unbind() {
    PracticalScAdapter.PracticalSc target = this.target;
    // A second unbind call finds the reference already null and throws instead of doing nothing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.time = null;
    target.zhuangTai = null;
    target.numMin = null;
    target.numMax = null;
    target.dizhi = null;
    target.btnBaoMing = null;
    target.btnQianDao = null;
  }
}
