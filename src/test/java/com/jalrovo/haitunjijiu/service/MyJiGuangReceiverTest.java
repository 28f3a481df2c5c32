/*
 * Each test sets up a phone state through SosHost and delivers a JPush custom-message broadcast
 * through push. It then checks the RemoteLoginActivity that the push opens: the MyDialogUtils
 * dialog text, what its positive button starts, and side effects such as the token, a finished
 * video screen or the RTC engine leaving its call. setUp clears AppLication.aliyunUtils and leaves
 * the RTC channel, so a call from an earlier test does not carry over, and puts the device at the
 * SOS position.
 */
package com.jalrovo.haitunjijiu.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.alivc.rtc.AliRtcEngine;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.SosHost;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.MyCallHuiYiActivity;
import com.jalrovo.haitunjijiu.ui.activity.RemoteLoginActivity;
import com.jalrovo.haitunjijiu.ui.activity.SignInActivity;
import com.jalrovo.haitunjijiu.utils.ActivityStack;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

/**
 * Custom push messages: logged in elsewhere (1), a call to respond to (2), the call cancelled
 * while I watch its video (5), a video invitation (7).
 */
@RunWith(RobolectricTestRunner.class)
public class MyJiGuangReceiverTest {
    private Backend b;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        b = AppHost.setUp();
        // Static RTC helper and engine singleton outlive a single test in the JVM, hence the reset
        // before each one.
        AppLication.aliyunUtils = null;
        AliRtcEngine.getInstance(app).leaveChannel();
        SosHost.locate(SosHost.LNT, SosHost.LAT);
    }

    /** The push service delivers a custom message with extra {"lx":…}; the screen it opens, built. */
    private RemoteLoginActivity push(String lx) {
        // The push SDK's receive-message broadcast: its action, the app's package as category, and
        // the extra as a JSON string; lx "2" gives {"lx":"2"}.
        Intent intent = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE);
        intent.addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"lx\":\"" + lx + "\"}");
        app.sendBroadcast(intent);
        // The broadcast reaches the receiver only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent[] opened = new Intent[1];
        // Started activities other than RemoteLoginActivity are taken off the queue and skipped.
        AppHost.waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(RemoteLoginActivity.class.getName()));
        // lx must arrive as the int extra "type"; "5" must come through as 5, and a missing extra
        // reads as 0.
        assertEquals(Integer.parseInt(lx), opened[0].getIntExtra("type", 0));
        // Built from the started intent, so the screen sees the type.
        return Robolectric.buildActivity(RemoteLoginActivity.class, opened[0]).setup().get();
    }

    @Test
    public void loggedInElsewhere() {
        SosHost.signIn(b, "13800020501", "周一", "1", false);
        // the account has signed in on another phone
        b.find("users", "tel", "13800020501").put("mac", "0123456789ABCDEF0123456789ABCDEF");

        RemoteLoginActivity remote = push("1");
        // The push alone has already set the stored token to "-1", before the dialog is answered.
        assertEquals("-1", Tool.getToken(app).getToken());
        assertEquals("你的账号已在其他地方登录，请确认账号安全。", MyDialogUtils.dialog.getContentView().getText().toString());
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(remote).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCallToRespondToOpensPageFour() {
        // Ends with the volunteer signed in and at their position, near the caller's open call.
        SosHost.callNearVolunteer(b, "13800020502", "13800020506");
        SosHost.startMain();

        RemoteLoginActivity remote = push("2");
        assertEquals("你有一条响应信息，是否前去查看", MyDialogUtils.dialog.getContentView().getText().toString());
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent open = shadowOf(remote).getNextStartedActivity();
        assertEquals("响应", open.getStringExtra("type"));
        // Built from the intent the positive button started, whose "type" extra is 响应.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertEquals(4, main.viewPager2.getCurrentItem());
        // the open call nearby shows the tips, and the page stays
        AppHost.waitFor(() -> main.findViewById(R.id.item_main_hjxy_tipsview).getVisibility() == View.VISIBLE);
        assertEquals(4, main.viewPager2.getCurrentItem());
    }

    @Test
    public void aCallToRespondToWithNoScreenOpenStillAsks() {
        SosHost.signIn(b, "13800020507", "周七", "2", true);
        // the push started the process: no screen on the stack
        ActivityStack.getScreenManager().clearAllActivity();
        // The returned screen is not needed: push already checks that RemoteLoginActivity was
        // started with type 2.
        push("2");
        assertEquals("你有一条响应信息，是否前去查看", MyDialogUtils.dialog.getContentView().getText().toString());
    }

    @Test
    public void theCallCancelledClosesItsVideo() {
        SosHost.callNearVolunteer(b, "13800020503", "13800020504");
        MainActivity main = SosHost.startMain();
        main.findViewById(R.id.item_main_bottom_yjhj).performClick();
        // The button can be missing until the page shows; the response list must also hold a text
        // exactly equal to 响应.
        AppHost.waitFor(() -> main.findViewById(R.id.fragment_hjxy_btn_opVideo) != null
                && SosHost.texts(main.findViewById(R.id.fragment_item_hjxy_recy_response)).contains("|响应|"));
        main.findViewById(R.id.fragment_hjxy_btn_opVideo).performClick();
        // Granted before MyCallHuiYiActivity is built, so a permission check during its setup
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The intent the open-video click started, taken off main's queue by SosHost.started.
        MyCallHuiYiActivity video = Robolectric.buildActivity(MyCallHuiYiActivity.class,
                SosHost.started(main, MyCallHuiYiActivity.class)).setup().get();
        AppHost.waitFor(() -> AliRtcEngine.getInstance(app).isInCall());

        push("5");
        // Checked right after push returns, so closing the screen and leaving the call happen
        // while the broadcast is handled.
        assertTrue(video.isFinishing());
        assertFalse(AliRtcEngine.getInstance(app).isInCall());
        assertEquals("当前呼救已取消", MyDialogUtils.dialog.getContentView().getText().toString());
    }

    @Test
    public void aVideoInvitationOpensTheVideo() {
        SosHost.signIn(b, "13800020505", "周五", "1", true);
        // This account raises its own SOS first; the dialog title checked below carries its
        // realname.
        SosHost.call(SosHost.startMain());

        RemoteLoginActivity remote = push("7");
        // Polled rather than read once, since the dialog with this title need not exist when push
        // returns.
        AppHost.waitFor(() -> MyDialogUtils.dialog != null && MyDialogUtils.dialog.getTitleView().getText().toString().equals("来自 周五 的求援"));
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent video = shadowOf(remote).getNextStartedActivity();
        assertEquals(MyCallHuiYiActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("-1", video.getStringExtra("callmsgid"));
    }
}
