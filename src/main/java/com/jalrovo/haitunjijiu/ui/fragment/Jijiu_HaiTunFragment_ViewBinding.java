/*
 * Connects Jijiu_HaiTunFragment's bound fields to views in an inflated layout and releases them
 * again. The constructor looks up each id in source and stores the view in the matching fragment
 * field, so those fields are usable only once this object exists. unbind sets every one of them
 * back to null and drops its own reference. Each instance serves one fragment and can be unbound
 * once.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Jijiu_HaiTunFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mark the bindings as cleared.
   */
  private Jijiu_HaiTunFragment target;

  public Jijiu_HaiTunFragment_ViewBinding(Jijiu_HaiTunFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error. Each lookup is independent, so their
    // order has no effect.
    target.zhuRel = Utils.findRequiredViewAsType(source, R.id.fragment_jijiuhaitun_zhu, "field 'zhuRel'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_htq_online_swipe, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnLan = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_btn_lan, "field 'btnLan'", LinearLayout.class);
    target.btnFen = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_btn_fen, "field 'btnFen'", LinearLayout.class);
    target.btnJin = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_btn_jin, "field 'btnJin'", LinearLayout.class);
    target.xuexiTime = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_text_xuexishichang, "field 'xuexiTime'", TextView.class);
    target.zsNum = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_text_zhishidian, "field 'zsNum'", TextView.class);
    target.scNum = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_text_shicaocishu, "field 'scNum'", TextView.class);
    target.fxNum = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_text_fuxuncishu, "field 'fxNum'", TextView.class);
    target.btnGongGao = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_rel_2_1, "field 'btnGongGao'", RelativeLayout.class);
    target.GongGaoText = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_gonggao_text, "field 'GongGaoText'", TextView.class);
    target.butGongGao = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_gonggao_textgengduo, "field 'butGongGao'", TextView.class);
    target.btnZB = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_btn_zhiboketang, "field 'btnZB'", LinearLayout.class);
    target.btnSC = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_btn_shicaoyuyue, "field 'btnSC'", LinearLayout.class);
    target.kechengRec = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_rec_kechengneirong, "field 'kechengRec'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_lanhaitun_rec_2, "field 'recyclerView'", RecyclerView.class);
    // hongdian is declared as a plain View, so it is looked up without a type check.
    target.hongdian = Utils.findRequiredView(source, R.id.fragment_lanhaitun_btn_shicaoyuyue_hongdian, "field 'hongdian'");
    target.zantingshiyong = Utils.findRequiredViewAsType(source, R.id.main_jjht_zantingshiyong, "field 'zantingshiyong'", Button.class);
  }

  @Override
  public void unbind() {
    Jijiu_HaiTunFragment target = this.target;
    // A second unbind throws IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any fragment method that reaches these fields sees null.
    target.zhuRel = null;
    target.smartRefreshLayout = null;
    target.btnLan = null;
    target.btnFen = null;
    target.btnJin = null;
    target.xuexiTime = null;
    target.zsNum = null;
    target.scNum = null;
    target.fxNum = null;
    target.btnGongGao = null;
    target.GongGaoText = null;
    target.butGongGao = null;
    target.btnZB = null;
    target.btnSC = null;
    target.kechengRec = null;
    target.recyclerView = null;
    target.hongdian = null;
    target.zantingshiyong = null;
  }
}
