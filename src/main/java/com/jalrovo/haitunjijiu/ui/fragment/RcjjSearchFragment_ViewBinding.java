/*
 * Fills RcjjSearchFragment's four view fields by looking up their ids in the inflated view. unbind
 * sets them to null again. unbind may run only once per binding.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class RcjjSearchFragment_ViewBinding implements Unbinder {
  private RcjjSearchFragment target;

  @UiThread
  public RcjjSearchFragment_ViewBinding(RcjjSearchFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has the wrong type. The quoted field name is only
    // used to say which field failed.
    target.butCha = Utils.findRequiredViewAsType(source, R.id.fragment_rcjjsearch_image_cha, "field 'butCha'", ImageView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.fragment_rcjjsearch_ed_search, "field 'mSearchView'", EditText.class);
    target.recyclerChangjianwenti = Utils.findRequiredViewAsType(source, R.id.fragment_rcjjsearch_recy_changjianwenti, "field 'recyclerChangjianwenti'", RecyclerView.class);
    target.dataName = Utils.findRequiredViewAsType(source, R.id.item_rcjjsearch_data_name, "field 'dataName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcjjSearchFragment target = this.target;
    // A second unbind throws. The target is detached before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butCha = null;
    target.mSearchView = null;
    target.recyclerChangjianwenti = null;
    target.dataName = null;
  }
}
