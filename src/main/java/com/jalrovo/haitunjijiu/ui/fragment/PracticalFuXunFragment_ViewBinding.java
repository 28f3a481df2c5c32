/*
 * Attaches the PracticalFuXunFragment's view fields to the views in its inflated layout, and
 * detaches them later. The constructor looks up each id in the source view and sets the matching
 * field. unbind drops the stored fragment and nulls the same six fields, so each binding can be
 * cleared only once.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.necer.calendar.Miui10Calendar;

public class PracticalFuXunFragment_ViewBinding implements Unbinder {
  private PracticalFuXunFragment target;

  public PracticalFuXunFragment_ViewBinding(PracticalFuXunFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing from the source view or the view
    // is not of the given class. The quoted field name is only used in that error message.
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.recTime = Utils.findRequiredViewAsType(source, R.id.fragment_practical_rec_time, "field 'recTime'", GridView.class);
    target.btnQian = Utils.findRequiredViewAsType(source, R.id.fragment_practical_btn_qian, "field 'btnQian'", ImageView.class);
    target.btnHou = Utils.findRequiredViewAsType(source, R.id.fragment_practical_btn_hou, "field 'btnHou'", ImageView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.fragment_practical_text_time, "field 'textTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_practical_recyclerView2, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PracticalFuXunFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miui10Calendar = null;
    target.recTime = null;
    target.btnQian = null;
    target.btnHou = null;
    target.textTime = null;
    target.recyclerView = null;
  }
}
