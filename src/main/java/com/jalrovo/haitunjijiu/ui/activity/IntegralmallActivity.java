/*
 * Shop screen with a two-column grid of items from DataManager.getjfshoplist and a total read from
 * DataManager.getuserjfjllist. Both requests run together on every resume, on pull-to-refresh, and
 * when the adapter's DuiHuan callback fires, so the total and grid are reloaded after the adapter
 * reports an action. Two text buttons open IntegralRecordActivity and ExchangeActivity. Only the
 * shop request ends the refresh spinner.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetjfshoplistBean;
import com.jalrovo.haitunjijiu.bean.GetuserjfjllistBean;
import com.jalrovo.haitunjijiu.ui.adapter.IntegralmallRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.SpacesItemDecoration;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class IntegralmallActivity extends BaseActivity {


    @BindView(R.id.integralmall_text_jifen)
    TextView jifen;
    @BindView(R.id.integralmall_but)
    TextView but;
    @BindView(R.id.integralmall_rec)
    RecyclerView recyclerView;
    @BindView(R.id.integralmall_but_duihuan)
    TextView but_duihuan;

    @BindView(R.id.integralmall_sma)
    RefreshLayout refreshLayouts;


    IntegralmallRecylerViewAdapter integralmallRecylerViewAdapter;
    @Override
    public void initToolBar() {
        UiUtils.showHeader(this,"积分商城");
    }

    @Override
    public void initView() {
        initRefreshLayout(refreshLayouts,false);
        integralmallRecylerViewAdapter=new IntegralmallRecylerViewAdapter(this);
        recyclerView.setAdapter(integralmallRecylerViewAdapter);
        // Two spans in vertical orientation give a two-column grid whose cells may differ in
        // height.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2  ,StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacesItemDecoration(this,false));
    }

    @Override
    public void initEvent() {
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {
                upDataJiFen();
                upDataSP(false);

            }

            @Override
            public void setOnLoadMoreListener() {


            }
        });
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(IntegralmallActivity.this,IntegralRecordActivity.class));

            }
        });
        but_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralmallActivity.this,ExchangeActivity.class));

            }
        });
        // Registered in initEvent, which needs the adapter from initView to exist already. The
        // callback reloads both the total and the grid with the same pair of calls used by refresh
        // and resume.
        integralmallRecylerViewAdapter.setDuiHuan(new IntegralmallRecylerViewAdapter.DuiHuan() {
            @Override
            public void duihuan() {

              upDataJiFen();
              upDataSP(false);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

         // Both loads run on each resume, so returning from the record or exchange screen shows
         // current values.
         upDataJiFen();
         upDataSP(false);


    }

    /**
     * Always asks for Tool.getTime() rather than a chosen period. It has no onError override here,
     * so failures get the listener base class's handling.
     */
    public void upDataJiFen(){

        DataManager.getInstance().getuserjfjllist(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetuserjfjllistBean getuserjfjllistBean=(GetuserjfjllistBean) o;
                if(getuserjfjllistBean!=null){
                    if(getuserjfjllistBean.getCode().equals("Y")){
                        // Only the header text is set. Unlike IntegralRecordActivity, no list is
                        // fed from this reply, and a null data shows no message.
                        if(getuserjfjllistBean.data!=null){
                            jifen.setText(""+getuserjfjllistBean.data.getAlljfinfo().getJfcount());
                        }
                    }else{
                        toast(getuserjfjllistBean.getMsg());
                    }

                                }

            }
        },this,""), Tool.getTime());


    }
    /**
     * Requests only when b is false; every call in this class passes false, so a true argument
     * does nothing.
     */
    public void upDataSP(boolean b){
        if(!b){
            DataManager.getInstance().getjfshoplist(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    // Stops the spinner on any reply before checking it, so a refresh never stays
                    // spinning on a non-"Y" code.
                    finishRefresh();
                    GetjfshoplistBean getjfshoplistBean=(GetjfshoplistBean) o;
                    if(getjfshoplistBean!=null){
                        if(getjfshoplistBean.getCode().equals("Y")){


                        // Passes the bean as is on "Y", whether or not its data list is null.
                        integralmallRecylerViewAdapter.upData(getjfshoplistBean);
                        }else{
                            toast(getjfshoplistBean.getMsg());
                        }

                    }

                }
                @Override
                public void onError(Throwable e) {
                    // The spinner is stopped before the base class handles the error, the reverse
                    // of the order used in IntegralRecordActivity.
                    finishRefresh();
                    super.onError(e);
                }
            },this,""));

        }



    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_integralmall;
    }
}
