package com.jalrovo.haitunjijiu;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.SignlnBean;
import com.jalrovo.haitunjijiu.service.LocationService;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.MyCallHuiYiActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * What the SOS tests share: an account the service already knows (name, real-name state,
 * property), MainActivity with its location service bound as on a phone, the device's position
 * (handed to the AMap location stand-in), and the SOS tap on page 1.
 */
public final class SosHost {
    /** 深圳市民中心一带：种子里的志愿者张伟、李娜和资源点在附近，王强在广州 */
    public static final double LNT = 114.0596;
    /**
     * LNT + 0.003 is used below as the volunteer's point: 0.003° of longitude at this latitude is
     * about 0.003 × 111.3 km × cos 22.5° ≈ 308 m.
     */
    public static final double LAT = 22.5430;

    private SosHost() {
    }

    /** An account with a name and property (and a verified real name when verified), signed in. */
    public static SignlnBean signIn(Backend b, String tel, String realname, String role, boolean verified) {
        // Inserted before AppHost.signIn, so the account already exists with this name, role and
        // real-name fields when the app logs in.
        Map<String, Object> u = new HashMap<>();
        u.put("tel", tel);
        u.put("realname", realname);
        u.put("level", "1");
        u.put("role", role);
        u.put("tx", "");
        u.put("idnumber", verified ? "440301199001011234" : null);
        u.put("idstatus", verified ? 2 : 0);
        u.put("sex", "男");
        u.put("wyid", "1");
        b.insert("users", u);
        return AppHost.signIn(tel);
    }

    /** MainActivity started with LocationService bound to it. */
    public static MainActivity startMain() {
        // The service is created first and its binder is registered for this intent, so the
        // bindService made during MainActivity's setup connects to this instance.
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class), service.onBind(intent));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main looper, including the service connection callback.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The device is at this position from now on (null: no fix), as the AMap location client reports it. */
    public static void locate(Double lnt, Double lat) {
        AMapLocation location = null;
        if (lnt != null) {
            location = new AMapLocation("gps");
            location.setLongitude(lnt);
            location.setLatitude(lat);
            // The address is fixed whatever coordinates are given.
            location.setAddress("深圳市福田区福中三路市民中心");
        }
        // Static, so the position holds for every client until the next call; idle then delivers
        // the resulting location callback.
        AMapLocationClient.setPosition(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Bottom tab 1 (一键呼救), SOS, and the 10 s countdown runs out. */
    public static void sos(MainActivity main) {
        main.findViewById(R.id.item_main_bottom_yjhj).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_yjhj_but_sos).performClick();
        // Moves simulated time on 10 s, so the countdown's delayed posts run with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /**
     * A volunteer 300 m east of the SOS position (their position uploaded by the app), then a caller
     * raising an SOS there from page 1; at the end the volunteer is signed in again, back at their
     * position. Returns the caller's screen.
     */
    public static MainActivity callNearVolunteer(Backend b, String volunteer, String caller) {
        // substring(7) of an 11-digit number keeps its last four digits: "13800020502" gives
        // 志愿者0502. Role "2" is used for the volunteer and "1" for the caller.
        signIn(b, volunteer, "志愿者" + volunteer.substring(7), "2", true);
        // This screen uploads the volunteer's position before the caller signs in; the caller's
        // later signIn replaces the shared token.
        startMain();
        locate(LNT + 0.003, LAT);
        signIn(b, caller, "呼救人" + caller.substring(7), "1", true);
        locate(LNT, LAT);
        MainActivity main = startMain();
        call(main);
        // the volunteer's phone: no call of its own
        AppLication.isHJ = false;
        AppHost.signIn(volunteer);
        locate(LNT + 0.003, LAT);
        return main;
    }

    /** The next activity of this class that the screen started (others skipped), or null. */
    public static Intent started(android.app.Activity activity, Class<?> screen) {
        Intent intent;
        // Consumes the queue: skipped intents and the match itself are gone for later calls.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // Intents with no explicit component are skipped rather than compared.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** SOS on page 1 until the call is made: the video screen it opens. */
    public static Intent call(MainActivity main) {
        sos(main);
        Intent[] video = new Intent[1];
        // A one-element array gives the lambda something it can assign; polled until the video
        // screen is started, or waitFor fails after 10 s.
        AppHost.waitFor(() -> (video[0] = started(main, MyCallHuiYiActivity.class)) != null);
        return video[0];
    }

    /** The newest call this phone raised, as the service keeps it. */
    public static Map<String, Object> lastCall(Backend b, String tel) {
        List<Map<String, Object>> calls = b.table("calls");
        // Scans from the end, so with several calls from tel the last one inserted is returned;
        // null when tel has none.
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (tel.equals(calls.get(i).get("tel"))) {
                return calls.get(i);
            }
        }
        return null;
    }

    /** Floating video windows on the activity's window (EasyFloatUtils adds a plain FrameLayout there). */
    public static List<View> floats(android.app.Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        List<View> list = new java.util.ArrayList<>();
        for (int i = 0; i < decor.getChildCount(); i++) {
            // Exact class rather than instanceof, so subclasses of FrameLayout are not counted.
            if (decor.getChildAt(i).getClass() == android.widget.FrameLayout.class) {
                list.add(decor.getChildAt(i));
            }
        }
        return list;
    }

    /** Every text shown under a view, laid out first (as a frame would). */
    public static String texts(View view) {
        // Measured exactly 1080 wide and at most 1920 tall, then laid out at the measured height,
        // so lists such as RecyclerView bind their rows before the texts are read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            // Every text is followed by '|', so a caller can match a whole text with
            // contains("|text|"); the very first text has no bar in front of it.
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
