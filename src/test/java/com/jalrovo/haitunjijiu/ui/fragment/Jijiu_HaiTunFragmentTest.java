/*
 * Robolectric tests of the learning page of MainActivity and two static helpers that other tests
 * import. openLearning inserts a user with a given level, signs in, taps the learning tab, waits
 * for the dashboard notice text and then drains the start requests issued so far. row idles the
 * main looper briefly and returns the view of one laid-out list row. The tests cover the dashboard
 * figures, opening a course, level-gated tabs, the actions shown for each level, training links,
 * and marking a notice read.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.NoticeActivity;
import com.jalrovo.haitunjijiu.ui.activity.NoticeInfoActivity;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;
import com.jalrovo.haitunjijiu.ui.activity.UpIdActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * The learning page (page 2 of MainActivity): dashboard and courses, notices.
 */
@RunWith(RobolectricTestRunner.class)
public class Jijiu_HaiTunFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** Signs in a user of the given level, opens the main screen and taps the learning tab. */
    public static MainActivity openLearning(Backend backend, String tel, String level) {
        // The row is inserted before signIn, so the signed-in user carries the level passed in.
        Map<String, Object> u = new HashMap<>();
        u.put("tel", tel);
        u.put("realname", "李四");
        u.put("level", level);
        u.put("role", "1");
        u.put("tx", "");
        u.put("idnumber", "440301199001011234");
        u.put("idstatus", 2);
        backend.insert("users", u);
        AppHost.signIn(tel);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_main_bottom_jijiu).performClick();
        // Waits until the learning page's views exist and the notice text is non-empty, which
        // means the dashboard data has arrived.
        AppHost.waitFor(() -> main.findViewById(R.id.fragment_lanhaitun_text_xuexishichang) != null
                && !((TextView) main.findViewById(R.id.fragment_lanhaitun_gonggao_text)).getText().toString().isEmpty());
        // the location permission request MainActivity makes at start
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    /** The view of a list row, after the list has been laid out. */
    public static View row(View list, int position) {
        // The 100 ms idle lets pending layout run; findViewHolderForAdapterPosition returns null
        // for a row not yet laid out, and this line would then throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void dashboardShowsStudyFiguresAndOpensACourse() {
        MainActivity main = openLearning(backend, "13800060001", "1");
        assertEquals("0次", ((TextView) main.findViewById(R.id.fragment_lanhaitun_text_shicaocishu)).getText().toString());
        assertEquals("AHA 公费报考名额有限，先到先得。",
                ((TextView) main.findViewById(R.id.fragment_lanhaitun_gonggao_text)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_lanhaitun_btn_shicaoyuyue_hongdian).getVisibility());

        RecyclerView courses = main.findViewById(R.id.fragment_lanhaitun_rec_kechengneirong);
        // Six courses are expected; row 2 must open SearchDataActivity with its title.
        AppHost.waitFor(() -> courses.getAdapter().getItemCount() == 6);
        row(courses, 2).performClick();
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchDataActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("急救基础", course.getStringExtra("title"));

        // A level "1" user tapping the gold tab gets a toast instead of the tab.
        main.findViewById(R.id.fragment_lanhaitun_btn_jin).performClick();
        assertEquals("你还不是金海豚呢！", ShadowToast.getTextOfLatestToast());

        // 蓝, pull to refresh (my level is 粉), 粉: the actions follow
        RecyclerView actions = main.findViewById(R.id.fragment_lanhaitun_rec_2);
        main.findViewById(R.id.fragment_lanhaitun_btn_lan).performClick();
        assertEquals("救护员培训", action(actions));
        // Looked up inside the Jijiu_HaiTunFragment view because the same id is also used by the
        // hot-news page.
        SmartRefreshLayout refresh = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Jijiu_HaiTunFragment).findFirst().get().getView().findViewById(R.id.fragment_main_htq_online_swipe);
        // Counts earlier getreuserpxinfo requests, so the loop below can detect that the refresh
        // sent a new one.
        long asked = backend.requests().stream().filter(r -> r.path().endsWith("getreuserpxinfo")).count();
        // Retries autoRefresh after a two-second idle on each poll, since SmartRefresh ignores the
        // gesture while a previous animation is still running.
        AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            refresh.autoRefresh();
            return backend.requests().stream().filter(r -> r.path().endsWith("getreuserpxinfo")).count() > asked;
        });
        // Lets the refresh finish before switching tabs, so the pink actions come from the
        // refreshed data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(R.id.fragment_lanhaitun_btn_fen).performClick();
        assertTrue(action(actions).startsWith("申请公费报考"));
    }

    private static String action(RecyclerView actions) {
        // Reads the label of the first action row, using row so the list is laid out first.
        return ((TextView) row(actions, 0).findViewById(R.id.item_fragment_jijiuhaitun_btn_text_text)).getText().toString();
    }

    @Test
    public void aBlueDolphinCannotOpenTheSilverTab() {
        MainActivity main = openLearning(backend, "13800060002", "0");
        main.findViewById(R.id.fragment_lanhaitun_btn_fen).performClick();
        // A level "0" user tapping the pink tab gets the silver toast instead.
        assertEquals("你还不是银海豚呢！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlueDolphinsActionsOpenTrainingAndTheSilverApplication() {
        MainActivity main = openLearning(backend, "13800060004", "0");
        RecyclerView actions = main.findViewById(R.id.fragment_lanhaitun_rec_2);
        row(actions, 0).performClick();
        Intent training = shadowOf(main).getNextStartedActivity();
        // Row 0 of a level "0" user opens training whose url carries the user's tel as the Phone
        // parameter.
        assertEquals("救护员培训", training.getStringExtra("title"));
        assertTrue(training.getStringExtra("url").contains("&Phone=13800060004"));

        row(actions, 2).performClick();
        // A one-element array lets the lambda store the intent, since it can only capture
        // effectively final variables.
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(UpIdActivity.class.getName(), next[0].getComponent().getClassName());
        // Row 2 opens UpIdActivity only after a delay, hence the wait, and passes type 1.
        assertEquals(1, next[0].getIntExtra("type", 0));
    }

    @Test
    public void aGoldDolphinsTrainingCarriesToday() {
        MainActivity main = openLearning(backend, "13800060005", "2");
        row(main.findViewById(R.id.fragment_lanhaitun_rec_2), 0).performClick();
        Intent training = shadowOf(main).getNextStartedActivity();
        assertEquals("金海豚培训", training.getStringExtra("title"));
        LocalDate today = LocalDate.now();
        Uri url = Uri.parse(training.getStringExtra("url"));
        assertEquals("13800060005", url.getQueryParameter("tel"));
        // Built without zero padding to match the app's format: month 3, day 5 give "-3-5" after
        // the year.
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(), url.getQueryParameter("sj"));
        assertEquals("Android", url.getQueryParameter("lx"));
    }

    @Test
    public void readingANoticeMarksItRead() {
        MainActivity main = openLearning(backend, "13800060003", "1");
        // Opens the notice list from the dashboard's notice entry.
        main.findViewById(R.id.fragment_lanhaitun_rel_2_1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<NoticeActivity> controller = Robolectric.buildActivity(NoticeActivity.class, intent).setup();
        NoticeActivity notices = controller.get();
        RecyclerView list = notices.findViewById(R.id.notice_recy);
        // Two notices are expected, and the first starts unread, with its red dot visible.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_notice_view_hongdian).getVisibility());

        // Tapping the message text opens the detail screen through a recorded intent built below.
        first.findViewById(R.id.item_notice_text_msg).performClick();
        Intent info = shadowOf(notices).getNextStartedActivity();
        NoticeInfoActivity infoActivity = Robolectric.buildActivity(NoticeInfoActivity.class, info).setup().get();
        assertEquals("AHA 公费报考名额有限，先到先得。",
                ((TextView) infoActivity.findViewById(R.id.noticeinfo_text_msg)).getText().toString());
        // Opening the detail must mark notice "2" read on the server.
        AppHost.waitFor(() -> backend.requests().stream().anyMatch(r -> r.path().endsWith("/live/updatepxmsg")
                && "2".equals(r.params().get("msgid"))));

        // Pausing and resuming the list screen must reload it, after which the first row's red dot
        // is gone.
        controller.pause().resume();
        AppHost.waitFor(() -> row(list, 0).findViewById(R.id.item_notice_view_hongdian).getVisibility() == View.GONE);
    }
}
