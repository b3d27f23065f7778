/*
 * Exercises the login screens under Robolectric against StubServer: WeChat sign-in, whose profile
 * is set through the stub.wechat.profile system property, password login and its input checks,
 * registration through the agreement page, password reset and change, the four-page user info
 * form, and the saved login the splash screen acts on. Each step builds the next activity from the
 * intent the previous one started, taken with next or opened, and polls with waitFor wherever the
 * server answers on a worker thread. SMS codes are read back from StubServer through code, and
 * server-side effects are checked as substrings or parsed JSON of StubServer.records. Several
 * tests use accounts the server already knows, such as ids 901, 902 and 903.
 */
package com.dordatec.health.login;

import static com.dordatec.health.TestSupport.click;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.TestSupport;
import com.dordatec.health.other.login.AddUserInfoActivity;
import com.dordatec.health.other.login.BindingPhoneActivity;
import com.dordatec.health.other.login.LoginActivity2;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.AdvertisementActivity;
import com.dordatec.health.ui.SplashActivity;
import com.dordatec.health.ui.login.LoginActivity;
import com.dordatec.health.ui.main.MainActivity;
import com.dordatec.health.ui.register.AgreeAgreementActivity;
import com.dordatec.health.ui.register.RegisterOrResetPwdActivity;
import com.dordatec.health.ui.setting.SettingActivity;
import com.dordatec.health.utils.SPUtils;

