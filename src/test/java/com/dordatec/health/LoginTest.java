/*
 * Drives the SMS login screen under Robolectric against the local StubServer. Each test builds a
 * fresh LoginActivity2, types a phone number, taps send and reads the code the server recorded for
 * that phone. A successful login is checked through the next started activity, the latest toast
 * and the user saved in SPUtil1; refusals are checked through toasts and the absence of any
 * started activity. Answers that arrive later are awaited with TestSupport.waitFor.
 */
package com.dordatec.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dordatec.health.other.login.LoginActivity2;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Login by SMS code (LoginActivity2) against the stand-in server. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    private LoginActivity2 login;

    @Before
    public void setUp() throws Exception {
        // Each test uses its own phone number, so the codes the server records for different tests
        // do not mix.
        StubServer.ensureStarted();
        login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
    }

    @Test
    public void smsCodeLogsInAndStoresTheUser() throws Exception {
        String phone = "13800000001";
        sendCode(phone);
        TextView send = login.findViewById(R.id.login2_send_code);
        // A button text ending in the countdown suffix shows that the code request went through.
        assertTrue(send.getText().toString(), send.getText().toString().endsWith("s后重新获取"));

        // The privacy box has to be ticked, or the login is refused, as the third test shows.
        click(login, R.id.login2_checkbox);
        ((EditText) login.findViewById(R.id.login2_input_code)).setText(StubServer.smsCode(phone));
        click(login, R.id.login2_button);
        // peekNextStartedActivity only looks at the Intent without removing it, so
        // getNextStartedActivity can then take that same Intent.
        Intent main = waitFor(() -> shadowOf(login).peekNextStartedActivity() != null) ? shadowOf(login).getNextStartedActivity() : null;

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        SPUtil1 saved = SPUtil1.newInstance(login);
        // The saved id and token are the ones the server returns for this phone's account.
        assertEquals("1", saved.getId());
        assertEquals("token-1", saved.getToken());
    }

    @Test
    public void aNewPhoneGetsADisplayName() throws Exception {
        TestSupport.smsLogin("13925000005");
        // The expected name is 用户 plus the last four digits of the phone number, 0005 here.
        assertEquals("用户0005", SPUtil1.newInstance(login).getUserName());
    }

    @Test
    public void unTickedPrivacyAndWrongCodeAreRefused() throws Exception {
        String phone = "13800000002";
        sendCode(phone);
        ((EditText) login.findViewById(R.id.login2_input_code)).setText("000000".equals(StubServer.smsCode(phone)) ? "111111" : "000000");

        // The typed code always differs from the server's code, and the box is still unticked, so
        // the privacy toast comes first.
        click(login, R.id.login2_button);
        assertEquals("请先阅读示例应用隐私政策", ShadowToast.getTextOfLatestToast());

        click(login, R.id.login2_checkbox);
        click(login, R.id.login2_button);
        // The wrong-code toast depends on the server's answer, so the test waits for it instead of
        // reading it at once.
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // No screen was started, so the login did not go through.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    private void sendCode(String phone) throws Exception {
        ((EditText) login.findViewById(R.id.login2_input_phone)).setText(phone);
        click(login, R.id.login2_send_code);
        // A failing lookup is rethrown as an AssertionError, which is unchecked and so can leave
        // the lambda.
        waitFor(() -> {
            try {
                return StubServer.smsCode(phone) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertNotNull(StubServer.smsCode(phone));
        // Also waits for the countdown text, so the caller continues only once the screen has
        // reacted to the sent code.
        waitFor(() -> ((TextView) login.findViewById(R.id.login2_send_code)).getText().toString().endsWith("s后重新获取"));
    }

}
