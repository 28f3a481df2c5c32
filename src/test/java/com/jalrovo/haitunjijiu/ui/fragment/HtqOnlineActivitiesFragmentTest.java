/*
 * Robolectric tests of live classes, reached from the learning page through
 * Jijiu_HaiTunFragmentTest.openLearning and read with its row helper. The first test signs up for
 * an upcoming class and cancels, checking that the sign-up count moves by one each way. It then
 * opens a class in progress in liveOnlineActivity, checks the title, the player and the chat page,
 * and confirms the participation request. It finally recreates the activity to see both pages
 * reload for the same room. The second test opens two live pages directly and expects two points
 * rows for the user.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragmentTest.openLearning;
import static com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dueeeke.videoplayer.player.VideoView;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.liveOnlineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.Backend;

/**
 * Live classes: the list, signing up and cancelling, watching a live class; points for
 * watching live and a replay.
 */
@RunWith(RobolectricTestRunner.class)
public class HtqOnlineActivitiesFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /**
     * Casts the found view to TextView, so id must name a TextView inside row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens the live page and lays it out at once, as a device draws its first frame before the
     * server answers (the 直播简介 page must exist when the details arrive).
     */
    private static ActivityController<liveOnlineActivity> watch(Intent intent) {
        // setup() runs the whole lifecycle up to resume before the layout below is forced.
        ActivityController<liveOnlineActivity> watch = Robolectric.buildActivity(liveOnlineActivity.class, intent).setup();
        layout(watch.get().getWindow().getDecorView());
        return watch;
    }

    private static void layout(View root) {
        // EXACTLY specs at a fixed 1080 by 1920 give every view a real size, so ViewPager2 and the
        // lists create their children without waiting for a drawn frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void signUpCancelAndWatchLive() {
        MainActivity main = openLearning(backend, "13800060011", "1");
        main.findViewById(R.id.fragment_lanhaitun_btn_zhiboketang).performClick();
        // The intent recorded from the button tap is used to build the screen, since Robolectric
        // does not launch it.
        HtqOnlineActivitiesFragment lives = Robolectric.buildActivity(HtqOnlineActivitiesFragment.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = lives.findViewById(R.id.fragment_main_htq_online_recy);
        // Three classes are expected: row 0 is upcoming and row 1 is in progress.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3);
        View upcoming = row(list, 0);
        assertEquals("我要报名", text(upcoming, R.id.item_main_htq_online_text_baoming));
        // The current count is read first, so the checks below compare a change of plus one and
        // back, not a fixed number.
        int signedUp = Integer.parseInt(text(upcoming, R.id.item_main_htq_online_ren));

        upcoming.findViewById(R.id.item_main_htq_online_but_baoming).performClick();
        // Rows are fetched again after each tap, since rebinding may replace the row view.
        AppHost.waitFor(() -> "取消报名".equals(text(row(list, 0), R.id.item_main_htq_online_text_baoming)));
        assertEquals(String.valueOf(signedUp + 1), text(row(list, 0), R.id.item_main_htq_online_ren));
        row(list, 0).findViewById(R.id.item_main_htq_online_but_baoming).performClick();
        AppHost.waitFor(() -> "我要报名".equals(text(row(list, 0), R.id.item_main_htq_online_text_baoming)));
        assertEquals(String.valueOf(signedUp), text(row(list, 0), R.id.item_main_htq_online_ren));

        View live = row(list, 1);
        assertEquals("直播中", text(live, R.id.item_main_htq_online_text_baoming));
        live.performClick();
        Intent intent = shadowOf(lives).getNextStartedActivity();
        ActivityController<liveOnlineActivity> screen = watch(intent);
        liveOnlineActivity watch = screen.get();
        // The title appears only after the details request answers, which is why watch laid the
        // pages out first.
        AppHost.waitFor(() -> "海姆立克急救法".equals(((TextView) watch.findViewById(R.id.liveoline_text_title)).getText().toString()));
        assertEquals("直播", ((TextView) watch.findViewById(R.id.liveoline_but_text_zhibo)).getText().toString());
        VideoView<?> player = watch.findViewById(R.id.liveoline_videoview);
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        // The first child of the player's first child is expected to be a TextView showing the
        // class title.
        assertEquals("海姆立克急救法", ((TextView) ((ViewGroup) player.getChildAt(0)).getChildAt(0)).getText().toString());

        ((ViewPager2) watch.findViewById(R.id.liveoline_viewpager)).setCurrentItem(1, false);
        layout(watch.getWindow().getDecorView());
        AppHost.waitFor(() -> {
            RecyclerView online = watch.findViewById(R.id.liveonline_recy_im);
            return online != null && online.getAdapter().getItemCount() > 0;
        });
        // Watching a class in progress must report participation with the viewer's tel.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().endsWith("/live/saveshowtimecyinfo")
                && "13800060011".equals(r.params().get("tel"))));

        // rotated: both pages come back, the list for the same live and the intro the details gave
        String room = String.valueOf(intent.getIntExtra("showtimeid", -1));
        // Counts livelistinfo requests for this room before recreating, so the wait below can see
        // a new one.
        long asked = backend.requests().stream().filter(r -> r.path().endsWith("/live/livelistinfo")
                && room.equals(r.params().get("showtimeid"))).count();
        // recreate() destroys the current activity and builds a new one from the same intent, as a
        // rotation does.
        liveOnlineActivity again = screen.recreate().get();
        // the old page let its player go
        assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
        layout(again.getWindow().getDecorView());
        AppHost.waitFor(() -> backend.requests().stream().filter(r -> r.path().endsWith("/live/livelistinfo")
                && room.equals(r.params().get("showtimeid"))).count() > asked);
        AppHost.waitFor(() -> "海姆立克急救法".equals(((TextView) again.findViewById(R.id.liveoline_text_title)).getText().toString()));
        ((ViewPager2) again.findViewById(R.id.liveoline_viewpager)).setCurrentItem(0, false);
        layout(again.getWindow().getDecorView());
        // The intro page is read only after switching back to page 0 and laying out, so it is
        // built from the details fetched after recreation.
        assertEquals("气道异物梗阻的识别与海姆立克急救法。", ((TextView) again.findViewById(R.id.liveonline_text_jianjie)).getText().toString());
    }

    @Test
    public void watchingLiveAndAReplayEarnsPoints() {
        openLearning(backend, "13800060012", "1");
        String userid = String.valueOf(backend.find("users", "tel", "13800060012").get("id"));
        // Opens the watch page for two showtimes straight from an intent, without going through
        // the list.
        for (int showtimeid : new int[]{2, 3}) {
            Intent intent = new Intent().putExtra("showtimeid", showtimeid);
            watch(intent);
        }
        // Waits for exactly two points rows for this user, one per page opened.
        AppHost.waitFor(() -> backend.table("points").stream().filter(p -> userid.equals(p.get("userid"))).count() == 2);
        Map<String, Object> replay = backend.table("points").stream()
                .filter(p -> userid.equals(p.get("userid")) && "4".equals(p.get("lx"))).findFirst().get();
        assertEquals("3", replay.get("lxid"));
    }
}
