/*
 * Drives the Me page into CallHelpActivity under Robolectric and checks its two tabs against rows
 * seeded into the Backend. The first tab lists calls the signed-in user made, and the second lists
 * other users' calls that this user responded to. Each test seeds data, signs in through
 * MeFragmentTest.openMe and taps the second Me row. It then builds the activity from the intent
 * that tap recorded. Lists load asynchronously, so every check first waits with AppHost.waitFor on
 * the RecyclerView's child count or on the latest toast text.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.fragment.MeFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * My SOS and response history (Me list 1 → CallHelpActivity), from the calls and responses
 * the stand-in recorded; a row opens the call details.
 */
@RunWith(RobolectricTestRunner.class)
public class CallHelpActivityTest {

    /**
     * Backend returned by AppHost.setUp for each test; the test seeds users, calls and responses
     * into it and reads back their generated ids.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** Me page → 我的呼救与响应记录. */
    private static CallHelpActivity openHistory(MainActivity main) {
        ((RecyclerView) main.findViewById(R.id.main_fragment_me_listview)).getChildAt(1).performClick();
        // The tap only records the intent and Robolectric does not launch it, so the activity is
        // built from getNextStartedActivity to receive the same extras.
        return Robolectric.buildActivity(CallHelpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Inserts a call of type "1" with status "2" for the given user and returns the stored row;
     * its id is what the details screen must later receive as callmsgid.
     */
    private Map<String, Object> call(Object userid, String realname, String crttime) {
        Map<String, Object> call = new HashMap<>();
        call.put("userid", userid);
        call.put("type", "1");
        call.put("fromtype", "一键呼救");
        call.put("realname", realname);
        call.put("crttime", crttime);
        call.put("status", "2");
        return backend.insert("calls", call);
    }

    /**
     * Looked up on every call because switching tabs puts a different RecyclerView under this id,
     * so a held reference would go stale.
     */
    private static RecyclerView page(CallHelpActivity history) {
        return history.findViewById(R.id.mycallhelp_recylerView);
    }

    /**
     * Reads only the first row; callers wait for exactly one child first, so index 0 is the single
     * record expected.
     */
    private static String cell(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void myCallsAndResponsesAreListedAndOpenTheirDetails() {
        Map<String, Object> other = new HashMap<>();
        other.put("tel", "13800030082");
        other = backend.insert("users", other);
        // Another user's call, which the signed-in user answers below; it must not show on the
        // calls tab but must appear on the responses tab.
        Map<String, Object> theirs = call(other.get("id"), "李四", "2024-05-02 09:00:00");
        Map<String, Object> response = new HashMap<>();
        response.put("callmsgid", theirs.get("id"));
        response.put("tel", "13800030081");
        response.put("type", "2");
        response.put("resptime", "2024-05-02 09:01:00");
        backend.insert("responses", response);
        // The user's own call is inserted only after openMe, because the user row for this phone
        // is looked up only after sign-in and supplies the id.
        MainActivity main = MeFragmentTest.openMe(backend, "13800030081", "1");
        Map<String, Object> mine = call(backend.find("users", "tel", "13800030081").get("id"), "张三", "2024-05-01 08:00:00");
        // A one-element array lets the waitFor lambdas read the activity through an effectively
        // final local.
        CallHelpActivity[] history = {openHistory(main)};

        // Waits for exactly one row, so the other user's call being listed here would fail the
        // wait.
        AppHost.waitFor(() -> page(history[0]) != null && page(history[0]).getChildCount() == 1);
        RecyclerView calls = page(history[0]);
        assertEquals("张三", cell(calls, R.id.item_mycallhelp_list_duixiang));
        assertEquals("2024-05-01 08:00:00", cell(calls, R.id.item_mycallhelp_list_shijian));
        calls.getChildAt(0).performClick();
        Intent details = shadowOf(history[0]).getNextStartedActivity();
        assertEquals(CallDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Details of one's own call are opened with type 0, while a response row passes type 1
        // further down; in both cases callmsgid is the call's id as a string.
        assertEquals(0, details.getIntExtra("type", -1));
        assertEquals(String.valueOf(mine.get("id")), details.getStringExtra("callmsgid"));

        ((TabLayout) history[0].findViewById(R.id.contacts_2_tab)).getTabAt(1).select();
        // Also requires a RecyclerView other than calls, so the wait cannot pass on the first
        // tab's list, which already has one child.
        AppHost.waitFor(() -> page(history[0]) != calls && page(history[0]) != null && page(history[0]).getChildCount() == 1);
        RecyclerView responses = page(history[0]);
        assertEquals("李四", cell(responses, R.id.item_mycallhelp_list_duixiang));
        // The responses tab shows the response time in its own field, not the call's creation
        // time.
        assertEquals("2024-05-02 09:01:00", cell(responses, R.id.item_mycallhelp_list_xyshijian));
        responses.getChildAt(0).performClick();
        details = shadowOf(history[0]).getNextStartedActivity();
        assertEquals(1, details.getIntExtra("type", -1));
        assertEquals(String.valueOf(theirs.get("id")), details.getStringExtra("callmsgid"));
    }

    @Test
    public void noHistoryIsSaid() {
        CallHelpActivity history = openHistory(MeFragmentTest.openMe(backend, "13800030083", "1"));
        // An empty list produces only a toast, so the test waits on the latest toast text rather
        // than on rows.
        AppHost.waitFor(() -> "暂无呼救记录呢！".equals(ShadowToast.getTextOfLatestToast()));
        ((TabLayout) history.findViewById(R.id.contacts_2_tab)).getTabAt(1).select();
        AppHost.waitFor(() -> "暂无响应记录呢！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCallsTabOutlivesARecreation() {
        MainActivity main = MeFragmentTest.openMe(backend, "13800030084", "1");
        ((RecyclerView) main.findViewById(R.id.main_fragment_me_listview)).getChildAt(1).performClick();
        ActivityController<CallHelpActivity> history = Robolectric.buildActivity(CallHelpActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        AppHost.waitFor(() -> "暂无呼救记录呢！".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the earlier toast; without this, the next wait would pass at once on the toast
        // from the first creation.
        ShadowToast.reset();
        history.recreate();   // 如旋转屏幕
        // After the recreation, the calls tab must load again and repeat the empty-list toast.
        AppHost.waitFor(() -> "暂无呼救记录呢！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
