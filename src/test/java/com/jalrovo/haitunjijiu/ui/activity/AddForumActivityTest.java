/*
 * Covers posting from the feed. A one-character text is refused; three pictures are picked, and
 * the first is dragged with simulated touch events onto the delete area that appears during the
 * drag, leaving three grid items. A mute row in the backend's sharejy table then makes publishing
 * fail. Once the row is removed, publishing succeeds and the last /live/share request must list
 * exactly two picture ids. Resuming MainActivity then reloads the feed, whose first post must show
 * the new text and two pictures.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.application.AppLication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * Publish a post with pictures from the feed's add button; a picture dragged onto the delete
 * area is dropped; the post then shows in the feed. Too short a text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AddForumActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next second, so posted layout and delayed UI work
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        // Builds a single-pointer MotionEvent at (x, y) in the list's coordinates and dispatches
        // it to the list; recycle returns the event to the pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void publishesWithPicturesAfterDraggingOneAway() throws Exception {
        AppHost.signIn("13800050401");
        // The signed-in bean's real name is set before MainActivity is built, so the screens it
        // opens read the new name.
        AppLication.getSignlnBean().data.setRealname("赵六");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        main.get().findViewById(R.id.fragment_htq_forum_image_add).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AddForumActivity.class.getName(), open.getComponent().getClassName());
        AddForumActivity add = Robolectric.buildActivity(AddForumActivity.class, open).setup().get();
        TextView publish = add.findViewById(R.id.top_iv_right_text);

        EditText text = add.findViewById(R.id.activity_addforum_ed);
        text.setText("好");
        publish.performClick();
        assertEquals("内容不能少于两个字哟~", ShadowToast.getTextOfLatestToast());

        // 选三张图
        RecyclerView grid = add.findViewById(R.id.activity_addforum_rec);
        idle();
        grid.getChildAt(0).findViewById(R.id.item_addcase_image_image).performClick();
        AppHost.pickPictures(add, 3);
        idle();
        // Four children: the three picked pictures plus the add cell, which was at index 0 while
        // the grid was empty and now comes after them.
        assertEquals(4, grid.getChildCount());

        // 长按第一张，拖到底部的删除区域松手
        View first = grid.getChildAt(0);
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        // The DOWN event gives the list a pointer position before the long press starts the drag.
        touch(grid, MotionEvent.ACTION_DOWN, x, y);
        first.performLongClick();
        idle();
        TextView delete = add.findViewById(R.id.tv_delete_text);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // A small move first, then one far below the grid, so the dragged item ends up over the
        // delete area under the list.
        touch(grid, MotionEvent.ACTION_MOVE, x, y + 10);
        touch(grid, MotionEvent.ACTION_MOVE, x, y + 5000);
        // Drawing the list onto a throwaway bitmap lets drag callbacks that run at draw time
        // update the delete text; Math.max(1, …) avoids the IllegalArgumentException createBitmap
        // throws for a zero size.
        grid.draw(new Canvas(Bitmap.createBitmap(Math.max(1, grid.getWidth()), Math.max(1, grid.getHeight()), Bitmap.Config.ARGB_8888)));
        assertEquals("松手即可删除", delete.getText().toString());
        touch(grid, MotionEvent.ACTION_UP, x, y + 5000);
        idle();
        assertEquals(View.GONE, delete.getVisibility());
        // Three items remain: two pictures and the add cell.
        assertEquals(3, grid.getAdapter().getItemCount());

        text.setText("社区急救演练现场");
        // 被禁言时发布失败，解禁后再发布：只带第二次上传的图片
        Map<String, Object> mute = new HashMap<>();
        mute.put("userid", backend.find("users", "tel", "13800050401").get("id"));
        mute.put("until", Long.MAX_VALUE);
        backend.table("sharejy").add(mute);
        publish.performClick();
        AppHost.waitFor(() -> "你已被禁言，暂时不能发布".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the same map object unmutes the user; the form stayed open, so the second
        // publish reuses it.
        backend.table("sharejy").remove(mute);
        publish.performClick();
        AppHost.waitFor(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        String tpid = backend.requests().stream().filter(r -> r.path().endsWith("/live/share"))
                .reduce((a, b) -> b).get().params().get("tpid");
        // tpid must be exactly two comma-separated numbers, such as "5,6", so uploads from the
        // refused publish must not be added; the value also serves as the failure message.
        assertTrue(tpid, tpid.matches("\\d+,\\d+"));

        // 回到圈子，新动态在最前面，带两张图
        main.pause().resume();
        RecyclerView feed = main.get().findViewById(R.id.fragment_htq_forum_recy);
        // The new post must be at child 0, so this check shows both that the feed reloaded and
        // that the newest post comes first.
        AppHost.waitFor(() -> feed.getChildCount() > 0 && "社区急救演练现场".equals(
                ((TextView) feed.getChildAt(0).findViewById(R.id.item_htq_form_datatext)).getText().toString()));
        RecyclerView pictures = feed.getChildAt(0).findViewById(R.id.item_htq_from_recy);
        AppHost.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
    }
}
