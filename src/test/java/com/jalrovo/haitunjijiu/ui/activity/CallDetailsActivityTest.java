/*
 * Tests the call details screen for a volunteer notified of a nearby SOS. The card helper has
 * SosHost place the call, opens the volunteer's main screen, waits for the response card, taps it
 * and returns the intent it starts. Tests build CallDetailsActivity from that intent, or from a
 * hand-made one carrying type 1 and a callmsgid for the history view. Checks cover the caller and
 * distance text, the responder list, the 120 dial and archive intents, ending the response, a
 * failed end after the caller cancelled, the history view without the end button, and an archive
 * tap before the details arrive.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.SosHost;
import com.jalrovo.haitunjijiu.application.AppLication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Details of a call I was notified of, opened from its card: responders, 120, archive,
 * ending my response (and when the call has already ended); the same screen from my history.
 */
@RunWith(RobolectricTestRunner.class)
public class CallDetailsActivityTest {
    private Backend b;
    /**
     * Set by card to the caller's MainActivity, so a test can cancel the call from that screen
     * later.
     */
    private MainActivity caller;

    @Before
    public void setUp() {
        b = AppHost.setUp();
        // aliyunUtils is a static on AppLication that outlives a single test, so each setUp nulls
        // it instead of keeping the value an earlier test left.
        AppLication.aliyunUtils = null;
    }

    private String text(CallDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** The volunteer's card of the caller's SOS, tapped: the details screen it opens. */
    private Intent card(String volunteer, String callerTel) {
        // The caller's screen from placing the SOS is kept; startMain then opens a second
        // MainActivity used for the volunteer's side.
        caller = SosHost.callNearVolunteer(b, volunteer, callerTel);
        MainActivity main = SosHost.startMain();
        main.findViewById(R.id.item_main_bottom_yjhj).performClick();
        // The fragment's list exists only after the tab is shown and fills asynchronously, so the
        // wait checks for null first and then for card text containing "|响应|".
        AppHost.waitFor(() -> main.findViewById(R.id.fragment_item_hjxy_recy_response) != null
                && SosHost.texts(main.findViewById(R.id.fragment_item_hjxy_recy_response)).contains("|响应|"));
        ((RecyclerView) main.findViewById(R.id.fragment_item_hjxy_recy_response)).getChildAt(0).performClick();
        // SosHost.started is given the expected class and yields the started intent, from which
        // the details screen is built.
        return SosHost.started(main, CallDetailsActivity.class);
    }

    @Test
    public void detailsFromACard() {
        CallDetailsActivity details = Robolectric.buildActivity(CallDetailsActivity.class, card("13800020401", "13800020402")).setup().get();

        assertEquals("呼救详情", text(details, R.id.top_text_title));
        assertEquals("呼救人0402", text(details, R.id.activity_calldetails_text_hujiuzhe));
        // The distance text must be "距离", a three-digit number starting with 3, then "米", as in
        // 距离352米.
        assertTrue(text(details, R.id.activity_calldetails_text_hjposition).matches("距离3\\d\\d米"));
        View list = details.findViewById(R.id.activity_calldetails_respnose_recy);
        AppHost.waitFor(() -> SosHost.texts(list).contains("志愿者0401已通知，待响应"));

        details.findViewById(R.id.activity_calldetails_but_120).performClick();
        // ACTION_DIAL with tel:120 opens the dialer with the number filled in; no call is placed.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:120", dial.getDataString());
        details.findViewById(R.id.activity_calldetails_text_archives).performClick();
        Intent archive = shadowOf(details).getNextStartedActivity();
        assertEquals(ArchivalActivity.class.getName(), archive.getComponent().getClassName());
        // The archive screen receives the caller's phone under the upper-case "TEL" extra key.
        assertEquals("13800020402", archive.getStringExtra("TEL"));

        details.findViewById(R.id.activity_calldetails_but_quxiao).performClick();
        AppHost.waitFor(details::isFinishing);
        // Ending the response must leave a responses row for this volunteer with type "3".
        assertTrue(b.table("responses").stream().anyMatch(r -> "13800020401".equals(r.get("tel")) && "3".equals(r.get("type"))));
    }

    @Test
    public void endingMyResponseAfterTheCallEndedFails() {
        Intent intent = card("13800020403", "13800020404");
        // the caller cancels meanwhile
        AppHost.signIn("13800020404");
        caller.findViewById(R.id.fragment_yjhj_text_quxiaohujiao).performClick();
        AppHost.waitFor(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.signIn("13800020403");
        CallDetailsActivity details = Robolectric.buildActivity(CallDetailsActivity.class, intent).setup().get();

        details.findViewById(R.id.activity_calldetails_but_quxiao).performClick();
        // The end request is refused because the call is already over, and the screen shows the
        // retry toast.
        AppHost.waitFor(() -> "结束失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the failure so the end can be tried again.
        assertTrue(!details.isFinishing());
    }

    @Test
    public void myResponseFromHistory() {
        card("13800020405", "13800020406");
        // The call id is read from the backend and passed on as a string extra.
        String callmsgid = String.valueOf(SosHost.lastCall(b, "13800020406").get("id"));
        // type 1 with a callmsgid opens the screen as a history view, as its title and the hidden
        // end button show.
        Intent intent = new Intent(AppLication.contexts, CallDetailsActivity.class).putExtra("type", 1).putExtra("callmsgid", callmsgid);
        CallDetailsActivity details = Robolectric.buildActivity(CallDetailsActivity.class, intent).setup().get();

        assertEquals("响应详情", text(details, R.id.top_text_title));
        AppHost.waitFor(() -> "呼救人0406".equals(text(details, R.id.activity_calldetails_text_hujiuzhe)));
        assertTrue(text(details, R.id.activity_calldetails_text_hjposition).matches("距离3\\d\\d米"));
        assertEquals(View.GONE, details.findViewById(R.id.activity_calldetails_but_quxiao).getVisibility());
    }

    @Test
    public void theArchiveWaitsForTheDetails() {
        AppHost.signIn("13800020407");
        // A callmsgid of "0" is used so the details lookup finds nothing.
        Intent intent = new Intent(AppLication.contexts, CallDetailsActivity.class).putExtra("type", 1).putExtra("callmsgid", "0");
        CallDetailsActivity details = Robolectric.buildActivity(CallDetailsActivity.class, intent).setup().get();
        // 详情没到或没查到：点档案不打开
        details.findViewById(R.id.activity_calldetails_text_archives).performClick();
        // getNextStartedActivity returns null when nothing was started, showing the tap opened no
        // archive screen.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
