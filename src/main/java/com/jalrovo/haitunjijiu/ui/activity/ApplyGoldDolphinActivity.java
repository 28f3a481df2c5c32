/*
 * Shows the server's note about applying to become a gold dolphin and sends the application.
 * initEvent calls setData, which loads the note into tvInfo. Clicks on tvApply reach click through
 * the view binding and send the request.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.base.BaseBeanDatat;
import com.jalrovo.haitunjijiu.bean.ApplyGoldDolphinBean;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class ApplyGoldDolphinActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_gold_dolphin;
    }

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "申请成为金海豚");
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.tvApply)
    public void click(View view) {
        // On code "Y" the screen finishes. The server message is shown as a toast either way,
        // because finish does not return early from onNext.
        DataManager.getInstance().applyJinHaiTun(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                BaseBeanDatat baseBeanDatat = (BaseBeanDatat) o;
                if (baseBeanDatat.getCode().equals("Y")) {
                    finish();
                }
                toast(baseBeanDatat.getMsg());
            }
        }, this, "获取中..."));
    }

    @Override
    public void initEvent() {

        // The note is loaded from initEvent, so initView has nothing to do.
        setData();
    }


    public void setData() {
        // A null bean or an empty data list shows a "no data" toast. A non-"Y" code shows the
        // server's message. Otherwise tvInfo shows the note from the first element only.
        DataManager.getInstance().getPxAhaList(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                ApplyGoldDolphinBean applyGoldDolphinBean = (ApplyGoldDolphinBean) o;
                if (applyGoldDolphinBean == null) {
                    toast("暂无数据");
                    return;
                }
                if (applyGoldDolphinBean.getCode().equals("Y")) {
                    if (applyGoldDolphinBean.data == null || applyGoldDolphinBean.data.isEmpty()) {
                        toast("暂无数据");
                        return;
                    }

                    tvInfo.setText(applyGoldDolphinBean.data.get(0).getNote());
                } else {
                    toast(applyGoldDolphinBean.getMsg());
                }
            }
        }, this, "获取中..."));
    }
}
