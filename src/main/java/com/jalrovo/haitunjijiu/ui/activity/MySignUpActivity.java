/*
 * Shows the signed-in user's sign-ups as a single-column list, using the activity_mycollection
 * layout and its mycollection_recy view. The HtqOnlineRecyclerViewAdapter is built with 0 as its
 * second argument and given a GetOnClick callback that fetches again. onResume fetches as well.
 * setData calls DataManager.getmylivebminfo with the stored tel and token, and a "Y" response is
 * given to the adapter.
 */
package com.jalrovo.haitunjijiu.ui.activity;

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
import com.jalrovo.haitunjijiu.bean.GetshowtimelivelistBean;
import com.jalrovo.haitunjijiu.ui.adapter.HtqOnlineRecyclerViewAdapter;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class MySignUpActivity extends BaseActivity
{

    @BindView(R.id.mycollection_recy)
    RecyclerView recyclerView;

    HtqOnlineRecyclerViewAdapter htqOnlineRecyclerViewAdapter;


    @Override
    public int getLayoutId()
    {
        // Same layout as MyCollectionActivity, which is why the bound id is mycollection_recy.
        return R.layout.activity_mycollection;
    }

    @Override
    public void initToolBar()
    {
        UiUtils.showHeader(this, "我的报名");
    }

    @Override
    public void initView()
    {
        htqOnlineRecyclerViewAdapter = new HtqOnlineRecyclerViewAdapter(this, 0);
        recyclerView.setAdapter(htqOnlineRecyclerViewAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Any click the adapter reports through GetOnClick triggers a full reload, so a row action
        // shows up by fetching again, not by editing the adapter's data.
        htqOnlineRecyclerViewAdapter.setGetOnClick(new HtqOnlineRecyclerViewAdapter.GetOnClick()
        {
            @Override
            public void getOnClick(View view)
            {
                setData();
            }
        });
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
        DataManager.getInstance().getmylivebminfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance()
        {
            @Override
            public void onNext(Object object)
            {
                GetshowtimelivelistBean bean = (GetshowtimelivelistBean) object;
                // A null response gets the same no-data toast as null data, but leaves the adapter
                // untouched.
                if (bean == null)
                {
                    toast("暂无数据");
                }else
                {
                    if (bean.getCode().equals("Y"))
                    {
                        // With code "Y" and null data the toast shows and the adapter's setData
                        // still runs with this bean, so the adapter receives the empty response
                        // too.
                        if ( bean.data==null)
                        {
                            toast("暂无数据");
                        }
                        htqOnlineRecyclerViewAdapter.setData(bean);
                    }else
                    {
                        toast(bean.getMsg());
                    }
                }

            }
        },this,"获取中..."), AppLication.getSignlnBean().data.getTel(),AppLication.getSignlnBean().getToken());
    }


}
