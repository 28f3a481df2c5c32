/*
 * Lets the user build or edit a message template by entering a name and toggling recipient
 * options, then saves it to the server. statrActivity passes a template id in the intent, and
 * initView reads it back. Any id other than -1 makes getAddMsg fetch that template and fill the
 * name and toggles. Each toggle keeps the user's choice in its own selected state. The save button
 * checks the name, then setAddMsg turns four toggles into Y/N strings and sends them with the id,
 * the user id and the token.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.AddMsgTemplateListBean;
import com.jalrovo.haitunjijiu.bean.GetrespmsgalllistBean;
import com.jalrovo.haitunjijiu.utils.UiUtils;

public class AddMsgTemplate extends BaseActivity implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        return com.jalrovo.haitunjijiu.R.layout.activity_addmsgtemplate;
    }

    @BindView(R.id.addmsgtemplate_but_jianhuren)
    LinearLayout butJianhuren;
    @BindView(R.id.addmsgtemplate_but_lianxiren)
    LinearLayout butLianxiren;
    @BindView(R.id.addmsgtemplate_but_shequ)
    LinearLayout butShequ;
    @BindView(R.id.addmsgtemplate_but_wuye)
    LinearLayout butWuye;
    @BindView(R.id.addmsgtemplate_but_zhiyuanzhe)
    LinearLayout butZhiyuanzhe;
    @BindView(R.id.addmsgtemplate_but_120)
    LinearLayout but120;
    @BindView(R.id.addmsgtemplate_name)
    EditText editText;
    @BindView(R.id.addmsgtemplate_but_baocun)
    Button butUP;

    /**
     * Template id from the intent. At -1, initView loads nothing and setAddMsg sends the string
     * "-1" as the id.
     */
    int msgTemplateId = -1;

    @Override
    public void initToolBar() {
        UiUtils.showHeader(this, "添加自定义消息模板");
    }

    @Override
    public void initView() {
        // These two toggles are hidden, and setAddMsg reads only the other four, so their selected
        // state is never sent.
        butJianhuren.setVisibility(View.GONE);
        butShequ.setVisibility(View.GONE);

        // The key must match the one statrActivity writes, spelled exactly as it stands here. A
        // missing extra yields -1.
        msgTemplateId = getIntent().getIntExtra("msgTenokateId", -1);
        if (msgTemplateId != -1) {
            getAddMsg();
        }
    }

    @Override
    public void initEvent() {
        butJianhuren.setOnClickListener(this);
        butLianxiren.setOnClickListener(this);
        butShequ.setOnClickListener(this);
        butWuye.setOnClickListener(this);
        butZhiyuanzhe.setOnClickListener(this);
        but120.setOnClickListener(this);
        butUP.setOnClickListener(this);
    }

    /**
     * Y/N flags that setAddMsg fills just before the save request. Until the first save attempt
     * they are null.
     */
    String lianxirenString;
    String wuyeSuyeString;
    String zhiyuanzheString;
    String c120String;

    @Override
    public void onClick(View v) {
        // Each toggle click only flips that view's selected state. The save button instead
        // validates the name before saving.
        switch (v.getId()) {
            case R.id.addmsgtemplate_but_jianhuren:
                butJianhuren.setSelected(!butJianhuren.isSelected());
                break;
            case R.id.addmsgtemplate_but_lianxiren:
                butLianxiren.setSelected(!butLianxiren.isSelected());
                break;
            case R.id.addmsgtemplate_but_shequ:
                butShequ.setSelected(!butShequ.isSelected());
                break;
            case R.id.addmsgtemplate_but_wuye:
                butWuye.setSelected(!butWuye.isSelected());
                break;
            case R.id.addmsgtemplate_but_zhiyuanzhe:
                butZhiyuanzhe.setSelected(!butZhiyuanzhe.isSelected());
                break;
            case R.id.addmsgtemplate_but_120:
                but120.setSelected(!but120.isSelected());
                break;
            case R.id.addmsgtemplate_but_baocun:
                // An empty name stops the save here, before setAddMsg checks whether any toggle is
                // selected.
                if (editText.getText().toString() == null || editText.getText().toString().length() <= 0) {
                    toast("模板名称不能为空！");

                } else {
                    setAddMsg();
                }
                break;
        }
    }

    /**
     * Loads template msgTemplateId and selects each toggle whose flag is "Y". Toggles are never
     * cleared here, so flags other than "Y" leave the view's current state.
     */
    public void getAddMsg() {
        // The id goes out as a decimal string together with the signed-in user's token. The reply
        // arrives in onNext while a progress dialog shows.
        DataManager.getInstance().getmytempinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                AddMsgTemplateListBean addMsgTemplateListBean = (AddMsgTemplateListBean) o;
                if (addMsgTemplateListBean == null) {
                    return;
                }
                // Only code "Y" fills the form. Any other code leaves the screen as it is, with no
                // message.
                if (addMsgTemplateListBean.getCode().equals("Y")) {

                    // Only the first element of data is read, and its name replaces whatever the
                    // field currently holds.
                    editText.setText(addMsgTemplateListBean.data.get(0).getName());

                    if (addMsgTemplateListBean.data.get(0).getSostel().equals("Y")) {
                        butLianxiren.setSelected(true);
                    }
                    if (addMsgTemplateListBean.data.get(0).getWuye().equals("Y")) {
                        butWuye.setSelected(true);
                    }
                    if (addMsgTemplateListBean.data.get(0).getVolunteer().equals("Y")) {
                        butZhiyuanzhe.setSelected(true);
                    }
                    if (addMsgTemplateListBean.data.get(0).getC120().equals("Y")) {
                        but120.setSelected(true);
                    }


                }
            }
        }, this, "获取中..."), msgTemplateId + "", AppLication.getSignlnBean().getToken());
    }

    /**
     * Maps each toggle to "Y" or "N". For example, if only the 120 toggle is selected, the four
     * strings are N, N, N, Y. A request goes out only if at least one toggle is selected.
     */
    public void setAddMsg() {
        if (butLianxiren.isSelected()) {
            lianxirenString = "Y";
        } else {
            lianxirenString = "N";
        }
        if (butWuye.isSelected()) {
            wuyeSuyeString = "Y";
        } else {
            wuyeSuyeString = "N";
        }
        if (butZhiyuanzhe.isSelected()) {
            zhiyuanzheString = "Y";
        } else {
            zhiyuanzheString = "N";
        }
        if (but120.isSelected()) {
            c120String = "Y";
        } else {
            c120String = "N";
        }
        // The flags are already set at this point, but with all four toggles off no request is
        // sent. The screen stays open after the toast.
        if (!butLianxiren.isSelected() && !butWuye.isSelected()
                && !butZhiyuanzhe.isSelected() && !but120.isSelected()) {
            toast("请至少选择一项！");
            return;
        }

        // Arguments go in this order: template id, user id, name, the four flags, then the token.
        // Code "Y" closes the screen. A null bean or any other code shows a failure toast and
        // keeps the form open for another try.
        DataManager.getInstance().savemytempinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetrespmsgalllistBean resultBean = (GetrespmsgalllistBean) o;
                if (resultBean != null && resultBean.getCode().equals("Y")) {
                    toast("保存成功！");
                    finish();
                }else {
                    toast("保存失败，请重试");
                }
            }
        }, this, "保存中..."), msgTemplateId + "", AppLication.getSignlnBean().data.getId() + "", editText.getText().toString(), lianxirenString, wuyeSuyeString, zhiyuanzheString, c120String, AppLication.getSignlnBean().getToken());
    }

    /**
     * An id of -1 skips loading and is sent back as the id on save. Any other id is loaded into
     * the form first.
     */
    public static void statrActivity(Context activity, int id) {
        Intent intent = new Intent(activity, AddMsgTemplate.class);
        intent.putExtra("msgTenokateId", id);
        activity.startActivity(intent);
    }

}
