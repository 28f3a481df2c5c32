/*
 * Shows the settings screen as a single-column list whose rows come from SetUpRecyclerViewAdapter;
 * the header text is fixed and no events are wired.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.ui.adapter.SetUpRecyclerViewAdapter;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class SetUpActivity extends BaseActivity {

    @BindView(R.id.setup_recy)
    RecyclerView recyclerView;

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this,"设置");

    }

    @Override
    public void initView() {

        recyclerView.setAdapter(new SetUpRecyclerViewAdapter(this));
        // A one-column grid lays the rows out like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public void initEvent() {

    }
}
