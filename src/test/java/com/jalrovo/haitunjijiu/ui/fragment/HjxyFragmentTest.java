/*
 * Covers the open-call page of MainActivity, pager item 4, using SosHost to set up callers and
 * responders in the shared backend. Caller and responder screens run in one process, so
 * AppHost.signIn switches the signed-in user before either side acts. The static fields
 * AppLication.isHJ and aliyunUtils are also reset, so state from the caller's screen does not
 * carry over to the responder's. Cards are compared as SosHost.texts strings whose parts are
 * separated by bars. Polling intervals are passed by advancing the main-looper clock rather than
 * by real waiting.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.SosHost;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.ui.activity.CallDetailsActivity;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.MyCallHuiYiActivity;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import backend.Backend;

/**
 * Open calls near me (page 4 in place of page 1, cards, distance, route), responding (as a
 * volunteer; as the 120 centre, which first sends an ambulance), and the video of a card or of its
 * details joining that call's room.
 */
@RunWith(RobolectricTestRunner.class)
public class HjxyFragmentTest {
    /**
     * Assigned before every test and passed to SosHost, which creates users and calls in it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
        // Cleared so no instance left over from another test's screen is reused here.
        AppLication.aliyunUtils = null;
    }

    private View cards(MainActivity main) {
        return main.findViewById(R.id.fragment_item_hjxy_recy_response);
    }

    private String shown(MainActivity main) {
        // Returns an empty string while the list is not yet built, so the contains checks just
        // keep waiting instead of failing.
        View cards = cards(main);
        return cards == null ? "" : SosHost.texts(cards);
    }

    @Test
    public void callsNearMeShowOnPageFourUntilTheyEnd() {
        MainActivity caller = SosHost.callNearVolunteer(backend, "13800020101", "13800020102");
        Map<String, Object> call = SosHost.lastCall(backend, "13800020102");
        MainActivity main = SosHost.startMain();
        // The tips view turns visible once the page's poll finds a call nearby.
        AppHost.waitFor(() -> main.findViewById(R.id.item_main_hjxy_tipsview).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.item_main_bottom_yjhj).performClick();
        // The call tab opens pager item 4 for this user instead of item 1.
        assertEquals(4, main.viewPager2.getCurrentItem());
        AppHost.waitFor(() -> shown(main).contains("呼救人0102"));

        String card = shown(main);
        // A card starts with the call's crttime followed by a bar.
        assertTrue(card, card.contains(call.get("crttime") + "|"));
        // The distance must be a three-digit number of metres starting with 3.
        assertTrue(card, card.matches(".*\\|距离3\\d\\d米\\|.*"));
        assertTrue(card, card.contains("|APP一键呼救|"));
        assertTrue(card, card.contains("|响应|"));
        main.findViewById(R.id.fragment_hjxy_but_luxian).performClick();
        assertEquals("请先下载高德地图", ShadowToast.getTextOfLatestToast());
        // away to 我的 and back: the page pauses and resumes, and its polling goes on
        main.findViewById(R.id.item_main_bottom_me).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.item_main_bottom_yjhj).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the caller cancels; the next poll (every 20 s) hides the cards
        AppHost.signIn("13800020102");
        caller.findViewById(R.id.fragment_yjhj_text_quxiaohujiao).performClick();
        AppHost.waitFor(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.signIn("13800020101");
        // Advancing twenty seconds of main-looper time triggers the next poll, whose reply hides
        // the card list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        AppHost.waitFor(() -> cards(main).getVisibility() == View.GONE);
    }

    @Test
    public void respondingShowsOnTheCallersList() {
        MainActivity caller = SosHost.callNearVolunteer(backend, "13800020103", "13800020104");
        MainActivity main = SosHost.startMain();
        main.findViewById(R.id.item_main_bottom_yjhj).performClick();
        AppHost.waitFor(() -> shown(main).contains("|响应|"));

        main.findViewById(R.id.fragment_hjxy_btn_xiangying).performClick();
        // After responding, the card's button label changes to show the response.
        AppHost.waitFor(() -> "响应成功，开始路线规划！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(main).contains("|已响应|"));
        // the caller's screen polls its responders every 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View list = caller.findViewById(R.id.fragment_item_yjhj_respnose_recy);
        AppHost.waitFor(() -> SosHost.texts(list).contains("志愿者0103已响应"));
    }

    /** Opens the video screen, returns the room it asked to join, and leaves it again. */
    private String joinedRoom(Intent video) {
        // Requests made before this screen opened, including those of earlier joins, are skipped,
        // so the room found belongs to this screen.
        int asked = backend.requests().size();
        MyCallHuiYiActivity screen = Robolectric.buildActivity(MyCallHuiYiActivity.class, video).setup().get();
        AppHost.waitFor(() -> backend.requests().stream().skip(asked).anyMatch(r -> r.path().endsWith("getchatroominfo")));
        String room = backend.requests().stream().skip(asked).filter(r -> r.path().endsWith("getchatroominfo")).findFirst().get().params().get("chatroomid");
        // The back key opens a leave confirmation held in the static MyDialogUtils.dialog, and its
        // positive button confirms leaving.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return room;
    }

