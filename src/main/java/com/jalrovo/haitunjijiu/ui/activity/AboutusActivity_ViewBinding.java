/*
 * Binds the version label, the two clickable rows and the xapp marker of AboutusActivity by view
 * id, and nulls them on unbind. No click listeners are set here; AboutusActivity attaches its own
 * in initView. A second unbind throws IllegalStateException.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  /**
   * With no root given, the views are looked up in the activity window's decor view, so the
   * content view must already be set.
   */
  public AboutusActivity_ViewBinding(AboutusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutusActivity_ViewBinding(AboutusActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, naming the field
    // in the message.
    target.version = Utils.findRequiredViewAsType(source, R.id.aboutus_version, "field 'version'", TextView.class);
    target.butUpApp = Utils.findRequiredViewAsType(source, R.id.aboutus_but_upapp, "field 'butUpApp'", LinearLayout.class);
    target.butUpDataLog = Utils.findRequiredViewAsType(source, R.id.aboutus_update_log, "field 'butUpDataLog'", LinearLayout.class);
    target.xapp = Utils.findRequiredViewAsType(source, R.id.aboutus_xapp, "field 'xapp'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.version = null;
    target.butUpApp = null;
    target.butUpDataLog = null;
    target.xapp = null;
  }
}
