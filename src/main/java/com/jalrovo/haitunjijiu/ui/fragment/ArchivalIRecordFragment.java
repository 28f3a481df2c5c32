/*
 * Shows a one-column list of archive records for the phone number stored in its arguments, with an
 * add button that appears only when type is 0. initView reads the arguments, creates the adapter
 * and registers a MyDialogUtils callback that reloads the list. onResume also reloads, so the list
 * is refreshed each time the screen comes back, for example after the add screen closes. setData
 * requests the records with that number and the signed-in token. On code "Y" it hands the data to
 * the adapter, on another code it shows the server message, and when the response or its data is
 * null it clears the adapter.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.ArchivalIRecordBean;
import com.jalrovo.haitunjijiu.ui.activity.AddCaseActivity;
import com.jalrovo.haitunjijiu.ui.adapter.ArchivalIRecordRecylerViewAdapte;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;

public class ArchivalIRecordFragment extends BaseFragment {
    @BindView(R.id.archival_record_but_add)
    RelativeLayout but_add;
    @BindView(R.id.archival_record_recy)
    RecyclerView recyclerView;
    //0是可以修改的 1是不可修改只查看
    private int type=-1;
    private ArchivalIRecordRecylerViewAdapte archivalIRecordRecylerViewAdapte;
    private String tel;
    public ArchivalIRecordFragment() {
    }

    public ArchivalIRecordFragment(String tel,int type) {
        // Kept in the arguments, so a fragment the system recreates has them too.
        Bundle bundle = new Bundle();
        bundle.putString("tel", tel);
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public void initView() {
        tel = getArguments().getString("tel");
        type = getArguments().getInt("type");
        // setData hands its results to this adapter, so the adapter must exist before any reload.
        archivalIRecordRecylerViewAdapte = new ArchivalIRecordRecylerViewAdapte(this,true,tel);
        recyclerView.setAdapter(archivalIRecordRecylerViewAdapte);
        // A grid with a span count of 1 lays the records out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        if (type==0){
            but_add.setVisibility(View.VISIBLE);
        }else {
            but_add.setVisibility(View.GONE);
        }
        // The callback is registered on the MyDialogUtils class rather than on an instance; when
        // it fires, the record list is fetched again.
        MyDialogUtils.setGetDeluserinfo(new MyDialogUtils.GetDeluserinfo() {
            @Override
            public void getDeluserinfo() {
                setData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first display and on every return to this screen, so records added in
        // AddCaseActivity show up without a manual refresh.
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_archival_record;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initEvent() {
        but_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same number, so the new case is filed under the person whose records
                // are shown here.
                AddCaseActivity.statrActivity(getContext(),tel);
            }
        });
    }

    public void setData(){
        DataManager.getInstance().getReuserhislist(new ProgressSubscriber<ArchivalIRecordBean>(new SubscriberOnNextListenerInstance<ArchivalIRecordBean>() {
            @Override
            public void onNext(ArchivalIRecordBean archivalIRecordBean) {
                // The code is checked only when data is present, so an error code with null data
                // shows the no-records toast and clears the list instead of showing the server
                // message.
                if (archivalIRecordBean!=null&&archivalIRecordBean.data!=null){
                    if(archivalIRecordBean.getCode().equals("Y")){
                        archivalIRecordRecylerViewAdapte.setData(archivalIRecordBean.data);
                    }else {
                        toast(archivalIRecordBean.getMsg());
                    }

                }else {
                    toast("暂无档案");
                    archivalIRecordRecylerViewAdapte.setData(null);
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the error is logged and a toast is shown, but the adapter keeps
                // whatever records it already had.
                Log.d(TAG, "onError: "+e.toString());
                toast("获取失败");

            }
        },getActivity(),"获取中..."), tel,AppLication.getSignlnBean().getToken());
    }
}
