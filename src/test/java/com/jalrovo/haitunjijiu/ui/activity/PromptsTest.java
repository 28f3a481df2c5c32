/*
 * Covers the warnings shown when something outside the app is missing or refused: location
 * permission denied once or for good, location providers off, no network during a pull-to-refresh,
 * a null server reply, and a progress dialog cancelled while the sign-in request is held. refuse
 * plays the part of the system permission dialog: it finds the pending permission request among
 * the started activities and answers it as denied. startMain signs in and starts the main screen,
 * which asks for location at once. The last test holds the backend's monitor so that the sign-in
 * reply cannot come back while the dialog is being cancelled.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/**
 * Location permission, GPS and network prompts, the null-reply toast, the progress dialog and its cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {

    /**
     * The permission both the main screen and its call page request.
     */
    private static final String LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    private final Context context = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** Answers the location request the screen has open the way the system's permission dialog does. */
    private static void refuse(MainActivity main, boolean askAgain) {
        // Sets what shouldShowRequestPermissionRationale returns. true looks like a one-time
        // refusal and false like a permanent one, and the tests expect a toast for the first and a
        // settings dialog for the second.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, askAgain);
        Intent request;
        do {   // 跳过先开的个人资料页
            // Skips started activities that are not the permission request, such as the profile
            // page opened first, until the request with the permissions action turns up.
            request = shadowOf(main).getNextStartedActivityForResult().intent;
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.getAction()));
        assertEquals(LOCATION, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        // Delivers the denial the way the permission activity does: RESULT_OK, the permission
        // names, and a DENIED result for each. The looper is then idled so that the screen's
        // callback, and any toast or dialog it shows, run before the caller checks.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{LOCATION})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity startMain(String tel) {
        AppHost.signIn(tel);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void refusingLocationAtStartIsTold() {
        MainActivity main = startMain("13800010401");
        assertNull(ShadowDialog.getLatestDialog());   // 同时来的第二个申请不算被拒
        // With rationale true the refusal counts as ordinary and is answered with a toast rather
        // than the settings dialog.
        refuse(main, true);
        assertTrue(ShadowToast.showedToast("拒绝会导致无法正常使用app"));
    }

    @Test
    public void aPermanentlyRefusedLocationLeadsToTheSettings() {
        MainActivity main = startMain("13800010402");
        // The refusal at start is already permanent; the call page then asks again. The second
        // permanent refusal must raise a dialog of its own, which is checked by comparing it with
        // the one shown before.
        refuse(main, false);
        main.findViewById(R.id.item_main_bottom_yjhj).performClick();   // 呼救页也要定位
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        refuse(main, false);

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertEquals("定位权限被永久禁用，请手动打开", dialog.getContentView().getText().toString());
        // The positive button opens this app's details page in the system settings.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void gpsOffIsTold() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are turned off before the main screen starts, so the call page finds no
        // location source at all.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        AppHost.signIn("13800010403");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_main_bottom_yjhj).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast("请打开GPS后使用！"));
        // The settings intent is started from the application context, so it is read from the
        // application's shadow and not the activity's.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void pullingToRefreshOfflineIsTold() {
        AppHost.signIn("13800010404");
        SearchDataActivity activity = Robolectric.buildActivity(SearchDataActivity.class,
                new Intent().putExtra("title", "急救知识").putExtra("url", "about:blank")).setup().get();
        // The network is removed only after the screen has been set up, so only the refresh finds
        // it missing. Idling the main looper for two seconds runs whatever the refresh posted with
        // a delay.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((SmartRefreshLayout) activity.findViewById(R.id.searchdata_smar)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("无网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNullReplyIsTold() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        boolean[] passedOn = {false};
        // The subscriber is called directly with null. It must show a toast and must not pass the
        // null on to the listener; passedOn records whether it did.
        new ProgressSubscriber<Object>(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                passedOn[0] = true;
            }
        }, activity, "").onNext(null);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        assertFalse(passedOn[0]);
    }

    @Test
    public void theProgressDialogShowsAndCancellingDropsTheRequest() {
        String tel = "13800010405";
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.signln_ed_shouji)).setText(tel);
        activity.findViewById(R.id.signln_but_yanzheng).performClick();
        // Waits for the backend to issue an SMS code and types it in. Ticking tongyi keeps sign-in
        // from being refused for the missing agreement.
        AppHost.waitFor(() -> backend.lastCode(tel) != null);
        ((EditText) activity.findViewById(R.id.signln_ed_yanzheng)).setText(backend.lastCode(tel));
        activity.findViewById(R.id.singln_but_tongyi).performClick();
        synchronized (backend) {   // 服务端这时忙着，登录的回复要等一会儿
            activity.findViewById(R.id.signln_but_signln).performClick();
            ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("登录中...", shadowOf(dialog).getMessage().toString());
            // The cancel happens while the monitor is still held, so the request is dropped before
            // any reply can arrive.
            dialog.cancel();
            shadowOf(Looper.getMainLooper()).idle();
        }
        long replied = System.currentTimeMillis() + 1000;   // 回复（若还发了）有时间回来
        // After a full second past the lock's release, nothing of the sign-in may show: the screen
        // stays open, there is no success toast, and the stored token stays -1, the value these
        // tests read as signed out.
        AppHost.waitFor(() -> System.currentTimeMillis() > replied);

        assertFalse(activity.isFinishing());
        assertNotEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", Tool.getToken(activity).getToken());
    }
}
