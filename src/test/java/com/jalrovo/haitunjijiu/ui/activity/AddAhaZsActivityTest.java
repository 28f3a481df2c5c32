/*
 * Checks the certificate upload reached from the learning screen's second action row. A submit
 * with no picture is refused, a two-character number is refused, and a valid number plus one
 * picked picture finishes the screen and stores the number and a picture id on the user. A second
 * upload then expects ahapic to point at an image whose url ends with the newly picked file's
 * name, so only the latest picture is attached.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragmentTest.openLearning;
import static com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import backend.Backend;

/**
 * Uploading the AHA certificate: the checks, then picture upload and uploadAHA.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAhaZsActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    @Test
    public void uploadTheCertificate() throws Exception {
        MainActivity main = openLearning(backend, "13800060041", "1");
        row(main.findViewById(R.id.fragment_lanhaitun_rec_2), 1).performClick();
        AddAhaZsActivity add = Robolectric.buildActivity(AddAhaZsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The first submit has neither picture nor number and is stopped by the picture check.
        add.findViewById(R.id.addaha_but_up_add).performClick();
        assertEquals("证书图片至少为一张！", ShadowToast.getTextOfLatestToast());

        // Idling the main looper for a second lets the picture grid lay out its add cell before
        // row 0 is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(add.findViewById(R.id.addaha_rec), 0).findViewById(R.id.item_addcase_image_image).performClick();
        // Returns the picked files; only its effect on the form matters here.
        AppHost.pickPictures(add, 1);

        ((EditText) add.findViewById(R.id.addaha_zhengshu)).setText("12");
        // With a picture now present, the submit gets past the picture check and fails on the
        // two-character number.
        add.findViewById(R.id.addaha_but_up_add).performClick();
        assertEquals("请正确输入证书编号", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.addaha_zhengshu)).setText("AHA2027001");
        add.findViewById(R.id.addaha_but_up_add).performClick();
        // Waiting for the activity to finish gives the asynchronous upload time to complete before
        // the backend is read.
        AppHost.waitFor(add::isFinishing);
        assertEquals("上传证书成功,去申请金海豚吧！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> user = backend.find("users", "tel", "13800060041");
        assertEquals("AHA2027001", user.get("ahanumber"));
        // ahapic is looked up by its string form in the images table; a null here would mean the
        // stored id has no image row.
        assertNotNull(backend.find("images", "id", String.valueOf(user.get("ahapic"))));

        // 再传一张新证书：只带这次上传的图片
        row(main.findViewById(R.id.fragment_lanhaitun_rec_2), 1).performClick();
        // main is reused: clicking the row again queues a new intent on its shadow, and a fresh
        // AddAhaZsActivity is built from it.
        AddAhaZsActivity again = Robolectric.buildActivity(AddAhaZsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(again.findViewById(R.id.addaha_rec), 0).findViewById(R.id.item_addcase_image_image).performClick();
        File picture = AppHost.pickPictures(again, 1).get(0);
        ((EditText) again.findViewById(R.id.addaha_zhengshu)).setText("AHA2027002");
        again.findViewById(R.id.addaha_but_up_add).performClick();
        AppHost.waitFor(again::isFinishing);
        // The test relies on user being the live backend record, so ahapic is read again after the
        // second save and must now name the second picture.
        Map<String, Object> image = backend.find("images", "id", String.valueOf(user.get("ahapic")));
        assertTrue(((String) image.get("url")).endsWith(picture.getName()));
    }
}
