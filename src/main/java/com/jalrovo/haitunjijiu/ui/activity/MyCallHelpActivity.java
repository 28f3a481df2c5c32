/*
 * A fragment, since the class extends BaseFragment, that shows one of two record lists for the
 * signed-in user in a one-column RecyclerView. The "type" argument decides which list: exactly
 * "我的呼救记录" loads call records through getmycallmsglist into adapter mode 0, and any other value
 * loads response records through getmyrespmsglist into adapter mode 1. Both requests send the
 * user's phone number and session token. A null reply or a code other than "Y" is ignored, and an
 * empty list shows a toast instead of filling the adapter.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.MyCallMsgListBean;
import com.jalrovo.haitunjijiu.bean.MyRespmsgListBean;
import com.jalrovo.haitunjijiu.ui.adapter.MyCallHelpRecylerViewAdapter;

public class MyCallHelpActivity extends BaseFragment {

    @BindView(R.id.mycallhelp_recylerView)
    RecyclerView recylerView;
    MyCallHelpRecylerViewAdapter myCallHelpRecylerViewAdapter;
    /**
     * Holds the placeholder "TYPE" until initView overwrites it with the "type" argument.
     */
    public String TYPE = "TYPE";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycallhelp;
    }

    @Override
    public void initToolBar() {
    }

    /**
     * initView calls getArguments() without a null check, so a fragment created here needs
     * arguments containing "type" set before initView runs.
     */
    public MyCallHelpActivity() {
    }

    /**
     * The given string replaces the "TYPE" default and selects the list mode in initView. It is
     * kept in the arguments, so a fragment that the system recreates keeps it.
     */
    public MyCallHelpActivity(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    @Override
    public void initView() {
        TYPE = getArguments().getString("type");
        // Exact string match. Any other value selects the response list with adapter mode 1. A
        // null type throws here.
        if (TYPE.equals("我的呼救记录")) {
            myCallHelpRecylerViewAdapter = new MyCallHelpRecylerViewAdapter(getContext(), 0);
            recylerView.setAdapter(myCallHelpRecylerViewAdapter);
            getData(true);
        } else {
            myCallHelpRecylerViewAdapter = new MyCallHelpRecylerViewAdapter(getContext(), 1);
            recylerView.setAdapter(myCallHelpRecylerViewAdapter);
            getData(false);
        }
        recylerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
    }

    @Override
    public void initEvent() {
    }


    /**
     * true loads the user's own call records and false loads the response records. Each branch
     * fills the adapter that initView created for the matching mode.
     */
    public void getData(boolean myCalls) {
        if (myCalls) {
            DataManager.getInstance().getmycallmsglist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    MyCallMsgListBean myCallMsgListBean = (MyCallMsgListBean) o;
                    if (myCallMsgListBean == null || !myCallMsgListBean.getCode().equals("Y"))
                        return;
                    // Only a non-empty list reaches the adapter. An empty one leaves the adapter
                    // as it was and shows a toast.
                    if (myCallMsgListBean.data.size() > 0) {
                        myCallHelpRecylerViewAdapter.setData(myCallMsgListBean);
                    } else {
                        toast("暂无呼救记录呢！");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Handling is left entirely to the base subscriber, so a failed request shows
                    // no toast of its own.
                    super.onError(e);

                }
            }, getContext(), "获取中..."), AppLication.getSignlnBean().data.getTel(), AppLication.getSignlnBean().getToken());
        } else {
            DataManager.getInstance().getmyrespmsglist(
                    new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
                        @Override
                        public void onNext(Object o) {
                            MyRespmsgListBean myRespmsgListBean = (MyRespmsgListBean) o;
                            if (myRespmsgListBean == null || !myRespmsgListBean.getCode().equals("Y"))
                                return;
                            if (myRespmsgListBean.data.size() > 0) {
                                myCallHelpRecylerViewAdapter.setData(myRespmsgListBean);
                            } else {
                                toast("暂无响应记录呢！");
                            }
                        }
                    }, getContext(), "获取中..."), AppLication.getSignlnBean().data.getTel(), AppLication.getSignlnBean().getToken());
        }
    }
}
