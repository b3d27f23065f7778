/*
 * Login screen that checks the phone number and password locally, sends valid input to a
 * presenter, and on success stores the credentials and either returns RESULT_OK to the caller or
 * opens the main screen. The "comeType" extra set by the static starters decides which of the two
 * happens, and it defaults to opening the main screen. initView creates the presenter, so it must
 * run before any sign-in. Static helpers also read, write and clear the logged-in user data as
 * JSON in a preferences file of its own, apart from the file holding the last account and password
 * that prefill the form.
 */
package com.dordatec.health.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.myapp.API;
import com.dordatec.health.ui.health.WebActivity;
import com.dordatec.health.ui.main.MainActivity;
import com.dordatec.health.ui.register.AgreeAgreementActivity;
import com.dordatec.health.ui.register.RegisterOrResetPwdActivity;
import com.dordatec.health.utils.GsonUtils;
import com.dordatec.health.utils.PhoneUtils;
import com.dordatec.health.utils.SPUtils;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.TitleBar;

/**
 * <p>A login screen that offers login via phone number/password.</p>
 */
public class LoginActivity extends BaseActivity implements ILoginView {
    /**
     * Same text the user-data helpers use literally as both preferences file name and key.
     */
    public static final String LOGIN_DATA = "login_data";
    /**
     * Kept apart from the "login_data" file, so clearLoginDataFromSp leaves the saved account and
     * password in place.
     */
    public static final String LOGIN_MEMBER_SP_FILE = "login_member_sp_file";//登录数据文件名
    public static final String LOGIN_MEMBER_SP_ACCOUNT = "login_member_sp_account";//登录用户名
    public static final String LOGIN_MEMBER_SP_PASSWORD = "login_member_sp_password";//登录密码
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.account_login_form)
    LinearLayout accountLoginForm;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_login_agreement)
    TextView tv_login_agreement;
    @BindView(R.id.login_checkbox)
    CheckBox login_checkbox;
    /**
     * Request codes for the forget-password and register screens; onActivityResult only returns
     * early on a non-OK result and does not branch on them.
     */
    public static final int REQUESTCODE_FORGET = 0;
    public static final int REQUESTCODE_REGISTER = 1;
    public static final int COMETYPE_LOGIN_BACK_RESULT = 0;//登录后关闭此界面并返回结果，不进入主页
    public static final int COMETYPE_LOGIN_GO_MAIN = 1;//登录后进入主页
    /**
     * Filled from preferences in initData and from the form on each attempt; loginSuccess saves
     * whatever these hold at that moment.
     */
    private String mPhoneNum;
    private String mPassword;
    private int comeType;
    /**
     * Created in initView; attemptLogin sends the request through its mUserPresenter field.
     */
    private LoginPresenter mLoginPresenter;

    /**
     * 从需要登录的界面跳转时使用
     */
    public static void actionStartForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Result mode: loginSuccess will call setResult(RESULT_OK) and finish instead of opening
        // the main screen.
        intent.putExtra("comeType", COMETYPE_LOGIN_BACK_RESULT);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 从需要登录的Fragment跳转时使用
     */
    public static void actionStartForResult(Fragment fragment, int requestCode) {
        // The result is delivered to the fragment's onActivityResult rather than to its activity.
        Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
        intent.putExtra("comeType", COMETYPE_LOGIN_BACK_RESULT);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 以指定的comeType打开登录界面，comeType决定登录后是返回还是进入主页
     */
    public static void actionStart(Context context, int comeType) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra("comeType", comeType);
        context.startActivity(starter);
    }

    /**
     * Attempts to sign in the account specified by the login form.
     * If there are form errors (invalid phone, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptLogin() {

        // Checked before anything else; if it is unticked a toast is shown, and the fields are
        // neither reset nor validated.
        if (!login_checkbox.isChecked()) {
            ToastShow.showMessage("请查看并点击同意青松登录注册协议");
            return;
        }
        // Reset errors.
        etAccount.setError(null);
        etPwd.setError(null);

        // Store values at the time of the login attempt.
        mPhoneNum = etAccount.getText().toString();
        mPassword = etPwd.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid password, if the user entered one.
        if (!TextUtils.isEmpty(mPassword) && !isPasswordValid(mPassword)) {
            etPwd.setError(getString(R.string.error_invalid_password));
            focusView = etPwd;
            cancel = true;
        }

        // Check for a valid account.
        if (TextUtils.isEmpty(mPhoneNum)) {
            etAccount.setError(getString(R.string.error_field_required));
            focusView = etAccount;
            cancel = true;
        } else if (!isPhoneNumValid(mPhoneNum)) {
            etAccount.setError(getString(R.string.error_invalid_account));
            focusView = etAccount;
            cancel = true;
        }

        // cancel is set only together with focusView, so requestFocus is never called on null.
        if (cancel) {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Send the login request.
            mLoginPresenter.mUserPresenter.login(mPhoneNum, mPassword);
        }
    }

    /**
     * 从sp中获取保存的登录后的用户数据
     */
    public static LoginResponse.UserData getLoginDataFromSP() {
        // Returns null when nothing was saved or the saved text is empty; otherwise Gson parses
        // the stored JSON back into a UserData.
        String loginDataStr = SPUtils.getInstance("login_data").getString("login_data");
        if (TextUtils.isEmpty(loginDataStr)) {
            return null;
        }
        return GsonUtils.getGson().fromJson(loginDataStr, LoginResponse.UserData.class);
    }


    /**
     * 保存登录后的用户数据到sp
     */
    public static void saveLoginData2SP(LoginResponse.UserData loginData) {
        // Overwrites any earlier user data under the same key with the object serialized to JSON.
        SPUtils.getInstance("login_data").put("login_data", GsonUtils.getGson().toJson(loginData));
    }

    /**
     * 清除sp里登录后的用户数据
     */
    public static void clearLoginDataFromSp() {
        // Empties the whole "login_data" file; the saved account and password live in
        // LOGIN_MEMBER_SP_FILE and stay.
        SPUtils.getInstance("login_data").clear();
    }

    /**
     * 手机号验证
     */
    private boolean isPhoneNumValid(String phoneNum) {
        return PhoneUtils.isMobileNumber(phoneNum);
    }

    /**
     * 密码有效长度判断
     */
    private boolean isPasswordValid(String password) {
        // Only the length is checked, with any characters allowed, e.g. "123456" passes and
        // "12345" fails.
        return password.length() >= 6;
    }


    @Override
    public int getResLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mLoginPresenter = new LoginPresenter(this);
        // A missing extra falls back to opening the main screen after login; actionStart passes
        // whatever value its caller chose.
        comeType = getIntent().getIntExtra("comeType", COMETYPE_LOGIN_GO_MAIN);
        titlebar.setTitle("登录");
        etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // IME_NULL covers the enter key, so the keyboard's done action and enter run the
                // same checks as the sign-in button.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Prefills the form with the account and password stored by saveAccountAndPwd2Sp after the
        // last successful login.
        SPUtils instance = SPUtils.getInstance(LOGIN_MEMBER_SP_FILE);
        mPhoneNum = instance.getString(LOGIN_MEMBER_SP_ACCOUNT);
        mPassword = instance.getString(LOGIN_MEMBER_SP_PASSWORD);
        etAccount.setText(mPhoneNum);
        etPwd.setText(mPassword);
    }

    @OnClick({R.id.tv_forget_pwd, R.id.btn_sign_in, R.id.tv_register, R.id.tv_login_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                // Both this screen and the register screen report back through onActivityResult
                // under REQUESTCODE_FORGET or REQUESTCODE_REGISTER.
                RegisterOrResetPwdActivity.actionStartForResult(LoginActivity.this, REQUESTCODE_FORGET, RegisterOrResetPwdActivity.COMETYPE_FORGET_PWD);
                break;
            case R.id.btn_sign_in:
                attemptLogin();
                break;
            case R.id.tv_register:
                AgreeAgreementActivity.actionStartForResult(LoginActivity.this, REQUESTCODE_REGISTER);
                break;
            case R.id.tv_login_agreement:
                WebActivity.actionStart(getContext(), API.LOGIN_SIGNIN_AGREEMENT, "蓝湾注册协议");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
    }

    //登录成功，返回或进入主页
    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        showLoadingDialog("登录中");
        // Stores the values captured in attemptLogin, so the next initData shows the same account
        // and password.
        saveAccountAndPwd2Sp(mPhoneNum, mPassword);
        if (comeType == COMETYPE_LOGIN_BACK_RESULT) {//从需要登录的界面跳转过来的，登录后需要返回
            setResult(RESULT_OK);
        } else {
            MainActivity.actionStart(getContext(), "");
        }
        finish();//跳转完关闭此界面
    }

    /**
     * 保存登录的手机号和密码到sp
     */
    public static void saveAccountAndPwd2Sp(String account, String password) {
        // Writes to LOGIN_MEMBER_SP_FILE, not to the "login_data" file, so clearing the user data
        // keeps these entries.
        SPUtils instance = SPUtils.getInstance(LOGIN_MEMBER_SP_FILE);
        instance.put(LOGIN_MEMBER_SP_ACCOUNT, account);
        instance.put(LOGIN_MEMBER_SP_PASSWORD, password);
    }
}
