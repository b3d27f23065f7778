/*
 * Drives SplashActivity through three starting states and checks which screen it starts next.
 * runSplash builds the splash screen and polls through TestSupport.waitFor, which keeps the main
 * looper running so worker threads can answer before the check gives up. The saved-login case
 * seeds preferences first, then follows the intents by hand from splash to the advertisement to
 * MainActivity.
 */
package com.dordatec.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.other.login.LoginActivity2;
import com.dordatec.health.ui.AdvertisementActivity;
import com.dordatec.health.ui.SplashActivity;
import com.dordatec.health.ui.login.LoginActivity;
import com.dordatec.health.ui.main.MainActivity;
import com.dordatec.health.ui.welcome.WelcomeActivity;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The start flow through the real SplashActivity: new install, logged out, saved login. */
@RunWith(AppTestRunner.class)
public class StartFlowTest {

    @Test
    public void newInstallShowsTheGuide() {
        // Nothing is saved before this run, so the splash goes to the guide.
        Intent next = runSplash();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterTheGuideALoggedOutUserLandsOnLogin() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.c1_welcome_skip).performClick();
        // The skip starts SplashActivity again; the second splash run below reaches a different
        // screen than in the new-install case, so that outcome rests on what the skip left saved.
        assertEquals(SplashActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        Intent next = runSplash();
        assertEquals(LoginActivity2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedLoginGoesThroughTheAdToMainWithFourTabs() throws Exception {
        StubServer.ensureStarted();
        // Marks the splash as seen and saves a user with id, token and phone, so the splash takes
        // the logged-in path, which needs StubServer.
        SplashActivity.saveSplashStatus();
        LoginActivity.saveLoginData2SP(new Gson().fromJson(
                "{\"id\":\"7\",\"_token\":\"token-7\",\"phoneNo\":\"13800000007\"}", LoginResponse.UserData.class));

        Intent ad = runSplash();
        assertEquals(AdvertisementActivity.class.getName(), ad.getComponent().getClassName());
        // Both extras come from the advertisement answer that StubServer gives.
        assertEquals("http://static-files.example/upload/ad.png", ad.getStringExtra("img"));
        assertEquals("0.0", ad.getStringExtra("productType"));

        Activity advertisement = Robolectric.buildActivity(AdvertisementActivity.class, ad).setup().get();
        advertisement.findViewById(R.id.btn).performClick();
        Intent main = shadowOf(advertisement).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Lets the work MainActivity posted run, so its tabs are in the view tree before the texts
        // are collected.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = TestSupport.texts(home.getWindow().getDecorView());
        for (String tab : new String[]{"首页", "广场", "消息", "我的"}) {
            assertTrue(tab + " missing in " + texts, texts.contains(tab));
        }
    }

    /** Starts SplashActivity and waits (main looper and worker threads) until it starts the next screen. */
    private static Intent runSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        assertTrue("splash started nothing", TestSupport.waitFor(() -> {
            // The application shadow is asked first, then the splash's own, so a start through
            // either context is found.
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next[0] == null) next[0] = shadowOf(splash).getNextStartedActivity();
            return next[0] != null;
        }));
        return next[0];
    }
}
