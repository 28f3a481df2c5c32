/*
 * Covers ContactsActivity, opened from the first row of the Me list. The test edits, dials and
 * deletes emergency-contact rows, adds rows beyond one screen, and saves after a confirm dialog. A
 * second test uses the other tab, where the user removes themselves from another user's contacts.
 * Saved data is checked in the Backend's contacts table, and a fresh activity must reload it in
 * saved order. Every asynchronous effect is awaited through AppHost.waitFor on toasts, child
 * counts or finishing.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.Backend;

/**
 * Set my emergency contacts; who has me as emergency contact (Me list 0 → ContactsActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** Me page → 紧急联系人. */
    private ContactsActivity openContacts(String tel) {
        MainActivity main = MeFragmentTest.openMe(backend, tel, "1");
        RecyclerView list = main.findViewById(R.id.main_fragment_me_listview);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Guards that Me row 0 leads to ContactsActivity before the activity is built from that
        // same intent.
        assertEquals(ContactsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ContactsActivity.class, next).setup().get();
    }

    /**
     * The assignment casts the view, so id must name an EditText in that row.
     */
    private static EditText field(RecyclerView rows, int row, int id) {
        return rows.getChildAt(row).findViewById(id);
    }

    @Test
    public void contactsAreEditedAndSaved() {
        ContactsActivity contacts = openContacts("13800030031");
        // A user with no contacts gets this toast on opening, while the screen still shows three
        // empty rows.
        AppHost.waitFor(() -> "请最少设置一条".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView rows = contacts.findViewById(R.id.contacts_recy);
        assertEquals(3, rows.getChildCount());

        // Dialing with an empty phone is refused with a toast.
        rows.getChildAt(0).findViewById(R.id.item_contacts_image_tel).performClick();
        assertEquals("电话不能为空！", ShadowToast.getTextOfLatestToast());
        field(rows, 0, R.id.item_contacts_ed_name).setText("妈妈");
        field(rows, 0, R.id.item_contacts_ed_tel).setText("13800030032");
        rows.getChildAt(0).findViewById(R.id.item_contacts_image_tel).performClick();
        // With a number filled in, the dial intent carries a tel: URI of that number.
        assertEquals("tel:13800030032", shadowOf(contacts).getNextStartedActivity().getDataString());
        field(rows, 1, R.id.item_contacts_ed_name).setText("邻居");
        field(rows, 1, R.id.item_contacts_ed_tel).setText("13800030033");
        // The row count stays three (the next add makes four), so the delete empties row 1 rather
        // than removing it; neither that row nor row 2, which has a phone but no name, is in the
        // saved list.
        rows.getChildAt(1).findViewById(R.id.item_contacts_image_del).performClick();
        field(rows, 2, R.id.item_contacts_ed_tel).setText("13800030034");

        contacts.findViewById(R.id.upid_but_add_ed).performClick();
        // Adding appends an empty row, taking the count from 3 to 4.
        AppHost.waitFor(() -> rows.getChildCount() == 4);
        field(rows, 3, R.id.item_contacts_ed_name).setText("爸爸");
        field(rows, 3, R.id.item_contacts_ed_tel).setText("13800030035");
        // 行多到一屏放不下，每一行仍按行序读到
        for (int n = 5; n <= 8; n++) {
            contacts.findViewById(R.id.upid_but_add_ed).performClick();
            // Copy of n, because the lambda needs an effectively final variable.
            int count = n;
            AppHost.waitFor(() -> rows.getChildCount() == count);
        }
        // Row 7 is the last of eight and lies beyond the first screen; its entry must still be
        // saved in row order.
        field(rows, 7, R.id.item_contacts_ed_name).setText("姐姐");
        field(rows, 7, R.id.item_contacts_ed_tel).setText("13800030038");

        // 取消一次再保存：联系人只发一遍
        contacts.findViewById(R.id.upid_but_up).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        contacts.findViewById(R.id.upid_but_up).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定联系人电话通畅可用？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.waitFor(contacts::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        Object me = backend.find("users", "tel", "13800030031").get("id");
        // String.valueOf makes the comparison independent of the type in which the users table
        // holds its id.
        List<String> saved = backend.table("contacts").stream().filter(r -> String.valueOf(me).equals(r.get("userid")))
                .map(r -> r.get("realname") + ":" + r.get("tel")).collect(Collectors.toList());
        // Exactly the three rows with both name and phone, in row order (rows 0, 3 and 7); the
        // cancelled first attempt added no duplicates.
        assertEquals(List.of("妈妈:13800030032", "爸爸:13800030035", "姐姐:13800030038"), saved);

        // Built without an intent while still signed in; the saved contacts must come back in rows
        // 0 and 1 in saved order.
        ContactsActivity again = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView rows2 = again.findViewById(R.id.contacts_recy);
        AppHost.waitFor(() -> "爸爸".equals(field(rows2, 1, R.id.item_contacts_ed_name).getText().toString()));
        assertEquals("13800030032", field(rows2, 0, R.id.item_contacts_ed_tel).getText().toString());
    }

    @Test
    public void iRemoveMyselfFromSomeonesContacts() {
        // Another user whose contacts list holds the phone that signs in below.
        Map<String, Object> owner = new HashMap<>();
        owner.put("tel", "13800030036");
        owner.put("realname", "赵六");
        owner.put("tx", "");
        owner = backend.insert("users", owner);
        Map<String, Object> row = new HashMap<>();
        row.put("userid", String.valueOf(owner.get("id")));
        row.put("realname", "张三");
        row.put("tel", "13800030037");
        row.put("isenable", "Y");
        row.put("crttime", "2024-05-01 10:00:00");
        backend.insert("contacts", row);

        ContactsActivity contacts = openContacts("13800030037");
        TabLayout tabs = contacts.findViewById(R.id.contacts_2_tab);
        assertEquals("我是谁的联系人", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // The second tab's list exists only after the tab is selected, so the lookup is repeated
        // inside the wait and a null result is allowed.
        AppHost.waitFor(() -> {
            RecyclerView list = contacts.findViewById(R.id.myiscontacts_rec);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = contacts.findViewById(R.id.myiscontacts_rec);
        // The row shows the owner of the contacts list, not the contact's own name.
        assertEquals("赵六", ((TextView) list.getChildAt(0).findViewById(R.id.htq_item_form_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.item_myiscontacts_btn).performClick();
        AppHost.waitFor(() -> list.getChildCount() == 0);
        // Removal deletes the contacts row with this phone from the Backend, not only from the
        // screen.
        assertTrue(backend.table("contacts").stream().noneMatch(r -> "13800030037".equals(r.get("tel"))));
    }
}
