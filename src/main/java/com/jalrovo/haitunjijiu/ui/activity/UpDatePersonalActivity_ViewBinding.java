/*
 * Connects each view field of UpDatePersonalActivity to its view by id and clears the fields again
 * later. Both constructors look up every field through Utils.findRequiredViewAsType on a source
 * view, which fails at once if an id is missing or its view has another type. unbind then nulls
 * the same fields and drops the target, and it may run only once.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.shehuan.niv.NiceImageView;

public class UpDatePersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private UpDatePersonalActivity target;

  public UpDatePersonalActivity_ViewBinding(UpDatePersonalActivity target) {
    // With no source given, lookups start at the activity window's decor view, so every id must be
    // found in that whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public UpDatePersonalActivity_ViewBinding(UpDatePersonalActivity target, View source) {
    this.target = target;

    // The string names the field in the failure message; the class is the type the found view is
    // checked and cast to.
    target.name = Utils.findRequiredViewAsType(source, R.id.updatepersona_ed_name, "field 'name'", EditText.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.updatepersona_text_sex, "field 'sex'", TextView.class);
    target.addres = Utils.findRequiredViewAsType(source, R.id.updatepersona_text_address, "field 'addres'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.updatepersona_ed_address, "field 'address'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.updatepersona_ed_phone, "field 'phone'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.updatepersona_text_time, "field 'time'", TextView.class);
    target.wy = Utils.findRequiredViewAsType(source, R.id.updatepersona_text_wy, "field 'wy'", TextView.class);
    target.zy = Utils.findRequiredViewAsType(source, R.id.updatepersona_text_zy, "field 'zy'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.updatepersona_ed_msg, "field 'msg'", EditText.class);
    target.sfz = Utils.findRequiredViewAsType(source, R.id.updatepersona_ed_sfz, "field 'sfz'", EditText.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.updatepersona_image_touxiang, "field 'roundImageView'", NiceImageView.class);
    target.but_address = Utils.findRequiredViewAsType(source, R.id.updatepersona_but_address, "field 'but_address'", RelativeLayout.class);
    target.but_wy = Utils.findRequiredViewAsType(source, R.id.updatepersona_but_wy, "field 'but_wy'", RelativeLayout.class);
    target.but_zy = Utils.findRequiredViewAsType(source, R.id.updatepersona_but_zy, "field 'but_zy'", RelativeLayout.class);
    target.but_time = Utils.findRequiredViewAsType(source, R.id.updatepersona_but_time, "field 'but_time'", RelativeLayout.class);
    target.but_sex = Utils.findRequiredViewAsType(source, R.id.updatepersona_but_sex, "field 'but_sex'", RelativeLayout.class);
    target.but_up = Utils.findRequiredViewAsType(source, R.id.updatepersona_but_up, "field 'but_up'", Button.class);
    target.but_touxiang = Utils.findRequiredViewAsType(source, R.id.updatepersona_but_touxiang, "field 'but_touxiang'", RelativeLayout.class);
    target.butDingWei = Utils.findRequiredViewAsType(source, R.id.updatepersona_image_dingwei, "field 'butDingWei'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpDatePersonalActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    // Nulling every view field lets the views be freed even if the activity object lives on; any
    // use of a field after this meets null.
    target.name = null;
    target.sex = null;
    target.addres = null;
    target.address = null;
    target.phone = null;
    target.time = null;
    target.wy = null;
    target.zy = null;
    target.msg = null;
    target.sfz = null;
    target.roundImageView = null;
    target.but_address = null;
    target.but_wy = null;
    target.but_zy = null;
    target.but_time = null;
    target.but_sex = null;
    target.but_up = null;
    target.but_touxiang = null;
    target.butDingWei = null;
  }
}
