/*
 * Exercises SignInActivity against the backend: the normal phone and SMS code sign-in, each input
 * check in the order the sign-in button makes them, and the service-staff mode reached by tapping
 * the logo ten times. A fresh activity is built before each test; type and click act on its views
 * by id, and lastLogin reads the parameters of the most recent login request the backend recorded.
 * After sign-in the tests check the stored token and user data, the push alias and tags, and the
 * activity that was started.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.bean.SignlnBean;
import com.jalrovo.haitunjijiu.utils.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

/**
 * Sign-in by phone and SMS code, its mistakes; service-staff sign-in and their 退出.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private Backend backend;
    private SignInActivity activity;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private Map<String, String> lastLogin() {
        List<Backend.Request> requests = backend.requests();
        // Reversed so that findFirst picks the most recent login request.
        Collections.reverse(requests);
        return requests.stream().filter(r -> r.path().endsWith("/api/public/login")).findFirst().get().params();
    }

    @Test
    public void logsInWithPhoneAndSmsCode() {
        String tel = "13800010001";
        type(R.id.signln_ed_shouji, tel);
        click(R.id.signln_but_yanzheng);
        AppHost.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // While its countdown runs, the code button's text ends with " S".
        assertTrue(((Button) activity.findViewById(R.id.signln_but_yanzheng)).getText().toString().endsWith(" S"));

        // lastCode gives the code the backend issued for this number.
        type(R.id.signln_ed_yanzheng, backend.lastCode(tel));
        click(R.id.singln_but_tongyi);
        click(R.id.signln_but_signln);
        AppHost.waitFor(activity::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> user = backend.find("users", "tel", tel);
        SignlnBean stored = Tool.getToken(activity);
        // The stored token must equal the one the backend saved for the user, and the stored level
        // must be 0.
        assertEquals(user.get("token"), stored.getToken());
        assertEquals(tel, stored.data.getTel());
        assertEquals("0", stored.data.getLevel());
        // The device id sent as mac is the one Tool.getUniqueID computes. logintype is 1 for phone
        // sign-in, against 3 in the staff test below.
        assertEquals(Tool.getUniqueID(activity), lastLogin().get("mac"));
        assertEquals("1", lastLogin().get("logintype"));
        // 验证码放在请求体里，不进地址
        assertTrue(backend.requests().stream().noneMatch(r -> r.path().endsWith("/api/public/login") && r.query().contains("pwd=")));
        // The alias pushed is the user's id, and the tag set holds only the string 1.
        assertEquals(String.valueOf(user.get("id")), JPushInterface.alias);
        assertEquals(Collections.singleton("1"), JPushInterface.tags);
    }

    @Test
    public void mistakesAreTold() {
        type(R.id.signln_ed_shouji, "1380001");
        click(R.id.signln_but_yanzheng);
        // A seven-digit number fails the format check both when asking for a code and when signing
        // in.
        assertEquals("手机号不符合规范", ShadowToast.getTextOfLatestToast());
        click(R.id.signln_but_signln);
        assertEquals("手机号不符合规范", ShadowToast.getTextOfLatestToast());

        String tel = "13800010002";
        type(R.id.signln_ed_shouji, tel);
        click(R.id.signln_but_signln);
        // Past the number check, an empty code is the next thing refused.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        type(R.id.signln_ed_yanzheng, "000000");
        click(R.id.signln_but_signln);
        // With the agreement unticked, sign-in is refused and the tick box gets an animation.
        assertEquals("请勾选同意协议！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.singln_but_tongyi).getAnimation() != null);

        click(R.id.signln_but_yanzheng);
        AppHost.waitFor(() -> backend.lastCode(tel) != null);
        // Types a code that is sure to differ from the issued one: 111111 if the issued code
        // happens to be 000000, otherwise 000000.
        type(R.id.signln_ed_yanzheng, backend.lastCode(tel).equals("000000") ? "111111" : "000000");
        click(R.id.singln_but_tongyi);
        click(R.id.signln_but_signln);
        AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        // A wrong code leaves no user row for the number.
        assertEquals(null, backend.find("users", "tel", tel));

        click(R.id.singln_but_agreement);
        assertEquals(AgreementActivit.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staffLogInLandOnTheCallsPageAndLogOutThere() {
        // After nine taps on the logo the toast says one more tap is needed. The tenth tap
        // switches to staff mode, which changes the hint and hides the SMS code row.
        for (int i = 1; i <= 9; i++) {
            click(R.id.signln_image_logo);
        }
        assertEquals("再点击 1下进入服务人员登录", ShadowToast.getTextOfLatestToast());
        click(R.id.signln_image_logo);
        assertEquals("已进入服务人员登录模式", ShadowToast.getTextOfLatestToast());
        EditText account = activity.findViewById(R.id.signln_ed_shouji);
        assertEquals("请填写救护车车牌号/物业账号/120中心账号", account.getHint().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.signln_Rel_yanzheng).getVisibility());

        // A staff account signs in with only the account text and the ticked agreement, no code;
        // logintype and the stored role are then both 3.
        type(R.id.signln_ed_shouji, "粤B12345");
        click(R.id.singln_but_tongyi);
        click(R.id.signln_but_signln);
        AppHost.waitFor(activity::isFinishing);
        assertEquals("3", lastLogin().get("logintype"));
        assertEquals("3", Tool.getToken(activity).data.getRole());
        Intent main = shadowOf(activity).getNextStartedActivity();

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // A staff main screen hides the bottom menu and opens on page 4. Idling the looper lets
        // that page's view be created before its 退出 button is looked up.
        assertEquals(View.GONE, mainActivity.findViewById(R.id.main_bottom_menu).getVisibility());
        assertEquals(4, mainActivity.viewPager2.getCurrentItem());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View tuichu = mainActivity.findViewById(R.id.fragment_hjxy_but_tuichu);
        assertEquals(View.VISIBLE, tuichu.getVisibility());

        tuichu.performClick();   // 服务人员从 退出 退出登录
        assertEquals(SignInActivity.class.getName(), shadowOf(mainActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mainActivity.isFinishing());
        assertEquals("-1", Tool.getToken(mainActivity).getToken());
    }
}
