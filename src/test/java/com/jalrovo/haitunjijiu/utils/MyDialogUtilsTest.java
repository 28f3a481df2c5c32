/*
 * Runs the MyDialogUtils dialogs under Robolectric against the in-memory backend. Each test signs
 * in its own phone number and builds a SetUpActivity to host the dialog. It then opens one dialog,
 * fills it in or clicks it, and checks the result: the latest toast, the URL the WebView loaded,
 * the intent that was started, or the row saved in the backend's users table. The backend handle
 * comes from AppHost.setUp before every test. open must run before any dialog is shown, because it
 * assigns the activity the dialogs are attached to.
 */
package com.jalrovo.haitunjijiu.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.ui.activity.SetUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/**
 * The dialogs nothing in the app calls, through their own methods (on a signed-in screen).
 */
@RunWith(RobolectricTestRunner.class)
public class MyDialogUtilsTest {

    private Backend backend;
    private SetUpActivity activity;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /**
     * Signs in before building the activity, so the SetUpActivity is created with that number
     * already signed in; setup() drives it through create, start and resume so it can host
     * dialogs.
     */
    private void open(String tel) {
        AppHost.signIn(tel);
        activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
    }

    /** Fills the edit fields of the latest AlertDialog in order and presses its positive button. */
    private static void fillAndSubmit(String... texts) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Assumes the dialog's custom view is a ViewGroup whose first children are EditTexts, in
        // the same order as texts; any other layout fails here with a ClassCastException.
        ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
        for (int i = 0; i < texts.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(texts[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the click posted, such as toasts and callbacks, so the
        // caller's assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void realNameDialogSavesTheIdCard() {
        open("13800010601");
        MyDialogUtils utils = new MyDialogUtils();
        String[] got = new String[2];
        utils.getAmapLocaton((name, idnumber) -> {
            got[0] = name;
            got[1] = idnumber;
        });

        utils.showSfID(activity);
        assertEquals("访问救护员培训需要实名认证：", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The id number has 17 characters, one short of the 18 the next attempt uses, so the
        // dialog must reject it with the format toast and send nothing.
        fillAndSubmit("张三", "44030519900101123");
        assertEquals("身份证格式不正确", ShadowToast.getTextOfLatestToast());

        utils.showSfID(activity);
        fillAndSubmit("张三", "440305199001011234");
        // The name and id number come back through the callback only after the save request
        // completes, so the test polls until the name is set before reading the id number.
        AppHost.waitFor(() -> got[0] != null);
        assertEquals("440305199001011234", got[1]);
        // The users row is checked too, to prove the dialog sent the real name and id number to
        // the backend and did not just return them locally.
        Map<String, Object> user = backend.find("users", "tel", "13800010601");
        assertEquals("张三", user.get("realname"));
        assertEquals("440305199001011234", user.get("idnumber"));
    }

    @Test
    public void policePlateMustNotBeEmpty() {
        open("13800010602");
        new MyDialogUtils().showJC(activity, "1");
        // An empty text for the only field must produce the empty-plate toast.
        fillAndSubmit("");
        assertEquals("派出所警察车牌号不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementDialogShowsTheAgreementPage() {
        open("13800010603");
        MyDialogUtils.showXieYi(activity);
        WebView web = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(AppLication.XIEYIURI, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void locationOffDialogOpensTheGivenSettings() {
        open("13800010604");
        Intent settings = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        MyDialogUtils.openDingWeiDiglog(activity, settings);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("定位已被关闭，请手动打开", dialog.getContentView().getText().toString());
        // The positive button should start the intent passed to openDingWeiDiglog for a result;
        // only its action is compared on the next line.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.getAction(), shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
