/*
 * Robolectric tests cover the SOS page of MainActivity against the Backend from AppHost.setUp.
 * They check requests and rows in the Backend, the floating window, the video screen and the
 * static flags on AppLication. sosAndWait starts MainActivity, taps SOS, and waits for the
 * call-time label, so later steps see a placed call. pollingScreen and noFurtherPolls count this
 * phone's getrespmsglist requests to prove that a destroyed screen stops polling responders.
 * slowPolls and aFailedCancelIsSentAgain swap a Backend endpoint and restore the previous one in a
 * finally block.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alivc.rtc.AliRtcEngine;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.SosHost;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.MyCallHuiYiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * SOS for myself (real-name gate, countdown, call, video screen), responders of my call,
 * cancelling it.
 */
@RunWith(RobolectricTestRunner.class)
public class YjhjFragmentTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
        // AppLication.aliyunUtils is static, so it is cleared here so that a value from an earlier
        // test does not carry into this one.
        AppLication.aliyunUtils = null;
        // Every test gets this position unless it overrides it, as sosWithoutAPositionFails does.
        SosHost.locate(SosHost.LNT, SosHost.LAT);
    }

    private String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        // Returns an empty string rather than null, so that matches can be called before the view
        // exists.
        return view == null ? "" : view.getText().toString();
    }

    private MainActivity sosAndWait(String tel) {
        MainActivity main = SosHost.startMain();
        SosHost.sos(main);
        // The label matches only once it holds a clock time, which shows that the call was placed
        // and the responder panel is filled.
        AppHost.waitFor(() -> text(main, R.id.fragment_item_yjhj_respnose_time).matches("呼救时间: \\d\\d:\\d\\d:\\d\\d"));
        return main;
    }

    @Test
    public void withoutRealNameTheRealNameCheckIsOffered() {
        SosHost.signIn(backend, "13800020001", "赵一", "1", false);
        MainActivity main = SosHost.startMain();
        SosHost.sos(main);

        assertEquals("提示：实用此功能需要实名认证", MyDialogUtils.dialog.getTitleView().getText().toString());
        assertTrue(MyDialogUtils.dialog.isShowing());
        // The gate stopped the SOS: no savecallsmsginfo request was sent for this phone.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path().endsWith("savecallsmsginfo") && "13800020001".equals(r.params().get("tel"))));
    }

    @Test
    public void sosForMyselfCallsAndOpensTheVideoScreen() {
        String tel = "13800020002";
        // signIn returns the sign-in bean; the user id is kept to compare with AppLication.helpID.
        int id = SosHost.signIn(backend, tel, "赵二", "1", true).data.getId();
        MainActivity main = sosAndWait(tel);

        Map<String, String> sent = backend.requests().stream().filter(r -> r.path().endsWith("savecallsmsginfo") && tel.equals(r.params().get("tel"))).findFirst().get().params();
        assertEquals("1", sent.get("type"));
        assertEquals(tel, sent.get("helptel"));
        // An SOS for oneself sends type "1", the caller's own phone as helptel, and equid "-999".
        assertEquals("-999", sent.get("equid"));
        assertEquals("呼救来源:APP一键呼救", text(main, R.id.fragment_item_yjhj_respnose_ly));
        Intent video = SosHost.started(main, MyCallHuiYiActivity.class);
        // The video screen receives the id of the call row just created as callmsgid.
        assertEquals(String.valueOf(SosHost.lastCall(backend, tel).get("id")), video.getStringExtra("callmsgid"));
        assertTrue(AppLication.isHJ);
        assertEquals(id, AppLication.helpID);
    }

    @Test
    public void sosWithoutAPositionFails() {
        // The position is cleared before sign-in and before MainActivity starts, so no coordinates
        // exist when SOS is tapped.
        SosHost.locate(null, null);
        SosHost.signIn(backend, "13800020003", "赵三", "1", true);
        MainActivity main = SosHost.startMain();
        SosHost.sos(main);
        AppHost.waitFor(() -> "呼救失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        // The SOS button is visible again and no video screen was started.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_yjhj_but_sos_back).getVisibility());
        assertNull(SosHost.started(main, MyCallHuiYiActivity.class));
    }

    @Test
    public void respondersAreListedPolledAndRestored() {
        String tel = "13800020004";
        Map<String, Object> contact = new HashMap<>();
        // The contact row is tied to the user's id, so it appears among this call's responders.
        contact.put("userid", SosHost.signIn(backend, tel, "赵四", "1", true).data.getId());
        contact.put("realname", "赵母");
        contact.put("tel", "13800020094");
        backend.insert("contacts", contact);
        MainActivity main = sosAndWait(tel);
        View list = main.findViewById(R.id.fragment_item_yjhj_respnose_recy);
        // The test waits for one responder entry, then checks the rest from a single read of the
        // list.
        AppHost.waitFor(() -> SosHost.texts(list).contains("张伟已通知，待响应"));

        String shown = SosHost.texts(list);
        assertTrue(shown, shown.contains("赵母已通知，待响应"));
        assertTrue(shown, shown.contains("李娜已通知，待响应"));
        assertTrue(shown, shown.contains("海豚花园物业已通知，待响应"));
        assertTrue(shown, shown.contains("深圳市120急救指挥中心已通知，待响应"));
        assertFalse(shown, shown.contains("王强"));

        long polls = backend.requests().stream().filter(r -> r.path().endsWith("getrespmsglist")).count();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The poll count rises after the clock is advanced 5 s, so the responders are polled on a
        // timer rather than once.
        AppHost.waitFor(() -> backend.requests().stream().filter(r -> r.path().endsWith("getrespmsglist")).count() > polls);

        // the app starts again: the open call comes back on page 1
        MainActivity again = SosHost.startMain();
        // A new MainActivity reopens page 1 and finds the still-open call, restoring the time
        // label and the responder list.
        again.findViewById(R.id.item_main_bottom_yjhj).performClick();
        AppHost.waitFor(() -> text(again, R.id.fragment_item_yjhj_respnose_time).matches("呼救时间: \\d\\d:\\d\\d:\\d\\d"));
        // as after an SOS tap, no SOS for others while my call is open
        assertEquals(View.GONE, again.findViewById(R.id.fragment_yjhj_but_weitarenhujiu).getVisibility());
        View list2 = again.findViewById(R.id.fragment_item_yjhj_respnose_recy);
        AppHost.waitFor(() -> SosHost.texts(list2).contains("张伟已通知，待响应"));
    }

    @Test
    public void cancellingEndsTheCallTheVideoAndTheFloatWindow() {
        String tel = "13800020005";
        SosHost.signIn(backend, tel, "赵五", "1", true);
        MainActivity main = sosAndWait(tel);
        // the video screen opened by the call, shrunk to the floating window
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MyCallHuiYiActivity video = Robolectric.buildActivity(MyCallHuiYiActivity.class, SosHost.started(main, MyCallHuiYiActivity.class)).setup().get();
        // joined this call's room (the engine then tells the service); an earlier test may have left it in a call
        String callmsgid = String.valueOf(SosHost.lastCall(backend, tel).get("id"));
        // Waits for this call's getsendjpushinfo request, which shows that the screen has joined
        // this call's room rather than an older one.
        AppHost.waitFor(() -> backend.requests().stream().anyMatch(r -> r.path().endsWith("getsendjpushinfo") && callmsgid.equals(r.params().get("callmsgid"))));
        assertTrue(AliRtcEngine.getInstance(video).isInCall());
        // The top-left button shrinks the video screen into the single floating window counted
        // below.
        video.findViewById(R.id.top_iv_left).performClick();
        assertEquals(1, SosHost.floats(main).size());

        main.findViewById(R.id.fragment_yjhj_text_quxiaohujiao).performClick();
        AppHost.waitFor(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));

        // After cancelling, the call row has status "2", and the engine, aliyunUtils, the float
        // and isHJ are all cleared.
        assertEquals("2", SosHost.lastCall(backend, tel).get("status"));
        assertFalse(AliRtcEngine.getInstance(video).isInCall());
        assertNull(AppLication.aliyunUtils);
        assertEquals(0, SosHost.floats(main).size());
        assertFalse(AppLication.isHJ);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_yjhj_but_sos_back).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_yjhj_respnose).getVisibility());
    }

    @Test
    public void aFailedCancelIsSentAgain() {
        String tel = "13800020007";
        SosHost.signIn(backend, tel, "赵七", "1", true);
        MainActivity main = sosAndWait(tel);
        // backend.on returns the endpoint it replaces; that endpoint is kept so the finally block
        // can put it back.
        Backend.Endpoint cancel = backend.on("/htjj/app/callmsg/saveexitcallmsginfo", c -> {
            throw new IllegalStateException("服务端出错");
        });
        try {
            main.findViewById(R.id.fragment_yjhj_text_quxiaohujiao).performClick();
            AppHost.waitFor(() -> "取消失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            backend.on("/htjj/app/callmsg/saveexitcallmsginfo", cancel);
        }
        // After the failure the cancel button still works, and the second tap sends the cancel
        // again.
        main.findViewById(R.id.fragment_yjhj_text_quxiaohujiao).performClick();
        AppHost.waitFor(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", SosHost.lastCall(backend, tel).get("status"));
    }

    /** A screen of its own whose call is open and whose responders are polled. */
    private ActivityController<MainActivity> pollingScreen(String tel, String realname) {
        SosHost.signIn(backend, tel, realname, "1", true);
        SosHost.startMain(); // the location service, bound for the screen below too
        // A controller is kept, not just the activity, so callers can pause, stop and destroy this
        // screen.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        SosHost.sos(screen.get());
        // Waits for any responder entry, which shows that the first poll has come back.
        AppHost.waitFor(() -> SosHost.texts(screen.get().findViewById(R.id.fragment_item_yjhj_respnose_recy)).contains("已通知，待响应"));
        return screen;
    }

    private long polls(String tel) {
        String callmsgid = String.valueOf(SosHost.lastCall(backend, tel).get("id"));
        // Counts only requests with this call's id, so polls from screens of earlier tests don't
        // count.
        return backend.requests().stream().filter(r -> r.path().endsWith("getrespmsglist") && callmsgid.equals(r.params().get("callmsgid"))).count();
    }

    /**
     * No poll of this phone's call reaches the service in the next 10 s (screens of earlier tests may
     * still poll theirs).
     */
    private void noFurtherPolls(String tel) throws InterruptedException {
        long polls = polls(tel);
        // idleFor runs the timers due within 10 s; the real sleep then lets replies from
        // background threads arrive before the second count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(1000);
        assertEquals(polls, polls(tel));
    }

    @Test
    public void closingTheScreenStopsPollingTheResponders() throws InterruptedException {
        pollingScreen("13800020008", "赵八").pause().stop().destroy();
        noFurtherPolls("13800020008");
    }

    /**
     * Polls of the responders answer 2 s late. The service takes one request at a time; the handler
     * runs under its lock, which wait gives up, so the test can still read what it was sent.
     */
    private Backend.Endpoint slowPolls() {
        // A one-element array lets the handler refer to the endpoint that on returns, which is not
        // known until the handler already exists.
        Backend.Endpoint[] poll = new Backend.Endpoint[1];
        poll[0] = backend.on("/htjj/app/callmsg/getrespmsglist", c -> {
            try {
                // Object.wait requires backend's monitor, which the handler holds; without it this
                // throws IllegalMonitorStateException.
                backend.wait(2000);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // After the delay, the handler hands the request to the replaced endpoint, so the
            // reply itself is unchanged.
            return poll[0].handle(c);
        });
        return poll[0];
    }

    @Test
    public void aPollOnItsWayWhenTheScreenClosesStartsNoFurtherLoop() throws InterruptedException {
        ActivityController<MainActivity> screen = pollingScreen("13800020009", "赵九");
        Backend.Endpoint poll = slowPolls();
        try {
            // Advancing 5 s sends a poll that now waits 2 s in the handler, so the screen is
            // destroyed while that poll is still pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            screen.pause().stop().destroy();
        } finally {
            backend.on("/htjj/app/callmsg/getrespmsglist", poll);
        }
        // Sleeping 2.5 s outlasts the 2 s delay so the late reply arrives; idle then runs its
        // callbacks before the polls are counted.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        noFurtherPolls("13800020009");
    }

    @Test
    public void cancellingACallAlreadyEndedFails() {
        String tel = "13800020006";
        SosHost.signIn(backend, tel, "赵六", "1", true);
        MainActivity main = sosAndWait(tel);
        // ended meanwhile on the account's other phone
        SosHost.lastCall(backend, tel).put("status", "2");

        main.findViewById(R.id.fragment_yjhj_text_quxiaohujiao).performClick();
        AppHost.waitFor(() -> "取消失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed cancel, the responder panel stays visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_yjhj_respnose).getVisibility());
    }
}
