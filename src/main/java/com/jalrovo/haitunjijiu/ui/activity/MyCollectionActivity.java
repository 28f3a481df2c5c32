/*
 * Shows the signed-in user's collection as a single-column list. initView builds the adapter and
 * attaches it to the bound RecyclerView. onResume calls setData each time the screen comes back to
 * the foreground, so the list is fetched again rather than kept. setData asks
 * DataManager.getmyzlinfo for the records using the tel and token of the stored sign-in bean, and
 * onNext either gives a "Y" response to the adapter or shows a toast.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.Daysosinfo;
import com.jalrovo.haitunjijiu.ui.adapter.RcjjSearchRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class MyCollectionActivity extends BaseActivity
{

    @BindView(R.id.mycollection_recy)
    RecyclerView recyclerView;

    RcjjSearchRecylerViewAdapter rcjjSearchRecylerViewAdapter;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_mycollection;
    }

    @Override
    public void initToolBar()
    {
        UiUtils.showHeader(this, "我的收藏列表");
    }

    @Override
    public void initView()
    {
        // The second argument true is passed as given; its effect is decided inside
        // RcjjSearchRecylerViewAdapter.
        rcjjSearchRecylerViewAdapter = new RcjjSearchRecylerViewAdapter(this,true);
        recyclerView.setAdapter(rcjjSearchRecylerViewAdapter);
        // A GridLayoutManager with a span count of 1 puts one item per row, so it acts as a
        // vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
    }

    @Override
    public void initEvent()
    {
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        setData();
    }

    public void setData()
    {
        // The tel and token are read from AppLication.getSignlnBean() at call time, so the sign-in
        // bean and its data must already be set whenever onResume fires.
        DataManager.getInstance().getmyzlinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance()
        {
            @Override
            public void onNext(Object object)
            {
                Daysosinfo backbean= (Daysosinfo) object;
                // A null response and a non-"Y" code both end in a toast and leave the adapter's
                // current rows as they were.
                if (backbean==null)
                {
                    toast("数据异常");
                }else if (backbean.getCode().equals("Y"))
                {
                    rcjjSearchRecylerViewAdapter.setData(true,backbean);
                }else
                {
                    toast(backbean.getMsg());
                }

            }
        },this,"获取中..."), AppLication.getSignlnBean().data.getTel(),AppLication.getSignlnBean().getToken());
    }

}
