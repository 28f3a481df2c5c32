/*
 * Links the SignInActivity fields marked with @BindView to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and the other
 * searches the given source view. findRequiredViewAsType throws, naming the field, when a view is
 * missing or has the wrong type, so the layout must contain every listed id. unbind may run only
 * once; a second call throws IllegalStateException.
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

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.but_yanzhengma = Utils.findRequiredViewAsType(source, R.id.signln_but_yanzheng, "field 'but_yanzhengma'", Button.class);
    target.signln_but_signln = Utils.findRequiredViewAsType(source, R.id.signln_but_signln, "field 'signln_but_signln'", Button.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.signln_ed_shouji, "field 'phone'", EditText.class);
    target.yanzheng = Utils.findRequiredViewAsType(source, R.id.signln_ed_yanzheng, "field 'yanzheng'", EditText.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.signln_image_logo, "field 'logo'", ImageView.class);
    target.relYanzheng = Utils.findRequiredViewAsType(source, R.id.signln_Rel_yanzheng, "field 'relYanzheng'", RelativeLayout.class);
    target.butTongyi = Utils.findRequiredViewAsType(source, R.id.singln_but_tongyi, "field 'butTongyi'", LinearLayout.class);
    target.but_agreement = Utils.findRequiredViewAsType(source, R.id.singln_but_agreement, "field 'but_agreement'", TextView.class);
    target.butQQ = Utils.findRequiredViewAsType(source, R.id.singln_but_qq, "field 'butQQ'", LinearLayout.class);
    target.butWX = Utils.findRequiredViewAsType(source, R.id.singln_but_wx, "field 'butWX'", LinearLayout.class);
    target.textQita = Utils.findRequiredViewAsType(source, R.id.signln_text_qita, "field 'textQita'", TextView.class);
    // No type check is needed here because the field is declared as a plain View.
    target.public_header = Utils.findRequiredView(source, R.id.signln_public_header, "field 'public_header'");
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_yanzhengma = null;
    target.signln_but_signln = null;
    target.phone = null;
    target.yanzheng = null;
    target.logo = null;
    target.relYanzheng = null;
    target.butTongyi = null;
    target.but_agreement = null;
    target.butQQ = null;
    target.butWX = null;
    target.textQita = null;
    target.public_header = null;
  }
}
