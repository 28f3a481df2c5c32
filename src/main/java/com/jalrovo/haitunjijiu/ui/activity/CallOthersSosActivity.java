/*
 * Lets the user pick who a call for help is for and returns that choice to the caller. The list
 * shows the signed-in user's family members, loaded in initEvent. Picking a member, or tapping the
 * other-person button, ends with result code 1 and a tel and callType extra.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Intent;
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
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.FamilyfilesBean;
import com.jalrovo.haitunjijiu.ui.adapter.CallOthersSosAdapter;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class CallOthersSosActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.callotherssos_but_taren)
    Button butTaren;
    @BindView(R.id.callotherssos_recy)
    RecyclerView recyclerView;
    CallOthersSosAdapter callOthersSosAdapter;

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "为他人呼救");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_callotherssos;
    }

    @Override
    public void initView() {
        butTaren.setOnClickListener(this);
        callOthersSosAdapter = new CallOthersSosAdapter(this);
        recyclerView.setAdapter(callOthersSosAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter reports the tapped member's call type and phone number, and both go back to
        // the caller.
        callOthersSosAdapter.setGetData(new CallOthersSosAdapter.GetData() {
            @Override
            public void getData(int type, String tel) {
                Intent intent = new Intent();
                intent.putExtra("tel", tel);
                intent.putExtra("callType", type);
                // Result code 1 tells the caller a choice was made; the tel and callType extras
                // carry it.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    public void initEvent() {
        //userId 1.登录人id,token
        DataManager.getInstance().getFamilyfilesBean(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object t) {
                FamilyfilesBean familyfilesBean = (FamilyfilesBean) t;
                // A null body is taken to mean no members, so a toast shows and the list stays
                // empty.
                if (familyfilesBean == null) {
                    CallOthersSosActivity.this.toast("暂无家庭成员");
                    return;
                }
                if (familyfilesBean.getCode().equals("Y")) {
                    callOthersSosAdapter.setData(familyfilesBean);
                } else {
                    // For any code but "Y", the server's own message is shown.
                    CallOthersSosActivity.this.toast(familyfilesBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this, "加载中..."), AppLication.getSignlnBean().data.getId(),AppLication.getSignlnBean().getToken());
    }

    @Override
    public void onClick(View view) {
        // The other-person choice sends an empty tel with callType 3, so the caller gets no number
        // to use.
        if (view.getId() == R.id.callotherssos_but_taren) {//他人呼救
            Intent intent = new Intent();
            intent.putExtra("tel", "");
            intent.putExtra("callType", 3);
            setResult(1, intent);
            finish();
        }
    }

    /**
     * Started from a fragment with request code 1, so the result goes to that fragment's
     * onActivityResult.
     */
    public static void starActivity(BaseFragment baseFragment) {
        Intent intent = new Intent(baseFragment.getContext(), CallOthersSosActivity.class);
        baseFragment.startActivityForResult(intent, 1);
    }
}
