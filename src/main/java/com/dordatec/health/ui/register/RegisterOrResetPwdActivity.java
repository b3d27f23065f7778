/*
 * One screen runs three flows, chosen by the "comeType" extra: registration, forgotten password
 * and password change. initView sets the labels and which fields are visible. Clicks read the text
 * fields and pass them to the presenter's mUserPresenter, whose outcomes arrive through the
 * IRegisterView, ISendSmsCodeView and IResetPwdView callbacks. A successful SMS send starts a
 * countdown driven by RegisterHandler messages. The phoneNum and pwd fields are filled by the
 * submit methods and read back in the success callbacks, so those callbacks depend on a submit
 * having run first.
 */
package com.dordatec.health.ui.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.model.UserManage;
import com.dordatec.health.myapp.API;
import com.dordatec.health.ui.health.WebActivity;
import com.dordatec.health.ui.login.LoginActivity;
import com.dordatec.health.ui.main.MainActivity;
import com.dordatec.health.utils.SPUtils;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.TitleBar;

import java.lang.ref.WeakReference;

public class RegisterOrResetPwdActivity extends BaseActivity implements IRegisterView, ISendSmsCodeView, IResetPwdView {
    /**
     * These keys name the preference file and entries where saveAccountAndPwd2Sp stores the
     * account and password, overwriting earlier values.
     */
    public static final String LOGIN_MEMBER_SP_FILE = "login_member_sp_file";
    public static final String LOGIN_MEMBER_SP_ACCOUNT = "login_member_sp_account";
    public static final String LOGIN_MEMBER_SP_PASSWORD = "login_member_sp_password";

