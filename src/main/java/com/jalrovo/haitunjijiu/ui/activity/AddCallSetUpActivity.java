/*
 * Drives a form for adding or editing one device and its alarm-notification flags. The launch
 * extras choose the mode: "type" 0 adds, and 1 prefills the form from the passed device. The
 * number field is watched so each change queries the server and shows the device status below it.
 * Picker dialogs fill the type and location labels through one shared callback, and a scan result
 * fills the number. On save, the fields are checked, the four notification toggles become "Y"/"N"
 * strings with a numeric type code, and the save or update request is sent.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetequinfoBean;
import com.jalrovo.haitunjijiu.bean.GetmyequlistBean;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.king.zxing.CameraScan;

public class AddCallSetUpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.addcallsetup_ed)
    EditText editText;

    @BindView(R.id.item_addcallsetup_but_shebeitype)
    RelativeLayout butType;

    @BindView(R.id.item_addcallsetup_but_shebeimuban)
    RelativeLayout butMuban;

    @BindView(R.id.item_addcallsetup_but_shebeiweizhi)
    RelativeLayout butWeizhi;


    @BindView(R.id.item_addcallsetup_but_saomiao)
    ImageView butSaomiao;

    @BindView(R.id.item_addcallsetup_shebeitype)
    TextView textType;

    @BindView(R.id.item_addcallsetup_shebeimuban)
    TextView textMuban;

    @BindView(R.id.item_addcallsetup_shebeiweizhi)
    TextView textWeizhi;

    @BindView(R.id.addcallsetup_but_add)
    Button butUP;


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

    @BindView(R.id.item_addcallsetup_shebeizhuangtai)
    TextView textZhuangTai;


    /**
     * Choices shown by the type and location picker dialogs; whichever string the user picks is
     * written into the matching label as is.
     */
    String strType[] = {"移动设备", "固定设备", "小度"};
    String strType_name;
    String strWeizhi[] = {"客厅", "卧室", "卫生间", "厨房"};

    /**
     * Filled only by onActivityResult when the result code is 12.
     */
    int mubanid;
    String name;
    /**
     * Mode from the "type" extra, default 0. Only 0 means add; 1 is the only value that triggers
     * prefill, and any non-zero value sends an update.
     */
    int type;
    /**
     * Device passed by starActivity. It is read only outside add mode, for prefill and for the id
     * sent with the update.
     */
    GetmyequlistBean.DataDTO getmyequlistBean;
    /**
     * These four hold "Y" or "N" and are recomputed from the toggle states on every save attempt.
     */
    String lianxirenString;
    String wuyeSuyeString;
    String zhiyuanzheString;
    String c120String;
    /**
     * The flag is set when a picker opens and read by the shared dialog callback in initEvent to
     * decide which label gets the chosen text.
     */
    boolean isbutTypeInt = true;//用来区分设备位置和设备类型弹窗。默认为true，表示选中的设备位置弹窗。

    /**
     * Set in prefill when the stored type code is neither "0" nor "1". While it is true, the type,
     * location and scan taps are refused.
     */
    boolean istyeAPP = false; //点击的设备是否为APP类型
    @Override
    public int getLayoutId() {
        return R.layout.activity_addcallsetup;
    }

    @Override
    public void initToolBar() {
        // Both extras are read here because initView depends on them to decide whether to prefill.
        type = getIntent().getIntExtra("type", 0);
        getmyequlistBean = (GetmyequlistBean.DataDTO) getIntent().getSerializableExtra("getmyequlistBean");
        if (type == 0) {
            UiUtils.showHeader(this, "添加设备");
        } else {
            UiUtils.showHeader(this, "修改设备");
        }
    }

    @Override
    public void initView() {
        //默认隐藏
        butJianhuren.setVisibility(View.GONE);
        butShequ.setVisibility(View.GONE);

        if(type==1){
            // Prefill for edit mode. The type code "0" gives the mobile label, "1" gives the fixed
            // label, and anything else gives the APP label. Each toggle is selected only when its
            // stored value equals "Y".
            editText.setText(getmyequlistBean.getEquid());

            if (getmyequlistBean.getType().equals("0")) {
                strType_name = "移动设备";

            } else if (getmyequlistBean.getType().equals("1")) {
                strType_name = "固定设备";

            } else {
                strType_name  = "APP设备";
                istyeAPP=true;
            }
            // Making the field non-focusable keeps the edited device's number from being retyped.
            editText.setFocusable(false);

            textType.setText(strType_name);
            textWeizhi.setText(getmyequlistBean.getSpace());

            if (getmyequlistBean.getSostel().equals("Y")) {
                butLianxiren.setSelected(true);
            } else {
                butLianxiren.setSelected(false);
            }
            if (getmyequlistBean.getWuye().equals("Y")) {
                butWuye.setSelected(true);
            } else {
                butWuye.setSelected(false);
            }
            if (getmyequlistBean.getVolunteer().equals("Y")) {
                butZhiyuanzhe.setSelected(true);
            } else {
                butZhiyuanzhe.setSelected(false);
            }
            if (getmyequlistBean.getC120().equals("Y")) {
                but120.setSelected(true);
            } else {
                but120.setSelected(false);
            }
            // Queries status for the prefilled number so the status line is filled without any
            // typing.
            if (!editText.getText().toString().isEmpty()) {
                getBHData();
            }
        }

    }

    @Override
    public void initEvent() {
        butType.setOnClickListener(this);
        butMuban.setOnClickListener(this);
        butWeizhi.setOnClickListener(this);
        butUP.setOnClickListener(this);

        butSaomiao.setOnClickListener(this);
        butJianhuren.setOnClickListener(this);

        butLianxiren.setOnClickListener(this);
        butShequ.setOnClickListener(this);
        butWuye.setOnClickListener(this);
        butZhiyuanzhe.setOnClickListener(this);
        but120.setOnClickListener(this);

        // Registers the number-field watcher, so from here on every text change, including a scan
        // result, triggers a status query.
        getSheBei();


        //类型弹窗的返回参数
        MyDialogUtils.getstring(new MyDialogUtils.GetString() {
            @Override
            public void getString(String string) {
                if(isbutTypeInt){
                    textWeizhi.setText(string);
                }else {
                    textType.setText(string);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard before any tap is handled.
        Tool.noJianPan(this);
        switch (v.getId()) {
            case R.id.item_addcallsetup_but_shebeitype:
                // APP devices may only change their notification toggles and be saved.
                if (istyeAPP){
                    toast("APP设备只可以修改通知人员");
                    return;
                }
                MyDialogUtils.showString(getSupportFragmentManager(), this, strType, "选择设备类型");
                // The flag is set after the dialog is shown, which is fine because the selection
                // only arrives later, when the user picks an item and the getstring callback runs.
                isbutTypeInt = false;
                break;
            case R.id.item_addcallsetup_but_shebeiweizhi:
                if (istyeAPP){
                    toast("APP设备只可以修改通知人员");
                    return;
                }
                MyDialogUtils.showString(getSupportFragmentManager(), this, strWeizhi, "选择设备位置");
                isbutTypeInt = true;
                break;
            case R.id.addcallsetup_but_add:
                addCallSet();
                break;

            case R.id.item_addcallsetup_but_saomiao:
                if (istyeAPP){
                    toast("APP设备只可以修改通知人员");
                    return;
                }
                CaptureActivity.starActivity(this, 0, "");
                break;

            case R.id.addmsgtemplate_but_jianhuren:
                // Each toggle only flips its selected state; addCallSet reads these states at save
                // time.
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
            default:
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: empty
     * number, empty location, then no notification toggle selected.
     */
    public void addCallSet() {
        if (editText.getText().toString().isEmpty()) {
            toast("设备编号不能为空！");
            return;
        }
        if (textWeizhi.getText().toString().isEmpty()) {
            toast("设备位置不能为空！");
            return;
        }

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
        if (!butLianxiren.isSelected() && !butWuye.isSelected() && !butZhiyuanzhe.isSelected() && !but120.isSelected()){
            toast("请至少选择通知一项！");
            return;
        }
        // The type code comes from the label text. "APP设备" gives 2, "移动设备" gives 0, and any other
        // text gives 1, including "固定设备", "小度" or an empty label. For example, picking "小度" sends
        // "1".
        int typeCode;
        if(textType.getText().toString().equals("APP设备")){
            typeCode = 2;
        }else if(textType.getText().toString().equals("移动设备")) {//移动设备
            typeCode = 0;
        }else { //固定设备
            typeCode = 1;
        }
        // Add mode calls savemyequinfo. Any other mode calls updatemyequinfo with the stored
        // device id placed before the same argument list. Both send the signed-in user's tel and
        // token.
        if (type == 0) {
            DataManager.getInstance().savemyequinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    GetmyequlistBean addbeans = (GetmyequlistBean) o;
                    if (addbeans != null) {
                        // Only the code "Y" counts as success and closes the screen. Any other
                        // code shows the server message, and a null response does nothing.
                        if (addbeans.getCode().equals("Y")) {
                            toast("添加成功");
                            finish();
                        } else if(!addbeans.getCode().equals("Y")){
                            toast(addbeans.getMsg());
                        }
                    }

                }
            }, this, "保存中..."), AppLication.getSignlnBean().data.getTel(), editText.getText().toString(), typeCode + "", textWeizhi.getText().toString(), lianxirenString, wuyeSuyeString, zhiyuanzheString, c120String, AppLication.getSignlnBean().getToken());
        } else {
            textWeizhi.getText().toString().equals("APP");
            DataManager.getInstance().updatemyequinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
                @Override
                public void onNext(Object o) {
                    GetmyequlistBean addbeans = (GetmyequlistBean) o;
                    if (addbeans != null) {
                        // Update closes the screen only on the code "Y". Other codes and a null
                        // response leave the form open with no message.
                        if (addbeans.getCode().equals("Y")) {
                            toast("修改成功");
                            finish();
                        }
                    }
                }
            }, this, "保存中..."),getmyequlistBean.getId(), AppLication.getSignlnBean().data.getTel(), editText.getText().toString(), typeCode + "", textWeizhi.getText().toString(), lianxirenString, wuyeSuyeString, zhiyuanzheString, c120String, AppLication.getSignlnBean().getToken());
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by result code, not request code. RESULT_OK is treated as a scan
        // result, and writing it into the number field fires the watcher's status query. Code 12
        // carries a template id, defaulting to -1, and a name that is shown only when non-empty.
        switch (resultCode) {
            case RESULT_OK:
                //扫描的结果
                editText.setText(CameraScan.parseScanResult(data));
                break;
            case 12:
                mubanid = data.getIntExtra("mubanid", -1);
                name = data.getStringExtra("name");
                if (!name.isEmpty()) {
                    textMuban.setText(name);
                }
                break;
        }
    }

    /**
     * Any change that leaves text queries the server again. Clearing the field resets the status
     * line to the input prompt.
     */
    public void getSheBei() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    getBHData();
                } else {
                    textZhuangTai.setText("输入设备编号查询设备");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each query outcome sets this: true only when the server answers with the code "Y".
     */
    private boolean isADD = false; //根据判断设备编号返回的信息。来判断当前设备是否能添加，根据isADD获取到的message设置
    public void getBHData() {
        // When the location label reads exactly "APP", no request is sent and the status line just
        // reports an APP device.
        if (textWeizhi.getText().toString().equals("APP")){
            textZhuangTai.setText("当前为APP设备");
            return;
        }
        DataManager.getInstance().getequinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                GetequinfoBean equInfo = (GetequinfoBean) o;
                if (equInfo == null) {
                    textZhuangTai.setText("服务器异常");
                    textZhuangTai.setTextColor(Tool.getColor(AddCallSetUpActivity.this, R.color.me_colorText_fenghong));
                    isADD = false;
                    return;
                }
                // The server code "Y" shows the type and name in grey, where the type "0" reads as
                // mobile and any other value as fixed. Other codes show the server message in red.
                // A null response or a request error shows a server-error text in red.
                if (equInfo.getCode().equals("Y")) {
                    isADD = true;
                    textZhuangTai.setTextColor(Tool.getColor(AddCallSetUpActivity.this, R.color.me_colorText_huise));
                    String type;
                    if (equInfo.data.getType().equals("0")){
                        type = "移动设备";
                    }else {
                        type = "固定设备";
                    }
                    textZhuangTai.setText("设备类型：" + type + " | 设备名称：" + equInfo.data.getSbnm());
                } else {
                    isADD = false;
                    textZhuangTai.setText(equInfo.getMsg());
                    textZhuangTai.setTextColor(Tool.getColor(AddCallSetUpActivity.this, R.color.me_colorText_fenghong));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                textZhuangTai.setText("服务器异常");
                textZhuangTai.setTextColor(Tool.getColor(AddCallSetUpActivity.this, R.color.me_colorText_fenghong));
                isADD = false;
            }
        }, this, ""), editText.getText().toString());
    }

    /**
     * Launcher for this screen. Callers of edit mode must pass a device, because prefill and
     * update read from it; add mode never reads it.
     */
    public static void starActivity(Context fromActivity, int type, GetmyequlistBean.DataDTO getmyequlistBean) {
        Intent intent = new Intent(fromActivity, AddCallSetUpActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("getmyequlistBean", getmyequlistBean);
        fromActivity.startActivity(intent);
    }

    public void setShenFenSM() {

    }
}
