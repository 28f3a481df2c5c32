/*
 * Acts as a dispatcher started with an int "type" extra: initView picks one action by its value,
 * defaulting to 1 when the extra is absent. Types 1, 2 and 7 open dialogs through MyDialogUtils, 3
 * brings MainActivity forward and finishes, and 5 ends the current meeting call and closes its
 * screen; any other value does nothing.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Intent;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.utils.ActivityStack;
import com.jalrovo.haitunjijiu.utils.EasyFloatUtils;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;

public class RemoteLoginActivity extends BaseActivity {
    int type = 1;

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        setDl(false);
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                MyDialogUtils.showYiDi(this);
                break;
            case 2:
                MyDialogUtils.showXiangying(this);
                break;
            case 3:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", "响应");
                // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a
                // new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
                break;
            case 5:
                // Releases and clears the shared call object only when one exists, so a second
                // type 5 skips this step.
                if (AppLication.aliyunUtils!=null){
                    AppLication.aliyunUtils.noCallHuiYi();
                    AppLication.aliyunUtils=null;
                }
                EasyFloatUtils.disHuiYiFloat();
                // Finishes the activity returned by getActivity_2 only when its package name
                // joined with its local class name equals MyCallHuiYiActivity's full class name.
                if (MyCallHuiYiActivity.class.getName().equals(ActivityStack.getScreenManager().getActivity_2().getPackageName() + "." + ActivityStack.getScreenManager().getActivity_2().getLocalClassName()))
                    ActivityStack.getScreenManager().getActivity_2().finish();
                MyDialogUtils.disXiangying(this);
                break;
            case 7:
                MyDialogUtils.showShiPing(this);
                break;
        }
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remotelogin;
    }
}
