/*
 * Checks the favourites screen by placing a favourites row straight into the Backend and then
 * reaching the screen from Me list row 3. The single article is listed, with its name and score.
 * Opening it shows the mark selected; tapping the mark removes the favourites row. The favourites
 * screen's controller is paused while the article is open and then resumed, so its reload shows
 * the now-empty list.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.fragment.MeFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * Favourites (Me list 3): the list of marked articles; opening one and removing the mark
 * empties the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    /**
     * Replaced before each test by setUp; the test writes and reads the favourites table through
     * it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    @Test
    public void aFavouriteIsListedOpenedAndRemoved() {
        // Seeding the favourites table directly gives the user one marked article, zlid "1",
        // without marking it through the UI.
        Map<String, Object> fav = new HashMap<>();
        fav.put("tel", "13800030051");
        fav.put("zlid", "1");
        backend.insert("favourites", fav);
        MainActivity main = MeFragmentTest.openMe(backend, "13800030051", "1");
        ((RecyclerView) main.findViewById(R.id.main_fragment_me_listview)).getChildAt(3).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class, next).setup();
        RecyclerView list = controller.get().findViewById(R.id.mycollection_recy);
        AppHost.waitFor(() -> list.getChildCount() == 1);
        assertEquals("烫伤处理", ((TextView) list.getChildAt(0).findViewById(R.id.item_rcjjsearchdata_dataname)).getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.item_rcjjsearchdata_data_fen)).getText().toString());

        list.getChildAt(0).performClick();
        // Pausing here makes the later resume reload the list after the mark has been removed
        // elsewhere.
        controller.pause();
        SearchDataActivity article = Robolectric.buildActivity(SearchDataActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        // The article opens with its mark button selected, because the seeded row marks it.
        assertTrue(article.findViewById(R.id.searchdata_but_biaoji).isSelected());
        article.findViewById(R.id.searchdata_but_biaoji).performClick();
        AppHost.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unmarking deletes the user's row from the favourites table rather than just changing the
        // button.
        assertNull(backend.find("favourites", "tel", "13800030051"));

        controller.resume();
        // After resuming, the reloaded list has no rows.
        AppHost.waitFor(() -> list.getChildCount() == 0);
    }
}
