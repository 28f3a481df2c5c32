/*
 * Shows the signed-in user's list from DataManager.getmyequlist in a single-column RecyclerView
 * and keeps it current by reloading it from several places. Every reload goes through setData,
 * which sends the phone number and token of the signed-in user and passes the result to the
 * adapter. A reload is triggered by the header's refresh icon, by the adapter's GetSheBei
 * callback, by the MyDialogUtils delete callback, and on every onResume. The add button opens
 * AddCallSetUpActivity, and the resume reload brings in whatever was added there.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetmyequlistBean;
import com.jalrovo.haitunjijiu.ui.adapter.CallSetUpRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.jalrovo.haitunjijiu.view.TopMenuHeader;

public class CallSetUpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.callsetup_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.callsetup_but_add)
    Button butAdd;

    /**
     * Created in initView and used in initEvent to register its callback, so initView has to run
     * before initEvent.
     */
    CallSetUpRecylerViewAdapter callSetUpRecylerViewAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_callsetup;
    }

    @Override
    public void initToolBar() {
        TopMenuHeader header=UiUtils.showHeader(this,"呼叫配置");
        // The right header icon starts out hidden, so it is made visible here and turned into a
        // manual refresh button.
        header.getTopIvRight().setVisibility(View.VISIBLE);
        header.getTopIvRight().setImageResource(R.mipmap.shuaxin_2);
        header.getTopIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
            }
        });

    }

    @Override
    public void initView() {
        callSetUpRecylerViewAdapter=new CallSetUpRecylerViewAdapter(this);
        recyclerView.setAdapter(callSetUpRecylerViewAdapter);
        // A GridLayoutManager with a span count of 1 lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));
    }

    @Override
    public void initEvent() {
        butAdd.setOnClickListener(this);
        // The adapter calls back here when its contents need reloading, and setData refetches the
        // whole list.
        callSetUpRecylerViewAdapter.setGetSheBei(new CallSetUpRecylerViewAdapter.GetSheBei() {
            @Override
            public void getSheBei() {
                setData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delete callback is registered through the class-level setter on every resume, so it
        // points at this screen again after another screen has been in front. The list is then
        // reloaded.
        MyDialogUtils.setGetDeluserinfo(new MyDialogUtils.GetDeluserinfo() {
            @Override
            public void getDeluserinfo() {
                setData();
            }
        });
        setData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.callsetup_but_add:
                // Type 0 with a null object opens the add screen empty, with nothing to edit.
                AddCallSetUpActivity.starActivity(this,0,null);
                break;
        }
    }

    /**
     * Requests the list while a ProgressSubscriber shows the loading text. Only a non-null bean
     * whose code is "Y" replaces the adapter's data. A null bean or any other code leaves the
     * current list as it is and shows no message.
     */
    public void setData(){
        DataManager.getInstance().getmyequlist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object jsonBean) {
                GetmyequlistBean getmyequlistBean=(GetmyequlistBean) jsonBean;
                if (getmyequlistBean!=null){
                    if (getmyequlistBean.getCode().equals("Y")){
                        callSetUpRecylerViewAdapter.setData(getmyequlistBean);
                    }
                }
            }
        },this,"获取中..."),AppLication.getSignlnBean().data.getTel(),AppLication.getSignlnBean().getToken());
    }


}
