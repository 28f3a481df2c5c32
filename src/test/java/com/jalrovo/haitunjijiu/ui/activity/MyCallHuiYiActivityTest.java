/*
 * Exercises MyCallHuiYiActivity, the video room opened by the caller's own SOS. Each test signs in
 * through SosHost, starts MainActivity and places the SOS, and builds the video screen from the
 * Intent that the SOS returns. setUp empties AppLication.aliyunUtils and makes the engine leave
 * any channel, so each test starts outside a call. It also sets a location before the SOS.
 * Assertions read call, mic and camera state from the engine, and read requests from the Backend.
 * The main field links the sos helper to later checks of floating windows and started Intents.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.alivc.rtc.AliRtcEngine;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.SosHost;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The video conference opened by my SOS: joining, the bottom bar, shrinking to the floating
 * window and back, leaving; the microphone refused; a room whose call has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCallHuiYiActivityTest {
    private Backend b;
    /**
     * Obtained through getInstance with the application; the tests read whether it is in a call,
     * and its speaker, mic and camera state.
     */
    private AliRtcEngine engine;

    @Before
    public void setUp() {
        b = AppHost.setUp();
        // Cleared so that a previous test's value cannot leak in; the first test later expects it
        // to be null again after leaving.
        AppLication.aliyunUtils = null;
        engine = AliRtcEngine.getInstance(RuntimeEnvironment.getApplication());
        engine.leaveChannel();
        SosHost.locate(SosHost.LNT, SosHost.LAT);
    }

    /**
     * Set by sos; the first test reads the floating video window and the Intent it starts from
     * this activity.
     */
    private MainActivity main;

    /** My SOS from page 1; returns the screen it opens the video with. */
    private Intent sos(String tel, String name) {
        SosHost.signIn(b, tel, name, "1", true);
        main = SosHost.startMain();
        return SosHost.call(main);
    }

    /**
     * Counts recorded requests whose path ends with the suffix; comparing counts before and after
     * a step shows whether that step sent the request again.
     */
    private long requests(String path) {
        return b.requests().stream().filter(r -> r.path().endsWith(path)).count();
    }

    @Test
    public void joiningTheBottomBarShrinkingAndLeaving() {
        // Granting the microphone ahead of time lets joining go on without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = sos("13800020301", "钱一");
        String callmsgid = String.valueOf(SosHost.lastCall(b, "13800020301").get("id"));
        MyCallHuiYiActivity video = Robolectric.buildActivity(MyCallHuiYiActivity.class, intent).setup().get();

        // Joining is seen through a getsendjpushinfo request that carries this call's callmsgid
        // and cns=1.
        AppHost.waitFor(() -> b.requests().stream().anyMatch(r -> r.path().endsWith("getsendjpushinfo")
                && callmsgid.equals(r.params().get("callmsgid")) && "1".equals(r.params().get("cns"))));
        assertTrue(engine.isInCall());
        AppHost.waitFor(() -> "钱一的求援".equals(((TextView) video.findViewById(R.id.top_text_title)).getText().toString()));
        ViewGroup myTile = video.findViewById(R.id.view_im_shiping_view_1).findViewById(R.id.view_im_shiping_frame);
        // One child in the first tile's frame means the local video view has been attached.
        AppHost.waitFor(() -> myTile.getChildCount() == 1);

        // Each bottom-bar button is checked right after its tap: speaker off with the label
        // changed, mic muted, camera muted, then the camera flipped to the other side.
        video.findViewById(R.id.item_im_bottom_jingyin).performClick();
        assertFalse(engine.isSpeakerphoneEnabled());
        assertEquals("静音", ((TextView) video.findViewById(R.id.item_im_bottom_text_jingyin)).getText().toString());
        video.findViewById(R.id.item_im_bottom_mjingyin).performClick();
        assertTrue(engine.isLocalMicMuted());
        video.findViewById(R.id.item_im_bottom_shiping).performClick();
        assertTrue(engine.isLocalCameraMuted());
        boolean front = engine.isFrontCamera();
        video.findViewById(R.id.item_im_bottom_shexiangtou).performClick();
        assertNotEquals(front, engine.isFrontCamera());

        // shrink: the screen closes, the video floats over the page below; a tap brings it back
        video.findViewById(R.id.top_iv_left).performClick();
        // Shrinking finishes the screen and leaves exactly one floating window over main, whose
        // tap starts the video screen again for the same callmsgid.
        assertTrue(video.isFinishing());
        assertEquals(1, SosHost.floats(main).size());
        SosHost.floats(main).get(0).performClick();
        Intent back = SosHost.started(main, MyCallHuiYiActivity.class);
        assertEquals(callmsgid, back.getStringExtra("callmsgid"));
        // The count of getchatroominfo requests is kept so the test can show that reopening from
        // the floating window does not join the room again, while the engine stays in the call and
        // the window is removed.
        long joins = requests("getchatroominfo");
        MyCallHuiYiActivity again = Robolectric.buildActivity(MyCallHuiYiActivity.class, back).setup().get();
        assertEquals(0, SosHost.floats(main).size());
        assertEquals(joins, requests("getchatroominfo"));
        assertTrue(engine.isInCall());

        // The back key asks for confirmation before leaving; confirming takes the engine out of
        // the call, finishes the screen and clears aliyunUtils.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("是否退出视频会议？", MyDialogUtils.dialog.getContentView().getText().toString());
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(engine.isInCall());
        assertTrue(again.isFinishing());
        assertNull(AppLication.aliyunUtils);
    }

    @Test
    public void refusingTheMicrophoneStillJoins() {
        // No permission is granted here, so the screen itself asks for RECORD_AUDIO; the test
        // answers that request with a denial.
        Intent intent = sos("13800020302", "钱二");
        MyCallHuiYiActivity video = Robolectric.buildActivity(MyCallHuiYiActivity.class, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        ShadowActivity.PermissionsRequest asked = shadowOf(video).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);

        // A denial shows the microphone toast but still lets the engine join.
        video.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("拒绝会导致无法使用麦克风", ShadowToast.getTextOfLatestToast());
        AppHost.waitFor(() -> engine.isInCall());
    }

    @Test
    public void theRoomOfAnEndedCallIsClosed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = sos("13800020303", "钱三");
        // The SOS is cancelled on main first; opening its video afterwards shows the room-closed
        // toast, and the engine never joins.
        AppHost.waitFor(() -> main.findViewById(R.id.fragment_yjhj_text_quxiaohujiao).isShown());
        main.findViewById(R.id.fragment_yjhj_text_quxiaohujiao).performClick();
        AppHost.waitFor(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));

        Robolectric.buildActivity(MyCallHuiYiActivity.class, intent).setup();
        AppHost.waitFor(() -> "呼救已结束，房间已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(engine.isInCall());
    }
}
