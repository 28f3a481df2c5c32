/*
 * Checks three ways a session ends: the server no longer accepting the stored token, logging out
 * from the settings screen reached from the Me tab, and two back presses on the main screen. The
 * first two must open SignInActivity, finish the screen and leave the stored token at -1. The
 * third must finish the main screen and leave no activity in ActivityStack. clickRow is
 * package-visible so other tests can use it; it builds a row itself instead of relying on children
 * that have been laid out.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.utils.ActivityStack;
import com.jalrovo.haitunjijiu.utils.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Session expiry, log out through Me → 设置, leaving the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** Taps a row of a list the way a user does (the row's own click handler). */
    @SuppressWarnings("unchecked")
    static void clickRow(Activity activity, int listId, int position) {
        // Creates and binds a fresh holder for the position, so the row's own click handler is
        // attached even if the list has not laid out that row. The cast is unchecked because
        // getAdapter returns a wildcard type.
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    private static String started(Activity activity) {
        // Class name of the next activity the given activity started, as recorded by its shadow.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void anExpiredLoginSendsBackToSignIn() {
        String tel = "13800010201";
        AppHost.signIn(tel);
        backend.find("users", "tel", tel).remove("token");   // 服务端不再认这个 token

        // SetUpActivity sends a request on start. The reply refuses the token and a dialog
        // appears, which is awaited because the reply comes back asynchronously.
        SetUpActivity activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前登录已失效", dialog.getTitleView().getText().toString());
        // Confirming the dialog must open sign-in, finish the screen and clear the stored token.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(SignInActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        assertEquals("-1", Tool.getToken(activity).getToken());
    }

    @Test
    public void logOutFromSettings() {
        AppHost.signIn("13800010202");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_main_bottom_me).performClick();
        // The Me button selects pager page 3.
        assertEquals(3, main.viewPager2.getCurrentItem());
        AppHost.waitFor(() -> main.findViewById(R.id.main_fragment_me_listview) != null);
        shadowOf(main).getNextStartedActivity();   // 姓名为空时先开的个人资料页
        // Row 5 of the Me list opens settings, and in settings row 2 asks to log out.
        clickRow(main, R.id.main_fragment_me_listview, 5);
        Intent setUp = shadowOf(main).getNextStartedActivity();
        assertEquals(SetUpActivity.class.getName(), setUp.getComponent().getClassName());

        SetUpActivity activity = Robolectric.buildActivity(SetUpActivity.class, setUp).setup().get();
        clickRow(activity, R.id.setup_recy, 2);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录么？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(SignInActivity.class.getName(), started(activity));
        // Logging out from settings must also finish the main screen left below it.
        assertTrue(main.isFinishing());
        assertEquals("-1", Tool.getToken(activity).getToken());
    }

    @Test
    public void twoBacksWithinTwoSecondsCloseTheApp() {
        AppHost.signIn("13800010203");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same down event is sent twice with no time passing in between, so the second press
        // falls within the two seconds.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertNull(ActivityStack.getScreenManager().getActivity());
    }
}
