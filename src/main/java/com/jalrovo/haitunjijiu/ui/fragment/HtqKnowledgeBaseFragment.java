/*
 * Shows a paged hot-news list in a single-column RecyclerView inside a pull-to-refresh layout.
 * initView builds the adapter and loads the first page, and initEvent routes pull-to-refresh and
 * the adapter's click callback to a full reload and load-more to the next page. getData is the
 * only loading path: it moves pageindex, requests 10 items for the signed-in user's id, and then
 * either replaces or appends the adapter's data. Every reply branch and the error path stop both
 * refresh indicators.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.GethotnewslistBean;
import com.jalrovo.haitunjijiu.ui.adapter.HtqOnlineRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HtqKnowledgeBaseFragment extends BaseFragment {
    @BindView(R.id.fragment_main_htq_online_recy)
    RecyclerView recyclerView;
    /**
     * Created in initView and dereferenced in initEvent, so initView has to run before initEvent.
     */
    HtqOnlineRecyclerViewAdapter htqOnlineRecyclerViewAdapter;
    @BindView(R.id.fragment_main_htq_online_swipe)
    RefreshLayout refreshLayouts;
    /**
     * 1-based page of the last request. getData moves it before sending and rolls it back when a
     * load-more returns nothing or fails.
     */
    int pageindex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_htq_online;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        // The second argument is 1 here, and the activity also passes a non-zero type to the
        // adapter when it loads the hot-news list.
        htqOnlineRecyclerViewAdapter = new HtqOnlineRecyclerViewAdapter(getContext(), 1);
        recyclerView.setAdapter(htqOnlineRecyclerViewAdapter);
        // A span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        initRefreshLayout(refreshLayouts, true);
        // The initial load counts as a refresh, so it resets to page 1 and replaces any existing
        // adapter data.
        getData(true);
    }

    @Override
    public void initEvent() {
        // The adapter's click callback reloads from page 1 rather than retrying the page that was
        // last requested.
        htqOnlineRecyclerViewAdapter.setGetOnClick(new HtqOnlineRecyclerViewAdapter.GetOnClick() {
            @Override
            public void getOnClick(View view) {
                getData(true);
            }
        });
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {
                getData(true);
            }

            @Override
            public void setOnLoadMoreListener() {
                getData(false);
            }
        });
    }

    /**
     * 获取数据
     */
    public void getData(boolean isSX) {
        if (!isSX) {
            pageindex++;

        } else {
            pageindex = 1;
        }
        // The arguments are evaluated at the call, so the request carries the pageindex already
        // updated above. It also needs AppLication.getSignlnBean().data to be non-null.
        DataManager.getInstance().gethotnewslist(new ProgressSubscriber<GethotnewslistBean>(new SubscriberOnNextListenerInstance() {

            @Override
            public void onNext(Object o) {
                GethotnewslistBean bean = (GethotnewslistBean) o;
                // A null bean is treated as an empty page: a refresh only shows a toast, and a
                // load-more also undoes its page advance.
                if (bean == null) {
                    if (isSX) {
                        toast("暂无资讯");
                    } else {
                        pageindex--;
                        toast("没有更多数据拉~");
                    }
                    finishRefresh();
                    finishLoadMore();
                    return;
                }
                // "Y" marks success. Any other code shows the server message and undoes a
                // load-more's page advance.
                if (bean.getCode().equals("Y")) {
                    if (isSX) {
                        htqOnlineRecyclerViewAdapter.setData(bean);

                    } else {
                        // When the load-more data is null, the page advance is undone, but addData
                        // is still called with that bean.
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
                // Both indicators are stopped so that neither spinner stays visible after a
                // failure.
                finishRefresh();
                finishLoadMore();
                if (!isSX) {
                    pageindex--;
                }
            }
        }, getContext(), ""), AppLication.getSignlnBean().data.getId(), pageindex, 10);
    }
}
