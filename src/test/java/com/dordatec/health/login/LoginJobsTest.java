package com.dordatec.health.login;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.login.BindingPhoneActivity;
import com.dordatec.health.other.login.LoginActivity2;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The login jobs of module 01 besides the SMS-code login: WeChat, password, register, reset, user info, saved login. */
@RunWith(AppTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.wechat.profile");
    }

    @Test
    public void weChatLoginOfAKnownOpenidOrCancelled() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.login2_checkbox);
        click(login, R.id.login2_three_wx);
        assertEquals("授权登录已取消", ShadowToast.getTextOfLatestToast());

        System.setProperty("stub.wechat.profile", "{\"openid\":\"wx-openid-901\",\"screen_name\":\"Wang\"}");
        click(login, R.id.login2_three_wx);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("901", SPUtil1.newInstance(login).getId());
        assertEquals("token-901", SPUtil1.newInstance(login).getToken());
    }

    @Test
    public void weChatLoginOfANewOpenidBindsAPhone() throws Exception {
        System.setProperty("stub.wechat.profile", "{\"openid\":\"wx-new-1\",\"screen_name\":\"Zhou\",\"profile_image_url\":\"http://images.example/z.png\"}");
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.login2_checkbox);
        click(login, R.id.login2_three_wx);
        Intent binding = next(login);
        assertEquals(BindingPhoneActivity.class.getName(), binding.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_NUMBERS);
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, binding).setup().get();
        String phone = "13800000911";
        type(bind, R.id.login2_input_phone, phone);
        click(bind, R.id.login2_send_code);
        assertTrue(waitFor(() -> code(phone) != null));
        type(bind, R.id.login2_input_code, code(phone));
        click(bind, R.id.login2_button);
        assertEquals(MainActivity.class.getName(), next(bind).getComponent().getClassName());
        assertTrue(StubServer.records("users").contains("\"phoneNo\":\"13800000911\",\"id\":\"" + SPUtil1.newInstance(bind).getId()
                + "\",\"openid\":\"wx-new-1\",\"headPic\":\"http://images.example/z.png\",\"userName\":\"Zhou\""));

        LoginActivity2 again = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(again, R.id.login2_checkbox);
        click(again, R.id.login2_three_wx);
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    static Intent next(Activity activity) {
        assertTrue("nothing started", waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String code(String phone) {
        try {
            return StubServer.smsCode(phone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
