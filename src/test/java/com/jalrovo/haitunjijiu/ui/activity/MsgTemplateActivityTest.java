/*
 * Tests MsgTemplateActivity in the two modes that its extras select. Type -1 with no device shows
 * the add button and edit buttons. Type 0 with a device id hides add, and each row's button reads
 * 选择 and binds that template to the device. The list helper forces a layout on every poll, because
 * rows exist as children only after layout. Pausing and resuming the shared controller is how each
 * test makes the list reload after a save, an edit or a bind.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static com.jalrovo.haitunjijiu.ui.activity.CallSetUpActivityTest.rows;
import static com.jalrovo.haitunjijiu.ui.activity.CallSetUpActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Message templates. Nothing in the app opens MsgTemplateActivity, so it is started by its own
 * Intent (extras type, myequid): add, edit and delete a template; choose one for a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgTemplateActivityTest {

    /**
     * Replaced before each test by setUp; read for recorded requests and for the myequ table.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /**
     * Builds an explicit Intent with both extras and runs the whole lifecycle through setup; the
     * controller is returned so that callers can pause and resume it to reload the list.
     */
    private static ActivityController<MsgTemplateActivity> open(int type, String myequid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgTemplateActivity.class)
                .putExtra("type", type).putExtra("myequid", myequid);
        return Robolectric.buildActivity(MsgTemplateActivity.class, intent).setup();
    }

    /**
     * Measures and lays out the RecyclerView at 1080x1920 exactly on each call, so getChildCount
     * and getChildAt reflect the rows the adapter now holds; called inside waitFor, it lays out
     * again on every poll.
     */
    private static RecyclerView list(MsgTemplateActivity a) {
        RecyclerView list = a.findViewById(R.id.msgtemlate_recy);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void addEditAndDeleteATemplate() {
        AppHost.signIn("13800040501");
        ActivityController<MsgTemplateActivity> c = open(-1, null);
        MsgTemplateActivity activity = c.get();
        // Two built-in templates are listed before anything is added; row 0 is the emergency-call
        // one.
        AppHost.waitFor(() -> list(activity).getChildCount() == 2);
        assertEquals("【紧急呼救】", text(list(activity).getChildAt(0), R.id.item_msgtemlate_text_priority));

        activity.findViewById(R.id.msgtemlate_but_add).performClick();
        AddMsgTemplate add = Robolectric.buildActivity(AddMsgTemplate.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View save = add.findViewById(R.id.addmsgtemplate_but_baocun);
        // Save checks the empty name first, then the at-least-one-option rule; each failing tap
        // shows its toast at once, so the toast is asserted without waiting.
        save.performClick();
        assertEquals("模板名称不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.addmsgtemplate_name)).setText("夜间");
        save.performClick();
        assertEquals("请至少选择一项！", ShadowToast.getTextOfLatestToast());
        // Choosing the 120 option meets the at-least-one rule, so the third save succeeds and
        // closes the screen.
        add.findViewById(R.id.addmsgtemplate_but_120).performClick();
        save.performClick();
        AppHost.waitFor(add::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // Pause and resume make the list reload; the new template is appended as row 2 with the
        // custom prefix before its name.
        c.pause().resume();
        AppHost.waitFor(() -> list(activity).getChildCount() == 3);
        View mine = list(activity).getChildAt(2);
        assertEquals("【自定义：夜间】", text(mine, R.id.item_msgtemlate_text_priority));

        mine.findViewById(R.id.item_msgtemlate_but_bianji).performClick();
        AddMsgTemplate edit = Robolectric.buildActivity(AddMsgTemplate.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The edit screen fills itself from the saved template; waiting until the 120 button is
        // selected shows that the load has finished before the name is read.
        AppHost.waitFor(() -> edit.findViewById(R.id.addmsgtemplate_but_120).isSelected());
        assertEquals("夜间", ((EditText) edit.findViewById(R.id.addmsgtemplate_name)).getText().toString());
        edit.findViewById(R.id.addmsgtemplate_but_wuye).performClick();
        edit.findViewById(R.id.addmsgtemplate_but_baocun).performClick();
        AppHost.waitFor(edit::isFinishing);
        // The reduce keeps the last savemytempinfo request, which must carry wuye=Y after the wuye
        // option was turned on.
        assertEquals("Y", backend.requests().stream().filter(r -> r.path().endsWith("/savemytempinfo"))
                .reduce((x, y) -> y).get().params().get("wuye"));

        c.pause().resume();
        AppHost.waitFor(() -> list(activity).getChildCount() == 3);
        list(activity).getChildAt(2).performLongClick();
        // The long click opens the delete confirmation, kept in the static MyDialogUtils.dialog;
        // the positive button deletes, and the list drops back to two rows.
        MyDialogUtils.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.waitFor(() -> list(activity).getChildCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseATemplateForADevice() {
        // Opens call setup for a signed-in user; the app device's id is then looked up in the
        // myequ table by phone.
        ActivityController<CallSetUpActivity> setup = CallSetUpActivityTest.open("13800040502");
        String appDevice = String.valueOf(backend.find("myequ", "tel", "13800040502").get("id"));

        // Type 0 with that device id opens choosing mode.
        ActivityController<MsgTemplateActivity> c = open(0, appDevice);
        assertEquals(View.GONE, c.get().findViewById(R.id.msgtemlate_but_add).getVisibility());
        AppHost.waitFor(() -> list(c.get()).getChildCount() == 2);
        // Row 1 is the second built-in template; tapping its 选择 button binds it to the device and
        // closes the screen.
        View normal = list(c.get()).getChildAt(1);
        assertEquals("选择", text(normal, R.id.item_msgtemlate_but_bianji));
        normal.findViewById(R.id.item_msgtemlate_but_bianji).performClick();
        AppHost.waitFor(c.get()::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // Resuming call setup reloads it; its first row now shows the call targets of the bound
        // template.
        setup.pause().resume();
        AppHost.waitFor(() -> text(rows(setup.get()).getChildAt(0), R.id.callsetup_text_appmsg).equals("呼叫对象：紧急联系人、物业"));
        // Reopened in managing mode, the same template now names the app one-key-call device as
        // linked.
        MsgTemplateActivity templates = open(-1, null).get();
        AppHost.waitFor(() -> list(templates).getChildCount() == 2);
        assertEquals("关联设备：APP一键呼叫", text(list(templates).getChildAt(1), R.id.item_msgtemlate_guanlianshebei));
    }
}
