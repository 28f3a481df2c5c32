/*
 * Drives UpIdActivity by way of the learning page of MainActivity. tapLearningRow opens the page
 * and taps one row, and upIdStarted captures the intent that row starts. The test builds
 * UpIdActivity from that intent, so its type extra decides which form appears. The first test
 * uploads a picture and follows the stored image id back to the file. The second sends an
 * application, then taps the same row again to see the dialog that replaces the form while the
 * application is pending or refused. The review outcome is simulated by editing the live user map.
 * pickImage is shared with the profile-form test.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.fragment.MeFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import backend.Backend;

/**
 * Certificate upload (learning page → 上传救护员证 → UpIdActivity type 0) and volunteer
 * application (learning page → 申请成为银海豚 → UpIdActivity type 1), its pending state, withdrawing
 * it and applying again after a refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class UpIdActivityTest {

    /**
     * Assigned before every test; the assertions read the users and images tables from it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** Opens the learning page and taps one of its rows (a blue dolphin's; each asks getvolunteertype first). */
    private static MainActivity tapLearningRow(MainActivity main, int row, String text) {
        // The rows load after the tab switch, so the wait needs exactly three rows with the target
        // row on screen.
        main.findViewById(R.id.item_main_bottom_jijiu).performClick();
        AppHost.waitFor(() -> {
            RecyclerView rows = main.findViewById(R.id.fragment_lanhaitun_rec_2);
            return rows != null && rows.getChildCount() == 3 && rows.getChildAt(row).isShown();
        });
        RecyclerView rows = main.findViewById(R.id.fragment_lanhaitun_rec_2);
        // The label is checked so a change in row order fails here rather than opening the wrong
        // screen.
        assertEquals(text, ((TextView) rows.getChildAt(row).findViewById(R.id.item_fragment_jijiuhaitun_btn_text_text)).getText().toString());
        // The row first asks the service for the volunteer state, so what it opens appears
        // asynchronously.
        rows.getChildAt(row).performClick();
        return main;
    }

    private static Intent upIdStarted(MainActivity main) {
        // A one-slot array lets the lambda store the intent. Each poll consumes one started
        // intent, so intents with no component or another target are skipped until UpIdActivity's
        // appears.
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(UpIdActivity.class.getName()));
        return next[0];
    }

    private static MaterialDialog volunteerDialog() {
        // Waits for a showing MaterialDialog, which the row opens in place of the form once an
        // application exists.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the screen's image button and answers the album (PictureSelector, request 188) with one
     * picked picture, as cropped and original.
     */
    static File pickImage(Activity screen, int button) throws Exception {
        // Advances the main-looper clock by a second first, so anything the screen posted with a
        // delay has run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(button).performClick();
        // AppHost.pickPictures answers the album request with one picture; its file is returned so
        // callers can match stored paths by name.
        return AppHost.pickPictures(screen, 1).get(0);
    }

    @Test
    public void certificateIsUploaded() throws Exception {
        MainActivity main = tapLearningRow(MeFragmentTest.openMe(backend, "13800030021", "1", "0"), 1, "上传救护员证");
        Intent next = upIdStarted(main);
        // Defaults to -1, so a missing extra fails instead of passing as type 0.
        assertEquals(0, next.getIntExtra("type", -1));
        UpIdActivity up = Robolectric.buildActivity(UpIdActivity.class, next).setup().get();

        up.findViewById(R.id.upid_but_up_add).performClick();
        // Saving with no picture is rejected before any upload.
        assertEquals("志愿者图片不能为空！", ShadowToast.getTextOfLatestToast());

        File image = pickImage(up, R.id.upid_addimage);

        up.findViewById(R.id.upid_but_up_add).performClick();
        // A successful upload finishes the screen, which is the signal that the request completed.
        AppHost.waitFor(up::isFinishing);
        assertEquals("上传成功，去申请银海豚吧！", ShadowToast.getTextOfLatestToast());
        // The user row holds only an image id; the url is found through the images table.
        Object picid = backend.find("users", "tel", "13800030021").get("jhypicid");
        assertTrue(((String) backend.find("images", "id", String.valueOf(picid)).get("url")).endsWith(image.getName()));
    }

    @Test
    public void applicationIsSentShownAsPendingWithdrawnAndSentAgainAfterARefusal() {
        MainActivity main = tapLearningRow(MeFragmentTest.openMe(backend, "13800030022", "1", "0"), 2, "申请成为银海豚");
        UpIdActivity up = Robolectric.buildActivity(UpIdActivity.class, upIdStarted(main)).setup().get();
        up.findViewById(R.id.upid_but_up_add).performClick();
        // For type 1 the name is checked first, then the card number.
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) up.findViewById(R.id.upid_name)).setText("张三");
        up.findViewById(R.id.upid_but_up_add).performClick();
        assertEquals("志愿者证号不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) up.findViewById(R.id.upid_num)).setText("ZY2024001");
        up.findViewById(R.id.upid_but_up_add).performClick();
        AppHost.waitFor(up::isFinishing);
        assertEquals("申请成功，待审核！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> u = backend.find("users", "tel", "13800030022");
        // A sent application stores volunteertype "2" together with the card number.
        assertEquals("2", u.get("volunteertype"));
        assertEquals("ZY2024001", u.get("cardnumber"));

        tapLearningRow(main, 2, "申请成为银海豚");
        // With an application pending, the same row now opens a dialog instead of UpIdActivity.
        MaterialDialog dialog = volunteerDialog();
        assertEquals("你的银海豚申请正在审核中，是否取消申请？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // u is the same map the backend holds, so the withdrawal shows in it without fetching the
        // row again.
        assertEquals("1", u.get("volunteertype"));

        // Simulates a refusal by writing the review result straight into the live row.
        u.put("volunteertype", "3");
        u.put("failreason", "证号有误");
        tapLearningRow(main, 2, "申请成为银海豚");
        dialog = volunteerDialog();
        // The refusal dialog places failreason between its fixed lines.
        assertEquals("你的银海豚申请未通过，原因如下：\n证号有误\n点击确定重新申请", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming starts UpIdActivity again with type 1; the default of 0 makes a missing extra
        // fail.
        assertEquals(1, upIdStarted(main).getIntExtra("type", 0));
    }
}
