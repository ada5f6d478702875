/*
 * Signs in from MainActivity with a VIN, a UUID and a car-type button, and checks which report
 * screen gets started. Each car type's matching pair opens that type's own main report activity.
 * Pairing the N60 VIN with the N50 UUID starts nothing and leaves the expected toast text.
 */
package com.jalrabex.arcfox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.report.fifty.NewFiftyMainReportActivity;
import com.report.quanoto.NewQuanotoMainReportActivity;
import com.report.sixty.NewSixtyMainReportActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TestServer;

/** The sign-in job: the demo screen signs in through ArcReportSDK and opens the car's own report. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class, before any sign-in; the returned address is not used.
        TestServer.url();
    }

    /** Types the VIN and UUID, picks the car type and presses the pick button; returns the screen started, if any. */
    private static Intent signIn(String vin, String uuid, int typeButton) throws InterruptedException {
        // A fresh MainActivity per call, so the three sign-ins in one test share no screen state.
        // The type button is clicked before the pick button.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user)).setText(vin);
        ((EditText) activity.findViewById(R.id.et_password)).setText(uuid);
        activity.findViewById(typeButton).performClick();
        activity.findViewById(R.id.btn_pick).performClick();
        // Polls at most 60 times, each round advancing the looper 50 ms and sleeping 50 ms, so a
        // sign-in gets about 3 s of looper time and at least 3 s of real time.
        // getNextStartedActivity takes the intent off the application's queue, so a later call
        // does not see it again.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void eachCarTypeOpensItsOwnMainReport() throws Exception {
        assertEquals(NewSixtyMainReportActivity.class.getName(),
                signIn("LNBN60TEST0000001", "uuid-n60-0001", R.id.rb_n60).getComponent().getClassName());
        assertEquals(NewFiftyMainReportActivity.class.getName(),
                signIn("LNBN50TEST0000001", "uuid-n50-0001", R.id.rb_n50).getComponent().getClassName());
        assertEquals(NewQuanotoMainReportActivity.class.getName(),
                signIn("LNBC46TEST0000001", "uuid-c46-0001", R.id.rb_c46).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordOpensNoReport() throws Exception {
        // Null means nothing was started during the whole polling window.
        assertNull(signIn("LNBN60TEST0000001", "uuid-n50-0001", R.id.rb_n60));
        assertEquals("数据同步中，请联系客服反馈", ShadowToast.getTextOfLatestToast());
    }
}
