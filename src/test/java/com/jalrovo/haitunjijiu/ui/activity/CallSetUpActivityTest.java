/*
 * Exercises CallSetUpActivity's device list with a device added through AddCallSetUpActivity. The
 * test then toggles that device's test mode through confirm dialogs, shows a row whose template is
 * gone, and deletes the device by long-press. The static helpers open, rows, text and choose are
 * package-visible so other tests can reuse them. rows forces a measure and layout pass so the
 * RecyclerView creates its children under Robolectric. The activity is paused and resumed after
 * changes made elsewhere, and the list is reloaded after that.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * 呼叫设置 lists my SOS devices (APP一键呼叫 first); the status text switches test mode; a long-press
 * deletes a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CallSetUpActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** Signs in and opens 呼叫设置, waiting for its list. */
    static ActivityController<CallSetUpActivity> open(String tel) {
        AppHost.signIn(tel);
        ActivityController<CallSetUpActivity> c = Robolectric.buildActivity(CallSetUpActivity.class).setup();
        // Waits for at least one row; for a freshly signed-in user this is the APP entry alone.
        AppHost.waitFor(() -> rows(c.get()).getChildCount() > 0);
        return c;
    }

    /**
     * Without an explicit measure and layout over a 1080x1920 area, the RecyclerView under
     * Robolectric may attach no children, and getChildCount would stay 0.
     */
    static RecyclerView rows(CallSetUpActivity a) {
        RecyclerView list = a.findViewById(R.id.callsetup_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks entry i of the bottom list MyDialogUtils.showString opened. */
    static void choose(AddCallSetUpActivity a, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom list lives in a DialogFragment tagged BottomDialog; the idle before it lets
        // the fragment transaction commit so the lookup finds it.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("BottomDialog");
        ListView list = d.requireView().findViewById(R.id.item_listview);
        // Position and id are both i; the idle afterwards lets the choice take effect before the
        // next click.
        list.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchTestModeAndDeleteADevice() {
        ActivityController<CallSetUpActivity> c = open("13800040301");
        CallSetUpActivity activity = c.get();
        View app = rows(activity).getChildAt(0);
        assertEquals("APP一键呼叫", text(app, R.id.item_mycallsetup_name));
        assertEquals("呼叫对象：紧急联系人、物业、志愿者、120", text(app, R.id.callsetup_text_appmsg));
        // The APP row has no status line.
        assertEquals(View.GONE, app.findViewById(R.id.callsetup_text_appdata).getVisibility());

        // 添加一个设备：编号手输
        activity.findViewById(R.id.callsetup_but_add).performClick();
        AddCallSetUpActivity add = Robolectric.buildActivity(AddCallSetUpActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.addcallsetup_ed)).setText("HT10001");
        add.findViewById(R.id.item_addcallsetup_but_shebeiweizhi).performClick();
        // Picks the first location entry, which the list later shows as the device name 客厅.
        choose(add, 0);
        add.findViewById(R.id.addmsgtemplate_but_zhiyuanzhe).performClick();
        add.findViewById(R.id.addcallsetup_but_add).performClick();
        // Saving is asynchronous, so the test waits until the add screen finishes.
        AppHost.waitFor(add::isFinishing);

        // Pausing and resuming makes the list reload, now with the new device as row 1 after the
        // APP row.
        c.pause().resume();
        AppHost.waitFor(() -> rows(activity).getChildCount() == 2);
        View device = rows(activity).getChildAt(1);
        assertEquals("客厅", text(device, R.id.item_mycallsetup_name));
        // The two trailing spaces after the percent sign are part of the expected status text.
        assertEquals("状态：在线 | 电量 ：86%  ", text(device, R.id.callsetup_text_appdata));

        device.findViewById(R.id.callsetup_text_appdata).performClick();
        assertTrue(MyDialogUtils.dialog.getContentView().getText().toString().startsWith("您将切换到设备测试模式"));
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Rows are fetched again after every wait because the reload may rebind or replace the row
        // views.
        AppHost.waitFor(() -> text(rows(activity).getChildAt(1), R.id.callsetup_text_appdata).startsWith("状态：测试"));
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());

        rows(activity).getChildAt(1).findViewById(R.id.callsetup_text_appdata).performClick();
        assertEquals("是否关闭设备测试模式", MyDialogUtils.dialog.getContentView().getText().toString());
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.waitFor(() -> text(rows(activity).getChildAt(1), R.id.callsetup_text_appdata).startsWith("状态：在线"));

        // 设备的模板被删了（服务端把 tempid 置为 -1）：没有状态行
        backend.find("myequ", "equid", "HT10001").put("tempid", "-1");
        // The change is made directly in the Backend, so a pause and resume is needed before the
        // screen shows it.
        c.pause().resume();
        AppHost.waitFor(() -> text(rows(activity).getChildAt(1), R.id.callsetup_text_appmsg).equals("暂无绑定模板，快去配置吧！"));
        assertEquals(View.GONE, rows(activity).getChildAt(1).findViewById(R.id.callsetup_text_appdata).getVisibility());

        rows(activity).getChildAt(1).performLongClick();
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.waitFor(() -> rows(activity).getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete is checked on the request itself: a savedeluserinfo call with type "3".
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().endsWith("/savedeluserinfo") && "3".equals(r.params().get("type"))));
    }
}
