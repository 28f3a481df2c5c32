/*
 * Tests FamilyfilesActivity's family list. A member is added through an AlertDialog with two
 * fields, and the test checks the row's texts and the archive intent a tap starts. It then deletes
 * the member by long-press, and a second test shows that an add with an empty field is refused
 * without a request. The static add, list and openArchive helpers can be used from other tests.
 * list forces a measure and layout pass so the RecyclerView has children to count.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 健康档案 lists the family members; 添加 saves one, a tap opens its archive, a long-press deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyfilesActivityTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    /** Opens the add dialog and confirms it with the given name and phone. */
    static void add(FamilyfilesActivity activity, String name, String tel) {
        activity.findViewById(R.id.familyfiles_but_add).performClick();
        // The dialog's content is a LinearLayout with the name field first and the phone field
        // second, and the children are read in that order.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("添加家庭成员：", shadowOf(dialog).getTitle().toString());
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(name);
        ((EditText) fields.getChildAt(1)).setText(tel);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the positive button runs before the caller's
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For the archive tests: signs in, adds the member in 健康档案 and taps it; returns the member's
     * archive screen (ArchivalActivity, TYPE 0).
     */
    public static ActivityController<ArchivalActivity> openArchive(String tel, String memberTel) {
        AppHost.signIn(tel);
        FamilyfilesActivity activity = Robolectric.buildActivity(FamilyfilesActivity.class).setup().get();
        add(activity, "王五", memberTel);
        // Waits for the single row, so the row tapped next is the member just added.
        AppHost.waitFor(() -> list(activity).getChildCount() == 1);
        list(activity).getChildAt(0).performClick();
        // Built from the intent the tap recorded, so ArchivalActivity gets the extras the tap set.
        return Robolectric.buildActivity(ArchivalActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    }

    static RecyclerView list(FamilyfilesActivity activity) {
        RecyclerView list = activity.findViewById(R.id.familyfiles_recy);
        // Same forced measure and layout as in CallSetUpActivityTest, so the rows are attached and
        // countable.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void addOpenAndDeleteAMember() {
        AppHost.signIn("13800040001");
        FamilyfilesActivity activity = Robolectric.buildActivity(FamilyfilesActivity.class).setup().get();
        // Waits until the screen has sent its initial getfamilylist request before a member is
        // added.
        AppHost.waitFor(() -> AppHost.setUp().requests().stream().anyMatch(r -> r.path().endsWith("/getfamilylist")));

        add(activity, "张三", "13800040002");
        AppHost.waitFor(() -> list(activity).getChildCount() == 1);
        assertEquals("添加成功~", ShadowToast.getTextOfLatestToast());
        View row = list(activity).getChildAt(0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.item_familyfiles_text_name)).getText().toString());
        assertEquals("13800040002", ((TextView) row.findViewById(R.id.item_familyfiles_text_phone)).getText().toString());
        // A newly added member shows 0 in this field.
        assertEquals("0", ((TextView) row.findViewById(R.id.item_familyfiles_text_number)).getText().toString());

        row.performClick();
        Intent archive = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArchivalActivity.class.getName(), archive.getComponent().getClassName());
        assertEquals("13800040002", archive.getStringExtra("TEL"));
        // The archive is opened with the member's phone as TEL and with TYPE 0.
        assertEquals(0, archive.getIntExtra("TYPE", -1));

        // A long-press on the same row opens the MyDialogUtils confirm dialog, and its positive
        // button deletes the member.
        row.performLongClick();
        assertEquals("确认删除此条目？", MyDialogUtils.dialog.getContentView().getText().toString());
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.waitFor(() -> list(activity).getChildCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberNeedsNameAndPhone() {
        AppHost.signIn("13800040003");
        FamilyfilesActivity activity = Robolectric.buildActivity(FamilyfilesActivity.class).setup().get();
        // Request count before the add, so only requests made by the add are inspected below.
        int before = AppHost.setUp().requests().size();

        add(activity, "李四", "");

        assertEquals("姓名和电话不能为空！", ShadowToast.getTextOfLatestToast());
        // An empty phone is refused in the app with a toast, and no savefamilyinfo request is
        // sent.
        assertEquals(0, AppHost.setUp().requests().subList(before, AppHost.setUp().requests().size()).stream()
                .filter(r -> r.path().endsWith("/savefamilyinfo")).count());
    }
}
