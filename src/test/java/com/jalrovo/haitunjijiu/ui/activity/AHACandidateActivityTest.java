/*
 * Drives the AHA exam registration flow end to end under Robolectric against the in-process
 * Backend. The learning screen's first action row opens the candidate list, where the second exam
 * is closed with no apply button and the first is open. The test signs up on the detail screen and
 * then cancels from the list. Each screen is built from the next intent taken off the previous
 * activity's shadow, so every step depends on the click before it. The last check reads the ahabm
 * table to confirm cancelling left no row for this user.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragmentTest.openLearning;
import static com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * AHA exam registration: the list with states, signing up on the detail screen, cancelling.
 */
@RunWith(RobolectricTestRunner.class)
public class AHACandidateActivityTest {

    /**
     * A fresh backend from AppHost.setUp() for each test; the screens' requests go to it, and the
     * test reads its tables directly.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /**
     * Reads a TextView child of a row; the cast throws ClassCastException if the id belongs to
     * some other kind of view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void signUpForAnExamAndCancel() {
        MainActivity main = openLearning(backend, "13800060031", "1");
        RecyclerView actions = main.findViewById(R.id.fragment_lanhaitun_rec_2);
        row(actions, 0).performClick();
        // setup() runs the activity through create, start and resume; the controller is kept so
        // the list can be paused and resumed later to make it reload.
        ActivityController<AHACandidateActivity> controller = Robolectric.buildActivity(AHACandidateActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.rcvAhaAndidate);
        // The list fills asynchronously, so the test waits until both exams are bound before it
        // inspects rows 0 and 1.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("已截止", text(row(list, 1), R.id.tvLoading));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvItemApply).getVisibility());
        View open = row(list, 0);
        assertEquals("进行中", text(open, R.id.tvLoading));
        assertEquals("立即报名", text(open, R.id.tvItemApply));

        open.findViewById(R.id.tvItemApply).performClick();
        AHACandidateInfoActivity info = Robolectric.buildActivity(AHACandidateInfoActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        // The detail screen loads after it starts, so the status text is polled instead of
        // asserted at once.
        AppHost.waitFor(() -> "未报名".equals(((TextView) info.findViewById(R.id.etStatus)).getText().toString()));
        assertEquals("2027-02-20 09:00", ((TextView) info.findViewById(R.id.etStartTime)).getText().toString());
        info.findViewById(R.id.tvApply).performClick();
        AppHost.waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));

        // Pausing and resuming the list screen makes it fetch again; without this, row 0 would
        // still show its text from before the signup.
        controller.pause().resume();
        AppHost.waitFor(() -> "取消报名".equals(text(row(list, 0), R.id.tvItemApply)));
        row(list, 0).findViewById(R.id.tvItemApply).performClick();
        AppHost.waitFor(() -> "取消报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("立即报名", text(row(list, 0), R.id.tvItemApply));
        // The id goes through String.valueOf so each ahabm row's userid is compared as text,
        // whatever type the users table holds.
        String userid = String.valueOf(backend.find("users", "tel", "13800060031").get("id"));
        assertTrue(backend.table("ahabm").stream().noneMatch(r -> userid.equals(r.get("userid"))));
    }
}
