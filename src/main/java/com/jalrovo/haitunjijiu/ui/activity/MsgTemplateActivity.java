/*
 * Shows the signed-in user's message templates in a one-column list and reloads them from the
 * server on every onResume. The "type" launch extra picks the mode: 0 or 1 titles the screen
 * "选择模板" and hides the add button, and any other value titles it "呼叫设置" and lets the add button
 * open AddMsgTemplate. When the adapter reports a chosen template through its getSetID callback,
 * the id and name go back to the caller with result code 12 and the activity finishes. A callback
 * registered with MyDialogUtils also reloads the list through getData.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Intent;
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
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.AddMsgTemplateListBean;
import com.jalrovo.haitunjijiu.ui.adapter.MsgTemplateRecylerViewAdapte;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class MsgTemplateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.msgtemlate_recy)
    RecyclerView recyclerView;
    @BindView(R.id.msgtemlate_but_add)
    RelativeLayout but_add;

    /**
     * Launch mode taken from the "type" extra, or -1 when the extra is absent. It is also handed
     * to the adapter, and 0 and 1 are the values treated as selection modes here.
     */
    int type;
    MsgTemplateRecylerViewAdapte msgTemplateRecylerViewAdapte;
    /**
     * Taken from the "myequid" extra and passed unchanged to the adapter. It is null when the
     * extra is absent.
     */
    String myequid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msgtemlate;
    }

    @Override
    public void initToolBar() {
        // initView and initEvent both read type, and the adapter is built with type and myequid,
        // so they rely on these two assignments having run first.
        type = getIntent().getIntExtra("type", -1);
        myequid = getIntent().getStringExtra("myequid");
        if (type == 0 || type == 1) {
            UiUtils.showHeader(this, "选择模板");
        } else {
            UiUtils.showHeader(this, "呼叫设置");
        }

    }

    @Override
    public void initView() {
        // In every other mode the add button keeps the visibility the layout gives it.
        if (type == 0 || type == 1) {
            but_add.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
        but_add.setOnClickListener(this);
        // getData dereferences this adapter, so it must exist before the first onResume refresh
        // runs.
        msgTemplateRecylerViewAdapte = new MsgTemplateRecylerViewAdapte(this, type, myequid);
        recyclerView.setAdapter(msgTemplateRecylerViewAdapte);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        //  设置跳转
        msgTemplateRecylerViewAdapte.getSetID(new MsgTemplateRecylerViewAdapte.getSetID() {
            @Override
            public void getSetID(String name, String id) {
                // The adapter supplies the id as a string. It must be a decimal integer, e.g. "7"
                // becomes 7, or parseInt throws NumberFormatException.
                setResult((Integer.parseInt(id)), name);
            }
        });

        MyDialogUtils.setGetDeluserinfo(new MyDialogUtils.GetDeluserinfo() {
            @Override
            public void getDeluserinfo() {
                getData();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgtemlate_but_add:
                AddMsgTemplate.statrActivity(this, -1);
                break;
        }
    }

    public void getData() {
        // Requests the list with the user id turned into a string plus the session token, and
        // shows "获取中..." while the request runs. A null reply or a code other than "Y" returns
        // early, so the adapter keeps whatever list it already showed.
        DataManager.getInstance().getmytemplist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                AddMsgTemplateListBean addMsgTemplateBean = (AddMsgTemplateListBean) o;
                if (addMsgTemplateBean == null || !addMsgTemplateBean.getCode().equals("Y"))
                    return;
                msgTemplateRecylerViewAdapte.setData(addMsgTemplateBean);
            }
        }, this, "获取中..."), AppLication.getSignlnBean().data.getId() + "", AppLication.getSignlnBean().getToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the load runs here, the list is fetched again each time the activity comes back
        // to the foreground, for example after AddMsgTemplate closes.
        getData();
    }

    /**
     * The int id is stored under "mubanid" and the name under "name". setResult delivers this
     * intent to whichever activity started this one for a result, whatever class the intent names.
     * When the activity was started with plain startActivity, no caller receives it.
     */
    public void setResult(int id, String name) {
        Intent intent = new Intent(this, AddCallSetUpActivity.class);
        intent.putExtra("mubanid", id);
        intent.putExtra("name", name);
        setResult(12, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 re-reads type and myequid from this activity's own launch intent. It does not
        // read them from the returned data.
        if (requestCode == 11) {
            type = getIntent().getIntExtra("type", -1);
            myequid = getIntent().getStringExtra("myequid");
        }
    }

    /**
     * Only type 1 is started for a result with request code 11, so that caller's onActivityResult
     * receives the code-12 selection. Every other type is started without expecting a result.
     */
    public static void statrActivity(BaseActivity baseActivity, int type, String id) {
        if (type == 1) {
            Intent intent = new Intent(baseActivity, MsgTemplateActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("myequid", id);
            baseActivity.startActivityForResult(intent, 11);

        } else {
            Intent intent = new Intent(baseActivity, MsgTemplateActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("myequid", id);
            baseActivity.startActivity(intent);
        }
    }
}