import androidx.viewpager.widget.ViewPager;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The login flows besides the SMS-code login: WeChat, password, register, reset, user info, saved login. */
@RunWith(AppTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        // Called before every test, so each test can rely on the server answering.
        StubServer.ensureStarted();
    }

    @After
    public void tearDown() {
        // Cleared after every test; a profile left set would make the next test's WeChat login
        // succeed where a cancel is expected.
        System.clearProperty("stub.wechat.profile");
    }

    @Test
    public void weChatLoginOfAKnownOpenidOrCancelled() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        // The agreement checkbox must be ticked first; with no profile property set, the
        // authorisation is reported as cancelled by toast.
        click(login, R.id.login2_checkbox);
        click(login, R.id.login2_three_wx);
        assertEquals("授权登录已取消", ShadowToast.getTextOfLatestToast());

        // A known openid logs straight in, opening MainActivity and saving id 901 with token-901
        // through SPUtil1.
        System.setProperty("stub.wechat.profile", "{\"openid\":\"wx-openid-901\",\"screen_name\":\"Wang\"}");
        click(login, R.id.login2_three_wx);
        assertEquals(MainActivity.class.getName(), opened(login));
        assertEquals("901", SPUtil1.newInstance(login).getId());
        assertEquals("token-901", SPUtil1.newInstance(login).getToken());
    }

    @Test
    public void weChatLoginOfANewOpenidBindsAPhone() throws Exception {
        // An openid the server does not know sends the user to BindingPhoneActivity, which carries
        // the WeChat name and picture along.
        System.setProperty("stub.wechat.profile", "{\"openid\":\"wx-new-1\",\"screen_name\":\"Zhou\",\"profile_image_url\":\"http://images.example/z.png\"}");
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.login2_checkbox);
        click(login, R.id.login2_three_wx);
        Intent binding = next(login);
        assertEquals(BindingPhoneActivity.class.getName(), binding.getComponent().getClassName());

        // Phone permissions are granted before BindingPhoneActivity is built, so its permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_NUMBERS);
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, binding).setup().get();
        String phone = "13800000911";
        type(bind, R.id.login2_input_phone, phone);
        click(bind, R.id.login2_send_code);
        // code returns null until the send request reaches the server, so this polls.
        assertTrue(waitFor(() -> code(phone) != null));
        type(bind, R.id.login2_input_code, code(phone));
        click(bind, R.id.login2_button);
        assertEquals(MainActivity.class.getName(), opened(bind));
        // The new user links phone, new id, empty motto, openid, WeChat picture and screen name;
        // the substring match depends on that field order.
        assertTrue(StubServer.records("users").contains("\"phoneNo\":\"13800000911\",\"id\":\"" + SPUtil1.newInstance(bind).getId()
                + "\",\"motto\":\"\",\"openid\":\"wx-new-1\",\"headPic\":\"http://images.example/z.png\",\"userName\":\"Zhou\""));

        // After binding, the same openid logs straight in without asking for a phone again.
        LoginActivity2 again = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(again, R.id.login2_checkbox);
        click(again, R.id.login2_three_wx);
        assertEquals(MainActivity.class.getName(), opened(again));
    }

    @Test
    public void passwordLoginChecksItsInputsThenLogsIn() {
        TestSupport.smsLogin("13925000030"); // the user before
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "1380000090");
        type(login, R.id.et_pwd, "12345");
        // Without the agreement ticked, the click only toasts; the field checks run only after the
        // box is ticked.
        click(login, R.id.btn_sign_in);
        assertEquals("请查看并点击同意青松登录注册协议", ShadowToast.getTextOfLatestToast());

        click(login, R.id.login_checkbox);
        click(login, R.id.btn_sign_in);
        // Both checks fail locally: "1380000090" has ten digits, and "12345" is five characters
        // where six are needed.
        assertEquals("手机号格式不正确", String.valueOf(((EditText) login.findViewById(R.id.et_account)).getError()));
        assertEquals("密码至少6位", String.valueOf(((EditText) login.findViewById(R.id.et_pwd)).getError()));

        type(login, R.id.et_account, "13800000902");
        type(login, R.id.et_pwd, "wrong902");
        click(login, R.id.btn_sign_in);
        // A well-formed wrong password reaches the server, whose refusal appears in an alert
        // dialog some time later.
        assertTrue(waitFor(() -> "密码错误".equals(dialogMessage())));

        type(login, R.id.et_pwd, "secret902");
        click(login, R.id.btn_sign_in);
        // Success opens MainActivity showing account 902's name, saves id 902, and keeps the
        // password in LOGIN_MEMBER_SP_FILE.
        me(next(login), "李四");
        assertEquals("902", LoginActivity.getLoginDataFromSP().getId());
        assertEquals("secret902", SPUtils.getInstance(LoginActivity.LOGIN_MEMBER_SP_FILE).getString(LoginActivity.LOGIN_MEMBER_SP_PASSWORD));
    }

    @Test
    public void forgotOpensTheResetAndRegisterGoesThroughTheAgreement() throws Exception {
        TestSupport.smsLogin("13925000031"); // the user before
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        Intent forgot = next(login);
        assertEquals(RegisterOrResetPwdActivity.class.getName(), forgot.getComponent().getClassName());
        // The -1 default makes a missing comeType extra fail instead of matching.
        assertEquals(RegisterOrResetPwdActivity.COMETYPE_FORGET_PWD, forgot.getIntExtra("comeType", -1));

        click(login, R.id.tv_register);
        Intent agreementIntent = next(login);
        AgreeAgreementActivity agreement = Robolectric.buildActivity(AgreeAgreementActivity.class, agreementIntent).setup().get();
        // loadedPage returns what the agreement page loaded, which must hold both the terms of use
        // and the privacy policy headings.
        String terms = TestSupport.loadedPage(agreement);
        assertTrue(terms, terms.contains("使用条款") && terms.contains("隐私政策"));
        click(agreement, R.id.btn_agree);
        Intent registerIntent = next(agreement);
        assertEquals(RegisterOrResetPwdActivity.COMETYPE_REGISTER, registerIntent.getIntExtra("comeType", -1));

        String phone = "13800000912";
        RegisterOrResetPwdActivity register = Robolectric.buildActivity(RegisterOrResetPwdActivity.class, registerIntent).setup().get();
        type(register, R.id.et_account, phone);
        click(register, R.id.tv_get_sms_code);
        assertTrue(waitFor(() -> code(phone) != null));
        type(register, R.id.et_sms_code, code(phone));
        type(register, R.id.et_pwd1, "pass912");
        type(register, R.id.et_pwd2, "pass921");
        click(register, R.id.tv_action);
        // Mismatched passwords are caught locally with a toast before any request is sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_pwd2, "pass912");
        click(register, R.id.tv_action);
        Intent main = next(register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new account's default name ends with the last four digits of the phone, so
        // 13800000912 gives a name ending in 0912.
        me(main, "用户0912");
        assertTrue(StubServer.records("users").contains("\"phoneNo\":\"13800000912\",\"password\":\"pass912\""));

        // A second registration of the same phone reuses the earlier code and gets the server's
        // already-registered dialog.
        RegisterOrResetPwdActivity again = Robolectric.buildActivity(RegisterOrResetPwdActivity.class, registerIntent).setup().get();
        type(again, R.id.et_account, phone);
        type(again, R.id.et_sms_code, code(phone));
        type(again, R.id.et_pwd1, "pass912");
        type(again, R.id.et_pwd2, "pass912");
        click(again, R.id.tv_action);
        assertTrue(waitFor(() -> "该手机号已注册".equals(dialogMessage())));
    }

    @Test
    public void changedPasswordIsUsedByTheNextPasswordLogin() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.rv_edit_pwd);
        RegisterOrResetPwdActivity change = Robolectric.buildActivity(RegisterOrResetPwdActivity.class, next(settings)).setup().get();
        // The password fields stay hidden until the SMS code is verified; the first tv_action
        // click verifies it and shows them, the next ones submit.
        assertEquals(View.GONE, change.findViewById(R.id.llayout_pwd).getVisibility());
        String phone = "13800000903";
        type(change, R.id.et_account, phone);
        click(change, R.id.tv_get_sms_code);
        assertTrue(waitFor(() -> code(phone) != null));
        type(change, R.id.et_sms_code, code(phone));
        click(change, R.id.tv_action);
        assertEquals(View.VISIBLE, change.findViewById(R.id.llayout_pwd).getVisibility());

        type(change, R.id.et_pwd1, "changed903");
        type(change, R.id.et_pwd2, "changed930");
        click(change, R.id.tv_action);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_pwd2, "changed903");
        click(change, R.id.tv_action);
        // A successful change finishes the screen and toasts.
        assertTrue(waitFor(change::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen prefills the changed password, so ticking the box and signing in uses
        // it and logs in as 903.
        assertEquals("changed903", ((EditText) login.findViewById(R.id.et_pwd)).getText().toString());
        click(login, R.id.login_checkbox);
        click(login, R.id.btn_sign_in);
        assertEquals(MainActivity.class.getName(), opened(login));
        assertEquals("903", LoginActivity.getLoginDataFromSP().getId());
    }

    @Test
    public void addUserInfoStoresTheFourPages() throws Exception {
        // smsLogin returns the new user's id, used below to find that user's record.
        String id = TestSupport.smsLogin("13925000032");
        AddUserInfoActivity add = Robolectric.buildActivity(AddUserInfoActivity.class).setup().get();
        ViewPager pager = add.findViewById(R.id.viewPager);
        // Page 0 picks add_sex_1; the age page is left at its default, which the record shows as
        // 25.
        page(pager, 0).findViewById(R.id.add_sex_1).performClick();
        page(pager, 0).findViewById(R.id.action_next).performClick();
        Button next = page(pager, 1).findViewById(R.id.action_next);
        assertEquals("下一步", next.getText().toString());
        next.performClick();
        ((WheelView) page(pager, 2).findViewById(R.id.wheelview)).setValue(165);
        next = page(pager, 2).findViewById(R.id.action_next);
        assertEquals("下一步", next.getText().toString());
        next.performClick();
        ((WheelView) page(pager, 3).findViewById(R.id.wheelview)).setValue(60);
        Button done = page(pager, 3).findViewById(R.id.action_next);
        assertEquals("完成", done.getText().toString());
        done.performClick();

        assertTrue(waitFor(add::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject u = null;
        for (JsonElement user : JsonParser.parseString(StubServer.records("users")).getAsJsonArray()) {
            // Keeps the last record whose id matches; if none matches, u stays null and the
            // assertion below fails.
            if (id.equals(user.getAsJsonObject().get("id").getAsString())) u = user.getAsJsonObject();
        }
        // Joined as sex/age/height/weight, so the expected "1/25/165/60" checks all four pages at
        // once.
        assertEquals("1/25/165/60", u.get("sex").getAsString() + "/" + u.get("age").getAsString() + "/"
                + u.get("height").getAsString() + "/" + u.get("weight").getAsString());
    }

    @Test
    public void savedLoginStartsThroughTheAdUntilLogout() {
        // With the splash status saved, the launcher's next screen depends on the login:
        // AdvertisementActivity while logged in, LoginActivity2 after logout.
        SplashActivity.saveSplashStatus();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "13800000902");
        type(login, R.id.et_pwd, "secret902");
        click(login, R.id.login_checkbox);
        click(login, R.id.btn_sign_in);
        assertEquals(MainActivity.class.getName(), opened(login));
        assertEquals(AdvertisementActivity.class.getName(), splash().getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.btn_logout);
        // Logout starts LoginActivity2, finishes the settings screen and clears the saved token to
        // an empty string.
        assertEquals(LoginActivity2.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals("", SPUtil1.newInstance(settings).getToken());
        assertEquals(LoginActivity2.class.getName(), splash().getComponent().getClassName());
    }

    /** The screen opened after a login is MainActivity, whose Me tab shows the user logged in. */
    static void me(Intent opened, String name) {
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the very intent that was started; the name may arrive late, so it is polled,
        // and the failure message shows what was displayed.
        TextView shown = Robolectric.buildActivity(MainActivity.class, opened).setup().get().findViewById(R.id.tv_name);
        assertTrue(shown.getText().toString(), waitFor(() -> name.contentEquals(shown.getText())));
    }

    /** Starts the launcher and waits until it starts the next screen (the ad request answers on a worker thread). */
    static Intent splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda hand the found intent out, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        return next[0];
    }

    /** The page the pager shows at the given position (after moving there): sex, then age, height, weight. */
    static View page(ViewPager pager, int position) {
        // Idling lets the pager finish moving before its current item is checked against the
        // expected position.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(position, pager.getCurrentItem());
        // The pager's children include neighbouring pages, so the page is found by its add_title
        // text rather than its child index; page 0 is the only one without that view, hence null.
        String title = new String[]{null, "你的年龄", "你的身高", "你的体重"}[position];
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView shown = pager.getChildAt(i).findViewById(R.id.add_title);
            if (title == null ? shown == null : shown != null && title.contentEquals(shown.getText())) return pager.getChildAt(i);
        }
        // Reached when no child carries the expected title.
        throw new AssertionError("page " + position + " not shown");
    }

    static String opened(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    static Intent next(Activity activity) {
        // peek leaves the intent in place while polling; get then removes it, so the next call
        // sees the screen started after it.
        assertTrue("nothing started", waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null while no alert dialog exists, which keeps waitFor polling.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Checked exceptions from smsCode become AssertionError, so code can be called inside waitFor
     * lambdas; it returns null until a code exists.
     */
    static String code(String phone) {
        try {
            return StubServer.smsCode(phone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
