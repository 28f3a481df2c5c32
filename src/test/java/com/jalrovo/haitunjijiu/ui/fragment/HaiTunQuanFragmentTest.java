/*
 * Hosts HaiTunQuanFragment in a plain FragmentActivity and checks its three lists against the
 * backend tables: modules from mk, live items from showtimes, and hot items from hotnews. The test
 * then follows each navigation the fragment starts: an article, a live item that has not started,
 * the more link, and search. Each started intent is built into its activity to check the opened
 * screen.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.activity.OnlineSearchActivity;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/**
 * The old home page HaiTunQuanFragment (nothing in the app hosts it; hosted here as a plain
 * fragment): module strip, live and hot lists, 更多 → HtqOnlineActivitiesFragment type 1, search →
 * OnlineSearchActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HaiTunQuanFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    private static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.top_text_title)).getText().toString();
    }

    @Test
    public void showsModulesLiveAndHotListsAndOpensMoreAndSearch() {
        AppHost.signIn("13800050601");
        // A bare FragmentActivity is enough, because the fragment is added to its content view by
        // hand.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's views exist at once, so the lookups below find them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HaiTunQuanFragment()).commitNow();

        RecyclerView modules = host.findViewById(R.id.htq_recy_daohang_1);
        RecyclerView live = host.findViewById(R.id.htq_recy_zhibo);
        RecyclerView hot = host.findViewById(R.id.htq_recy_redian);
        // The module strip shows only mk rows whose list is "A".
        long alist = backend.table("mk").stream().filter(m -> "A".equals(m.get("list"))).count();
        // Waiting for children as well as counts ensures the rows are laid out before they are
        // clicked.
        AppHost.waitFor(() -> modules.getAdapter().getItemCount() == alist && hot.getAdapter().getItemCount() == 5
                && hot.getChildCount() > 0 && live.getChildCount() > 0);

        // 热点：点开文章
        Map<String, Object> first = backend.table("hotnews").get(0);
        assertEquals(first.get("title"), ((TextView) hot.getChildAt(0).findViewById(R.id.item_recy_redian_text)).getText().toString());
        hot.getChildAt(0).performClick();
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchDataActivity.class.getName(), article.getComponent().getClassName());
        // The article url is the onlinelink with a query string appended.
        assertTrue(article.getStringExtra("url").startsWith(first.get("onlinelink") + "?"));

        // 直播：还没开始的只提示
        ShadowToast.reset();
        for (int i = 0; i < live.getChildCount(); i++) {
            String name = ((TextView) live.getChildAt(i).findViewById(R.id.item_recy_redian_text)).getText().toString();
            // Only live items whose showtimes status is "1" are clicked; those answer with the
            // not-started toast instead of opening anything.
            if ("1".equals(backend.find("showtimes", "title", name).get("status"))) {
                live.getChildAt(i).performClick();
            }
        }
        assertEquals("直播暂未开始！", ShadowToast.getTextOfLatestToast());

        // 热点资讯的更多
        host.findViewById(R.id.htq_text_but_redian_gengduo).performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        // The more link passes type 1; the default of 0 makes a missing extra fail.
        assertEquals(1, more.getIntExtra("type", 0));
        // Built as an activity from the started intent, whose type decides the title and list.
        HtqOnlineActivitiesFragment list = Robolectric.buildActivity(HtqOnlineActivitiesFragment.class, more).setup().get();
        assertEquals("热点资讯", title(list));
        RecyclerView news = list.findViewById(R.id.fragment_main_htq_online_recy);
        // The news list is ready when its adapter holds ten rows.
        AppHost.waitFor(() -> news.getAdapter().getItemCount() == 10);

        // 搜索
        host.findViewById(R.id.htq_but_search).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(OnlineSearchActivity.class.getName(), search.getComponent().getClassName());
        // Building the search screen from the captured intent checks that it opens with its own
        // title.
        assertEquals("在线搜索", title(Robolectric.buildActivity(OnlineSearchActivity.class, search).setup().get()));
    }
}
