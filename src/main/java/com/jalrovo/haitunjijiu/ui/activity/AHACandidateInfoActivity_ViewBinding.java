/*
 * Binds the six display views of AHACandidateInfoActivity and routes clicks on tvApply to its
 * onBtnEvent. The tvApply view is kept so that unbind can remove the listener set here. unbind
 * nulls every bound field and may run only once.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class AHACandidateInfoActivity_ViewBinding implements Unbinder {
  private AHACandidateInfoActivity target;

  /**
   * This is held only so unbind can detach the click listener; the activity has no field for this
   * view.
   */
  private View tvApplyView;

  public AHACandidateInfoActivity_ViewBinding(AHACandidateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AHACandidateInfoActivity_ViewBinding(final AHACandidateInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.etStartTime, "field 'etStartTime'", EditText.class);
    target.etPeopleNums = Utils.findRequiredViewAsType(source, R.id.etPeopleNums, "field 'etPeopleNums'", EditText.class);
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.etPeople, "field 'etPeople'", EditText.class);
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.etStatus, "field 'etStatus'", EditText.class);
    target.etExampleTimes = Utils.findRequiredViewAsType(source, R.id.etExampleTimes, "field 'etExampleTimes'", EditText.class);
    // The quoted text names the handler method in the error thrown when tvApply is absent.
    view = Utils.findRequiredView(source, R.id.tvApply, "method 'onBtnEvent'");
    tvApplyView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first. A fast double tap therefore produces one onBtnEvent call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AHACandidateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.etStartTime = null;
    target.etPeopleNums = null;
    target.etPeople = null;
    target.etStatus = null;
    target.etExampleTimes = null;

    // Removing the listener drops the anonymous class's reference to the activity captured as the
    // final target parameter.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
