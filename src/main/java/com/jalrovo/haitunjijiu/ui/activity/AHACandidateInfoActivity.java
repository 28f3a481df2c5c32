/*
 * Shows the details of one exam session and lets the user register for it. initView reads the
 * session id from the "id" extra. initEvent loads the details only when that id is non-zero and
 * fills the display fields from the response. Tapping tvApply sends the same id to saveahabminfo
 * and shows whatever message the server returns.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.base.BaseBeanDatat;
import com.jalrovo.haitunjijiu.bean.GetpxahainfoBean;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class AHACandidateInfoActivity extends BaseActivity {

    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.etStartTime)
    EditText etStartTime;
    @BindView(R.id.etPeopleNums)
    EditText etPeopleNums;
    @BindView(R.id.etPeople)
    EditText etPeople;
    @BindView(R.id.etStatus)
    EditText etStatus;
    @BindView(R.id.etExampleTimes)
    EditText etExampleTimes;

    /**
     * 0 means no id was passed. getInfo is skipped for 0, but onBtnEvent still sends it.
     */
    private int ahaId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ahacandidate_info;
    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "AHA报考");
    }

    @Override
    public void initView() {
        // initEvent's check reads this value.
        ahaId = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initEvent() {
        if(ahaId != 0){
            getInfo();
        }
    }

    @OnClick({R.id.tvApply})
    public void onBtnEvent(View view){
        DataManager.getInstance().saveahabminfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<BaseBeanDatat>() {
            @Override
            public void onNext(BaseBeanDatat baseBeanDatat) {
                // The message is shown for success and failure alike. The displayed status is not
                // reloaded afterwards.
                toast(baseBeanDatat.getMsg());
            }
        }, this, "获取中..."), ahaId);
    }

    private void getInfo(){
        DataManager.getInstance().getpxahainfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<GetpxahainfoBean>() {
            @Override
            public void onNext(GetpxahainfoBean getpxahainfoBean) {
                if (getpxahainfoBean == null) {
                    toast("暂无数据");
                    return;
                }
                // "Y" is the success code. Every field below dereferences data, so a "Y" response
                // carrying no data would fail here.
                if (getpxahainfoBean.getCode().equals("Y")) {
                    tvInfo.setText(getpxahainfoBean.data.getNote());
                    etStartTime.setText(getpxahainfoBean.data.getKstime());
                    etPeopleNums.setText(getpxahainfoBean.data.getBmrs());
                    etPeople.setText(getpxahainfoBean.data.getYbmrs());
                    // Any value other than exactly "Y" is displayed as not registered.
                    if(getpxahainfoBean.data.getIsbm().equals("Y")){
                        etStatus.setText("已报名");
                    }else{
                        etStatus.setText("未报名");
                    }
                    etExampleTimes.setText(getpxahainfoBean.data.getKstime());
                } else {
                    toast(getpxahainfoBean.getMsg());
                }
            }
        }, this, "获取中..."), ahaId);
    }

}
