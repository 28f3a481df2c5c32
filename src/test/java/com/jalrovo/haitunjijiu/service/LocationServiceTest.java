package com.jalrovo.haitunjijiu.service;

import static org.junit.Assert.assertEquals;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.SosHost;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.utils.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;

/**
 * J50 MainActivity's location service uploads each fix; the service keeps the position.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void eachFixIsKeptAndUploaded() {
        Backend b = AppHost.setUp();
        SosHost.signIn(b, "13800020601", "吴一", "1", false);
        SosHost.startMain();
        SosHost.locate(113.9, 22.5);

        Map<String, Object> user = b.find("users", "tel", "13800020601");
        AppHost.waitFor(() -> Double.valueOf(113.9).equals(user.get("lnt")) && Double.valueOf(22.5).equals(user.get("lat")));
        assertEquals(113.9, AppLication.lnt, 0);
        assertEquals(22.5, AppLication.lat, 0);
        assertEquals(113.9, Tool.getGps(RuntimeEnvironment.getApplication()).get("lnt"), 0);
    }
}
