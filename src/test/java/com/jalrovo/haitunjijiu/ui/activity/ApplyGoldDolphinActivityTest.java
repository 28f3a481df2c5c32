/*
 * Walks the gold dolphin application through its states from the learning screen's third action
 * row. With a certificate number set on the user, the row opens the application form, whose submit
 * finishes it. The test then edits ahatype and ahafailreason directly in the backend map and taps
 * the row again each time. It expects the state screen to show the failure reason, then the number
 * and name, and finally that withdrawing puts ahatype back to "1".
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragmentTest.openLearning;
import static com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/**
 * Applying to be a gold dolphin, seeing the application's state, withdrawing it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyGoldDolphinActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps 申请成为金海豚 and waits for the screen it opens. */
    private static Intent applyRow(MainActivity main) {
        row(main.findViewById(R.id.fragment_lanhaitun_rec_2), 2).performClick();
        // A one-element array lets the lambda store the intent; the wait repeats until the row's
        // click has started a screen, which may happen only after an asynchronous check.
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void applySeeTheStateAndWithdraw() {
        MainActivity main = openLearning(backend, "13800060051", "1");
        Map<String, Object> user = backend.find("users", "tel", "13800060051");
        // The test relies on this map being the live backend record, so setting ahanumber here
        // changes what the app reads later.
        user.put("ahanumber", "AHA2027002");

        Intent intent = applyRow(main);
        ApplyGoldDolphinActivity apply = Robolectric.buildActivity(ApplyGoldDolphinActivity.class, intent).setup().get();
        // The form's info text loads asynchronously; its expected opening shows the form is ready
        // before submitting.
        AppHost.waitFor(() -> text(apply, R.id.tvInfo).startsWith("报名成功后请按时参加考试"));
        apply.findViewById(R.id.tvApply).performClick();
        AppHost.waitFor(apply::isFinishing);
        assertEquals("申请成功，待审核！", ShadowToast.getTextOfLatestToast());

        user.put("ahatype", "3");
        user.put("ahafailreason", "证书照片不清晰");
        intent = applyRow(main);
        // With ahatype "3" the row opens HaiTunSQActivity with a type extra of 1; 0 would mean the
        // extra was missing.
        assertEquals(1, intent.getIntExtra("type", 0));
        HaiTunSQActivity failed = Robolectric.buildActivity(HaiTunSQActivity.class, intent).setup().get();
        AppHost.waitFor(() -> "申请失败：证书照片不清晰".equals(text(failed, R.id.haitunsq_sh)));

        user.put("ahatype", "2");
        // With ahatype "2" the same screen shows the certificate number and the name instead of a
        // failure reason.
        HaiTunSQActivity state = Robolectric.buildActivity(HaiTunSQActivity.class, applyRow(main)).setup().get();
        AppHost.waitFor(() -> "证号：AHA2027002".equals(text(state, R.id.haitunsq_num)));
        assertEquals("姓名：李四", text(state, R.id.haitunsq_name));
        state.findViewById(R.id.haitunsq_but_up_add).performClick();
        AppHost.waitFor(state::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Withdrawing writes ahatype back to "1" in the same map.
        assertEquals("1", user.get("ahatype"));
    }
}
