/*
 * Binds the refresh layout and the list of AHACandidateActivity into its fields by view id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. unbind may run once; a second call throws IllegalStateException.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AHACandidateActivity_ViewBinding implements Unbinder {
  private AHACandidateActivity target;

  public AHACandidateActivity_ViewBinding(AHACandidateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AHACandidateActivity_ViewBinding(AHACandidateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class. The quoted
    // text names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_htq_online_swipe, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcvAhaAndidate = Utils.findRequiredViewAsType(source, R.id.rcvAhaAndidate, "field 'rcvAhaAndidate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AHACandidateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.rcvAhaAndidate = null;
  }
}
