/*
 * Looks up twelve views of YjhjFragment's layout by id when constructed and assigns them to the
 * fragment's fields, then nulls every one of them in unbind so the fragment stops referencing the
 * old view tree. The constructor must get the root view the layout was inflated into. Each field
 * set here needs a matching reset in unbind.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.view.MarqueeTextView;

public class YjhjFragment_ViewBinding implements Unbinder {
  private YjhjFragment target;

  public YjhjFragment_ViewBinding(YjhjFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, naming the quoted field, when the id is absent or
    // the view has another type, so a layout change shows up here rather than as a later null.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.fragment_yjhj_mapview, "field 'mMapView'", TextureMapView.class);
    target.but_sos = Utils.findRequiredViewAsType(source, R.id.fragment_yjhj_but_sos, "field 'but_sos'", ImageView.class);
    // sos_view and respnose are bound as plain View, with no type check.
    target.sos_view = Utils.findRequiredView(source, R.id.fragment_yjhj_but_sos_view, "field 'sos_view'");
    target.sos_back = Utils.findRequiredViewAsType(source, R.id.fragment_yjhj_but_sos_back, "field 'sos_back'", RelativeLayout.class);
    target.respnose = Utils.findRequiredView(source, R.id.fragment_yjhj_respnose, "field 'respnose'");
    target.but_weitarenhujiu = Utils.findRequiredViewAsType(source, R.id.fragment_yjhj_but_weitarenhujiu, "field 'but_weitarenhujiu'", ImageView.class);
    target.butMapShuaxin = Utils.findRequiredViewAsType(source, R.id.fragment_yjhj_but_shuaxin, "field 'butMapShuaxin'", CardView.class);
    target.cardView_zddw = Utils.findRequiredViewAsType(source, R.id.fragment_yjhj_zidongdingwei, "field 'cardView_zddw'", CardView.class);
    target.but_quxiaohujiao = Utils.findRequiredViewAsType(source, R.id.fragment_yjhj_text_quxiaohujiao, "field 'but_quxiaohujiao'", TextView.class);
    target.zantingshiyong = Utils.findRequiredViewAsType(source, R.id.main_yjhj_zantingshiyong, "field 'zantingshiyong'", Button.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.fragment_yjhj_text_dingwei, "field 'address'", MarqueeTextView.class);
    target.butGps = Utils.findRequiredViewAsType(source, R.id.fragment_yjhj_but_dingwei, "field 'butGps'", CardView.class);
  }

  @Override
  public void unbind() {
    YjhjFragment target = this.target;
    // Guards against a second unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same set of fields the constructor assigned. A field added there without a null
    // here would keep its view alive after the fragment's view is gone.
    target.mMapView = null;
    target.but_sos = null;
    target.sos_view = null;
    target.sos_back = null;
    target.respnose = null;
    target.but_weitarenhujiu = null;
    target.butMapShuaxin = null;
    target.cardView_zddw = null;
    target.but_quxiaohujiao = null;
    target.zantingshiyong = null;
    target.address = null;
    target.butGps = null;
  }
}
