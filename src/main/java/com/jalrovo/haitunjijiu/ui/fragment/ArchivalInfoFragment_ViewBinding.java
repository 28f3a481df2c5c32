/*
 * Looks up the seven views ArchivalInfoFragment uses by their ids, assigns them to its fields and
 * clears them again in unbind. findRequiredViewAsType throws when an id is absent or its view has
 * another class, so each id must exist in the layout with the stated type. butAdd is bound here
 * with the rest, even though its field is declared further down in the fragment.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.view.RecyclerViewAtViewPager2;

public class ArchivalInfoFragment_ViewBinding implements Unbinder {
  private ArchivalInfoFragment target;

  public ArchivalInfoFragment_ViewBinding(ArchivalInfoFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.archival_info_listview, "field 'listView'", RecyclerViewAtViewPager2.class);
    target.ed_zdyp = Utils.findRequiredViewAsType(source, R.id.archival_info_zdyp, "field 'ed_zdyp'", EditText.class);
    target.ed_gms = Utils.findRequiredViewAsType(source, R.id.archival_info_gms, "field 'ed_gms'", EditText.class);
    target.ed_yiyuan = Utils.findRequiredViewAsType(source, R.id.archival_info_ddyy, "field 'ed_yiyuan'", EditText.class);
    target.ed_msg = Utils.findRequiredViewAsType(source, R.id.archival_info_qtmsg, "field 'ed_msg'", EditText.class);
    target.butUp = Utils.findRequiredViewAsType(source, R.id.updatepersona_but_up, "field 'butUp'", Button.class);
    target.butAdd = Utils.findRequiredViewAsType(source, R.id.archival_btn_add, "field 'butAdd'", Button.class);
  }

  @Override
  public void unbind() {
    ArchivalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind call throw instead of running twice.
    this.target = null;

    target.listView = null;
    target.ed_zdyp = null;
    target.ed_gms = null;
    target.ed_yiyuan = null;
    target.ed_msg = null;
    target.butUp = null;
    target.butAdd = null;
  }
}
