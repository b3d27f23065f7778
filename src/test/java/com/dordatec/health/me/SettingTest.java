/*
 * Exercises the settings screen with user 711 signed in through SPUtil1 and CallService running,
 * both set up fresh in setUp before each test. The first test checks the cache row against a real
 * file in the cache directory, then checks that each row starts the right screen with its extras.
 * The other two share assertLoggedOut, which reads the next started activity and the next stopped
 * service from the application's shadow.
 */
package com.dordatec.health.me;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.loadedPage;
import static com.dordatec.health.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.equipment.down.CallService;
import com.dordatec.health.other.login.LoginActivity2;
import com.dordatec.health.other.more.AboutUsActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.health.WebActivity;
import com.dordatec.health.ui.register.RegisterOrResetPwdActivity;
import com.dordatec.health.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Settings: cache, password, about us, privacy; logout and cancel account on the settings side. */
@RunWith(AppTestRunner.class)
public class SettingTest {

    private Application app;
    private SettingActivity settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SPUtil1 sp = SPUtil1.newInstance(app);
        sp.saveId("711");
        sp.saveToken("token-711");
        sp.saveUserName("设置用户");
        // Started here so the logout paths have a service to stop; assertLoggedOut expects it as
        // the next stopped service.
        CallService.start(app);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void rowsClearTheCacheAndOpenPasswordAboutUsVersionAndPrivacy() throws Exception {
        // 300 KB of zeros in the cache directory makes the shown size nonzero. The screen is
        // rebuilt afterwards so that the size it shows includes this file.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "settings-cache.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(texts(settings.findViewById(R.id.rv_cache)).toString(), texts(settings.findViewById(R.id.rv_cache)).contains("0K"));
        // Clearing must delete the file and reset the label to a text holding 0K.
        click(settings, R.id.rv_cache);
        assertFalse(new File(app.getCacheDir(), "settings-cache.bin").exists());
        assertTrue(texts(settings.findViewById(R.id.rv_cache)).toString(), texts(settings.findViewById(R.id.rv_cache)).contains("0K"));

        click(settings, R.id.rv_edit_pwd);
        Intent pwd = shadowOf(settings).getNextStartedActivity();
        assertEquals(RegisterOrResetPwdActivity.class.getName(), pwd.getComponent().getClassName());
        // The comeType extra puts the reset-password screen in edit mode; 0 is only the fallback
        // used when the extra is absent.
        assertEquals(RegisterOrResetPwdActivity.COMETYPE_EDIT_PWD, pwd.getIntExtra("comeType", 0));
        click(settings, R.id.rv_about_us);
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("title"));
        // loadedPage renders the web screen, which must hold the title, so the page itself is
        // checked and not just the intent.
        assertTrue(loadedPage(Robolectric.buildActivity(WebActivity.class, about).setup().get()).contains("关于我们"));
        click(settings, R.id.mine_privacy);
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertTrue(loadedPage(Robolectric.buildActivity(WebActivity.class, privacy).setup().get()).contains("隐私政策"));
        click(settings, R.id.rv_version);
        Intent version = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), version.getComponent().getClassName());
        Activity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, version).setup().get();
        // The about screen must survive its own setup and not finish at once.
        assertFalse(aboutUs.isFinishing());
    }

    @Test
    public void logoutClearsTheUserStopsCallsAndGoesToLogin() {
        click(settings, R.id.btn_logout);
        assertLoggedOut();
    }

    @Test
    public void cancelAccountLogsOutWithANotice() {
        click(settings, R.id.rv_edit_zhuxiao);
        assertLoggedOut();
        assertEquals("我们会在15个工作日内为您注销账户", ShadowToast.getTextOfLatestToast());
    }

    private void assertLoggedOut() {
        // The login intent is taken from the application's queue, not the settings activity's.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), login.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // A cleared session leaves an empty stored id.
        assertEquals("", SPUtil1.newInstance(app).getId());
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(CallService.class.getName(), stopped.getComponent().getClassName());
    }
}
