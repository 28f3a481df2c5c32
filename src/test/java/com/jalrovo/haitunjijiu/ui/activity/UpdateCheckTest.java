/*
 * Checks the version prompt MainActivity shows at start. Each test either seeds a row in the
 * backend's versions table or leaves it unchanged, then inspects the latest AlertDialog. startMain
 * waits until this start has sent its version request and its reply has had time to arrive.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.jalrovo.haitunjijiu.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * MainActivity asks for the newest version at start; a newer one offers the update (forced when isqz is "Y").
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /**
     * Only requests sent after this count are searched, so requests made by earlier screens in the
     * same test cannot satisfy the wait.
     */
    private void startMain(String tel) {
        AppHost.signIn(tel);
        int before = backend.requests().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.waitFor(() -> backend.requests().subList(before, backend.requests().size()).stream()
                .anyMatch(r -> r.path().endsWith("/version/getversioninfo")));
        // The reply has no visible marker when no dialog is shown, so a fixed half-second of
        // wall-clock time is waited out instead.
        long replied = System.currentTimeMillis() + 500;   // 让回复回到主线程
        AppHost.waitFor(() -> System.currentTimeMillis() > replied);
    }

    @Test
    public void theSameVersionShowsNothing() {
        startMain("13800010301");
        // Returns null because no AlertDialog was created at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewerVersionOffersAForcedUpdate() {
        Map<String, Object> v = new HashMap<>();
        v.put("vertype", "ANDROID");
        v.put("vercode", "1.1");
        v.put("verurl", backend.baseUrl() + "/app/haitunjijiu-1.1.apk");
        v.put("vermsg", "修复若干问题");
        v.put("isqz", "Y");
        v.put("vfiles", "21M");
        // The row is removed in finally, so a failing start cannot leave the newer version in
        // place for other tests.
        backend.table("versions").add(v);
        try {
            startMain("13800010302");
        } finally {
            backend.table("versions").remove(v);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 v1.1", shadowOf(dialog).getTitle().toString());
        // The message is the size line, a blank line, then vermsg; for example, 21M and the notes
        // give the size text, two newlines, then the notes.
        assertEquals("新版本大小：21M\n\n修复若干问题", shadowOf(dialog).getMessage().toString());
        // With isqz "Y" the dialog cannot be dismissed by back or an outside tap.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());   // 强制更新：没有“取消”
    }
}
