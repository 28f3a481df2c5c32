/*
 * Shows and edits one person's archive, made up of four text fields and a horizontal row of
 * condition names, for the phone number and type in its arguments. setData loads the record, fills
 * the fields, splits the comma-separated casename into strings and stores the record id, or -1
 * when loading fails. In editable mode (type 0), the add button and taps on the list open a
 * MyDialogUtils picker whose result replaces strings. The submit button joins strings back with
 * commas and saves them together with the field texts, the id and the token. Any other type makes
 * the fields unfocusable and leaves the buttons without listeners.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.ArchivalIInfoBean;
import com.jalrovo.haitunjijiu.bean.SavereusercaseinfoBean;
import com.jalrovo.haitunjijiu.ui.adapter.ArchivallistviewAdapter;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.view.RecyclerViewAtViewPager2;

import java.util.ArrayList;
import java.util.List;

public class ArchivalInfoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.archival_info_listview)
    RecyclerViewAtViewPager2 listView;
    @BindView(R.id.archival_info_zdyp)
    EditText ed_zdyp;
    @BindView(R.id.archival_info_gms)
    EditText ed_gms;
    @BindView(R.id.archival_info_ddyy)
    EditText ed_yiyuan;
    @BindView(R.id.archival_info_qtmsg)
    EditText ed_msg;
    @BindView(R.id.updatepersona_but_up)
    Button butUp;
    //0是可以修改的 1是不可修改只查看
    private int type = 0;
    private String tel;
    /**
     * Stays -1 while no record is loaded and is sent unchanged with the save request.
     */
    private int id=-1;
    public ArchivalInfoFragment() {
    }

    public ArchivalInfoFragment(String tel, int type) {
        // Kept in the arguments, so a fragment the system recreates has them too.
        Bundle bundle = new Bundle();
        bundle.putString("tel", tel);
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    ArchivallistviewAdapter archivallistviewAdapter;
    @Override
    public void initView() {
        tel = getArguments().getString("tel");
        type = getArguments().getInt("type");
        setData();
        archivallistviewAdapter = new ArchivallistviewAdapter(getContext(),type);
        listView.setAdapter(archivallistviewAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The condition names run in a single horizontal row instead of a vertical list.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        listView.setLayoutManager(linearLayoutManager);
        if (type == 0) {
            butUp.setVisibility(View.VISIBLE);
        } else {
            butUp.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_archival_info;

    }

    @Override
    public void initToolBar() {

    }

    @BindView(R.id.archival_btn_add)
    Button butAdd;

    @Override
    public void initEvent() {
        if (type == 0) {
            butUp.setOnClickListener(this);
            butAdd.setOnClickListener(this);
            // A tap inside the list opens the same picker as the add button.
            archivallistviewAdapter.getOnClickListener(new ArchivallistviewAdapter.getOnClickListener() {
                @Override
                public void getOnClickListener(View view) {
                    showCasename();
                }
            });
        } else {
            // In read-only mode no listeners are set, so both buttons do nothing. When the loaded
            // list is empty, the visible add button reads as a no-history label.
            ed_zdyp.setFocusable(false);
            ed_gms.setFocusable(false);
            ed_yiyuan.setFocusable(false);
            ed_msg.setFocusable(false);
            butAdd.setText("暂无病史");
        }
    }

    public void setData() {
        DataManager.getInstance().getArchivalInfo(new ProgressSubscriber<ArchivalIInfoBean>(new SubscriberOnNextListenerInstance<ArchivalIInfoBean>() {
            @Override
            public void onNext(ArchivalIInfoBean archivalIInfoBean) {
                // Code "Y" fills the fields from the response. Casename is a comma-separated
                // string, so "A,B" becomes two entries in the list and "" none.
                if (archivalIInfoBean != null&&archivalIInfoBean.getCode().equals("Y")) {
                    ed_zdyp.setText(archivalIInfoBean.data.getMedicine());
                    ed_gms.setText(archivalIInfoBean.data.getHistory());
                    ed_yiyuan.setText(archivalIInfoBean.data.getHospital());
                    ed_msg.setText(archivalIInfoBean.data.getNote());
                    // The raw string is kept so that showCasename can pass the current selection
                    // to the picker.
                    jiBing = archivalIInfoBean.data.getCasename();
                    jibing = archivalIInfoBean.data.getCasename().isEmpty() ? new String[0]
                            : archivalIInfoBean.data.getCasename().split(",");
                    id=archivalIInfoBean.data.getId();
                    // Clearing before refilling keeps a repeated load from appending the same
                    // names twice.
                    if (strings != null) {
                        strings.clear();
                    }
                    for (String s : jibing) {
                        strings.add(s);
                    }
                    // The add button shows only when there are no names: "A,B" gives two entries
                    // and hides it, while "" gives none and shows it.
                    if (strings.size() > 0) {
                        butAdd.setVisibility(View.GONE);
                    } else {
                        butAdd.setVisibility(View.VISIBLE);
                    }
                    archivallistviewAdapter.setData(strings);
                }else {
                    // A non-"Y" code resets id to -1 but leaves the fields and list showing their
                    // previous contents.
                    id=-1;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                id=-1;
            }
        }, getActivity(), "获取中..."), tel, AppLication.getSignlnBean().getToken());
    }

    /**
     * The comma-separated names as last loaded or picked.
     */
    String jiBing;
    String[] jibing;
    /**
     * The working list behind the adapter, which the submit button joins. The shown code only
     * clears and refills it and never replaces it.
     */
    List<String> strings = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.updatepersona_but_up:
                // Joining ["A","B"] builds "A,B," and the trailing comma is then dropped to give
                // "A,B". An empty list stays "", because the length guard skips the substring.
                StringBuffer stringBuffer = new StringBuffer();
                Log.d(TAG, "onClick: " + strings.toString());
                for (String s : strings) {
                    stringBuffer.append(s + ",");
                }
                String s = stringBuffer.toString();
                if (s.length() > 0) {
                    s = s.substring(0, s.length() - 1);
                }
                // Arguments go in the order tel, joined names, the medicine, history, hospital and
                // note texts, then id and token; id is -1 when no record was loaded.
                DataManager.getInstance().savereusercaseinfo(new ProgressSubscriber<SavereusercaseinfoBean>(new SubscriberOnNextListenerInstance<SavereusercaseinfoBean>() {
                    @Override
                    public void onNext(SavereusercaseinfoBean savereusercaseinfoBean) {

                        // Only a "Y" reply produces feedback, and no onError is overridden in this
                        // request.
                        if(savereusercaseinfoBean!=null&&savereusercaseinfoBean.getCode().equals("Y")){
                            toast("提交成功");
                        }
                    }
                }, getActivity(), "提交中..."),
                        tel, s, ed_zdyp.getText().toString(),
                        ed_gms.getText().toString(), ed_yiyuan.getText().toString(), ed_msg.getText().toString(),id,AppLication.getSignlnBean().getToken());
                break;
            case R.id.archival_btn_add:
                showCasename();
                break;
        }
    }

    public void showCasename() {
        // A fresh MyDialogUtils is created on each call, and its result listener is attached after
        // showJibing has been called on it.
        MyDialogUtils myDialogUtils = new MyDialogUtils();
        myDialogUtils.showJibing(this, jiBing);
        myDialogUtils.getJibing(new MyDialogUtils.GetJibing() {
            @Override
            public void getJibing(String casename) {
                // Storing the pick means the next time the picker opens, it starts from the latest
                // choice.
                jiBing = casename;
                // Unlike setData, there is no empty check here: "" splits into one empty entry,
                // and the add button is hidden whatever the count.
                String[] casenames = casename.split(",");
                if (strings != null) {
                    strings.clear();
                }
                for (String s : casenames) {
                    strings.add(s);
                }
                butAdd.setVisibility(View.GONE);
                archivallistviewAdapter.setData(strings);
            }
        });
    }
}
