/*
 * Binds the settings RecyclerView by its id from the given root and clears it on unbind. The
 * one-argument form searches the activity window's decor view, and a missing or mistyped
 * setup_recy view fails at bind time.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrovo.haitunjijiu.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    private SetUpActivity target;

    public SetUpActivity_ViewBinding(SetUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.setup_recy, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        SetUpActivity target = this.target;
        // Unbinding twice throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
