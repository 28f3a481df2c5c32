package com.jalrovo.haitunjijiu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.jalrovo.haitunjijiu.application.AppLication;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * What the tests and the start command share: the backend stand-in on loopback (one per test JVM,
 * since DataManager keeps its service for the process) and a wait that lets the app's background
 * requests finish while the main looper runs.
 */
public final class AppHost {

    private static Backend backend;

    private AppHost() {
    }

    /**
     * Starts the backend stand-in once and points the app at it, and gives the device a Bluetooth
     * address as a phone has (Tool.getUniqueID reads it; Robolectric's adapter has none).
     */
    public static Backend setUp() {
        if (backend == null) {
            backend = Backend.start();
        }
        AppLication.API_BASE_URL = backend.baseUrl();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("02:00:00:00:00:00");
        return backend;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
