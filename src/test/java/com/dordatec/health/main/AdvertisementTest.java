/*
 * Drives the advertisement screen that follows the splash for a logged-in user, under Robolectric.
 * adFromSplash boots SplashActivity and captures the intent it launches. The single test then
 * reuses that intent to build three separate AdvertisementActivity instances: one is left to run
 * out its countdown, one is destroyed early, and one has its image tapped. The main looper is
 * advanced by hand with idleFor, so the countdown finishes without any real waiting.
 */
package com.dordatec.health.main;

import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.myapp.Constants;
import com.dordatec.health.ui.AdvertisementActivity;
import com.dordatec.health.ui.SplashActivity;
import com.dordatec.health.ui.WebViewActivity;
import com.dordatec.health.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ad after the splash (saved login): countdown, timeout, and a tap on a web-page ad. */
@RunWith(AppTestRunner.class)
public class AdvertisementTest {

    @Test
    public void countdownEndsInMainAndATapOnAWebAdOpensItsPage() throws Exception {
        // The login and the saved splash status make SplashActivity route to the advertisement;
        // adFromSplash asserts that this is the screen it started.
        Session.login("21");
        SplashActivity.saveSplashStatus();
        Intent ad = adFromSplash();

        Activity waited = Robolectric.buildActivity(AdvertisementActivity.class, ad).setup().get();
        String countdown = ((Button) waited.findViewById(R.id.btn)).getText().toString();
        // The button label must be the skip text, a newline, then a count of 1 to 3 seconds. The
        // digit is left open because it depends on how far the first tick has run by the end of
        // setup.
        assertTrue(countdown, countdown.matches("跳过\n[1-3]s"));
        // 3100 ms covers a three-second countdown plus a margin, so the timer has surely fired
        // before the start is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(MainActivity.class.getName(), shadowOf(waited).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waited.isFinishing());

        ActivityController<AdvertisementActivity> left = Robolectric.buildActivity(AdvertisementActivity.class, ad).create();
        left.destroy(); // closed before the countdown ends: Main is not opened after all
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // After the early destroy, the same 3100 ms of idling must start nothing.
        assertEquals(null, shadowOf(left.get()).getNextStartedActivity());

        Activity tapped = Robolectric.buildActivity(AdvertisementActivity.class, ad).setup().get();
        tapped.findViewById(R.id.iv).performClick();
        Intent page = shadowOf(tapped).getNextStartedActivity(); // the latest first: the page opens over Main
        // A second read of the queue returns the earlier start, so one tap is shown to start both
        // the main screen and the page.
        assertEquals(MainActivity.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Type "10" is the mode in which WEB_URL carries markup instead of an address, the same
        // extras the home banner notice sends.
        assertEquals("10", page.getStringExtra("type"));
        assertEquals("<h3>健康体检季</h3><p>预约体检，关注健康。</p>", page.getStringExtra(Constants.WEB_URL));
    }

    /**
     * The splash may start the advertisement through the application context or through the
     * activity itself, so each poll checks the application's queue first and then the activity's.
     * The one-element array lets the lambda hand the intent out, because locals a lambda captures
     * must be effectively final.
     */
    private static Intent adFromSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next[0] == null) next[0] = shadowOf(splash).getNextStartedActivity();
            return next[0] != null;
        }));
        assertEquals(AdvertisementActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
