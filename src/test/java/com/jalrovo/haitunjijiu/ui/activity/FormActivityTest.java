/*
 * Drives FormActivity, the screen for a single post, in two roles. A reader opens a post from the
 * forum feed in MainActivity, which records a points request, then likes and unlikes it and
 * replies. The reader also loads more replies once after a failing page load. A second phone
 * deletes a reply, mutes the post's author for five days through the bottom dialog, and takes the
 * post down. Posts and replies are inserted straight into the Backend's shares and sharehf tables
 * through save, and checks read both the screen and the requests the Backend recorded.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * Read a post from the feed and reply (opening earns points); a moderator (role 6) deletes
 * a reply, mutes its author and takes the post down.
 */
@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** A row as the service saves it, by a signed-up user */
    private Map<String, Object> save(String table, String authorTel, String content, Object shareid) {
        // Signs the author in only when no user row has that phone yet, so a user row exists to
        // supply the id.
        if (backend.find("users", "tel", authorTel) == null) {
            AppHost.signIn(authorTel);
        }
        Map<String, Object> row = new HashMap<>();
        row.put("userid", backend.find("users", "tel", authorTel).get("id"));
        row.put("content", content);
        row.put("crttime", "2026-12-15 09:00:00");
        // A null shareid makes a post with empty tpid and with iszd and isqy set to "N"; otherwise
        // the row is a reply linked to its post through shareid as a string.
        if (shareid == null) {
            row.put("tpid", "");
            row.put("iszd", "N");
            row.put("isqy", "N");
        } else {
            row.put("shareid", String.valueOf(shareid));
        }
        return backend.insert(table, row);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void readsAPostFromTheFeedAndReplies() {
        Map<String, Object> post = save("shares", "13800050301", "周末社区有急救培训", null);
        AppHost.signIn("13800050302");
        // Sets the signed-in user's real name on the static sign-in bean before the screens read
        // it.
        AppLication.getSignlnBean().data.setRealname("王五");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.fragment_htq_forum_recy);
        // Waits until the first feed row shows this post's text.
        AppHost.waitFor(() -> feed.getChildCount() > 0
                && "周末社区有急救培训".equals(text(feed.getChildAt(0).findViewById(R.id.item_htq_form_datatext))));
        feed.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), open.getComponent().getClassName());

        FormActivity form = Robolectric.buildActivity(FormActivity.class, open).setup().get();
        AppHost.waitFor(() -> "周末社区有急救培训".equals(text(form.findViewById(R.id.item_htq_form_datatext))));
        String shareid = String.valueOf(post.get("id"));
        // Opening the post records a saveuserjfjlinfo request with lx "2" and lxid set to the
        // post's id.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().endsWith("/live/saveuserjfjlinfo")
                && "2".equals(r.params().get("lx")) && shareid.equals(r.params().get("lxid"))));
        // A reader has no top-right text; the second test expects it to be visible.
        assertEquals(View.GONE, form.findViewById(R.id.top_iv_right_text).getVisibility());

        // 点赞 and 取消点赞 redraw the count and the icon
        ImageView likeIcon = form.findViewById(R.id.item_htq_from_line_dianzan_image);
        assertEquals("点赞：0", text(form.findViewById(R.id.item_htq_from_line_dianzan_text)));
        form.findViewById(R.id.item_htq_from_line_btn_dianzan).performClick();
        AppHost.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // A like takes the count from 0 to 1 with the 已 prefix and swaps the icon to dianzan2, and
        // an unlike restores both.
        assertEquals("已点赞：1", text(form.findViewById(R.id.item_htq_from_line_dianzan_text)));
        assertEquals(R.mipmap.dianzan2, shadowOf(likeIcon.getDrawable()).getCreatedFromResId());
        form.findViewById(R.id.item_htq_from_line_btn_dianzan).performClick();
        AppHost.waitFor(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点赞：0", text(form.findViewById(R.id.item_htq_from_line_dianzan_text)));
        assertEquals(R.mipmap.dianzan1, shadowOf(likeIcon.getDrawable()).getCreatedFromResId());

        View send = form.findViewById(R.id.activity_form_btn_fasong);
        // Send stays hidden while the input is empty and becomes visible as soon as text is set.
        assertEquals(View.GONE, send.getVisibility());
        ((EditText) form.findViewById(R.id.activity_form_btn_edit)).setText("我也报名");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        AppHost.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView replies = form.findViewById(R.id.activity_from_data_recy);
        AppHost.waitFor(() -> replies.getChildCount() == 1);
        assertEquals("我也报名", text(replies.getChildAt(0).findViewById(R.id.item_htq_form_datatext)));
        // The reply counter is updated separately from the list, so it is awaited on its own.
        AppHost.waitFor(() -> "1".equals(text(form.findViewById(R.id.activity_from_num))));
        // Send is hidden again after the reply has been sent.
        assertEquals(View.GONE, send.getVisibility());

        // 加载更多出错后，下一次加载更多仍取第 2 页
        String path = "/htjj/app/live/sharehflist";
        // backend.on returns the handler it replaces, which is kept so it can be restored; the new
        // handler throws, so the next load-more fails.
        Backend.Endpoint list = backend.on(path, c -> {
            throw new IllegalStateException("服务器故障");
        });
        RefreshLayout refresh = form.findViewById(R.id.fragment_htq_forum_swipe);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        // The thrown exception reaches the screen as the 服务器异常 toast.
        AppHost.waitFor(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        backend.on(path, list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        AppHost.waitFor(() -> "没有更多拉~".equals(ShadowToast.getTextOfLatestToast()));
        // The last request to the replies path must still ask for page 2: the failed load did not
        // advance the page index, and the retry then found no more rows.
        assertEquals("2", backend.requests().stream().filter(r -> r.path().equals(path)).reduce((a, b) -> b).get().params().get("pageindex"));
    }

    @Test
    public void moderatorDeletesAReplyMutesTheAuthorAndTakesThePostDown() {
        Map<String, Object> post = save("shares", "13800050311", "出售二手物品", null);
        Map<String, Object> reply = save("sharehf", "13800050312", "加我微信", post.get("id"));
        // Signs in the account for which the screen shows its moderator controls.
        AppHost.signIn("13800050000");
        // Opened directly with a shareid extra instead of from the feed.
        FormActivity form = Robolectric.buildActivity(FormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FormActivity.class).putExtra("shareid", String.valueOf(post.get("id"))))
                .setup().get();
        RecyclerView replies = form.findViewById(R.id.activity_from_data_recy);
        AppHost.waitFor(() -> replies.getChildCount() == 1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.top_iv_right_text).getVisibility());

        // 删回复
        replies.getChildAt(0).findViewById(R.id.item_htq_from_line_btn_del).performClick();
        confirm("是否删除该回复？");
        AppHost.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply row is gone from sharehf, and the counter drops from 1 to 0.
        assertNull(backend.find("sharehf", "id", String.valueOf(reply.get("id"))));
        assertEquals("0", text(form.findViewById(R.id.activity_from_num)));

        // 禁言作者 5 天，再看就是已禁言
        String author = String.valueOf(post.get("userid"));
        // Tapping the avatar opens the bottom list of mute choices, which has four entries while
        // the author is not muted.
        form.findViewById(R.id.htq_item_form_image_tx).performClick();
        AppHost.waitFor(() -> bottomList(form) != null);
        ListView choices = bottomList(form);
        assertEquals(4, choices.getAdapter().getCount());
        // Position 1 picks five days, as the jyday parameter checked next shows.
        choices.performItemClick(null, 1, 1);
        AppHost.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().endsWith("/live/saveusersharejyinfo")
                && author.equals(r.params().get("userid")) && "5".equals(r.params().get("jyday"))));
        form.findViewById(R.id.htq_item_form_image_tx).performClick();
        // Once the author is muted, the same tap shows a single entry naming the author's realname
        // and the five days.
        AppHost.waitFor(() -> bottomList(form) != null && bottomList(form).getAdapter().getCount() == 1);
        assertEquals(backend.find("users", "id", author).get("realname") + "已被禁言5天",
                bottomList(form).getAdapter().getItem(0));

        // 下架
        form.findViewById(R.id.top_iv_right_text).performClick();
        confirm("是否删除该动态？");
        AppHost.waitFor(form::isFinishing);
        // Taking the post down sets isqy to "Y" on its row rather than deleting it, and the screen
        // finishes.
        assertEquals("Y", backend.find("shares", "id", String.valueOf(post.get("id"))).get("isqy"));
    }

    /**
     * Checks the latest MaterialDialog's text before confirming, so an unexpected dialog fails the
     * test here.
     */
    private static void confirm(String question) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The list of the bottom dialog MyDialogUtils.showString shows, once it is up */
    private static ListView bottomList(FormActivity form) {
        DialogFragment d = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("BottomDialog");
        // Returns null until the fragment exists and has a view, so the result can be polled
        // inside waitFor.
        return d == null || d.getView() == null ? null : d.getView().findViewById(R.id.item_listview);
    }
}
