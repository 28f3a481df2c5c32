/*
 * Walks from the Me tab into settings and checks its two rows, then the about screen's version
 * check and its update log. A version row is added to the backend's versions table partway through
 * and removed in finally, so later tests again see only the first version. Pausing and resuming
 * the about screen is what makes it ask for the version a second time.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.fragment.MeFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * Settings (Me list 5): 关于我们 with the version check and the update log, 隐私政策.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    @Test
    public void aboutUsChecksTheVersionAndShowsTheLog() {
        MainActivity main = MeFragmentTest.openMe(backend, "13800030061", "1");
        ((RecyclerView) main.findViewById(R.id.main_fragment_me_listview)).getChildAt(5).performClick();
        SetUpActivity setup = Robolectric.buildActivity(SetUpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = setup.findViewById(R.id.setup_recy);

        rows.getChildAt(1).performClick();
        SearchDataActivity privacy = Robolectric.buildActivity(SearchDataActivity.class, shadowOf(setup).getNextStartedActivity()).setup().get();
        // The privacy page's address carries the signed-in phone number as its first query
        // parameter, with more parameters after it.
        assertTrue(MeFragmentTest.loadedUrl(privacy).startsWith("http://privacy.example/prot/sdk.html?tel=13800030061&"));

        rows.getChildAt(0).performClick();
        Intent about = shadowOf(setup).getNextStartedActivity();
        ActivityController<AboutusActivity> controller = Robolectric.buildActivity(AboutusActivity.class, about).setup();
        AboutusActivity aboutus = controller.get();
        assertEquals("bate 1.0", ((TextView) aboutus.findViewById(R.id.aboutus_version)).getText().toString());
        // Waits for the version request to reach the backend, then half a second more for the
        // reply to be applied; a click any earlier could find no answer yet.
        AppHost.waitFor(() -> backend.requests().stream().anyMatch(r -> r.path().endsWith("version/getversioninfo")));
        long replied = System.currentTimeMillis() + 500;
        AppHost.waitFor(() -> System.currentTimeMillis() > replied);
        aboutus.findViewById(R.id.aboutus_but_upapp).performClick();
        // With only the first version stored, the update button reports that the app is current.
        assertEquals("当前版本是最新版本啦~", ShadowToast.getTextOfLatestToast());

        Map<String, Object> v = new HashMap<>();
        v.put("vertype", "ANDROID");
        v.put("vercode", "1.1");
        v.put("verurl", "http://127.0.0.1/app/haitunjijiu-1.1.apk");
        v.put("vermsg", "修复问题");
        v.put("isqz", "N");
        v.put("vfiles", "21M");
        v.put("crttime", "2024-06-01 10:00:00");
        backend.table("versions").add(v);
        try {
            // pause and resume repeat the version request. The new-version view turning visible
            // shows that the reply listing 1.1 has been applied.
            controller.pause().resume();
            AppHost.waitFor(() -> aboutus.findViewById(R.id.aboutus_xapp).getVisibility() == View.VISIBLE);
            aboutus.findViewById(R.id.aboutus_but_upapp).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("发现新版本 v1.1", shadowOf(dialog).getTitle().toString());

            aboutus.findViewById(R.id.aboutus_update_log).performClick();
            UpdateLogActivity log = Robolectric.buildActivity(UpdateLogActivity.class, shadowOf(aboutus).getNextStartedActivity()).setup().get();
            TextView text = log.findViewById(R.id.updatelog_text);
            AppHost.waitFor(() -> text.getText().length() > 0);
            // The log must list newest first: 1.1 with its message, then 1.0 with its message,
            // each message indented by two spaces and a bullet. (?s) lets . match the line breaks
            // between them.
            assertTrue(text.getText().toString(), text.getText().toString().matches("(?s).*1\\.1\\n  ● 修复问题.*1\\.0\\n  ● 首个版本.*"));
        } finally {
            backend.table("versions").remove(v);
        }
    }
}
