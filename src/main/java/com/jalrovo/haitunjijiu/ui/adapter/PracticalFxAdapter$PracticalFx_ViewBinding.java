/*
 * Connects the seven views of a practical-session row to a PracticalFxAdapter.PracticalFx holder
 * and clears them again. The constructor resolves each id under the row view with a typed required
 * lookup, so a missing or wrongly typed view fails with the field's name in the message. unbind is
 * single-use: it nulls the stored reference before nulling each field, and a second call throws.
 */
package com.jalrovo.haitunjijiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class PracticalFxAdapter$PracticalFx_ViewBinding implements Unbinder {
  private PracticalFxAdapter.PracticalFx target;

  public PracticalFxAdapter$PracticalFx_ViewBinding(PracticalFxAdapter.PracticalFx target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_time, "field 'time'", TextView.class);
    target.zhuangTai = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_zhuangtai, "field 'zhuangTai'", TextView.class);
    target.numMin = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_num_min, "field 'numMin'", TextView.class);
    target.numMax = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_num_max, "field 'numMax'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_text_dizhi, "field 'dizhi'", TextView.class);
    target.btnBaoMing = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_btn_baoming, "field 'btnBaoMing'", TextView.class);
    // btnQianDao is the only ImageView; the other six views are TextViews, matching the types
    // declared in the holder.
    target.btnQianDao = Utils.findRequiredViewAsType(source, R.id.item_practical_yuyue_image_btn_qiandao, "field 'btnQianDao'", ImageView.class);
  }

  @Override
  public void unbind() {
    PracticalFxAdapter.PracticalFx target = this.target;
    // Throws if unbind is called again, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.zhuangTai = null;
    target.numMin = null;
    target.numMax = null;
    target.dizhi = null;
    target.btnBaoMing = null;
    target.btnQianDao = null;
  }
}