    /**
     * These are the values of the "comeType" extra. Any value other than 0 or 1 gets the
     * change-password layout in initView.
     */
    public static final int COMETYPE_REGISTER = 0;
    public static final int COMETYPE_FORGET_PWD = 1;
    public static final int COMETYPE_EDIT_PWD = 2;

    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_sms_code)
    EditText mEtSmsCode;
    @BindView(R.id.tv_get_sms_code)
    TextView mTvGetSmsCode;
    @BindView(R.id.llayout_pwd)
    LinearLayout llayout_pwd;
    @BindView(R.id.et_pwd1)
    EditText mEtPwd1;
    @BindView(R.id.et_pwd2)
    EditText mEtPwd2;
    @BindView(R.id.iv_clear_content)
    ImageView iv_clear_content;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    private UserManage mUserManage = new UserManage();
    private RegisterHandler mRegisterHandler;
    /**
     * Seconds left before another code can be requested. It is reset to WAIT_TIME when it reaches
     * zero, so the next send waits the full 60 seconds again.
     */
    private int left_seconds = WAIT_TIME;
    public static final int WAIT_TIME = 60;
    public static final int WHAT_LOOP = 0;
    private RegisterOrResetPwdPresenter mRegisterOrResetPwdPresenter;
    /**
     * Set only by checkInputValueAndRegister and checkInputValueAndResetPwd. sendSmsClick and
     * clickNextStep use locals of the same name and leave this field untouched.
     */
    private String phoneNum;
    private String pwd;
    private int comeType;

    public static void actionStartForResult(Activity activity, int requestCode, int comeType) {
        Intent intent = new Intent(activity, RegisterOrResetPwdActivity.class);
        intent.putExtra("comeType", comeType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * No "comeType" extra is added, so the screen opens in register mode, and no result is
     * delivered back.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, RegisterOrResetPwdActivity.class));
    }


    @Override
    public int getResLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        mRegisterOrResetPwdPresenter = new RegisterOrResetPwdPresenter(this);
        mRegisterHandler = new RegisterHandler(this);

        // Falls back to COMETYPE_REGISTER when the extra is missing, which is the case for
        // actionStart.
        comeType = getIntent().getIntExtra("comeType", 0);
        if (comeType == COMETYPE_REGISTER) {
            mTitlebar.setTitle("注册");
            mTvAction.setText("确认注册");
            llayout_pwd.setVisibility(View.VISIBLE);
            tv_agreement.setVisibility(View.VISIBLE);
        } else if (comeType == COMETYPE_FORGET_PWD) {//忘记密码
            mTitlebar.setTitle("找回密码");
            llayout_pwd.setVisibility(View.GONE);
            mTvAction.setText("下一步");
            tv_agreement.setVisibility(View.GONE);
        } else {//修改密码
            mTitlebar.setTitle("修改密码");
            llayout_pwd.setVisibility(View.GONE);
            mTvAction.setText("下一步");
            tv_agreement.setVisibility(View.GONE);
        }
        String str_agreement = "注册代表同意 《服务条款》";

        SpannableString spannableString = new SpannableString(str_agreement);
        // start is the index just past "同意", so the coloured span covers the space and the
        // bracketed title up to the end of the string.
        int start = str_agreement.indexOf("同意") + 2;
        int end = str_agreement.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.agreement_blue));
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_agreement.setText(spannableString);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_action, R.id.tv_get_sms_code, R.id.iv_clear_content, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                WebActivity.actionStart(getContext(), API.LOGIN_SIGNIN_AGREEMENT, "服务条款");

                break;
            case R.id.tv_action:

                // In both reset modes the button's label acts as the step state. "下一步" means the
                // phone and code have not yet been accepted, and clickNextStep switches the label
                // to "重置密码". Changing either string breaks this switch.
                if (comeType == COMETYPE_REGISTER) {
                    checkInputValueAndRegister();
                } else {

                    if ("下一步".equals(mTvAction.getText().toString())) {
                        clickNextStep();
                    } else {

                        checkInputValueAndResetPwd();
                    }
                }
                break;
            case R.id.tv_get_sms_code:
                sendSmsClick();
                break;
            case R.id.iv_clear_content:
                mEtSmsCode.getText().clear();
                break;

        }
    }

    //ResetPwd
    private void clickNextStep() {
        // Only checks that the phone and code fields are not empty. The code goes to the presenter
        // only with the final reset call.
        String phoneNum = mEtAccount.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastShow.showMessage("请先输入手机号码");
            return;
        }
        String smsCode = mEtSmsCode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastShow.showMessage("请先输入验证码");
            return;
        }
        // Showing the password fields and relabelling the button makes the next click on tv_action
        // go to checkInputValueAndResetPwd.
        mTvAction.setText("重置密码");
        llayout_pwd.setVisibility(View.VISIBLE);


    }

    private void checkInputValueAndRegister() {
        phoneNum = mEtAccount.getText().toString();
        String smsCode = mEtSmsCode.getText().toString();
        pwd = mEtPwd1.getText().toString();
        // For registration the two passwords are compared here. For resets, both values are passed
        // to the presenter instead.
        if (!pwd.equals(mEtPwd2.getText().toString())) {
            ToastShow.showMessage("两次输入的密码不一致");
            return;
        }
        mRegisterOrResetPwdPresenter.mUserPresenter.checkInputValueAndRegister(phoneNum, smsCode, pwd);
    }

    private void checkInputValueAndResetPwd() {
        phoneNum = mEtAccount.getText().toString();
        String smsCode = mEtSmsCode.getText().toString();
        pwd = mEtPwd1.getText().toString();
        String pwdConfirm = mEtPwd2.getText().toString();
        mRegisterOrResetPwdPresenter.mUserPresenter.checkInputValueAndResetPwd(phoneNum, smsCode, pwd, pwdConfirm);
    }

    private void sendSmsClick() {
        String phoneNum = mEtAccount.getText().toString();
        // The countdown does not start here but only in sendSmsCodeSuccess, so a failed send
        // leaves the button enabled.
        mRegisterOrResetPwdPresenter.mUserPresenter.sendSmsCode(phoneNum);
    }

    /**
     * Each WHAT_LOOP message decrements the counter. While time remains, the next message is
     * scheduled one second later. The first message takes 60 to 59 and shows "59S后重新获取". The
     * message that brings it to 0 posts nothing further and re-enables the button.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_LOOP:
                left_seconds--;
                if (left_seconds > 0) {
                    // Every tick reschedules itself, and the button stays disabled throughout, so
                    // a second send cannot start a parallel countdown.
                    mRegisterHandler.sendEmptyMessageDelayed(WHAT_LOOP, 1000);
                    mTvGetSmsCode.setEnabled(false);
                    mTvGetSmsCode.setTextColor(ContextCompat.getColor(this, R.color.gray));
                    mTvGetSmsCode.setText(left_seconds + "S后重新获取");
                } else {
                    left_seconds = WAIT_TIME;
                    mTvGetSmsCode.setEnabled(true);
                    mTvGetSmsCode.setTextColor(ContextCompat.getColor(this, R.color.black));
                    mTvGetSmsCode.setText("重新获取");
                }
                break;
        }
    }

    @Override
    public void registerSuccess(LoginResponse loginResponse) {
        showLoadingDialog("登录中");
        // The credentials are those stored by checkInputValueAndRegister before the request.
        saveAccountAndPwd2Sp(phoneNum, pwd);
        MainActivity.actionStart(getContext(), "1");
        finish();
    }

    public static void saveAccountAndPwd2Sp(String phoneNum, String password) {
        SPUtils spUtils = SPUtils.getInstance(LOGIN_MEMBER_SP_FILE);
        spUtils.put(LOGIN_MEMBER_SP_ACCOUNT, phoneNum);// 账号
        spUtils.put(LOGIN_MEMBER_SP_PASSWORD, password);// 密码
    }

    @Override
    public void sendSmsCodeSuccess(BaseEntity baseEntity) {
        // Sent without a delay, so the first decrement and label change happen at once.
        mRegisterHandler.sendEmptyMessage(WHAT_LOOP);
    }

    @Override
    public void resetPwdSuccess(BaseEntity baseEntity) {
        // Saves through LoginActivity's saveAccountAndPwd2Sp, not this class's static method of
        // the same name.
        LoginActivity.saveAccountAndPwd2Sp(phoneNum, pwd);
        if (comeType == COMETYPE_FORGET_PWD) {
            ToastShow.showMessage("重置成功");
        } else {
            ToastShow.showMessage("修改成功");
        }
        // RESULT_OK goes back to whoever started this screen for a result. When that was
        // AgreeAgreementActivity, it relays the result onward.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Static, holding the activity only through a WeakReference, so pending delayed messages do
     * not keep a finished activity alive.
     */
    public static class RegisterHandler extends Handler {
        private WeakReference<RegisterOrResetPwdActivity> mRegisterActivityWeakReference;

        public RegisterHandler(RegisterOrResetPwdActivity registerActivity) {
            mRegisterActivityWeakReference = new WeakReference<>(registerActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterOrResetPwdActivity registerActivity = mRegisterActivityWeakReference.get();
            // Null once the activity has been collected. The message is then dropped, and because
            // nothing reposts it, the countdown stops.
            if (registerActivity != null) {
                registerActivity.handleMessage(msg);
            }
        }
    }

}
