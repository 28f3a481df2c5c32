/*
 * Finds the TextView for the intro text in the inflated layout and stores it in the fragment's
 * textView field. unbind sets that field back to null, after which setTextView only updates the
 * arguments. A second unbind throws.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class LiveOnline_JianJieFagment_ViewBinding implements Unbinder {
  private LiveOnline_JianJieFagment target;

  public LiveOnline_JianJieFagment_ViewBinding(LiveOnline_JianJieFagment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.liveonline_text_jianjie, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveOnline_JianJieFagment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
