/*
 * Checks my sign-ups from Me list row 4. The list starts empty, a live class signed up on the
 * live-class list then appears there, and cancelling it from my sign-ups empties the list again.
 * The sign-ups controller is paused while the live-class list is used and then resumed to reload.
 * Rows are found by their title text, not by position.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.fragment.HtqOnlineActivitiesFragment;
import com.jalrovo.haitunjijiu.ui.fragment.MeFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * My sign-ups (Me list 4): none yet, then a live class signed up on the live-class list
 * shows here and can be cancelled here.
 */
@RunWith(RobolectricTestRunner.class)
public class MySignUpActivityTest {

    /**
     * Replaced before each test by setUp; the test reads the livebm table through it to confirm
     * the sign-up was stored.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** The row of the list whose title is the given one. */
    private static View row(RecyclerView list, String title) {
        // Searches only the children the RecyclerView has laid out and skips rows without a name
        // view; it returns null when nothing matches, so callers poll it inside waitFor.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_main_htq_online_name);
            if (name != null && title.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aSignedUpLiveClassIsListedAndCancelled() {
        MainActivity main = MeFragmentTest.openMe(backend, "13800030091", "1");
        ((RecyclerView) main.findViewById(R.id.main_fragment_me_listview)).getChildAt(4).performClick();
        ActivityController<MySignUpActivity> controller =
                Robolectric.buildActivity(MySignUpActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // An empty sign-up list is signalled by the no-data toast.
        AppHost.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause();

        // The live-class list is built directly as an activity.
        HtqOnlineActivitiesFragment lives = Robolectric.buildActivity(HtqOnlineActivitiesFragment.class).setup().get();
        RecyclerView liveList = lives.findViewById(R.id.fragment_main_htq_online_recy);
        AppHost.waitFor(() -> row(liveList, "心肺复苏与AED使用") != null);
        row(liveList, "心肺复苏与AED使用").findViewById(R.id.item_main_htq_online_but_baoming).performClick();
        // The sign-up is stored in livebm under the user's phone before the test goes back to my
        // sign-ups.
        AppHost.waitFor(() -> backend.find("livebm", "tel", "13800030091") != null);

        controller.resume();
        RecyclerView mine = controller.get().findViewById(R.id.mycollection_recy);
        // After resuming, the list holds exactly the one signed-up class, whose button reads as
        // cancel sign-up.
        AppHost.waitFor(() -> mine.getChildCount() == 1 && row(mine, "心肺复苏与AED使用") != null);
        View signedUp = row(mine, "心肺复苏与AED使用");
        assertEquals("取消报名", ((TextView) signedUp.findViewById(R.id.item_main_htq_online_text_baoming)).getText().toString());

        // Clears the earlier no-data toast so that it cannot satisfy the final wait before the
        // cancel takes effect.
        ShadowToast.reset();
        signedUp.findViewById(R.id.item_main_htq_online_but_baoming).performClick();
        // Cancelling reloads the list to empty, which shows the no-data toast again.
        AppHost.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()) && mine.getChildCount() == 0);
    }
}
