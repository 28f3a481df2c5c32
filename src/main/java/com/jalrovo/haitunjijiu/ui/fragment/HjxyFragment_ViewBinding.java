/*
 * Butter Knife binding for HjxyFragment: the constructor looks up each view by id under the given
 * root and stores it in the matching fragment field, and unbind releases them. Each lookup is
 * required, so a layout that lacks one of these ids, or has a view of another type there, fails at
 * bind time with the field name in the message.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.view.MarqueeTextView;

public class HjxyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private HjxyFragment target;

  public HjxyFragment_ViewBinding(HjxyFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.fragment_hjxy_mapview, "field 'mMapView'", TextureMapView.class);
    target.cardView_zddw = Utils.findRequiredViewAsType(source, R.id.fragment_hjxy_zidongdingwei, "field 'cardView_zddw'", CardView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.fragment_hjxy_text_dingwei, "field 'address'", MarqueeTextView.class);
    // responseView is kept as a plain View, so no cast is made for it.
    target.responseView = Utils.findRequiredView(source, R.id.fragment_hjxy_response, "field 'responseView'");
    target.respnseRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_item_hjxy_recy_response, "field 'respnseRecyclerView'", RecyclerView.class);
    target.butLogo = Utils.findRequiredViewAsType(source, R.id.fragment_hjxy_logo, "field 'butLogo'", ImageView.class);
    target.butGps = Utils.findRequiredViewAsType(source, R.id.fragment_hjxy_but_dingwei, "field 'butGps'", CardView.class);
    target.butMapShuaxin = Utils.findRequiredViewAsType(source, R.id.fragment_hjxy_but_shuaxin, "field 'butMapShuaxin'", CardView.class);
    target.butTuiChu = Utils.findRequiredViewAsType(source, R.id.fragment_hjxy_but_tuichu, "field 'butTuiChu'", TextView.class);
  }

  @Override
  public void unbind() {
    HjxyFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment holds no views once unbound.
    target.mMapView = null;
    target.cardView_zddw = null;
    target.address = null;
    target.responseView = null;
    target.respnseRecyclerView = null;
    target.butLogo = null;
    target.butGps = null;
    target.butMapShuaxin = null;
    target.butTuiChu = null;
  }
}
