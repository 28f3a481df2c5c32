/*
 * Attaches the agreement layout's WebView to AgreementActivit's webView field and clears it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class AgreementActivit_ViewBinding implements Unbinder {
  private AgreementActivit target;

  public AgreementActivit_ViewBinding(AgreementActivit target) {
    // With no view given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivit_ViewBinding(AgreementActivit target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.agreement_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreementActivit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
