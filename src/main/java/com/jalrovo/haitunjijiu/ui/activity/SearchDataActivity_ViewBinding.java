/*
 * Finds each view that SearchDataActivity binds by id inside the given root, casts it to the
 * field's type and assigns it, and clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as the root, so the activity's layout must already be
 * set. Each lookup is required: a missing id or a wrong view type fails at bind time with a
 * message naming the field.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchDataActivity_ViewBinding implements Unbinder {
    private SearchDataActivity target;

    public SearchDataActivity_ViewBinding(SearchDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchDataActivity_ViewBinding(SearchDataActivity target, View source) {
        this.target = target;

        target.agentWebParent = Utils.findRequiredViewAsType(source, R.id.searchdata_webview, "field 'agentWebParent'", CoordinatorLayout.class);
        target.butCollection = Utils.findRequiredViewAsType(source, R.id.searchdata_but_biaoji, "field 'butCollection'", LinearLayout.class);
        target.biaojiText = Utils.findRequiredViewAsType(source, R.id.searchdata_but_biaoji_text, "field 'biaojiText'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.searchdata_smar, "field 'refreshLayout'", RefreshLayout.class);

    }

    @Override
    public void unbind() {
        SearchDataActivity target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agentWebParent = null;
        target.butCollection = null;
        target.biaojiText = null;
        target.refreshLayout = null;

    }
}
