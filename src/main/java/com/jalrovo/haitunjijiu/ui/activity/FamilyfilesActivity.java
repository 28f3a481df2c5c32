/*
 * Lists the signed-in user's family records from DataManager.getFamilyfilesBean, fetched by user
 * id and token. The list is reloaded on pull-to-refresh, on the MyDialogUtils delete callback, on
 * each resume and after a successful add. The add button opens a MyDialogUtils dialog, and the
 * lon/lat strings it returns are sent to savefamilyinfo. Every fetch ends in getFamilBean, which
 * fills the adapter or shows a toast.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.AddMsgTemplateListBean;
import com.jalrovo.haitunjijiu.bean.FamilyfilesBean;
import com.jalrovo.haitunjijiu.ui.adapter.FamilyfilesRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class FamilyfilesActivity extends BaseActivity {


    @BindView(R.id.familyfiles_recy)
    RecyclerView recyclerView;
    @BindView(R.id.familyfiles_but_add)
    RelativeLayout butAdd;
    @BindView(R.id.familyfiles_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initView and only attached to the RecyclerView in initEvent. Data that arrives
     * before then is held by the adapter until it is attached.
     */
    FamilyfilesRecylerViewAdapter familyfilesRecylerViewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_familyfiles;
    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this,"我的家庭成员");
    }
    @Override
    public void initView() {
        familyfilesRecylerViewAdapter=new FamilyfilesRecylerViewAdapter(this);
        getFamilBean();
        // Each pull starts a new fetch. The spinner is stopped in the fetch callbacks, not here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFamilBean();
            }
        });

    }

    @Override
    public void initEvent() {
        recyclerView.setAdapter(familyfilesRecylerViewAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));
        addFamily();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on every resume through the class-level setter, so deletes made from
        // the dialog reload this screen's list.
        MyDialogUtils.setGetDeluserinfo(new MyDialogUtils.GetDeluserinfo() {
            @Override
            public void getDeluserinfo() {
                getFamilBean();
            }
        });
        getFamilBean();
    }
    /**
     * A null bean shows the failure toast and returns before the refresh spinner is stopped. Code
     * "Y" replaces the adapter data with the bean's data field. Any other code shows the server's
     * message. onError shows the same failure toast and does stop the spinner.
     */
    public void getFamilBean(){
        DataManager.getInstance().getFamilyfilesBean(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object jsonBean) {
                FamilyfilesBean familyfilesBean=(FamilyfilesBean)jsonBean;
                if (familyfilesBean==null){
                    toast("获取失败拉，下拉重试");
                    return;
                }
                if (familyfilesBean.getCode().equals("Y")){
                    familyfilesRecylerViewAdapter.setData(familyfilesBean.data);
                }else {
                    toast(familyfilesBean.getMsg());
                }
                swipeRefreshLayout.setRefreshing(false);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("获取失败拉，下拉重试");
                swipeRefreshLayout.setRefreshing(false);
            }
        },this,"加载中..."), AppLication.getSignlnBean().data.getId(), AppLication.getSignlnBean().getToken());
    }
    /**
     * Only wires up the add button. Nothing is saved until the dialog delivers a location.
     */
    public void addFamily(){

        butAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new dialog helper, so the callback below belongs to this
                // single dialog.
                MyDialogUtils myDialogUtils=new MyDialogUtils();
                myDialogUtils.showFamilyfiles(FamilyfilesActivity.this);
                myDialogUtils.getAmapLocaton(new MyDialogUtils.GetFamilyfiles() {
                    @Override
                    public void getFamilyfiles(String lon, String lat) {
                        DataManager.getInstance().savefamilyinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
                            @Override
                            public void onNext(Object jsonBean) {
                                AddMsgTemplateListBean addMsgTemplateListBean=(AddMsgTemplateListBean)jsonBean;
                                if (addMsgTemplateListBean!=null){
                                    if (addMsgTemplateListBean.getCode().equals("Y")){
                                        toast("添加成功~");
                                        getFamilBean();
                                    }
                                }
                            }
                        },FamilyfilesActivity.this,"添加中..."),""+ AppLication.getSignlnBean().data.getId(),lon,lat, AppLication.getSignlnBean().getToken());
                    }
                });
            }
        });
    }

}
