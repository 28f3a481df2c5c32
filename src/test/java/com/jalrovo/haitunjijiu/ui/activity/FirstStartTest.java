/*
 * Covers TransitionActivity's first-start flow. With the is_first_start preference unset, an
 * agreement dialog titled 重要提示 appears. Its positive button stores false and starts GuideActivity,
 * whose button starts SignInActivity; the negative button finishes without starting anything. With
 * the preference already false, no dialog appears and sign-in starts directly. Each launch idles
 * two seconds of the main looper before anything is checked.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.utils.MySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * On the first start the agreement dialog shows; 同意 opens the guide, whose button opens
 * sign-in; 拒绝 closes the app; the next start shows no dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    private TransitionActivity startApp() {
        TransitionActivity activity = Robolectric.buildActivity(TransitionActivity.class).setup().get();
        // Advances the main looper by two seconds; the dialog or the next activity is checked only
        // after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private MaterialDialog agreement() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("重要提示", dialog.getTitleView().getText().toString());
        return dialog;
    }

    @Test
    public void agreeingOpensTheGuideAndThenSignIn() {
        TransitionActivity activity = startApp();
        agreement().getActionButton(DialogAction.POSITIVE).performClick();

        // Read back with a default of true, so a false result proves the positive button wrote the
        // flag.
        assertFalse((Boolean) MySharedPreferences.SharedPreferencesUtil.getInstance(activity).getData("is_first_start", true));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The transition screen finishes once the guide has been started.
        assertTrue(activity.isFinishing());

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.guide_but).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(guideActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheApp() {
        TransitionActivity activity = startApp();
        agreement().getActionButton(DialogAction.NEGATIVE).performClick();

        assertTrue(activity.isFinishing());
        // Refusing starts nothing, so no next activity is recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theNextStartShowsNoDialog() {
        // Stored before launch, so this start counts as a later one.
        MySharedPreferences.SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication())
                .saveData("is_first_start", false);
        TransitionActivity activity = startApp();

        // No dialog was shown at all during this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
