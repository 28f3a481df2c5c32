/*
 * Fills each @BindView field of FormActivity with its view from the layout, and clears them all
 * again on unbind. The one-argument constructor searches the activity window's decor view, so the
 * content view must be set before binding. Each lookup goes through the library's required-view
 * check, whose description string names the field.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FormActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private FormActivity target;

  public FormActivity_ViewBinding(FormActivity target) {
    // The decor view contains the whole window, so any view id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public FormActivity_ViewBinding(FormActivity target, View source) {
    this.target = target;

    // Every field is a required view: a missing id or a view of the wrong type fails here, naming
    // the field in the message.
    target.imageTx = Utils.findRequiredViewAsType(source, R.id.htq_item_form_image_tx, "field 'imageTx'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.htq_item_form_name, "field 'name'", TextView.class);
    target.zhiding = Utils.findRequiredViewAsType(source, R.id.htq_item_form_zhiding, "field 'zhiding'", TextView.class);
    target.haitunImage = Utils.findRequiredViewAsType(source, R.id.item_htq_form_haitunimage, "field 'haitunImage'", ImageView.class);
    target.haitunText = Utils.findRequiredViewAsType(source, R.id.item_htq_form_haituntext, "field 'haitunText'", TextView.class);
    target.dataText = Utils.findRequiredViewAsType(source, R.id.item_htq_form_datatext, "field 'dataText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_htq_from_recy, "field 'recyclerView'", RecyclerView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_htq_from_date, "field 'date'", TextView.class);
    target.dianzan = Utils.findRequiredViewAsType(source, R.id.item_htq_from_line_dianzan_text, "field 'dianzan'", TextView.class);
    target.dianzanImage = Utils.findRequiredViewAsType(source, R.id.item_htq_from_line_dianzan_image, "field 'dianzanImage'", ImageView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.activity_from_num, "field 'pinglun'", TextView.class);
    target.refreshLayouts = Utils.findRequiredViewAsType(source, R.id.fragment_htq_forum_swipe, "field 'refreshLayouts'", RefreshLayout.class);
    target.imageKong = Utils.findRequiredViewAsType(source, R.id.activity_from_data_image_kong, "field 'imageKong'", RelativeLayout.class);
    target.recyclerViewPinglun = Utils.findRequiredViewAsType(source, R.id.activity_from_data_recy, "field 'recyclerViewPinglun'", RecyclerView.class);
    target.btnDianzan = Utils.findRequiredViewAsType(source, R.id.item_htq_from_line_btn_dianzan, "field 'btnDianzan'", LinearLayout.class);
    target.relPinglun = Utils.findRequiredViewAsType(source, R.id.activity_form_rel_pinglun, "field 'relPinglun'", RelativeLayout.class);
    target.fasong = Utils.findRequiredViewAsType(source, R.id.activity_form_btn_fasong, "field 'fasong'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.activity_form_btn_edit, "field 'edit'", EditText.class);
  }

  @Override
  public void unbind() {
    FormActivity target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binding keeps no reference to
    // the activity.
    this.target = null;

    // Each bound field is set back to null, so the activity stops holding its views after
    // unbinding.
    target.imageTx = null;
    target.name = null;
    target.zhiding = null;
    target.haitunImage = null;
    target.haitunText = null;
    target.dataText = null;
    target.recyclerView = null;
    target.date = null;
    target.dianzan = null;
    target.dianzanImage = null;
    target.pinglun = null;
    target.refreshLayouts = null;
    target.imageKong = null;
    target.recyclerViewPinglun = null;
    target.btnDianzan = null;
    target.relPinglun = null;
    target.fasong = null;
    target.edit = null;
  }
}
