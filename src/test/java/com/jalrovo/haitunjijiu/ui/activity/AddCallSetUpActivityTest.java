/*
 * Exercises the device form opened from the call setup list, in both its add and edit modes. In
 * add mode a typed number is looked up, then replaced by feeding a scan result back from the
 * scanner screen. Each missing field (number, location, notified people) gives its own toast
 * before a save succeeds and the list gains a second row. In edit mode the existing APP device
 * refuses location changes and only its notified people can be toggled; the last /updatemyequinfo
 * request is then checked for its type parameter. Both tests make the list reload by pausing and
 * resuming the CallSetUpActivity controller.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static com.jalrovo.haitunjijiu.ui.activity.CallSetUpActivityTest.choose;
import static com.jalrovo.haitunjijiu.ui.activity.CallSetUpActivityTest.rows;
import static com.jalrovo.haitunjijiu.ui.activity.CallSetUpActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.king.zxing.CameraScan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Add a device whose number is scanned (CaptureActivity; the stand-in scanner hands back the
 * result), with the form's checks; edit the APP device, where only the notified people change.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCallSetUpActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /**
     * Builds and sets up an AddCallSetUpActivity from the intent the given screen last started;
     * getNextStartedActivity consumes that intent, so each click is followed by exactly one build.
     */
    private static AddCallSetUpActivity start(Activity from) {
        return Robolectric.buildActivity(AddCallSetUpActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * The status line under the number field shows the lookup result for the typed or scanned
     * number, such as the not-found message or the device type and name.
     */
    private static String status(AddCallSetUpActivity a) {
        return text(a.getWindow().getDecorView(), R.id.item_addcallsetup_shebeizhuangtai);
    }

    @Test
    public void addAScannedDevice() {
        ActivityController<CallSetUpActivity> c = CallSetUpActivityTest.open("13800040401");
        c.get().findViewById(R.id.callsetup_but_add).performClick();
        AddCallSetUpActivity add = start(c.get());
        assertEquals("添加设备", text(add.getWindow().getDecorView(), R.id.top_text_title));
        View save = add.findViewById(R.id.addcallsetup_but_add);
        save.performClick();
        assertEquals("设备编号不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.addcallsetup_ed)).setText("HT99999");
        // Typing starts an asynchronous lookup, so the test waits for the status text instead of
        // asserting right away.
        AppHost.waitFor(() -> status(add).equals("设备不存在"));

        add.findViewById(R.id.item_addcallsetup_but_saomiao).performClick();
        Intent scan = shadowOf(add).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        assertEquals("二维码扫描", text(capture.getWindow().getDecorView(), R.id.top_text_title));
        // receiveResult hands the form RESULT_OK with the SCAN_RESULT extra as if the scanner had
        // finished; this replaces the typed number and starts a new lookup.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, "HT20001"));
        AppHost.waitFor(() -> status(add).equals("设备类型：固定设备 | 设备名称：海豚紧急呼叫按钮"));

        // A known number is not enough: the save now fails on the empty location.
        save.performClick();
        assertEquals("设备位置不能为空！", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.item_addcallsetup_but_shebeiweizhi).performClick();
        // choose(add, 1) selects index 1 in the chooser the button just opened; the reloaded list
        // later shows that location as the row's name.
        choose(add, 1);
        save.performClick();
        assertEquals("请至少选择通知一项！", ShadowToast.getTextOfLatestToast());
        // With the location set, the save fails on the notification check; choosing a type and
        // toggling contacts and 120 gets past it.
        add.findViewById(R.id.item_addcallsetup_but_shebeitype).performClick();
        choose(add, 1);
        add.findViewById(R.id.addmsgtemplate_but_lianxiren).performClick();
        add.findViewById(R.id.addmsgtemplate_but_120).performClick();
        save.performClick();
        AppHost.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        c.pause().resume();
        // Two rows are expected: index 0 is the account's existing APP device, which the second
        // test edits, and index 1 is the device just added.
        AppHost.waitFor(() -> rows(c.get()).getChildCount() == 2);
        View device = rows(c.get()).getChildAt(1);
        assertEquals("卧室", text(device, R.id.item_mycallsetup_name));
        assertEquals("呼叫对象：紧急联系人、120", text(device, R.id.callsetup_text_appmsg));
    }

    @Test
    public void onTheAppDeviceOnlyThePeopleNotifiedChange() {
        ActivityController<CallSetUpActivity> c = CallSetUpActivityTest.open("13800040402");
        rows(c.get()).getChildAt(0).findViewById(R.id.callsetup_but_appsetup).performClick();
        AddCallSetUpActivity edit = start(c.get());
        assertEquals("修改设备", text(edit.getWindow().getDecorView(), R.id.top_text_title));
        // Opening from row 0's setup button puts the form in edit mode for the APP device, and its
        // status line says so instead of showing a lookup result.
        assertEquals("当前为APP设备", status(edit));
        edit.findViewById(R.id.item_addcallsetup_but_shebeiweizhi).performClick();
        assertEquals("APP设备只可以修改通知人员", ShadowToast.getTextOfLatestToast());

        // Toggling this option adds a volunteer target, so the reloaded row lists three targets
        // instead of two.
        edit.findViewById(R.id.addmsgtemplate_but_wuye).performClick();
        edit.findViewById(R.id.addcallsetup_but_add).performClick();
        AppHost.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        c.pause().resume();
        AppHost.waitFor(() -> text(rows(c.get()).getChildAt(0), R.id.callsetup_text_appmsg).equals("呼叫对象：紧急联系人、志愿者、120"));
        // reduce((x, y) -> y) keeps the last matching request, so an earlier update in the log
        // cannot satisfy the check; get() throws if no update was sent.
        assertEquals("2", backend.requests().stream().filter(r -> r.path().endsWith("/updatemyequinfo"))
                .reduce((x, y) -> y).get().params().get("type"));
    }
}
