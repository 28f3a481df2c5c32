/*
 * Drives the personal-profile form end to end under Robolectric, against the Backend returned by
 * AppHost.setUp. openForm signs a user in, lets MainActivity forward it to UpDatePersonalActivity,
 * and builds the form from that same intent. The tests then fill fields through real clicks. pick
 * and confirmAlert each end by idling the main looper, so every step sees the UI the previous step
 * left. The first test checks the saved user row, the in-memory sign-in state and the follow-up
 * contacts offer. The second walks the validation toasts in order, then shows a later valid save
 * still carries the picture uploaded during a rejected attempt.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.utils.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import backend.Backend;

/**
 * A new user (no name) is sent from the main screen to the profile form; locate, address, birthday,
 * sex, property (by the stored GPS), job and avatar, then 保存; with no emergency contacts the app
 * offers to add them and opens the contacts screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UpDatePersonalActivityTest {

    /**
     * Assigned before every test; the assertions read user rows from it by table name and key.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /** Signs a new user in and follows MainActivity to the profile form. */
    private UpDatePersonalActivity openForm(String tel) {
        // The signed-in number is what the form later shows in its phone field, which openForm
        // waits for.
        AppHost.signIn(tel);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next;
        // MainActivity can start other screens first, so started intents are consumed one at a
        // time until the one aimed at UpDatePersonalActivity appears.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(UpDatePersonalActivity.class.getName()));
        // Built from the captured intent, so the form receives whatever extras MainActivity put on
        // it.
        UpDatePersonalActivity form = Robolectric.buildActivity(UpDatePersonalActivity.class, next).setup().get();
        // The phone field showing the signed-in number means the form's initial data has arrived;
        // nothing is typed before that.
        AppHost.waitFor(() -> tel.equals(text(form, R.id.updatepersona_ed_phone)));
        return form;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks an entry of the open bottom list dialog (sex, property, job). */
    private static void pick(String entry) {
        // The list dialog can appear only after its entries arrive, so the wait checks three
        // things: a dialog exists, it is showing, and it contains the list view.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.item_listview) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.item_listview);
        // Entries are matched by the adapter item's toString, and the first match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i).toString())) {
                // A fresh row view is built for the click; position and id are both the index.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // Dismissing means the isShowing check in the next pick waits for the new dialog
                // instead of matching this one; idling runs the work the click posted.
                d.dismiss();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no adapter item equals the requested text.
        throw new AssertionError("no entry " + entry);
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog or the cast
     * fails, then idles so the chosen value reaches the form.
     */
    private static void confirmAlert() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void completingTheProfileSavesItAndOffersContacts() throws Exception {
        UpDatePersonalActivity form = openForm("13800030011");
        // The property list is looked up by these stored coordinates; the second test shows that
        // without them the list is empty.
        Tool.setGps(form, 114.0580, 22.5430);
        ((EditText) form.findViewById(R.id.updatepersona_ed_name)).setText("李四");
        ((EditText) form.findViewById(R.id.updatepersona_ed_sfz)).setText("440301199001011234");
        AMapLocation here = new AMapLocation("gps");
        here.setProvince("广东省");
        here.setCity("深圳市");
        here.setDistrict("福田区");
        here.setAddress("福中三路市民中心");
        // The locate button reads this injected position instead of a real fix.
        AMapLocationClient.setPosition(here);
        form.findViewById(R.id.updatepersona_image_dingwei).performClick();
        // Province, city and district are joined without separators into the address text, while
        // the street goes into the detail field.
        AppHost.waitFor(() -> "广东省深圳市福田区".equals(text(form, R.id.updatepersona_text_address)));
        // Cleared as soon as the address is shown, so the injected position cannot leak into later
        // locate calls.
        AMapLocationClient.setPosition(null);
        assertEquals("福中三路市民中心", text(form, R.id.updatepersona_ed_address));
        form.findViewById(R.id.updatepersona_but_address).performClick();
        confirmAlert();
        form.findViewById(R.id.updatepersona_but_time).performClick();
        confirmAlert();
        form.findViewById(R.id.updatepersona_but_sex).performClick();
        pick("女");
        form.findViewById(R.id.updatepersona_but_wy).performClick();
        pick("海景湾物业");
        form.findViewById(R.id.updatepersona_but_zy).performClick();
        pick("护士");

        // Reuses the album helper from UpIdActivityTest; the returned file is the one whose name
        // the stored avatar path must end with.
        File image = UpIdActivityTest.pickImage(form, R.id.updatepersona_but_touxiang);

        form.findViewById(R.id.updatepersona_but_up).performClick();
        // The contacts offer is the MaterialDialog shown after saving, so its appearance marks the
        // save as finished.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> u = backend.find("users", "tel", "13800030011");
        assertEquals("李四", u.get("realname"));
        assertEquals("女", u.get("sex"));
        assertEquals("北京市北京市东城区", u.get("address"));
        assertEquals("福中三路市民中心", u.get("detailaddress"));
        assertEquals("海景湾物业", u.get("wyname"));
        assertEquals("护士", u.get("zyname"));
        // The birthday is whatever the date picker confirmed by default, so only its suffix is
        // checked.
        assertTrue(((String) u.get("csdate")).endsWith("日"));
        assertTrue(((String) u.get("tx")).endsWith(image.getName()));
        // The save also updates the cached sign-in bean and the stored token, not only the backend
        // row.
        assertEquals(u.get("tx"), AppLication.getSignlnBean().data.getTx());
        assertEquals("440301199001011234", AppLication.getSignlnBean().data.getIdnumber());
        assertEquals("440301199001011234", Tool.getToken(form).data.getIdnumber());

        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示：是否添加紧急联系人？", offer.getTitleView().getText().toString());
        // Accepting the offer must both start ContactsActivity and finish the form.
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(ContactsActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void mistakesAreShownAndNothingIsSaved() throws Exception {
        UpDatePersonalActivity form = openForm("13800030012");
        // With every field empty, the name check is the first one to fail.
        form.findViewById(R.id.updatepersona_but_up).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.updatepersona_ed_name)).setText("王五");
        form.findViewById(R.id.updatepersona_but_up).performClick();
        // With a name filled in, the property check comes next.
        assertEquals("物业不能为空", ShadowToast.getTextOfLatestToast());

        // 没有定位过：当前位置附近没有物业
        form.findViewById(R.id.updatepersona_but_wy).performClick();
        // The property list is fetched first, so the empty-area toast arrives asynchronously.
        AppHost.waitFor(() -> "当前地区暂无物业".equals(ShadowToast.getTextOfLatestToast()));

        Tool.setGps(form, 114.0580, 22.5430);
        form.findViewById(R.id.updatepersona_but_wy).performClick();
        pick("海豚花园物业");
        ((EditText) form.findViewById(R.id.updatepersona_ed_phone)).setText("1380003");
        form.findViewById(R.id.updatepersona_but_up).performClick();
        // A seven-digit number fails the phone format check, and the save is rejected.
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("", backend.find("users", "tel", "13800030012").get("realname"));

        // 头像没裁剪；先上传了图片但手机号不对，改好再保存：只带这次上传的图片
        File image = UpIdActivityTest.pickImage(form, R.id.updatepersona_but_touxiang);
        // Marking the first selection as not cropped, with no cut path, makes the upload use the
        // original picture.
        form.selectLis.get(0).setCut(false);
        form.selectLis.get(0).setCutPath(null);
        // The same toast text was shown before, so the reset makes the wait below see a new toast
        // instead of the old one.
        ShadowToast.reset();
        form.findViewById(R.id.updatepersona_but_up).performClick();
        // The picture upload runs before the phone check, so the toast arrives asynchronously.
        AppHost.waitFor(() -> "手机格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.updatepersona_ed_phone)).setText("13800030012");
        form.findViewById(R.id.updatepersona_but_up).performClick();
        AppHost.waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The successful save carries the picture uploaded during the rejected attempt.
        assertTrue(((String) backend.find("users", "tel", "13800030012").get("tx")).endsWith(image.getName()));
    }
}
