/*
 * Shows a server-supplied list of exam sessions in a pull-to-refresh list and opens the detail
 * screen for a tapped row. initView connects the adapter, the layout manager and the refresh
 * callback. onResume and every pull-to-refresh both call setData, which stops the refresh
 * indicator and then hands the response list to the adapter. Tapping a row's button passes that
 * row's id to AHACandidateInfoActivity in the "id" extra.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.ApplyGoldDolphinBean;
import com.jalrovo.haitunjijiu.ui.adapter.AHACandidateAdapter;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AHACandidateActivity extends BaseActivity implements AHACandidateAdapter.OnItemEventListener {

    @BindView(R.id.fragment_main_htq_online_swipe)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rcvAhaAndidate)
    RecyclerView rcvAhaAndidate;

    private AHACandidateAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ahacandidate;
    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "AHA报考");
    }

    @Override
    public void initView() {
        adapter = new AHACandidateAdapter(this);
        adapter.setItemEventListener(this);
        rcvAhaAndidate.setLayoutManager(new LinearLayoutManager(this));
        rcvAhaAndidate.setAdapter(adapter);
        initRefreshLayout(smartRefreshLayout,false);
        // Only the refresh callback does any work. Load-more is empty, so each request replaces
        // the whole list instead of appending a page.
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {
                setData();
            }

            @Override
            public void setOnLoadMoreListener() {

            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in initView means the list is requested again every time
        // the screen comes back to the front, for example when AHACandidateInfoActivity finishes.
        setData();
    }

    @Override
    public void onBtnEvent(int position,boolean flag,int id) {
        Intent intent = new Intent(this, AHACandidateInfoActivity.class);
        // position indexes the adapter's current list. AHACandidateInfoActivity reads this value
        // back with getIntExtra("id", 0).
        intent.putExtra("id", adapter.getDataList().get(position).getId());
        startActivity(intent);
    }

    public void setData(){
        DataManager.getInstance().getPxAhaList(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<ApplyGoldDolphinBean>() {
            @Override
            public void onNext(ApplyGoldDolphinBean applyGoldDolphinBean) {
                // This runs before any check, so the refresh spinner stops on null and non-"Y"
                // responses too.
                finishRefresh();
                if (applyGoldDolphinBean == null) {
                    toast("暂无数据");
                    return;
                }
                if (applyGoldDolphinBean.getCode().equals("Y")) {
                    // The toast does not return, so setDataList is still called with the empty or
                    // null list on the next line.
                    if (applyGoldDolphinBean.data == null || applyGoldDolphinBean.data.isEmpty()) toast("暂无数据");
                    adapter.setDataList(applyGoldDolphinBean.data);
                } else {
                    // Any code other than "Y" leaves the adapter's current rows untouched and only
                    // shows the server message.
                    toast(applyGoldDolphinBean.getMsg());
                }
            }
        }, this, "获取中..."));
    }

}
