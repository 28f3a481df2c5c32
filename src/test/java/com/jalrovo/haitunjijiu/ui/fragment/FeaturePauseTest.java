/*
 * Pauses the learning page's feature in the backend's zomes table and checks that the page's
 * overlay button shows the note while the feature is paused. After the row is cleared and the
 * screen goes through a pause and resume, the test checks the overlay hides again.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.Backend;

/**
 * A page's pause overlay follows the feature state the service gives (getzomeinfo).
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturePauseTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    @Test
    public void theLearningPageShowsThePauseWhileTheServicePausesIt() {
        AppHost.signIn("13800010501");
        // The row is the live backend map, so these edits take effect without any save call.
        Map<String, Object> learning = backend.find("zomes", "zomeid", "2");
        learning.put("zt", "Y");
        learning.put("note", "急救学习维护中，暂停使用");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Button pause;
        try {
            main.findViewById(R.id.item_main_bottom_jijiu).performClick();
            // The overlay exists only after the tab's page is created, so the wait must come
            // before the lookup.
            AppHost.waitFor(() -> main.findViewById(R.id.main_jjht_zantingshiyong) != null);
            pause = main.findViewById(R.id.main_jjht_zantingshiyong);
            // The overlay text is the note taken from the service.
            AppHost.waitFor(() -> "急救学习维护中，暂停使用".equals(pause.getText().toString()));
            assertEquals(View.VISIBLE, pause.getVisibility());
        } finally {
            // Restored in finally, so a failed assertion does not leave the feature paused for
            // other tests.
            learning.put("zt", "N");
            learning.put("note", "");
        }

        // The pause and resume make the page ask for the feature state again, and the cleared row
        // hides the overlay.
        controller.pause().resume();
        AppHost.waitFor(() -> pause.getVisibility() == View.GONE);
    }
}
