/*
 * Robolectric test of the hot-news tab on MainActivity's first page: it selects the second tab,
 * expects a first page of ten items, then forces one failing load-more by swapping the
 * gethotnewslist endpoint and restoring it in a finally block. It then loads again until the list
 * matches the hotnews table and the no-more toast appears. Finally a tap on the first row must
 * start SearchDataActivity carrying that row's title and a url built from its onlinelink.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Tab 热点资讯 of page 0 lists hot news ten at a time until "没有更多数据拉~"; a tap opens the article.
 */
@RunWith(RobolectricTestRunner.class)
public class HtqKnowledgeBaseFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    @Test
    public void pagesThroughHotNewsAndOpensAnArticle() {
        AppHost.signIn("13800050501");
        AppLication.getSignlnBean().data.setRealname("钱七");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_fragment_rcjj_tablayout);
        // Checks the label of index 1 before selecting it, so a change in tab order fails here
        // rather than in the list checks.
        assertEquals("热点资讯", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Gives the newly selected page time to attach and request its first page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<Map<String, Object>> news = backend.table("hotnews");
        RecyclerView list = main.findViewById(R.id.fragment_main_htq_online_recy);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        RefreshLayout refresh = main.findViewById(R.id.fragment_main_htq_online_swipe);
        // 加载更多失败（服务端出错）后再拉，仍拉第 2 页
        Backend.Endpoint hot = backend.on("/htjj/app/live/gethotnewslist", c -> {
            throw new IllegalStateException("服务端出错");
        });
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Back to None after the failed load, with the list still at ten, so the next load
            // asks for page 2 again.
            AppHost.waitFor(() -> refresh.getState() == RefreshState.None);
        } finally {
            backend.on("/htjj/app/live/gethotnewslist", hot);
        }
        // 每次加载前让上一次结束的动画走完，布局才接受新的加载
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A single successful load must bring every remaining row, so the table holds at most one
        // page beyond the first ten.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == news.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHost.waitFor(() -> "没有更多数据拉~".equals(ShadowToast.getTextOfLatestToast()));

        AppHost.waitFor(() -> list.getChildCount() > 0);
        // The title is captured from the row itself, so the assertions below do not depend on the
        // list's order.
        String title = ((TextView) list.getChildAt(0).findViewById(R.id.item_rcjjsearchdata_dataname)).getText().toString();
        list.getChildAt(0).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchDataActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(title, article.getStringExtra("title"));
        // The url is the row's onlinelink followed by a query string the app appends.
        assertTrue(article.getStringExtra("url").startsWith(backend.find("hotnews", "title", title).get("onlinelink") + "?"));
    }
}
