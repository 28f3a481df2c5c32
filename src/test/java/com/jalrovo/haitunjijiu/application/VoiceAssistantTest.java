/*
 * Follows the registration result end to end. The activity's receiver is registered first, the
 * Application's onCreate is then run again to repeat the startup registration, and idling the main
 * looper delivers the broadcast whose toast is checked.
 */
package com.jalrovo.haitunjijiu.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.ui.activity.TransitionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app registers with the voice assistant (BotMessageListener, BotSDKUtils.sign); the result comes
 * back as the local broadcast that TransitionActivity.initBot listens for.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantTest {

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @Test
    public void theRegistrationResultReachesTheLauncher() {
        TransitionActivity activity = Robolectric.buildActivity(TransitionActivity.class).setup().get();
        // The receiver has to be listening before the registration below runs, or its result
        // broadcast would have no listener.
        activity.initBot();

        ((AppLication) RuntimeEnvironment.getApplication()).onCreate();   // 启动时的注册
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
    }
}
