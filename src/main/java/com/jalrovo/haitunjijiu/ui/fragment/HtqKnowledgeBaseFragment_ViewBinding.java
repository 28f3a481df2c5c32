/*
 * Connects HtqKnowledgeBaseFragment's two view fields to views in an inflated layout and clears
 * them again. The constructor looks up each id under the given root and casts it to the field's
 * type, and a missing view makes the required lookup fail. unbind nulls both fields and can
 * succeed only once.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HtqKnowledgeBaseFragment_ViewBinding implements Unbinder {
  private HtqKnowledgeBaseFragment target;

  public HtqKnowledgeBaseFragment_ViewBinding(HtqKnowledgeBaseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_htq_online_recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayouts = Utils.findRequiredViewAsType(source, R.id.fragment_main_htq_online_swipe, "field 'refreshLayouts'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    HtqKnowledgeBaseFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayouts = null;
  }
}
