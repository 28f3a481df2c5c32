/*
 * An Activity, despite its name, showing one of two paged lists chosen by the "type" intent extra
 * that starActivity sets. Type 0 loads the live list using the user's phone number and token and
 * shows the header view. Any other type loads the hot-news list by user id. type is read in
 * initToolBar and used in initView, so the adapter sees the extra only if initToolBar runs first.
 * setRecyclerViewData serves both lists with the same 10-per-page paging and rollback rules.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GethotnewslistBean;
import com.jalrovo.haitunjijiu.bean.GetshowtimelivelistBean;
import com.jalrovo.haitunjijiu.ui.adapter.HtqOnlineRecyclerViewAdapter;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HtqOnlineActivitiesFragment extends BaseActivity {
    @BindView(R.id.fragment_main_htq_online_recy)
    RecyclerView recyclerView;
    HtqOnlineRecyclerViewAdapter htqOnlineRecyclerViewAdapter;
    @BindView(R.id.fragment_main_htq_online_swipe)
    RefreshLayout refreshLayouts;
    @BindView(R.id.htq_online)
    View headerView;
    /**
     * 1-based page of the last request, shared by both list branches.
     */
    int pageindex = 1;
    /**
     * Defaults to 0 until initToolBar reads the intent extra.
     */
    int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_htq_online;
    }

    @Override
    public void initToolBar() {
        // When the extra is missing the value is 0, which selects the live list.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            UiUtils.showHeader(this, "线上直播");
            // The header is made visible only for type 0, and otherwise it keeps whatever
            // visibility the layout gives it.
            headerView.setVisibility(View.VISIBLE);
        } else {
            UiUtils.showHeader(this, "热点资讯");
        }

    }

    @Override
    public void initView() {
        // The adapter gets the same type that selects the request branch below, so the two stay in
        // step.
        htqOnlineRecyclerViewAdapter = new HtqOnlineRecyclerViewAdapter(this, type);
        recyclerView.setAdapter(htqOnlineRecyclerViewAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        initRefreshLayout(refreshLayouts, true);

        // The first load is a refresh: page 1, with the adapter data replaced.
        setRecyclerViewData(true);
    }

    @Override
    public void initEvent() {
        htqOnlineRecyclerViewAdapter.setGetOnClick(new HtqOnlineRecyclerViewAdapter.GetOnClick() {
            @Override
            public void getOnClick(View view) {
                // The adapter's click callback reloads from page 1, as pull-to-refresh does.
                setRecyclerViewData(true);
            }
        });
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {
                setRecyclerViewData(true);
            }

            @Override
            public void setOnLoadMoreListener() {
                setRecyclerViewData(false);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取列表数据
     */
    public void setRecyclerViewData(boolean isSX) {
        if (isSX) {
            pageindex = 1;
        } else {
            pageindex++;
        }
        // The stored type picks the endpoint: 0 for the live list and anything else for hot news.
        if (type == 0) {
            // The live list is requested with the user's phone number, the page, a page size of 10
            // and the session token.
            DataManager.getInstance().getshowtimelivelist(new ProgressSubscriber<GetshowtimelivelistBean>(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    GetshowtimelivelistBean bean = (GetshowtimelivelistBean) o;
                    // A null bean counts as no data: a refresh only shows a toast, and a load-more
                    // also rolls back its page.
                    if (bean == null) {
                        if (isSX) {
                            toast("暂无活动");
                        } else {
                            toast("没有更多数据拉~");
                            pageindex--;
                        }
                        finishRefresh();
                        finishLoadMore();
                        return;
                    }
                    if (bean.getCode().equals("Y")) {
                        if (isSX) {
                            htqOnlineRecyclerViewAdapter.setData(bean);
                        } else {
                            // When the load-more data is null, the page is rolled back, yet
                            // addData still runs with that bean.
                            if (bean.data == null) {
                                toast("没有更多数据拉~");
                                pageindex--;
                            }
                            htqOnlineRecyclerViewAdapter.addData(bean);
                        }
                    } else {
                        // A non-"Y" code shows the server message and undoes a load-more's page
                        // advance.
                        toast(bean.getMsg());
                        if (!isSX) {
                            pageindex--;
                        }
                    }
                    finishRefresh();
                    finishLoadMore();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    finishRefresh();
                    finishLoadMore();
                    // A failed load-more also undoes its page advance, so the next load-more
                    // retries that page.
                    if (!isSX) {
                        pageindex--;
                    }
                }
            }, this, ""), AppLication.getSignlnBean().data.getTel(), pageindex, 10, AppLication.getSignlnBean().getToken());
        } else {
            // The hot-news branch sends the user id instead of the phone number, passes no token,
            // and uses the same toasts and rollback rules as the live branch.
            DataManager.getInstance().gethotnewslist(new ProgressSubscriber<GethotnewslistBean>(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    GethotnewslistBean bean = (GethotnewslistBean) o;
                    if (bean == null) {
                        if (isSX) {
                            toast("暂无活动");
                        } else {
                            toast("没有更多数据拉~");
                            pageindex--;
                        }
                        finishRefresh();
                        finishLoadMore();
                        return;
                    }
                    if (bean.getCode().equals("Y")) {
                        if (isSX) {
                            htqOnlineRecyclerViewAdapter.setData(bean);
                        } else {
                            // Same as the live branch: a null page rolls back, and addData is
                            // still called.
                            if (bean.data == null) {
                                toast("没有更多数据拉~");
                                pageindex--;
                            }
                            htqOnlineRecyclerViewAdapter.addData(bean);
                        }
                    } else {
                        toast(bean.getMsg());
                        if (!isSX) {
                            pageindex--;
                        }
                    }
                    finishRefresh();
                    finishLoadMore();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Both indicators stop before the rollback, just as in the live branch.
                    finishRefresh();
                    finishLoadMore();
                    if (!isSX) {
                        pageindex--;
                    }
                }
            }, this, ""), AppLication.getSignlnBean().data.getId(), pageindex, 10);
        }

    }

    public static void starActivity(Context context, int type) {
        // The intent adds no FLAG_ACTIVITY_NEW_TASK, so callers need to pass an Activity context.
        Intent intent = new Intent(context, HtqOnlineActivitiesFragment.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
