/*
 * Binds the fragment's view fields: the constructor looks up each id in the inflated source view
 * and assigns it to the matching field, with a cast where the field type needs one.
 * Utils.findRequiredView* fails when a view is missing, and the typed variant also fails on a
 * wrong type; the quoted field name is used in that error message. unbind reverses this by nulling
 * every field.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class HaiTunQuanFragment_ViewBinding implements Unbinder {
  private HaiTunQuanFragment target;

  public HaiTunQuanFragment_ViewBinding(HaiTunQuanFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.htq_smar, "field 'refreshLayout'", RefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.htq_banner, "field 'banner'", Banner.class);
    target.daoHang_1 = Utils.findRequiredViewAsType(source, R.id.htq_recy_daohang_1, "field 'daoHang_1'", RecyclerView.class);
    target.redian = Utils.findRequiredViewAsType(source, R.id.htq_recy_redian, "field 'redian'", RecyclerView.class);
    target.zhibo = Utils.findRequiredViewAsType(source, R.id.htq_recy_zhibo, "field 'zhibo'", RecyclerView.class);
    target.butSearch = Utils.findRequiredViewAsType(source, R.id.htq_but_search, "field 'butSearch'", RelativeLayout.class);
    // No type is passed here, since titleView is a plain View and needs no cast.
    target.titleView = Utils.findRequiredView(source, R.id.htq_title_view, "field 'titleView'");
    target.butZhibo = Utils.findRequiredViewAsType(source, R.id.htq_text_but_zhibo_gengduo, "field 'butZhibo'", TextView.class);
    target.butRedian = Utils.findRequiredViewAsType(source, R.id.htq_text_but_redian_gengduo, "field 'butRedian'", TextView.class);
    target.puji = Utils.findRequiredViewAsType(source, R.id.htq_image_puji, "field 'puji'", ImageView.class);
    target.jihuyuan = Utils.findRequiredViewAsType(source, R.id.htq_image_jiuhuyuan, "field 'jihuyuan'", ImageView.class);
  }

  @Override
  public void unbind() {
    HaiTunQuanFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call hits this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.daoHang_1 = null;
    target.redian = null;
    target.zhibo = null;
    target.butSearch = null;
    target.titleView = null;
    target.butZhibo = null;
    target.butRedian = null;
    target.puji = null;
    target.jihuyuan = null;
  }
}
