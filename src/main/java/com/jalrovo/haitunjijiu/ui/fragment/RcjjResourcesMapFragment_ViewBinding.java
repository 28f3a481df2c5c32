/*
 * Attaches the thirteen RcjjResourcesMapFragment view fields (map, detail card, card texts,
 * buttons and the location card) to the views in its layout, and unbind nulls them again. The
 * constructor needs every id to be present with the declared view class, or the lookup throws.
 * unbind clears the stored fragment first, so a second call throws instead of running twice.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.view.RadiusCardView;

public class RcjjResourcesMapFragment_ViewBinding implements Unbinder {
  private RcjjResourcesMapFragment target;

  public RcjjResourcesMapFragment_ViewBinding(RcjjResourcesMapFragment target, View source) {
    this.target = target;

    // The map view is bound like any other field; only the fragment itself sets it up later
    // through MapUiUtils.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.fragment_rcjjresources_mapview, "field 'mMapView'", TextureMapView.class);
    target.radiusCardView = Utils.findRequiredViewAsType(source, R.id.fragment_rcjjresource_Card_details, "field 'radiusCardView'", RadiusCardView.class);
    target.imageZiYuan = Utils.findRequiredViewAsType(source, R.id.rcjj_resourcesmap_image_ziyuan, "field 'imageZiYuan'", ImageView.class);
    target.textZhanDian = Utils.findRequiredViewAsType(source, R.id.fragment_rcjjresources_text_zhandian, "field 'textZhanDian'", TextView.class);
    target.textTel = Utils.findRequiredViewAsType(source, R.id.fragment_hjxy_rcjjresources_tel, "field 'textTel'", TextView.class);
    target.textDingWei = Utils.findRequiredViewAsType(source, R.id.rcjj_resourcesmap_kapian_text_dingwei, "field 'textDingWei'", TextView.class);
    target.textMsg = Utils.findRequiredViewAsType(source, R.id.rcjj_resourcesmap_kapian_text_xiangqing, "field 'textMsg'", TextView.class);
    target.textJuli = Utils.findRequiredViewAsType(source, R.id.rcjj_resourcesmap_kapian_text_juli, "field 'textJuli'", TextView.class);
    target.butTel = Utils.findRequiredViewAsType(source, R.id.fragment_rcjjresources_btn_tel, "field 'butTel'", LinearLayout.class);
    target.butLuXian = Utils.findRequiredViewAsType(source, R.id.rcjj_resourcesmap_kapian_but_luxian, "field 'butLuXian'", ImageView.class);
    target.butType = Utils.findRequiredViewAsType(source, R.id.fragment_rcjjresources_but_type, "field 'butType'", LinearLayout.class);
    target.butTypeText = Utils.findRequiredViewAsType(source, R.id.fragment_rcjjresources_but_type_text, "field 'butTypeText'", TextView.class);
    // Bound as a plain CardView, unlike the detail card, which must be a RadiusCardView.
    target.butGps = Utils.findRequiredViewAsType(source, R.id.richangjijiu_but_dingwei, "field 'butGps'", CardView.class);
  }

  @Override
  public void unbind() {
    RcjjResourcesMapFragment target = this.target;
    // Guards against unbinding twice; the check relies on target being set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order the constructor set them.
    target.mMapView = null;
    target.radiusCardView = null;
    target.imageZiYuan = null;
    target.textZhanDian = null;
    target.textTel = null;
    target.textDingWei = null;
    target.textMsg = null;
    target.textJuli = null;
    target.butTel = null;
    target.butLuXian = null;
    target.butType = null;
    target.butTypeText = null;
    target.butGps = null;
  }
}
