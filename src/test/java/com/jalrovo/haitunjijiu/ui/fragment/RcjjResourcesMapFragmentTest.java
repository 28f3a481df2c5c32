/*
 * Tests host RcjjResourcesMapFragment in a bare AppCompatActivity. The setup signs in through
 * SosHost and waits until MainActivity's location service has uploaded the position to the users
 * row, then reads the markers the fragment places on the AMap and taps the card's buttons. open
 * must run first, because text and dialed read the host field it sets. Markers are looked up by
 * title. dialed drains the started-activity queue while looking for a dial intent.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.SosHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import backend.Backend;

/**
 * The first-aid resource map (reached from nothing; hosted as a fragment): points near my
 * uploaded position, their card, call, route, the type menu; none near.
 */
@RunWith(RobolectricTestRunner.class)
public class RcjjResourcesMapFragmentTest {
    private Backend backend;
    /**
     * Set by open; null until then.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** Signed in, my position uploaded by MainActivity's location service, then the map hosted. */
    private AMap open(String tel, Double lnt, Double lat) {
        SosHost.signIn(backend, tel, "郑一", "1", false);
        SosHost.locate(lnt, lat);
        SosHost.startMain();
        // With no position nothing is uploaded, so waiting on lnt would only time out.
        if (lnt != null) {
            // The fragment is built only after the row holds the longitude, so its query sees the
            // uploaded position.
            AppHost.waitFor(() -> lnt.equals(backend.find("users", "tel", tel).get("lnt")));
        }
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the map view exists for findViewById on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RcjjResourcesMapFragment()).commitNow();
        return ((TextureMapView) host.findViewById(R.id.fragment_rcjjresources_mapview)).getMap();
    }

    private String titles(AMap map) {
        return map.getMapScreenMarkers().stream().map(Marker::getTitle).collect(Collectors.joining(","));
    }

    private Marker marker(AMap map, String title) {
        // Throws NoSuchElementException from get() when no marker has this title.
        return map.getMapScreenMarkers().stream().filter(m -> m.getTitle().equals(title)).findFirst().get();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** The dialer opened by the screen, if any (other started screens skipped). */
    private Intent dialed() {
        Intent intent;
        // Each getNextStartedActivity call removes one intent from the queue; non-dial intents are
        // discarded, so a later call sees only intents started afterwards.
        while ((intent = shadowOf(host).getNextStartedActivity()) != null) {
            if (Intent.ACTION_DIAL.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void pointsNearMe() {
        AMap map = open("13800020701", SosHost.LNT, SosHost.LAT);
        AppHost.waitFor(() -> map.getMapScreenMarkers().size() == 3);
        assertTrue(titles(map).contains("福田区人民医院"));

        map.clickMarker(marker(map, "海豚大药房(市民中心店)"));
        assertEquals("海豚大药房(市民中心店)", text(R.id.fragment_rcjjresources_text_zhandian));
        // This point has no phone number, so the following tap on the call button starts no dial
        // intent.
        assertEquals("暂无电话", text(R.id.fragment_hjxy_rcjjresources_tel));
        assertTrue(text(R.id.rcjj_resourcesmap_kapian_text_juli).matches("\\d+米"));
        host.findViewById(R.id.fragment_rcjjresources_btn_tel).performClick();
        assertNull(dialed());
        host.findViewById(R.id.rcjj_resourcesmap_kapian_but_luxian).performClick();
        assertEquals("请先下载高德地图", ShadowToast.getTextOfLatestToast());

        map.clickMarker(marker(map, "福田区人民医院"));
        host.findViewById(R.id.fragment_rcjjresources_btn_tel).performClick();
        // The hospital's number is passed to the dialer as a tel: URI, not dialed directly.
        assertEquals("tel:0755-83300120", dialed().getDataString());

        host.findViewById(R.id.fragment_rcjjresources_but_type).performClick();
        // The popup's item action is invoked directly from its menu, choosing the pharmacy type.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.popupmenu_yaodian, 0);
        assertEquals("药店", text(R.id.fragment_rcjjresources_but_type_text));
        // After the type filter, only the single pharmacy marker of the three is left.
        AppHost.waitFor(() -> titles(map).equals("海豚大药房(市民中心店)"));
    }

    @Test
    public void nonePointsNearMe() {
        open("13800020702", null, null);
        // With no uploaded position, the fragment reports that there are no points instead of
        // placing markers.
        AppHost.waitFor(() -> "目前此地段还没有合适的资源点".equals(ShadowToast.getTextOfLatestToast()));
    }
}
