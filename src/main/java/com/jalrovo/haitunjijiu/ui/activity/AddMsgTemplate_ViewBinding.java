/*
 * Connects AddMsgTemplate's annotated fields to the views in its layout. The constructor looks up
 * each required view by id and assigns it to the matching field. unbind clears those fields again.
 * After the first unbind, a second call throws.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class AddMsgTemplate_ViewBinding implements Unbinder {
  private AddMsgTemplate target;

  public AddMsgTemplate_ViewBinding(AddMsgTemplate target) {
    // When only the activity is given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddMsgTemplate_ViewBinding(AddMsgTemplate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // stated class. The quoted text names the field in that error.
    target.butJianhuren = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_jianhuren, "field 'butJianhuren'", LinearLayout.class);
    target.butLianxiren = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_lianxiren, "field 'butLianxiren'", LinearLayout.class);
    target.butShequ = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_shequ, "field 'butShequ'", LinearLayout.class);
    target.butWuye = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_wuye, "field 'butWuye'", LinearLayout.class);
    target.butZhiyuanzhe = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_zhiyuanzhe, "field 'butZhiyuanzhe'", LinearLayout.class);
    target.but120 = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_120, "field 'but120'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_name, "field 'editText'", EditText.class);
    target.butUP = Utils.findRequiredViewAsType(source, R.id.addmsgtemplate_but_baocun, "field 'butUP'", Button.class);
  }

  @Override
  public void unbind() {
    AddMsgTemplate target = this.target;
    // A null target means unbind already ran once, so a repeated call fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butJianhuren = null;
    target.butLianxiren = null;
    target.butShequ = null;
    target.butWuye = null;
    target.butZhiyuanzhe = null;
    target.but120 = null;
    target.editText = null;
    target.butUP = null;
  }
}
