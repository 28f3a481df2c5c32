/*
 * Robolectric tests drive the Me page of MainActivity against the in-process Backend from
 * AppHost.setUp. Each test seeds or edits rows in the Backend's users table, acts on views, and
 * then uses AppHost.waitFor until the screen or the stored rows change. openMe is the shared entry
 * point: it inserts a user, signs that phone in, builds MainActivity, taps the Me tab, and blocks
 * until the profile name appears. Every test therefore starts after the first profile load has
 * landed. The public static helpers openMe, text and loadedUrl are also callable from other test
 * classes.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.SosHost;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * The "Me" page (page 3 of MainActivity): card and refresh, real-name check (from the
 * card and from the SOS gate on page 1), volunteer online state (and a server out of reach),
 * learning record.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /**
     * A new instance is assigned before each test; the tests read the rows it holds to confirm
     * what the app's requests wrote.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Runs before any activity is built, so each test's MainActivity talks to this test's
        // Backend.
        backend = AppHost.setUp();
    }

    /** Signs the phone in (a user with a name on file), opens the main screen and taps 我的. */
    public static MainActivity openMe(Backend backend, String tel, String role) {
        // Delegates with level "2"; callers that don't care about the volunteer level get this
        // value.
        return openMe(backend, tel, role, "2");
    }

    public static MainActivity openMe(Backend backend, String tel, String role, String level) {
        Map<String, Object> u = new HashMap<>();
        u.put("tel", tel);
        u.put("realname", "张三");
        u.put("level", level);
        // With role "2" the volunteer toggle and level badge are visible
        // (volunteerGoesOfflineAndOnline); with role "1" the level is hidden and the sqzyz image
        // shows instead (myCardShowsTheServersProfileAndRefreshes).
        u.put("role", role);
        u.put("tx", "");
        // An idstatus of 0 makes the card show the unverified prompt; a successful real-name check
        // moves it to 2 (realNameCheckMarksMeVerified).
        u.put("idstatus", 0);
        backend.insert("users", u);
        // Sign-in happens before the activity is built, so MainActivity starts with this phone
        // already signed in.
        AppHost.signIn(tel);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_main_bottom_me).performClick();
        // The realname comes only from the inserted row, so seeing it proves the profile request
        // has finished; without this wait, callers could read the card before it is filled.
        AppHost.waitFor(() -> "张三".equals(text(main, R.id.main_fragment_me_name)));
        return main;
    }

    public static String text(MainActivity main, int id) {
        TextView v = main.findViewById(id);
        // Returns null instead of throwing when the id is not in the current view tree, so a
        // waitFor condition can keep polling until the view exists.
        return v == null ? null : v.getText().toString();
    }

    @Test
    public void myCardShowsTheServersProfileAndRefreshes() {
        MainActivity main = openMe(backend, "13800030001", "1");
        assertEquals("点击实名认证", text(main, R.id.main_fragment_me_text_shiming));
        assertEquals(View.GONE, main.findViewById(R.id.main_fragment_me_zyz_level).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_fragment_me_image_sqzyz).getVisibility());

        // The stored row is edited after the first load, so the new name can appear only through a
        // second profile request.
        backend.find("users", "tel", "13800030001").put("realname", "张三丰");
        SmartRefreshLayout refresh = main.findViewById(R.id.me_smar);
        // 下拉刷新；布局还在收起上一次的刷新时不接手势，就再拉
        AppHost.waitFor(() -> {
            refresh.autoRefresh();
            return "张三丰".equals(text(main, R.id.main_fragment_me_name));
        });
        // The refresh also replaces the cached sign-in bean, not just the text view.
        assertEquals("张三丰", AppLication.getSignlnBean().data.getRealname());
    }

    @Test
    public void realNameCheckMarksMeVerified() {
        MainActivity main = openMe(backend, "13800030002", "1");
        // An id number is put on the row before the tap, so the check that the card starts finds
        // one on file.
        backend.find("users", "tel", "13800030002").put("idnumber", "440301199001011234");
        main.findViewById(R.id.main_fragment_me_text_shiming).performClick();

        AppHost.waitFor(() -> "已实名认证".equals(text(main, R.id.main_fragment_me_text_shiming)));
        // Both the cached bean and the stored row move from 0 to 2, so the result is written to
        // the server and mirrored locally.
        assertEquals(2, AppLication.getSignlnBean().data.getIdstatus());
        assertEquals(2, backend.find("users", "tel", "13800030002").get("idstatus"));
    }

    @Test
    public void realNameCheckAtTheSosGateLetsTheSosGoOn() {
        String tel = "13800030005";
        // The final false leaves the user unverified, which is what makes the gate dialog appear
        // on the SOS tap.
        SosHost.signIn(backend, tel, "张五", "1", false);
        backend.find("users", "tel", tel).put("idnumber", "440301199001015678");
        // A position is set before MainActivity starts so the SOS has coordinates; without one the
        // SOS fails (sosWithoutAPositionFails).
        SosHost.locate(SosHost.LNT, SosHost.LAT);
        MainActivity main = SosHost.startMain();
        SosHost.sos(main);
        assertEquals("提示：实用此功能需要实名认证", MyDialogUtils.dialog.getTitleView().getText().toString());

        // The positive button starts the real-name check from the gate rather than from the card.
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.waitFor(() -> AppLication.getSignlnBean().data.getIdstatus() == 2);
        // Advances the main looper's clock by 10 s so that delayed steps posted after verification
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Passes only once a savecallsmsginfo request carrying this phone reaches the service,
        // i.e. the SOS went on after the check.
        AppHost.waitFor(() -> backend.requests().stream().anyMatch(r -> r.path().endsWith("savecallsmsginfo") && tel.equals(r.params().get("tel"))));
    }

    @Test
    public void volunteerGoesOfflineAndOnline() throws Exception {
        MainActivity main = openMe(backend, "13800030003", "2");
        View toggle = main.findViewById(R.id.fragment_hjxy_shangxian);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_fragment_me_zyz_level).getVisibility());
        // The volunteer starts out online; the first tap below is therefore a switch to offline.
        AppHost.waitFor(() -> "在线".equals(text(main, R.id.fragment_hjxy_shangxian_text)));

        toggle.performClick();
        AppHost.waitFor(() -> "离线".equals(text(main, R.id.fragment_hjxy_shangxian_text)));
        // The stored volstate becomes "3" when offline and "1" when back online.
        assertEquals("3", backend.find("users", "tel", "13800030003").get("volstate"));

        toggle.performClick();
        AppHost.waitFor(() -> "在线".equals(text(main, R.id.fragment_hjxy_shangxian_text)));
        assertEquals("1", backend.find("users", "tel", "13800030003").get("volstate"));

        // the server can't be reached though the phone has a network: the user is told, the state stays
        try (ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            AppLication.API_BASE_URL = "http://127.0.0.1:" + closed.getLocalPort();
        }
        // From the online state this tap would go offline; instead the request fails, the toast
        // shows, and the label keeps its value.
        toggle.performClick();
        AppHost.waitFor(() -> "更改状态失败，请检查网络重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("在线", text(main, R.id.fragment_hjxy_shangxian_text));
    }

    @Test
    public void anOfflineVolunteerGetsNoCalls() {
        MainActivity main = openMe(backend, "13800030006", "2");
        Map<String, Object> volunteer = backend.find("users", "tel", "13800030006");
        // The volunteer is placed 0.003 in longitude from the point the caller locates at below,
        // so the case covers a volunteer close to the call.
        volunteer.put("lnt", SosHost.LNT + 0.003);
        volunteer.put("lat", SosHost.LAT);
        AppHost.waitFor(() -> "在线".equals(text(main, R.id.fragment_hjxy_shangxian_text)));
        main.findViewById(R.id.fragment_hjxy_shangxian).performClick();
        // Waits on the stored row rather than the label, so the server already holds the offline
        // state before the SOS is sent.
        AppHost.waitFor(() -> "3".equals(volunteer.get("volstate")));

        // A second phone signs in verified (true), so its SOS skips the real-name gate.
        SosHost.signIn(backend, "13800030007", "呼救人", "1", true);
        SosHost.locate(SosHost.LNT, SosHost.LAT);
        SosHost.sos(SosHost.startMain());
        AppHost.waitFor(() -> SosHost.lastCall(backend, "13800030007") != null);
        Object call = SosHost.lastCall(backend, "13800030007").get("id");
        // No response row pairs this call's id with the offline volunteer's phone.
        assertTrue(backend.table("responses").stream().noneMatch(r -> call.equals(r.get("callmsgid")) && "13800030006".equals(r.get("tel"))));
    }

    /** The web page SearchDataActivity loaded (AgentWeb's WebView inside searchdata_webview). */
    public static String loadedUrl(SearchDataActivity page) {
        return loadedUrl((ViewGroup) page.findViewById(R.id.searchdata_webview));
    }

    /**
     * Searches the view tree depth-first and returns the first non-null last-loaded URL of a
     * WebView. It returns null if no WebView has loaded anything; a WebView with no URL yet does
     * not stop the search.
     */
    private static String loadedUrl(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            String url = v instanceof WebView ? shadowOf((WebView) v).getLastLoadedUrl()
                    : v instanceof ViewGroup ? loadedUrl((ViewGroup) v) : null;
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    @Test
    public void learningRecordOpensMyRecordPage() {
        MainActivity main = openMe(backend, "13800030004", "1");
        ((RecyclerView) main.findViewById(R.id.main_fragment_me_listview)).getChildAt(2).performClick();
        // Under Robolectric the tap only records the intent, so the test builds SearchDataActivity
        // from it itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        SearchDataActivity page = Robolectric.buildActivity(SearchDataActivity.class, next).setup().get();
        String id = String.valueOf(AppLication.getSignlnBean().data.getId());
        // The expected URL has this phone, the signed-in user's id, a numeric sj and lx=ANDROID;
        // the URL is passed as the message so a mismatch shows what was loaded.
        assertTrue(loadedUrl(page), loadedUrl(page).matches("http://app\\.example/docs/wdxxjl\\.html\\?tel=13800030004&reuserid="
                + id + "&sj=\\d+&lx=ANDROID"));
        // The mark button is hidden on this page, unlike the article page in
        // RcjjSearchFragmentTest, where it is tapped.
        assertEquals(View.GONE, page.findViewById(R.id.searchdata_but_biaoji).getVisibility());
    }
}
