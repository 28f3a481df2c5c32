/*
 * setUp must run before anything talks to the backend. It starts the single loopback backend,
 * points AppLication.API_BASE_URL at it and resets device and static state that Robolectric leaves
 * between tests. signIn drives the app's real DataManager requests against that backend: each
 * reply is caught by a listener into an AtomicReference and awaited with waitFor, which pumps the
 * main looper while the background request completes. pickPictures hands fake picture files back
 * to an activity that has opened the picker.
 */
package com.jalrovo.haitunjijiu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.GetchatroominfoBean;
import com.jalrovo.haitunjijiu.bean.SignlnBean;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * What the tests and the start command share: the backend stand-in on loopback (one per test JVM,
 * since DataManager keeps its service for the process) and a wait that lets the app's background
 * requests finish while the main looper runs.
 */
public final class AppHost {

    /**
     * Static, so it lives across tests in the same JVM; it stays null until the first setUp.
     */
    private static Backend backend;

    private AppHost() {
    }

    /**
     * Starts the backend stand-in once and points the app at it, gives the device a Bluetooth
     * address as a phone has (Tool.getUniqueID reads it; Robolectric's adapter has none) and sets the
     * host's clock to the real time.
     */
    public static Backend setUp() {
        // Started only once per JVM; API_BASE_URL is still assigned on every call, so each test
        // points at the same backend whatever the field held before.
        if (backend == null) {
            backend = Backend.start();
        }
        AppLication.API_BASE_URL = backend.baseUrl();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("02:00:00:00:00:00");
        // Robolectric's wall clock starts in 1970; the app's dates (android.icu Calendar) read it.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Statics that outlive Robolectric's per-test reset of the clock and the main looper's queue:
        // PictureSelector's double-tap guard, and ButterKnife's click debounce (re-enabled by a post
        // that a reset drops).
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return backend;
    }

    /**
     * Signs a phone in the way SignInActivity does (getphone, login with the code the SMS stand-in
     * sent, then Tool.setToken), for tests of screens behind the sign-in.
     */
    public static SignlnBean signIn(String tel) {
        Context context = RuntimeEnvironment.getApplication();
        // One holder serves both requests. It is cleared between them because waitFor only checks
        // for non-null, and would otherwise return at once on the first reply.
        AtomicReference<Object> reply = new AtomicReference<>();
        // Only the arrival of this reply matters: it means the backend has recorded a code for
        // tel.
        DataManager.getInstance().getphone(new ProgressSubscriber<GetchatroominfoBean>(listener(reply), context, null), tel);
        waitFor(() -> reply.get() != null);
        reply.set(null);
        DataManager.getInstance().getSignlnBean(new ProgressSubscriber<SignlnBean>(listener(reply), context, null),
                tel, backend.lastCode(tel), Tool.getUniqueID(context), 1);
        waitFor(() -> reply.get() != null);
        // The cast holds because this request is typed SignlnBean. If onNext never runs, waitFor
        // fails the test after 10 s instead of reaching here.
        SignlnBean bean = (SignlnBean) reply.get();
        Tool.setToken(context, bean.getToken(), bean.data.getId(), bean.data.getRealname(), bean.data.getLevel(), tel,
                bean.data.getRole(), bean.data.getTx(), bean.data.getRongtoken(), bean.data.getIdnumber(), bean.data.getIdstatus());
        // signlnBeans is returned only after setSignlnBean(context) has run on the token just
        // stored.
        AppLication.setSignlnBean(context);
        return AppLication.signlnBeans;
    }

    /**
     * Untyped, so one helper serves both requests; it keeps only the last value delivered.
     */
    private static SubscriberOnNextListenerInstance<Object> listener(AtomicReference<Object> reply) {
        return new SubscriberOnNextListenerInstance<Object>() {
            @Override
            public void onNext(Object o) {
                reply.set(o);
            }
        };
    }

    /**
     * Answers the album that the activity has just opened (PictureSelector, request 188) with new
     * pictures, each handed back as original and crop, as the picker does.
     */
    public static List<File> pickPictures(Activity activity, int count) throws IOException {
        // Takes the picker's intent off the started-activity queue. The same intent is passed to
        // receiveResult, so the activity gets its result under the request code it used.
        Intent album = shadowOf(activity).getNextStartedActivity();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File picture = File.createTempFile("picked", ".jpg");
            // Three bytes whose last one is the index, so the files differ in content; past 255
            // the (byte) cast wraps, and index 256 repeats index 0.
            Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i});
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getPath());
            media.setRealPath(picture.getPath());
            // Marked as cropped, with the crop path pointing at the same file, so code reading
            // either the crop or the original gets this picture.
            media.setCut(true);
            media.setCutPath(picture.getPath());
            picked.add(media);
            files.add(picture);
        }
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        return files;
    }

    /**
     * Runs the main looper until the condition holds (10 s at most). The looper's clock moves on with
     * the wait, so what the app posts with a delay meanwhile (animations, refresh states) runs too.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Deadline on the host's real clock, not the looper's simulated one, which moves only 20
        // ms per round.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here on timeout.
                fail("timed out");
            }
            // Each round advances the looper 20 ms of simulated time and then sleeps 20 ms of real
            // time, letting background threads post their replies; about 500 rounds fit in the
            // limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
