/*
 * One test sends a real fix through SosHost and waits until the backend's user row holds it. It
 * then checks that AppLication and Tool's stored GPS hold it too, and that a fix carrying an error
 * changes none of them. The other test drives the binder's setLocation twice on a built service:
 * the first client must be stopped, the second running, and the second stopped on destroy.
 */
package com.jalrovo.haitunjijiu.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.SosHost;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.utils.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Map;

import backend.Backend;

/**
 * MainActivity's location service uploads each fix; the service keeps the position, skips a
 * failed fix and runs one location client, released when the service ends.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void eachFixIsKeptAndUploaded() {
        Backend b = AppHost.setUp();
        SosHost.signIn(b, "13800020601", "吴一", "1", false);
        SosHost.startMain();
        SosHost.locate(113.9, 22.5);

        // The row the backend holds; waitFor reads it again every round until the upload has
        // landed in it.
        Map<String, Object> user = b.find("users", "tel", "13800020601");
        // Boxed Double equality, so the row must hold exactly the values sent, not values close to
        // them.
        AppHost.waitFor(() -> Double.valueOf(113.9).equals(user.get("lnt")) && Double.valueOf(22.5).equals(user.get("lat")));
        assertEquals(113.9, AppLication.lnt, 0);
        assertEquals(22.5, AppLication.lat, 0);
        assertEquals(113.9, Tool.getGps(RuntimeEnvironment.getApplication()).get("lnt"), 0);

        // a failed fix carries no position: the last one stays
        AMapLocation failed = new AMapLocation("gps");
        // Only an error code is set; the fix has no coordinates.
        failed.setErrorCode(12);
        AMapLocationClient.setPosition(failed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(113.9, AppLication.lnt, 0);
        assertEquals(113.9, (Double) user.get("lnt"), 0);
        SosHost.locate(113.9, 22.5);
    }

    @Test
    public void oneClientRunsAndStopsWithTheService() throws Exception {
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create();
        // MyBind is driven directly here, with no MainActivity bound.
        LocationService.MyBind bind = (LocationService.MyBind) controller.get().onBind(null);
        bind.setLocation();
        AMapLocationClient first = controller.get().mLocationClient;
        // a second MainActivity binds the running service
        bind.setLocation();
        assertFalse(first.isStarted());
        assertTrue(controller.get().mLocationClient.isStarted());
        controller.destroy();
        // controller.get().mLocationClient is by now the second client, the one started above.
        assertFalse(controller.get().mLocationClient.isStarted());
    }
}
