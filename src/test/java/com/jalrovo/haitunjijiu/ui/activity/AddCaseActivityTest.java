/*
 * Tests the case-record page of a member's archive together with the record form. The first test
 * opens the archive, moves its pager to page 1 and adds a record with hospital, note, today's date
 * and one picture. It reopens that record to edit it: the backend row is removed for one save so
 * the server refuses it and the form stays open, then restored so a second save succeeds and must
 * send the original picture id once. A long press and a dialog confirm delete the record. The
 * second test starts the form directly and checks that each missing field blocks saving without
 * any save request.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import backend.Backend;

/**
 * The 病例记录 page of a member's archive: add a record with a picture (AddCaseActivity), edit it,
 * delete it; the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCaseActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /**
     * Forces a measure and layout at a fixed 1080x1920 size so the RecyclerView creates and binds
     * child views that getChildAt can find under Robolectric.
     */
    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static AddCaseActivity start(Intent intent) {
        // Asserts the intent really targets the form before building it, so a wrong navigation
        // fails here with a class-name mismatch.
        assertEquals(AddCaseActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddCaseActivity.class, intent).setup().get();
    }

    /** Picks the date today in the time picker and adds one picture through the album. */
    private static void pickTimeAndPicture(AddCaseActivity activity) throws Exception {
        activity.findViewById(R.id.addcase_text_time).performClick();
        // Accepting the picker dialog unchanged keeps its starting value; the list row is later
        // compared with LocalDate.now(), so that value must be today.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the picture grid lay out its add cell before laidOut looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        laidOut(activity, R.id.addcase_recy).getChildAt(0).findViewById(R.id.item_addcase_image_image).performClick();
        AppHost.pickPictures(activity, 1);
    }

    private Backend.Request last(String path) {
        // The latest request whose path ends with the given suffix; get() throws
        // NoSuchElementException if there was none.
        return backend.requests().stream().filter(r -> r.path().endsWith(path)).reduce((x, y) -> y).get();
    }

    @Test
    public void addEditAndDeleteARecord() throws Exception {
        ActivityController<ArchivalActivity> archive = FamilyfilesActivityTest.openArchive("13800040201", "13800040202");
        ((ViewPager2) archive.get().findViewById(R.id.archival_viewpager)).setCurrentItem(1, false);
        // An empty archive shows this toast once the page has loaded, so it also marks that
        // loading is done.
        AppHost.waitFor(() -> "暂无档案".equals(ShadowToast.getTextOfLatestToast()));

        archive.get().findViewById(R.id.archival_record_but_add).performClick();
        AddCaseActivity add = start(shadowOf(archive.get()).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.addcase_ed_yiyuan)).setText("深圳市人民医院");
        ((EditText) add.findViewById(R.id.addcase_ed_msg)).setText("高血压复诊");
        pickTimeAndPicture(add);
        add.findViewById(R.id.addcase_but_up).performClick();
        AppHost.waitFor(add::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        String pictureid = last("/savereuserhisinfo").params().get("pictureid");
        // A successful save must send pictureid as digits only, showing the uploaded picture's id
        // reached the save request.
        assertTrue(pictureid.matches("\\d+"));

        archive.pause().resume();
        // laidOut is called inside the wait so every poll lays the list out again after the
        // reload.
        AppHost.waitFor(() -> laidOut(archive.get(), R.id.archival_record_recy).getChildCount() == 1);
        View row = laidOut(archive.get(), R.id.archival_record_recy).getChildAt(0);
        assertEquals("深圳市人民医院", ((TextView) row.findViewById(R.id.item_archival_record_yiyuan)).getText().toString());
        // The picked date must show in ISO yyyy-MM-dd form, which is what LocalDate.toString
        // produces.
        assertEquals(LocalDate.now().toString(), ((TextView) row.findViewById(R.id.item_archival_record_time)).getText().toString());

        // 修改：不换图片，只改描述
        row.performClick();
        AddCaseActivity edit = start(shadowOf(archive.get()).getNextStartedActivity());
        // The edit form fills in asynchronously; a non-empty note shows the record has loaded.
        AppHost.waitFor(() -> ((TextView) edit.findViewById(R.id.addcase_ed_msg)).getText().length() > 0);
        assertEquals("深圳市人民医院", ((TextView) edit.findViewById(R.id.addcase_ed_yiyuan)).getText().toString());
        // 保存时病例恰好不在（服务端拒绝），表单留着；再保存时原有图片只带一次
        Map<String, Object> record = backend.find("reuserhis", "tel", "13800040202");
        backend.table("reuserhis").remove(record);
        // Counting the requests first lets the wait below look only at requests sent after this
        // click.
        int asked = backend.requests().size();
        edit.findViewById(R.id.addcase_but_up).performClick();
        AppHost.waitFor(() -> backend.requests().stream().skip(asked).anyMatch(r -> r.path().endsWith("/updatereuserhisinfo")));
        // The row is restored only after the refused update has been seen; restoring earlier could
        // let the first save succeed.
        backend.table("reuserhis").add(record);
        ((EditText) edit.findViewById(R.id.addcase_ed_msg)).setText("血压已稳定");
        edit.findViewById(R.id.addcase_but_up).performClick();
        AppHost.waitFor(edit::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("血压已稳定", last("/updatereuserhisinfo").params().get("note"));
        // The second update must carry the same pictureid as the original save exactly, so an id
        // sent twice, such as "17,17" for an id of 17, fails the check.
        assertEquals(pictureid, last("/updatereuserhisinfo").params().get("pictureid"));

        row.performLongClick();
        // The long press raises the confirm dialog held in MyDialogUtils.dialog; its positive
        // button confirms the delete.
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.waitFor(() -> laidOut(archive.get(), R.id.archival_record_recy).getChildCount() == 0);
        assertEquals("暂无档案", ShadowToast.getTextOfLatestToast());
        // The delete must have gone to /savedeluserinfo with a type parameter of "1".
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().endsWith("/savedeluserinfo") && "1".equals(r.params().get("type"))));
    }

    @Test
    public void aRecordNeedsHospitalTimeNoteAndPicture() throws Exception {
        // Only signs in; the form is started directly with a tel extra, so no archive screen is
        // involved.
        AppHost.signIn("13800040203");
        AddCaseActivity add = start(new Intent(RuntimeEnvironment.getApplication(), AddCaseActivity.class)
                .putExtra("tel", "13800040203"));
        View save = add.findViewById(R.id.addcase_but_up);
        save.performClick();
        assertEquals("医院不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.addcase_ed_yiyuan)).setText("深圳市人民医院");
        save.performClick();
        assertEquals("病例时间不能为空！", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.addcase_text_but_time)).setText("2026-12-01");
        save.performClick();
        assertEquals("备注描述不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.addcase_ed_msg)).setText("复诊");
        save.performClick();
        assertEquals("病例图片不能为空！", ShadowToast.getTextOfLatestToast());
        // Filtering by this member's tel shows none of the refused attempts sent a save request.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path().endsWith("/savereuserhisinfo")
                && "13800040203".equals(r.params().get("tel"))));
    }
}
