/*
 * Checks the chooser that the SOS page's 为他人呼救 button starts for a result. Picking a family member
 * returns callType 2, and the bystander button returns callType 3 with an empty tel extra. The
 * family test hands the result back to MainActivity and presses SOS again during the countdown. It
 * then checks that the stored call carries the member's phone and name. setUp clears
 * AppLication.aliyunUtils and fixes a location through SosHost before each test.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.SosHost;
import com.jalrovo.haitunjijiu.application.AppLication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * SOS for a family member (from the list of my family) or for a bystander.
 */
@RunWith(RobolectricTestRunner.class)
public class CallOthersSosActivityTest {
    private Backend b;

    @Before
    public void setUp() {
        b = AppHost.setUp();
        // Static field, so it is reset here; otherwise a value set during one test would carry
        // over into the next in the same JVM.
        AppLication.aliyunUtils = null;
        SosHost.locate(SosHost.LNT, SosHost.LAT);
    }

    /**
     * Intent the SOS page started for the chooser; it is kept so the result can be delivered back
     * to MainActivity through receiveResult for that same request.
     */
    private Intent chooser;

    /** Page 1's 为他人呼救 opens the chooser (for a result). */
    private CallOthersSosActivity choose(MainActivity main) {
        main.findViewById(R.id.item_main_bottom_yjhj).performClick();
        // Lets the switch to the SOS page finish before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fragment_yjhj_but_weitarenhujiu).performClick();
        chooser = SosHost.started(main, CallOthersSosActivity.class);
        return Robolectric.buildActivity(CallOthersSosActivity.class, chooser).setup().get();
    }

    @Test
    public void sosForAFamilyMember() {
        Map<String, Object> member = new HashMap<>();
        // The family row's userid is the signed-in user's id, so the member appears in this user's
        // list.
        member.put("userid", SosHost.signIn(b, "13800020201", "孙一", "1", true).data.getId());
        member.put("name", "孙父");
        member.put("tel", "13800020291");
        member.put("uptime", "2026-12-01");
        b.insert("family", member);
        MainActivity main = SosHost.startMain();
        CallOthersSosActivity others = choose(main);
        RecyclerView list = others.findViewById(R.id.callotherssos_recy);
        // Waits until the list shows exactly one member row.
        AppHost.waitFor(() -> SosHost.texts(list).equals("为孙父呼救|"));

        list.getChildAt(0).findViewById(R.id.item_callotherssos_but_taren).performClick();
        assertTrue(others.isFinishing());
        // Result code 1 and this result intent are what MainActivity is handed back just below.
        assertEquals(1, shadowOf(others).getResultCode());
        Intent result = shadowOf(others).getResultIntent();
        assertEquals(2, result.getIntExtra("callType", 0));
        shadowOf(main).receiveResult(chooser, 1, result);
        // 再次点击立即呼救, during the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(R.id.fragment_yjhj_but_sos).performClick();
        // The response panel's source label confirms the call went out as a family call.
        AppHost.waitFor(() -> ((TextView) main.findViewById(R.id.fragment_item_yjhj_respnose_ly)).getText().toString().equals("呼救来源:为家人呼救"));

        // The stored call records type 2, the member's phone as calltel and the member's name as
        // realname.
        Map<String, Object> call = SosHost.lastCall(b, "13800020201");
        assertEquals("2", call.get("type"));
        assertEquals("13800020291", call.get("calltel"));
        assertEquals("孙父", call.get("realname"));
    }

    @Test
    public void sosForABystander() {
        SosHost.signIn(b, "13800020202", "孙二", "1", true);
        CallOthersSosActivity others = choose(SosHost.startMain());

        others.findViewById(R.id.callotherssos_but_taren).performClick();
        assertEquals(1, shadowOf(others).getResultCode());
        assertEquals(3, shadowOf(others).getResultIntent().getIntExtra("callType", 0));
        // The bystander result carries an empty string for tel, not a missing extra.
        assertEquals("", shadowOf(others).getResultIntent().getStringExtra("tel"));
    }
}
