/*
 * Shows the notice list with pull-to-refresh through a SmartRefreshLayout. initEvent hands the
 * layout to BaseActivity's initRefreshLayout and registers GetRefreshLayout callbacks: a refresh
 * calls upData, and load-more does nothing. onResume also calls upData, which fetches
 * DataManager.getpxmsglist and passes a "Y" response to the adapter's upData.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetpxmsglistBean;
import com.jalrovo.haitunjijiu.ui.adapter.NoticeRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeActivity extends BaseActivity
{
    @BindView(R.id.notice_recy)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_main_htq_online_swipe)
    SmartRefreshLayout smartRefreshLayout;
    NoticeRecylerViewAdapter noticeRecylerViewAdapter;
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_notice;
    }

    @Override
    public void initToolBar()
    {
        UiUtils.showHeader(this,"公告");
    }

    @Override
    public void initView()
    {
         noticeRecylerViewAdapter=new NoticeRecylerViewAdapter(this);
         recyclerView.setAdapter(noticeRecylerViewAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
    }

    @Override
    public void initEvent()
    {
        // The false argument is passed as given; its effect is decided in BaseActivity's
        // initRefreshLayout.
        initRefreshLayout(smartRefreshLayout,false);
        setGetRefreshLayout(new GetRefreshLayout()
        {
            @Override
            public void setOnRefreshListener()
            {
                upData();
            }

            // Empty, so a load-more gesture starts no request here; the finishLoadMore calls in
            // the request callbacks are the only ones shown.
            @Override
            public void setOnLoadMoreListener()
            {

            }
        });

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        upData();
    }

    public void upData()
    {
        DataManager.getInstance().getpxmsglist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance()
        {
            @Override
            public void onNext(Object object)
            {
                // Both finish calls come before the response is checked, so refreshing ends even
                // when the response is null or not "Y".
                finishLoadMore();
                finishRefresh();
                GetpxmsglistBean bean= (GetpxmsglistBean) object;
                if (bean==null)
                {
                    toast("异常");
                }else
                {
                    if (bean.getCode().equals("Y"))
                    {
                        noticeRecylerViewAdapter.upData(bean);
                    }else
                    {
                        toast(bean.getMsg());
                    }
                }
            }

            // A failed request also ends the refresh and load-more states, after super.onError has
            // run.
            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                finishLoadMore();
                finishRefresh();
            }
        },this,""));
    }
}
