/*
 * Connects each view field of CallDetailsActivity to the view with its resource id, found in the
 * window's decor view or in a given root. The lookup throws if a view is missing or has the wrong
 * type, using the field name in the message. unbind sets every bound field back to null and clears
 * the target, so a second unbind throws.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.view.RadiusCardView;

public class CallDetailsActivity_ViewBinding implements Unbinder {
  private CallDetailsActivity target;

  public CallDetailsActivity_ViewBinding(CallDetailsActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CallDetailsActivity_ViewBinding(CallDetailsActivity target, View source) {
    // The target is kept so unbind can clear the same activity's fields later.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_respnose_recy, "field 'recyclerView'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_text_time, "field 'time'", TextView.class);
    target.hjposition = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_text_hjposition, "field 'hjposition'", TextView.class);
    target.hjaddress = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_text_hjaddress, "field 'hjaddress'", TextView.class);
    target.hjsource = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_text_hjsource, "field 'hjsource'", TextView.class);
    target.btuDaohang = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_but_luxian, "field 'btuDaohang'", ImageView.class);
    // The archive control is a Button bound under an id named like a text view; the field type
    // must match what the layout declares.
    target.btnArchival = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_text_archives, "field 'btnArchival'", Button.class);
    target.radiusCardView = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_Card, "field 'radiusCardView'", RadiusCardView.class);
    target.opVideo = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_btn_opVideo, "field 'opVideo'", LinearLayout.class);
    target.but120 = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_but_120, "field 'but120'", Button.class);
    target.butQuxiao = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_but_quxiao, "field 'butQuxiao'", Button.class);
    target.hujiaozheName = Utils.findRequiredViewAsType(source, R.id.activity_calldetails_text_hujiuzhe, "field 'hujiaozheName'", TextView.class);
  }

  @Override
  public void unbind() {
    CallDetailsActivity target = this.target;
    // A null target means unbind already ran, so calling it twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call fails on the check above.
    this.target = null;

    target.recyclerView = null;
    target.time = null;
    target.hjposition = null;
    target.hjaddress = null;
    target.hjsource = null;
    target.btuDaohang = null;
    target.btnArchival = null;
    target.radiusCardView = null;
    target.opVideo = null;
    target.but120 = null;
    target.butQuxiao = null;
    target.hujiaozheName = null;
  }
}
