/*
 * Connects the activity's annotated view fields to views found by ID under a root view, and clears
 * them again. Construction looks up every field, checking both that the view exists and that it
 * has the declared type. unbind nulls the same fields and may run only once per binding.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class AddCallSetUpActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private AddCallSetUpActivity target;

  /**
   * Uses the window's decor view as the root, so every ID is searched across the whole activity
   * layout.
   */
  public AddCallSetUpActivity_ViewBinding(AddCallSetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCallSetUpActivity_ViewBinding(AddCallSetUpActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field in the quoted text if the ID is missing
    // under the source view or the view has a different class.
    target.editText = Utils.findRequiredViewAsType(source, R.id.addcallsetup_ed, "field 'editText'", EditText.class);
    target.butType = Utils.findRequiredViewAsType(source, R.id.item_addcallsetup_but_shebeitype, "field 'butType'", RelativeLayout.class);
    target.butMuban = Utils.findRequiredViewAsType(source, R.id.item_addcallsetup_but_shebeimuban, "field 'butMuban'", RelativeLayout.class);
    target.butWeizhi = Utils.findRequiredViewAsType(source, R.id.item_addcallsetup_but_shebeiweizhi, "field 'butWeizhi'", RelativeLayout.class);
    target.butSaomiao = Utils.findRequiredViewAsType(source, R.id.item_addcallsetup_but_saomiao, "field 'butSaomiao'", ImageView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.item_addcallsetup_shebeitype, "field 'textType'", TextView.class);
    target.textMuban = Utils.findRequiredViewAsType(source, R.id.item_addcallsetup_shebeimuban, "field 'textMuban'", TextView.class);
    target.textWeizhi = Utils.findRequiredViewAsType(source, R.id.item_addcallsetup_shebeiweizhi, "field 'textWeizhi'", TextView.class);
    target.butUP = Utils.findRequiredViewAsType(source, R.id.addcallsetup_but_add, "field 'butUP'", Button.class);
    target.butJianhuren = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_jianhuren, "field 'butJianhuren'", LinearLayout.class);
    target.butLianxiren = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_lianxiren, "field 'butLianxiren'", LinearLayout.class);
    target.butShequ = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_shequ, "field 'butShequ'", LinearLayout.class);
    target.butWuye = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_wuye, "field 'butWuye'", LinearLayout.class);
    target.butZhiyuanzhe = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_zhiyuanzhe, "field 'butZhiyuanzhe'", LinearLayout.class);
    target.but120 = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_120, "field 'but120'", LinearLayout.class);
    target.textZhuangTai = Utils.findRequiredViewAsType(source, R.id.item_addcallsetup_shebeizhuangtai, "field 'textZhuangTai'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCallSetUpActivity target = this.target;
    // A second unbind is refused, which makes clearing a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so the binding keeps no link to the
    // activity after this call.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbind.
    target.editText = null;
    target.butType = null;
    target.butMuban = null;
    target.butWeizhi = null;
    target.butSaomiao = null;
    target.textType = null;
    target.textMuban = null;
    target.textWeizhi = null;
    target.butUP = null;
    target.butJianhuren = null;
    target.butLianxiren = null;
    target.butShequ = null;
    target.butWuye = null;
    target.butZhiyuanzhe = null;
    target.but120 = null;
    target.textZhuangTai = null;
  }
}
