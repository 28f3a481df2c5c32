/*
 * Tests the main-information page of a member's archive in ArchivalActivity. One test edits the
 * diseases through their dialog and fills the four text fields, submits them, reopens the archive
 * and compares what comes back. The other opens the archive with TYPE 1 and checks the page stays
 * read-only, including after the activity is recreated. Loading is awaited by watching the
 * backend's request log for the member's case-list request.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.activity.ArchivalActivity;
import com.jalrovo.haitunjijiu.ui.activity.FamilyfilesActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 主要信息 page of a member's archive: diseases and the four fields are submitted and come back;
 * opened from call details (TYPE 1) it is read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchivalInfoFragmentTest {

    @Before
    public void setUp() {
        // Run before each test; this class reaches the backend's request log only through later
        // AppHost.setUp() calls.
        AppHost.setUp();
    }

    /** The archive screen with the extras ArchivalActivity.statrActivity puts (as call details starts it). */
    private static ActivityController<ArchivalActivity> open(String tel, int type) {
        // TEL picks the member whose archive is shown, and TYPE 1 makes the page read-only, as the
        // second test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArchivalActivity.class)
                .putExtra("TEL", tel).putExtra("TYPE", type);
        return Robolectric.buildActivity(ArchivalActivity.class, intent).setup();
    }

    private static String text(ArchivalActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the diseases into the 修改关注疾病 dialog and confirms. */
    private static void diseases(ArchivalActivity activity, String text) {
        // The title joins the dialog's two headings with a bar, matching how the shadow reports
        // it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修改关注疾病|疾病请用逗号隔开", shadowOf(dialog).getTitle().toString());
        ((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted, so the toast or the updated page can be
        // checked right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editAndSubmitMainInformation() {
        ArchivalActivity activity = FamilyfilesActivityTest.openArchive("13800040101", "13800040102").get();
        // The case-list request for the member shows the page has started loading before anything
        // is edited.
        AppHost.waitFor(() -> AppHost.setUp().requests().stream().anyMatch(r -> r.path().endsWith("/getreusercaselist")
                && "13800040102".equals(r.params().get("tel"))));

        activity.findViewById(R.id.archival_btn_add).performClick();
        // An empty disease text is rejected with a toast and nothing is changed.
        diseases(activity, "");
        assertEquals("疾病不能为空！", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.archival_btn_add).performClick();
        // Typed with a full-width comma; the submitted casename below uses a plain comma, so
        // 高血压，糖尿病 is sent as 高血压,糖尿病.
        diseases(activity, "高血压，糖尿病");
        // Once diseases are set, the add button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.archival_btn_add).getVisibility());
        ((EditText) activity.findViewById(R.id.archival_info_zdyp)).setText("硝苯地平");
        ((EditText) activity.findViewById(R.id.archival_info_gms)).setText("青霉素");
        ((EditText) activity.findViewById(R.id.archival_info_ddyy)).setText("深圳市人民医院");
        ((EditText) activity.findViewById(R.id.archival_info_qtmsg)).setText("独居");
        // The page's submit button reuses the updatepersona_but_up id.
        activity.findViewById(R.id.updatepersona_but_up).performClick();
        AppHost.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reopened with TYPE 0 to read the saved values back through the page.
        ArchivalActivity again = open("13800040102", 0).get();
        // The hospital field filling in marks the reloaded data as arrived before the other fields
        // are compared.
        AppHost.waitFor(() -> text(again, R.id.archival_info_ddyy).length() > 0);
        assertEquals("硝苯地平", text(again, R.id.archival_info_zdyp));
        assertEquals("青霉素", text(again, R.id.archival_info_gms));
        assertEquals("独居", text(again, R.id.archival_info_qtmsg));
        // reduce keeping the second argument picks the last matching save request.
        assertEquals("高血压,糖尿病", AppHost.setUp().requests().stream()
                .filter(r -> r.path().endsWith("/savereusercaseinfo")).reduce((x, y) -> y).get().params().get("casename"));
    }

    @Test
    public void fromCallDetailsItIsReadOnly() {
        AppHost.signIn("13800040103");
        // TYPE 1 is the extra the call-details screen passes.
        ActivityController<ArchivalActivity> screen = open("13800040104", 1);
        AppHost.waitFor(() -> AppHost.setUp().requests().stream().anyMatch(r -> r.path().endsWith("/getreusercaselist")
                && "13800040104".equals(r.params().get("tel"))));
        ArchivalActivity activity = screen.get();

        // With no diseases on record, the add button shows the empty label instead of an add
        // action.
        assertEquals("暂无病史", text(activity, R.id.archival_btn_add));
        assertEquals(View.GONE, activity.findViewById(R.id.updatepersona_but_up).getVisibility());
        // Read-only mode also makes the fields unfocusable, not only hides the submit button.
        assertFalse(activity.findViewById(R.id.archival_info_zdyp).isFocusable());

        // rotated: the system makes the pages again, for the same member and still read-only
        ArchivalActivity again = screen.recreate().get();
        // A second case-list request for the same member proves the recreated pages read TEL again
        // rather than starting empty.
        AppHost.waitFor(() -> AppHost.setUp().requests().stream().filter(r -> r.path().endsWith("/getreusercaselist")
                && "13800040104".equals(r.params().get("tel"))).count() == 2);
        assertEquals("暂无病史", text(again, R.id.archival_btn_add));
        assertFalse(again.findViewById(R.id.archival_info_zdyp).isFocusable());
    }
}
