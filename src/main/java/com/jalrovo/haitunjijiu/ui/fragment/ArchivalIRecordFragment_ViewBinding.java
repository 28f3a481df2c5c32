/*
 * Looks up the two views ArchivalIRecordFragment uses by their ids and assigns them to its fields,
 * then clears them in unbind. findRequiredViewAsType throws if an id is missing or the view has
 * another class. Because unbind nulls target, a second call throws.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class ArchivalIRecordFragment_ViewBinding implements Unbinder {
  private ArchivalIRecordFragment target;

  public ArchivalIRecordFragment_ViewBinding(ArchivalIRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.archival_record_recy, "field 'recyclerView'", RecyclerView.class);
    target.but_add = Utils.findRequiredViewAsType(source, R.id.archival_record_but_add, "field 'but_add'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArchivalIRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.but_add = null;
  }
}
