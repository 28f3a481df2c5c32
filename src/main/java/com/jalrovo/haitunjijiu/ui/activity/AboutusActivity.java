/*
 * Shows the installed version name and offers an update check and an update log. Each onResume
 * calls upAPP, which stores the server's version response. When that version string differs from
 * the installed one, upAPP sets isApp and shows the xapp marker. Tapping the update row then
 * either opens the update dialog built from the stored response or says the app is current; the
 * log row opens UpdateLogActivity.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetversioninfoBean;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class AboutusActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the last response from upAPP. It is null until one arrives, or when the server
     * answered null.
     */
    GetversioninfoBean getversioninfoBeans;
    /**
     * Set to true only when a "Y" response names a different version. A non-"Y" response leaves it
     * at its previous value.
     */
    boolean isApp=false;

    @BindView(R.id.aboutus_version)
    TextView version;
    @BindView(R.id.aboutus_but_upapp)
    LinearLayout butUpApp;
    @BindView(R.id.aboutus_update_log)
    LinearLayout butUpDataLog;
    @BindView(R.id.aboutus_xapp)
    TextView xapp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this,"关于我们");
    }

    @Override
    public void initView() {
        version.setText("bate "+ Tool.getVerName(this));
        butUpApp.setOnClickListener(this);
        butUpDataLog.setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.aboutus_but_upapp:
                // isApp starts false, so a tap before the first response arrives reports the app
                // as current.
                if(isApp){
                    if(getversioninfoBeans.getCode().equals("Y")){
                        //getversioninfoBeans.data.getIsqz()判断是否强制更新
                        boolean isqz = getversioninfoBeans.data.getIsqz().equals("Y") ? true : false;
                        MyDialogUtils.showUpApp(this,
                                getversioninfoBeans.data.getVfiles(),
                                getversioninfoBeans.data.getVermsg(),
                                getversioninfoBeans.data.getVerurl(),
                                getversioninfoBeans.data.getVercode(),
                                isqz);
                    }
                }else{
                    toast("当前版本是最新版本啦~");
                }
                break;
            case R.id.aboutus_update_log:
                startActivity(new Intent(this,UpdateLogActivity.class));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on every resume keeps isApp and xapp in step with the server each time the
        // screen is shown.
        upAPP();
    }

    public void upAPP(){
        DataManager.getInstance().getversioninfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<GetversioninfoBean>() {
            @Override
            public void onNext(GetversioninfoBean getversioninfoBean) {
                getversioninfoBeans=getversioninfoBean;
                if (getversioninfoBean == null) {
                    isApp=false;
                    return;
                }
                if (getversioninfoBeans.getCode().equals("Y")) {
                    // This is a plain string inequality, not an ordering. An installed "1.3"
                    // against a server "1.2" still sets isApp and offers the update.
                    if(!Tool.getVerName(AboutusActivity.this).equals(getversioninfoBeans.data.getVercode())){
                        isApp=true;
                        xapp.setVisibility(View.VISIBLE);
                    }else{
                        isApp=false;
                    }
                }
            }
        }, this, ""), AppLication.getSignlnBean().getToken());
    }

}
