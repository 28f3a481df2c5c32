/*
 * Starts the app from TransitionActivity with a login already stored and checks where that login
 * leads. setUp marks the app as not starting for the first time. startApp idles two seconds for
 * the splash, waits for the launcher to finish after its device check, and returns the intent for
 * the screen it opened. Changing the Bluetooth adapter's address between signIn and the start
 * makes the start come from a different device.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.utils.MySharedPreferences;
import com.jalrovo.haitunjijiu.utils.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A start with a stored login checks the device (getmacbytel) and goes on through sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWithStoredLoginTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppHost.setUp();
        // Saved as false before any screen starts, so every test begins as a later start of the
        // app.
        MySharedPreferences.SharedPreferencesUtil.getInstance(context).saveData("is_first_start", false);
    }

    /** Starts the launcher and returns the screen it opened (after the splash and its request). */
    private Intent startApp() {
        TransitionActivity activity = Robolectric.buildActivity(TransitionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theSameDeviceGoesOnToTheMainScreen() {
        AppHost.signIn("13800010101");
        // Even with a valid login the launcher opens SignInActivity, which finishes at once and
        // starts MainActivity.
        Intent signIn = startApp();

        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("13800010101", Tool.getToken(context).data.getTel());
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoginFromAnotherDeviceClearsTheToken() {
        // The login is stored under one adapter address and the app starts under another. The
        // start must therefore clear the token to -1, and the sign-in screen stays open.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("02:00:00:00:00:99");
        AppHost.signIn("13800010102");   // 另一台设备登录了这个账号
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("02:00:00:00:00:00");
        Intent signIn = startApp();

        assertEquals("你的设备在别处登录已在别处登录,请重新登录！", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", Tool.getToken(context).getToken());
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noNetworkIsTold() {
        AppHost.signIn("13800010103");
        // With no active network the launcher shows a toast and still goes on to sign-in.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent signIn = startApp();

        assertEquals("网络异常，检查你的网络！", ShadowToast.getTextOfLatestToast());
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
    }
}
