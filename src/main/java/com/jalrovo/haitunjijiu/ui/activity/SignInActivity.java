/*
 * Runs the phone sign-in screen, which also serves as the account-binding screen when started with
 * the "isBangding" extra. initToolBar reads the intent extras that initView then uses to choose
 * between the login layout and the binding layout. initEvent picks the input mode and skips
 * straight to MainActivity when a usable token is already stored. The code button requests an SMS
 * code and starts a 60-second countdown, and the main button sends either a login or a bind
 * request. Both replies pass through setSignlnData, which saves the session, sets the JPush alias
 * and tags, and opens MainActivity.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.KeyEvent;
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
import com.jalrovo.haitunjijiu.bean.GetchatroominfoBean;
import com.jalrovo.haitunjijiu.bean.SignlnBean;
import com.jalrovo.haitunjijiu.listener.QQUiListener;
import com.jalrovo.haitunjijiu.utils.AinmationUtils;
import com.jalrovo.haitunjijiu.utils.JiGuangUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.jalrovo.haitunjijiu.view.TopMenuHeader;

import java.util.HashSet;
import java.util.Set;

public class SignInActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.signln_but_yanzheng)
    Button but_yanzhengma;
    @BindView(R.id.signln_but_signln)
    Button signln_but_signln;
    @BindView(R.id.signln_ed_shouji)
    EditText phone;
    @BindView(R.id.signln_ed_yanzheng)
    EditText yanzheng;
    @BindView(R.id.signln_image_logo)
    ImageView logo;
    @BindView(R.id.signln_Rel_yanzheng)
    RelativeLayout relYanzheng;
    @BindView(R.id.singln_but_tongyi)
    LinearLayout butTongyi;
    @BindView(R.id.singln_but_agreement)
    TextView but_agreement;
    @BindView(R.id.singln_but_qq)
    LinearLayout butQQ;
    @BindView(R.id.singln_but_wx)
    LinearLayout butWX;
    @BindView(R.id.signln_text_qita)
    TextView textQita;
    @BindView(R.id.signln_public_header)
    View public_header;
    TopMenuHeader topMenuHeader;
    /**
     * Holds the running SMS countdown so onDestroy can cancel it; it stays null until the first
     * code request succeeds.
     */
    CountDownTimer countDownTimer;

    /**
     * Counts logo taps since the last mode switch. It is reset only when it reaches 10, so taps
     * made earlier still count toward the next switch.
     */
    private int clickNum = 0;
    /**
     * True in staff login mode: the phone field accepts free text, the code row is hidden and
     * sigln sends type 3.
     */
    private boolean isJiuHuche = false;
    private QQUiListener qqUiListener;
    private String APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Third-party openID taken from the intent; it is sent to savebdreuserinfo only when binding.
     */
    private String openID;
    /**
     * Chooses the binding layout, whose main button reads "确定", over normal login. The header back
     * arrow and the back key both clear it to fall back to login.
     */
    private boolean isBangding = false;
    private String id_TYPE;   //绑定方式

    /**
     * Reads the extras that initView depends on. The header back arrow leaves binding mode and
     * reruns initView and initEvent instead of finishing, so the same activity redraws itself as
     * the login screen.
     */
    @Override
    public void initToolBar() {
        isBangding = getIntent().getBooleanExtra("isBangding", false);
        openID = getIntent().getStringExtra("openID");
        id_TYPE = getIntent().getStringExtra("type");
        topMenuHeader = UiUtils.showHeader(this, "绑定账号");
        topMenuHeader.getItemView().setVisibility(View.GONE);
        topMenuHeader.getTopIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBangding = false;
                SignInActivity.this.initView();
                SignInActivity.this.initEvent();
            }
        });
    }

    /**
     * Also called again when leaving binding mode, so it resets every listener and re-derives
     * visibility from isBangding. onClick reads the main button's label ("登录" or "确定") to choose
     * between sigln and bangDing, so these strings must stay in step with that check.
     */
    @Override
    public void initView() {
        logo.setOnClickListener(this);
        but_yanzhengma.setOnClickListener(this);
        signln_but_signln.setOnClickListener(this);
        butTongyi.setOnClickListener(this);
        but_agreement.setOnClickListener(this);
        qqUiListener = new QQUiListener(this);
        setDl(false);
        butQQ.setOnClickListener(this);
        if (isBangding) {  //绑定手机号
            public_header.setVisibility(View.VISIBLE);
            butQQ.setVisibility(View.GONE);
            butWX.setVisibility(View.GONE);
            logo.setVisibility(View.GONE);
            textQita.setVisibility(View.GONE);
            signln_but_signln.setText("确定");
        } else {   //默认登录
            public_header.setVisibility(View.GONE);
            butQQ.setVisibility(View.VISIBLE);
            butWX.setVisibility(View.VISIBLE);
            logo.setVisibility(View.VISIBLE);
            textQita.setVisibility(View.VISIBLE);
            signln_but_signln.setText("登录");
        }
    }

    /**
     * Also runs after every staff-mode toggle, so the stored-token check repeats each time. A
     * stored token other than "-1" counts as a live session and leaves this screen at once.
     */
    @Override
    public void initEvent() {
        if (isJiuHuche) {
            phone.setInputType(InputType.TYPE_CLASS_TEXT);
            phone.setHint("请填写救护车车牌号/物业账号/120中心账号");
            relYanzheng.setVisibility(View.GONE);

        } else {
            phone.setInputType(InputType.TYPE_CLASS_NUMBER);
            phone.setHint("请填写手机号");
            relYanzheng.setVisibility(View.VISIBLE);
        }
        if (Tool.getToken(this) != null && !Tool.getToken(this).getToken().equals("-1")) {
            AppLication.signlnBeans = Tool.getToken(this);
            startActivity(new Intent(SignInActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.singln_but_agreement:   //协议
                AgreementActivit.starActivity(this);
                break;
            case R.id.singln_but_tongyi:
                butTongyi.setSelected(!butTongyi.isSelected());
                break;
            // The button shows the idle label only when no countdown is running, because the timer
            // rewrites the label on every tick.
            case R.id.signln_but_yanzheng:   //倒计时中不能重复获取验证码
                if (but_yanzhengma.getText().toString().equals("获取验证码")) {
                    statrTime();
                }
                break;
            case R.id.signln_but_signln:       //判断是普通登录还是绑定登录
                if (signln_but_signln.getText().toString().equals("登录")) {
                    sigln();
                } else {
                    bangDing(id_TYPE); //绑定登录
                }
                break;
            // Taps 1–3 are silent, and taps 4–9 report how many remain; for example tap 6 shows
            // "4". Tap 10 flips the mode, resets the counter and reapplies the input setup through
            // initEvent.
            case R.id.signln_image_logo:
                clickNum++;
                if (clickNum < 4) {
                    return;
                }
                if (clickNum == 10) {
                    isJiuHuche = !isJiuHuche;
                    clickNum = 0;
                    if (isJiuHuche) {
                        toast("已进入服务人员登录模式");
                    } else toast("已进入普通登录登录模式");
                    initEvent();
                } else if (isJiuHuche) {
                    toast("再点击 " + (10 - clickNum) + "下进入普通登录");
                } else {
                    toast("再点击 " + (10 - clickNum) + "下进入服务人员登录");
                }
                break;
        }
    }

    /**
     * In binding mode the back key returns to the login layout instead of leaving. The event is
     * consumed in both branches by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isBangding) {
                isBangding = false;
                initView();
                initEvent();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Checks only that the phone text is 11 characters long before requesting a code. On a "Y"
     * reply it starts a 60 000 ms countdown that ticks every 1000 ms and shows whole seconds left,
     * e.g. 59 999 ms → "59 S". onFinish restores the idle label, which lets onClick request again.
     * Any other reply shows the server's message.
     */
    public void statrTime() {
        if (phone.getText().toString().length() != 11) {
            toast("手机号不符合规范");
            return;
        }
        DataManager.getInstance().getphone(new ProgressSubscriber<GetchatroominfoBean>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object object) {
                GetchatroominfoBean bean = (GetchatroominfoBean) object;
                if (bean == null) {
                    toast("发送失败，请重试");
                    return;
                }
                if (bean.getCode().equals("Y")) {
                    toast("验证码已发送");
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            but_yanzhengma.setTextColor(Tool.getColor(getApplicationContext(), R.color.me_colorText_huise));
                            but_yanzhengma.setText((millisUntilFinished / 1000) + " S");
                        }

                        @Override
                        public void onFinish() {
                            but_yanzhengma.setTextColor(Tool.getColor(getApplicationContext(), R.color.colorApp));
                            but_yanzhengma.setText("获取验证码");
                            cancel();
                        }
                    }.start();

                } else {
                    toast(bean.getMsg());
                }
            }
        }, SignInActivity.this, ""), phone.getText().toString());
    }

    /**
     * In normal mode it requires an 11-character phone and a non-empty code. In both modes the
     * agreement toggle must be selected, and the toggle shakes otherwise. The request carries the
     * field text, the code, the device id from Tool.getUniqueID and the login type.
     */
    public void sigln() {
        if (!isJiuHuche) {
            if (phone.getText().toString().length() != 11) {
                toast("手机号不符合规范");
                return;
            }
            if (yanzheng.getText().toString().equals("")) {
                toast("验证码不能为空");
                return;
            }
        }
        if (!butTongyi.isSelected()) {
            toast("请勾选同意协议！");
            AinmationUtils.showShake(this, butTongyi);
            return;
        }
        String yanzhengCode;
        int type;
        // The code row is hidden in staff mode, so a fixed value is sent in place of user input.
        if (isJiuHuche) {
            yanzhengCode = "123456";  //密码
            type = 3;   //3 服务人员登录
        } else {
            yanzhengCode = yanzheng.getText().toString();
            type = 1;   //1 就是 普通登陆
        }
        DataManager.getInstance().getSignlnBean(new ProgressSubscriber<SignlnBean>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object object) {
                SignlnBean bean = (SignlnBean) object;
                setSignlnData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("出错啦，在试下吧~");
            }
        }, SignInActivity.this, "登录中..."), phone.getText().toString(), yanzhengCode, Tool.getUniqueID(this), type);
    }

    /**
     * The type argument is id_TYPE from the intent. Unlike sigln, the code field is required here
     * even in staff mode.
     */
    public void bangDing(String type) {
        if (!isJiuHuche && phone.getText().toString().length() != 11) {
            toast("手机号不符合规范");
            return;
        }
        if (yanzheng.getText().toString().equals("")) {
            toast("验证码不能为空");
            return;
        }
        if (!butTongyi.isSelected()) {
            toast("请勾选同意协议！");
            AinmationUtils.showShake(this, butTongyi);
            return;
        }
        String yanzhengCode = yanzheng.getText().toString();
        DataManager.getInstance().savebdreuserinfo(new ProgressSubscriber<SignlnBean>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object object) {
                SignlnBean bean = (SignlnBean) object;
                setSignlnData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("出错啦，在试下吧~");
            }
        }, SignInActivity.this, "登录中..."), openID, yanzhengCode, type, Tool.getUniqueID(this), phone.getText().toString());
    }


    /**
     * A null reply shows "服务器异常". On "Y" the bean becomes the global session and is persisted
     * together with the current phone field text, which in staff mode is the account name. It then
     * sets the JPush alias to the user id and opens MainActivity.
     */
    public void setSignlnData(SignlnBean signlnBeans) {
        if (signlnBeans == null) {
            toast("服务器异常");
            return;
        }
        if (signlnBeans.getCode().equals("Y")) {
            toast("登录成功");
            AppLication.signlnBeans = signlnBeans;
            String token = signlnBeans.data.getRongtoken();  // 融云 token
            Tool.setToken(this, signlnBeans.getToken(), signlnBeans.data.getId(), signlnBeans.data.getRealname(), signlnBeans.data.getLevel(),
                    phone.getText().toString(), signlnBeans.data.getRole(), signlnBeans.data.getTx(), token,
                    signlnBeans.data.getIdnumber(), signlnBeans.data.getIdstatus());
            //JPush
            JiGuangUtils.setAlias(SignInActivity.this, "" + signlnBeans.data.getId());
            // A one-element tag set holding the user's role lets pushes target users by role.
            Set<String> set = new HashSet<>();
            set.add(signlnBeans.data.getRole());
            JiGuangUtils.setTags(SignInActivity.this, set);
            startActivity(new Intent(SignInActivity.this, MainActivity.class));
            finish();
        } else {
            toast(signlnBeans.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Cancelling stops onTick and onFinish from touching views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signln;
    }
}
