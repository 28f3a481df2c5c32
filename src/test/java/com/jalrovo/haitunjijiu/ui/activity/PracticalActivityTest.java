/*
 * Drives the practical-training screen end to end against the backend that AppHost.setUp returns.
 * bookFirstTraining signs in through the learning page, opens the booking screen and books the
 * first training, and the tests go on from that one booking. myRecord moves the pager to its third
 * tab and waits for the booked row, and openRecord opens that row's detail screen. checkInIcon
 * reads which drawable the check-in button was built from. ViewPager2 builds its pages only during
 * layout, so every tab switch is followed by layout() before any lookup, and every server reply is
 * awaited with AppHost.waitFor because replies arrive asynchronously.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragmentTest.openLearning;
import static com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * Practical training and refresher bookings, cancelling one; checking in with the typed
 * code.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticalActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        // Runs before each test and returns the backend the app talks to, so rows the tests insert
        // or read in its tables are the ones the screens see.
        backend = AppHost.setUp();
    }

    /** Lays the screen out, as a device's frame does (ViewPager2 creates its pages then). */
    private static void layout(android.app.Activity activity) {
        // Measures and lays out the whole decor view at a fixed 1080 by 1920 pixels with EXACTLY
        // specs. Without such a pass the pager has no size, creates no page fragments, and
        // findViewById on page content returns null.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** From the learning page: 实操预约, then 报名 on the first practical training. */
    private PracticalActivity bookFirstTraining(String tel) {
        // openLearning from the fragment test signs in this phone number and shows the learning
        // page; the last argument is passed on as it stands.
        com.jalrovo.haitunjijiu.ui.activity.MainActivity main = openLearning(backend, tel, "1");
        main.findViewById(R.id.fragment_lanhaitun_btn_shicaoyuyue).performClick();
        // The click only records the intent in the activity's shadow, so the booking screen is
        // built from getNextStartedActivity by hand and taken through its lifecycle with setup().
        PracticalActivity practical = Robolectric.buildActivity(PracticalActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        layout(practical);
        // Waits until the first tab's list exists and the training list has arrived. The null
        // check covers the time before layout has created the page.
        AppHost.waitFor(() -> {
            RecyclerView list = practical.findViewById(R.id.fragment_practical_shicao_rec);
            return list != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView trainings = practical.findViewById(R.id.fragment_practical_shicao_rec);
        // The seeded data must list this training first; otherwise the 报名 click below books a
        // different one.
        assertEquals("心肺复苏实操培训", ((TextView) row(trainings, 0).findViewById(R.id.item_practical_yuyue_image_name)).getText().toString());
        row(trainings, 0).findViewById(R.id.item_practical_yuyue_image_btn_baoming).performClick();
        // The toast is the only sign that the booking reply arrived. The own-bookings list is then
        // polled until it holds exactly one row, which later steps rely on when they take row 0 as
        // this booking.
        AppHost.waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView mine = practical.findViewById(R.id.activity_practical_rec);
        AppHost.waitFor(() -> mine.getAdapter().getItemCount() == 1);
        return practical;
    }

    /** Tab 我的预约: the one booking's row. */
    private static View myRecord(PracticalActivity practical) {
        ((ViewPager2) practical.findViewById(R.id.liveoline_viewpager)).setCurrentItem(2, false);
        // The switch uses no smooth scroll so the page is current at once, and the layout pass
        // that follows makes the pager create the third page's fragment.
        layout(practical);
        RecyclerView[] records = new RecyclerView[1];
        AppHost.waitFor(() -> {
            // Finds the page fragment by the tag ViewPager2's fragment adapter gives position 2 by
            // default. The list goes into a one-element array because a lambda cannot assign a
            // local variable.
            androidx.fragment.app.Fragment f = practical.getSupportFragmentManager().findFragmentByTag("f2");
            View page = f == null ? null : f.getView();
            records[0] = page == null ? null : page.findViewById(R.id.fragment_practical_shicao_rec);
            return records[0] != null && records[0].getAdapter().getItemCount() == 1;
        });
        // row from the fragment test returns the view at position 0 of that list.
        return row(records[0], 0);
    }

    /** The booking's details, opened from its row. */
    private static PracticalInfoActivity openRecord(PracticalActivity practical, View record) {
        // Clicking the row only records the detail screen's intent. The screen is built here, and
        // the wait on its title makes sure its data has loaded before callers press its buttons.
        record.performClick();
        PracticalInfoActivity info = Robolectric.buildActivity(PracticalInfoActivity.class,
                shadowOf(practical).getNextStartedActivity()).setup().get();
        AppHost.waitFor(() -> "心肺复苏实操培训".equals(((TextView) info.findViewById(R.id.item_practical_yuyue_image_name)).getText().toString()));
        return info;
    }

    /**
     * Returns the resource id the check-in button's background drawable was created from, so a
     * test can compare it with a mipmap id instead of comparing images.
     */
    private static int checkInIcon(View view) {
        return shadowOf(view.findViewById(R.id.item_practical_yuyue_image_btn_qiandao).getBackground()).getCreatedFromResId();
    }

    @Test
    public void bookPracticalAndRefresherTrainingThenCancel() {
        // Books the first training, then checks the refresher tab twice: first empty, then after a
        // refresher a month ahead has been added and the forward button pressed. Finally it
        // cancels the first booking from its detail screen.
        PracticalActivity practical = bookFirstTraining("13800060021");
        ViewPager2 tabs = practical.findViewById(R.id.liveoline_viewpager);

        tabs.setCurrentItem(1, false);
        layout(practical);
        // At first the refresher tab has nothing to book, and only a toast reports it.
        AppHost.waitFor(() -> "当前时间没有可预约信息".equals(ShadowToast.getTextOfLatestToast()));
        // One month ahead, at 09:00, is the date the forward button must bring up; the row then
        // shows 预约日期： followed by that date and time.
        LocalDate next = LocalDate.now().plusMonths(1);
        Map<String, Object> fx = new HashMap<>();
        fx.put("lx", "2");
        fx.put("title", "心肺复苏复训");
        fx.put("picture", "");
        fx.put("pxtime", next + " 09:00");
        fx.put("pxaddress", "海豚急救培训中心三楼");
        fx.put("rs", 10L);
        fx.put("status", "1");
        fx.put("note", "");
        fx.put("qdm", "G7H8J9");
        // Inserted straight into the backend after the tab has loaded, so only the request made by
        // the forward button can pick it up.
        backend.insert("px", fx);
        practical.findViewById(R.id.fragment_practical_btn_hou).performClick();
        RecyclerView refreshers = practical.findViewById(R.id.fragment_practical_recyclerView2);
        AppHost.waitFor(() -> refreshers.getAdapter().getItemCount() == 1);
        assertEquals("预约日期：" + next + " 09:00",
                ((TextView) row(refreshers, 0).findViewById(R.id.item_practical_yuyue_image_time)).getText().toString());

        // On the 我的预约 tab the booking shows as 已报名.
        View record = myRecord(practical);
        assertEquals("已报名", ((TextView) record.findViewById(R.id.item_practical_yuyue_image_btn_baoming)).getText().toString());
        PracticalInfoActivity info = openRecord(practical, record);
        info.findViewById(R.id.item_practical_yuyue_image_btn_quxiaobaoming).performClick();
        // Cancelling closes the detail screen. Waiting for isFinishing makes sure the reply has
        // been handled before the toast and the tables are checked.
        AppHost.waitFor(info::isFinishing);
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        // Each remaining pxyy row's userid is looked up in users by id, and none may resolve to
        // this test's phone number.
        assertTrue(backend.table("pxyy").stream().noneMatch(r -> "13800060021".equals(
                backend.find("users", "id", String.valueOf(r.get("userid"))).get("tel"))));
    }

    @Test
    public void rotatedTheTabsComeBack() {
        // Signs in directly without the learning page, then recreates the activity as a
        // configuration change does. The first tab's list must fill again on the new instance, and
        // the layout after recreate is what lets the new pager rebuild its pages.
        AppHost.signIn("13800060023");
        ActivityController<PracticalActivity> screen = Robolectric.buildActivity(PracticalActivity.class).setup();
        layout(screen.get());
        PracticalActivity again = screen.recreate().get();
        layout(again);
        AppHost.waitFor(() -> {
            RecyclerView list = again.findViewById(R.id.fragment_practical_shicao_rec);
            return list != null && list.getAdapter().getItemCount() > 0;
        });
    }

    @Test
    public void checkInWithTheTypedCode() {
        PracticalActivity practical = bookFirstTraining("13800060022");
        // Tries a wrong code, then the code the first training is expected to accept, on the same
        // booking; the second try shows that a failed check-in leaves the row usable.
        for (String code : new String[]{"ZZZZZZ", "A1B2C3"}) {
            row(practical.findViewById(R.id.activity_practical_rec), 0)
                    .findViewById(R.id.item_practical_yuyue_image_btn_qiandao).performClick();
            // The check-in button starts the capture screen for a result. The recorded request is
            // kept so that the same intent can be used when the result is fed back.
            ShadowActivity.IntentForResult scan = shadowOf(practical).getNextStartedActivityForResult();
            CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
            ((EditText) capture.findViewById(R.id.captre_deit)).setText(code);
            // Setting the text alone must make the capture screen finish, so the screen acts on
            // the typed code as the text changes, with no button pressed.
            assertTrue(capture.isFinishing());
            // Hands the capture screen's result code and data back to the booking screen as the
            // system would, which sets off the check-in request.
            shadowOf(practical).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
            String expected = code.equals("A1B2C3") ? "签到成功" : "签到码错误";
            AppHost.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
        String userid = String.valueOf(backend.find("users", "tel", "13800060022").get("id"));
        // The booking's qd column must read Y after the right code.
        assertEquals("Y", backend.table("pxyy").stream().filter(r -> userid.equals(r.get("userid"))).findFirst().get().get("qd"));
        View record = myRecord(practical);
        // Both the booking row on the tab and the detail screen must show the checked-in icon.
        assertEquals(R.mipmap.yiqiandao, checkInIcon(record));
        assertEquals(R.mipmap.yiqiandao, checkInIcon(openRecord(practical, record).getWindow().getDecorView()));
    }
}
