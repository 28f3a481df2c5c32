/*
 * Shows a live room's list data in a single-column RecyclerView with swipe-to-refresh. The room id
 * travels in the fragment arguments: the one-argument constructor stores it and initView reads it
 * back into roomID. setRecyclerViewData requests the data with roomID and the signed-in user's
 * token. It runs on every onResume and on every swipe, and both of its callbacks stop the refresh
 * spinner.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.LivelistinfoBean;
import com.jalrovo.haitunjijiu.ui.adapter.LiviewOnline_imAdapter;

public class LiveOnline_ImFragment extends BaseFragment {

    /**
     * Null until initView copies it from the arguments; every request sends it.
     */
    String roomID;
    @BindView(R.id.liveonline_recy_im)
    RecyclerView recyclerView;

    @BindView(R.id.liveonline_recy_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    LiviewOnline_imAdapter liviewOnline_imAdapter;

    public LiveOnline_ImFragment() {
    }

    public LiveOnline_ImFragment(String roomID){
        // Kept in the arguments, so a fragment the system recreates has the room too.
        Bundle bundle = new Bundle();
        bundle.putString("roomID", roomID);
        setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_liveonline_im;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        // Expects arguments holding "roomID", as set by the one-argument constructor.
        roomID = getArguments().getString("roomID");
        liviewOnline_imAdapter = new LiviewOnline_imAdapter(getContext());
        recyclerView.setAdapter(liviewOnline_imAdapter);
        // A grid with one column lays the items out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),1);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, not only on a swipe.
        setRecyclerViewData();
    }

    @Override
    public void initEvent() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setRecyclerViewData();
            }
        });
    }

    public void setRecyclerViewData(){
        //获取有关信息
        DataManager.getInstance().livelistinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance(){

            @Override
            public void onNext(Object o) {
                LivelistinfoBean livelistinfoBean = (LivelistinfoBean) o;
                // The adapter gets new data only on a non-null response with code "Y"; otherwise
                // the previous list stays. The spinner is stopped in either case.
                if(livelistinfoBean != null
                        && livelistinfoBean.getCode().equals("Y")){
                    liviewOnline_imAdapter.setData(livelistinfoBean);
                }
                //结束刷新
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable ex) {
                // Lets the base subscriber handle the error first, then stops the spinner so it
                // does not keep spinning after a failure.
                super.onError(ex);
                //结束刷新
                swipeRefreshLayout.setRefreshing(false);
            }
        },
                getContext(),
                ""),
                roomID,AppLication.getSignlnBean().getToken());
    }
}
