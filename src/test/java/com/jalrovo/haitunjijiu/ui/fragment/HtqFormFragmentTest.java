/*
 * Robolectric tests of the forum feed on MainActivity's first page, run against the in-process
 * Backend that AppHost.setUp returns. The post helper writes rows straight into the shares table
 * before the activity is built, so the feed's first request already sees them. Each test then
 * polls with AppHost.waitFor until the UI catches up. The pull helper puts an idle of the main
 * looper before and after every SmartRefresh gesture. The paging test swaps the sharelist endpoint
 * for a failing handler for one load and puts the saved handler back in a finally block, so later
 * pulls reach the real list.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;
import com.jalrovo.haitunjijiu.view.JtScrollerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Page 0 (海豚圈) shows the banner and the forum feed; like / unlike; paging, the scroll-top
 * button and the empty feed.
 */
@RunWith(RobolectricTestRunner.class)
public class HtqFormFragmentTest {

    /**
     * Replaced in setUp before every test; the helpers and assertions read and write its tables
     * directly.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** A post by another (signed-up) user, as share saves it */
    private void post(String authorTel, String content) {
        // The author is signed in only when no user row has that tel yet, so repeated posts by one
        // author share one user id; the lookup on the next line relies on a row existing
        // afterwards.
        if (backend.find("users", "tel", authorTel) == null) {
            AppHost.signIn(authorTel);
        }
        Map<String, Object> row = new HashMap<>();
        // Links the post to the author's users row by id, looked up after the possible sign-in.
        row.put("userid", backend.find("users", "tel", authorTel).get("id"));
        row.put("content", content);
        row.put("tpid", "");
        row.put("crttime", "2026-12-15 08:00:00");
        // The paging test treats a share as visible unless isqy is "Y", so "N" makes each of these
        // posts count toward the feed total.
        row.put("iszd", "N");
        row.put("isqy", "N");
        backend.insert("shares", row);
    }