    @Test
    public void theVideoOfACardOrItsDetailsJoinsThatCallsRoom() {
        // The first call comes from callNearVolunteer; the second is placed by signing in a
        // further caller at the base point and calling from a new screen.
        SosHost.callNearVolunteer(backend, "13800020107", "13800020108");
        SosHost.signIn(backend, "13800020109", "呼救人0109", "1", true);
        SosHost.locate(SosHost.LNT, SosHost.LAT);
        SosHost.call(SosHost.startMain());
        // Both statics are reset after the second caller's screen, so the volunteer's screen
        // starts without them.
        AppLication.isHJ = false;
        AppLication.aliyunUtils = null;
        AppHost.signIn("13800020107");
        // The volunteer stands 0.003 degrees of longitude from the base point, so both calls are
        // near.
        SosHost.locate(SosHost.LNT + 0.003, SosHost.LAT);
        // Audio permission is granted up front, so the video screen can open without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = SosHost.startMain();
        main.findViewById(R.id.item_main_bottom_yjhj).performClick();
        AppHost.waitFor(() -> shown(main).contains("呼救人0108") && shown(main).contains("呼救人0109"));
        RecyclerView list = (RecyclerView) cards(main);
        String[] rooms = new String[2];
        for (int i = 0; i < 2; i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.fragment_hjxy_text_hujiaozhe)).getText().toString();
            // The caller's number is the fixed prefix plus the name from its fourth character on,
            // so 呼救人0108 contributes 0108.
            rooms[i] = String.valueOf(SosHost.lastCall(backend, "1380002" + name.substring(3)).get("chatroomid"));
        }

        list.getChildAt(0).findViewById(R.id.fragment_hjxy_btn_opVideo).performClick();
        // Each card's video button must join the room of its own call, not the first call's room.
        assertEquals(rooms[0], joinedRoom(SosHost.started(main, MyCallHuiYiActivity.class)));
        list.getChildAt(1).findViewById(R.id.fragment_hjxy_btn_opVideo).performClick();
        assertEquals(rooms[1], joinedRoom(SosHost.started(main, MyCallHuiYiActivity.class)));
        list.getChildAt(0).performClick();
        CallDetailsActivity details = Robolectric.buildActivity(CallDetailsActivity.class, SosHost.started(main, CallDetailsActivity.class)).setup().get();
        // The details screen's video button joins the same room as its card's button.
        details.findViewById(R.id.activity_calldetails_btn_opVideo).performClick();
        assertEquals(rooms[0], joinedRoom(SosHost.started(details, MyCallHuiYiActivity.class)));
    }

    /** The open bottom sheet with a list (MyDialogUtils.showString), or null. */
    private static View sheet(MainActivity main) {
        // The sheet is found as whichever attached fragment has a view containing item_listview.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.item_listview) != null)
                .map(f -> f.getView()).findFirst().orElse(null);
    }

    @Test
    public void theCentreSendsAnAmbulanceBeforeResponding() {
        // The centre user is created with "5" as its fourth argument, which later shows up as
        // reusertype "5" on the ambulance's response.
        SosHost.signIn(backend, "13800020105", "测试120中心", "5", false);
        SosHost.locate(SosHost.LNT, SosHost.LAT);
        SosHost.signIn(backend, "13800020106", "呼救人0106", "1", true);
        MainActivity caller = SosHost.startMain();
        SosHost.call(caller);
        // the centre's phone
        AppLication.isHJ = false;
        AppHost.signIn("13800020105");
        SosHost.startMain(); // the location service, bound for the screen below too
        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<MainActivity> centre = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = centre.get();
        // For the centre, the screen opens on pager item 4 without a tab click.
        assertEquals(4, main.viewPager2.getCurrentItem());
        AppHost.waitFor(() -> shown(main).contains("|响应|"));

        // no ambulance on duty: the choice is empty
        Map<String, Object> car = backend.find("users", "tel", "粤B12345");
        // While the ambulance row's role is "0" it is left out of the choice; the role is restored
        // in finally.
        car.put("role", "0");
        try {
            main.findViewById(R.id.fragment_hjxy_btn_xiangying).performClick();
            AppHost.waitFor(() -> sheet(main) != null);
        } finally {
            car.put("role", "3");
        }
        assertEquals(0, ((ListView) sheet(main).findViewById(R.id.item_listview)).getCount());
        // The bottom button of the empty sheet closes it without responding.
        sheet(main).findViewById(R.id.item_listview_bottom).performClick();
        AppHost.waitFor(() -> sheet(main) == null);

        main.findViewById(R.id.fragment_hjxy_btn_xiangying).performClick();
        AppHost.waitFor(() -> sheet(main) != null);
        View sheet = sheet(main);
        // The sheet's first text is its heading.
        assertTrue(SosHost.texts(sheet).startsWith("指派救护车|"));
        ListView cars = sheet.findViewById(R.id.item_listview);
        int plate = -1;
        // The index of the ambulance is found by comparing adapter items with its identifier.
        for (int i = 0; i < cars.getAdapter().getCount(); i++) {
            if ("粤B12345".equals(cars.getAdapter().getItem(i))) {
                plate = i;
            }
        }
        cars.performItemClick(null, plate, plate);
        AppHost.waitFor(() -> "响应成功，开始路线规划！".equals(ShadowToast.getTextOfLatestToast()));

        // Responding writes two rows for the call: one for the chosen ambulance with reusertype
        // "5", and one for the centre itself with type "2".
        Object callId = SosHost.lastCall(backend, "13800020106").get("id");
        assertTrue(backend.table("responses").stream().anyMatch(r -> callId.equals(r.get("callmsgid"))
                && "粤B12345".equals(r.get("tel")) && "5".equals(r.get("reusertype"))));
        assertTrue(backend.table("responses").stream().anyMatch(r -> callId.equals(r.get("callmsgid"))
                && "13800020105".equals(r.get("tel")) && "2".equals(r.get("type"))));

        // the caller cancels; the centre, back on its screen, stays on its only page
        AppHost.signIn("13800020106");
        caller.findViewById(R.id.fragment_yjhj_text_quxiaohujiao).performClick();
        AppHost.waitFor(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.signIn("13800020105");
        // Right after the cancel, the tips view is still shown; only the refresh that follows the
        // resume hides it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_main_hjxy_tipsview).getVisibility());
        centre.pause().resume();
        AppHost.waitFor(() -> main.findViewById(R.id.item_main_hjxy_tipsview).getVisibility() == View.GONE);
        // The centre stays on pager item 4 after the refresh.
        assertEquals(4, main.viewPager2.getCurrentItem());
    }
}