    private MainActivity openForum(String tel) {
        AppHost.signIn(tel);
        // Set on the signed-in bean before the activity is built, so the main screen starts with a
        // real name.
        AppLication.getSignlnBean().data.setRealname("李四");
        // setup() runs create, start and resume, so the forum page sends its first requests here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    /** Pulls the list (SmartRefresh animates the header or footer first) */
    private static void pull(Runnable gesture) {
        // 上一次刷新/加载结束的动画走完，布局才接受新的手势
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Runs between two idles: the first lets the previous refresh or load animation finish so
        // SmartRefresh accepts the gesture, and the second lets the new header or footer animate
        // and its request go out.
        gesture.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static RecyclerView feed(MainActivity main) {
        return main.findViewById(R.id.fragment_htq_forum_recy);
    }

    @Test
    public void feedShowsPostsAndLikeTogglesTheCount() {
        post("13800050101", "今天学会了心肺复苏");
        MainActivity main = openForum("13800050102");
        RecyclerView feed = feed(main);
        // Also waits for a laid-out child, because getChildAt(0) returns null while the adapter
        // has items but no rows are attached yet.
        AppHost.waitFor(() -> feed.getAdapter().getItemCount() > 0 && feed.getChildCount() > 0);

        View first = feed.getChildAt(0);
        assertEquals("今天学会了心肺复苏", ((TextView) first.findViewById(R.id.item_htq_form_datatext)).getText().toString());
        first.findViewById(R.id.item_htq_from_line_btn_dianzan).performClick();
        // The toast marks the end of the server round trip, so the count is read only after the
        // like has been stored.
        AppHost.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row is looked up again rather than reusing first, since the adapter may have rebound
        // the list after the like.
        TextView count = feed.getChildAt(0).findViewById(R.id.item_htq_from_line_dianzan_text);
        assertEquals("点赞：1", count.getText().toString());

        // A second tap on the same post reverses the like, and the count drops back from 1 to 0.
        feed.getChildAt(0).findViewById(R.id.item_htq_from_line_btn_dianzan).performClick();
        AppHost.waitFor(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点赞：0", ((TextView) feed.getChildAt(0).findViewById(R.id.item_htq_from_line_dianzan_text)).getText().toString());
    }

    @Test
    public void bannerTapOpensTheArticle() {
        MainActivity main = openForum("13800050103");
        Banner banner = main.findViewById(R.id.htq_banner);
        // Waiting for the banner request first keeps the count check below from passing before the
        // banner has asked for any data.
        AppHost.waitFor(() -> backend.requests().stream().anyMatch(r -> r.path().endsWith("/live/getshowlbtlist")));
        AppHost.waitFor(() -> banner.getRealCount() == backend.table("lbt").size());
        ViewPager2 pager = banner.getViewPager2();
        // ViewPager2's first child is its internal RecyclerView, the only way to reach the holder
        // of the page on screen.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        AppHost.waitFor(() -> pages.findViewHolderForAdapterPosition(pager.getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.performClick();

        // Robolectric records the started intent rather than launching it, so the target class is
        // read from the intent.
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchDataActivity.class.getName(), article.getComponent().getClassName());
    }

    @Test
    public void pagingEndsWithNoMoreAndAnEmptyFeedSaysSo() {
        // 没有更多：16 条以上时第 2 页之后再拉就没有了
        for (int i = 0; i < 16; i++) {
            // Sixteen posts is one more than the 15 rows of the first page, so at least a second
            // page must be loaded.
            post("13800050104", "第" + i + "条");
        }
        MainActivity main = openForum("13800050105");
        RecyclerView feed = feed(main);
        RefreshLayout refresh = main.findViewById(R.id.fragment_htq_forum_swipe);
        AppHost.waitFor(() -> feed.getAdapter().getItemCount() == 15);
        // Counts every share not hidden by isqy "Y", including any rows AppHost.setUp seeds, so
        // the loop below stops only when every visible post has been loaded.
        int total = 0;
        for (Map<String, Object> row : backend.table("shares")) {
            total += "Y".equals(row.get("isqy")) ? 0 : 1;
        }
        // 加载更多失败（服务端出错）后再拉，仍拉第 2 页
        Backend.Endpoint list = backend.on("/htjj/app/live/sharelist", c -> {
            throw new IllegalStateException("服务端出错");
        });
        try {
            pull(refresh::autoLoadMore);
            // State None means SmartRefresh has finished the failed load; the feed still holds 15
            // rows, so the next pull must ask for page 2 again.
            AppHost.waitFor(() -> refresh.getState() == RefreshState.None);
        } finally {
            backend.on("/htjj/app/live/sharelist", list);
        }
        while (feed.getAdapter().getItemCount() < total) {
            int before = feed.getAdapter().getItemCount();
            pull(refresh::autoLoadMore);
            // Each pull must grow the list past the count taken just before it.
            AppHost.waitFor(() -> feed.getAdapter().getItemCount() > before);
        }
        // One more pull once every visible post is shown must produce the no-more toast.
        pull(refresh::autoLoadMore);
        AppHost.waitFor(() -> "没有更多拉~".equals(ShadowToast.getTextOfLatestToast()));

        // 离开顶部时出现回到顶部按钮，点它回到顶部
        JtScrollerView scroll = main.findViewById(R.id.fragment_htq_forum_scr);
        View up = main.findViewById(R.id.fragment_htq_forum_image_up);
        scroll.scrollTo(0, 300);
        // Checked immediately after scrollTo, so the button's visibility must change inside the
        // scroll callback, not on a later frame.
        assertEquals(View.VISIBLE, up.getVisibility());
        up.performClick();
        // Steps 50 ms at a time for at most 40 steps, two seconds in all; computeScroll is called
        // by hand because the smooth scroll advances only when a frame is drawn.
        for (int i = 0; i < 40 && scroll.getScrollY() != 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            scroll.computeScroll(); // 平滑滚动随每一帧的绘制推进
        }
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.GONE, up.getVisibility());

        // 圈子里没有可看的动态
        List<Map<String, Object>> shown = new ArrayList<>();
        // Hides every visible post and remembers exactly which rows were changed, so a refresh
        // returns an empty feed.
        for (Map<String, Object> row : backend.table("shares")) {
            if (!"Y".equals(row.get("isqy"))) {
                shown.add(row);
                row.put("isqy", "Y");
            }
        }
        try {
            pull(refresh::autoRefresh);
            AppHost.waitFor(() -> "当前暂无圈子发布".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restores only the rows this test hid, even when the wait above fails.
            shown.forEach(row -> row.put("isqy", "N"));
        }
    }
}
