/*
 * Handles login, registration, SMS code sending and password reset for the account views through
 * UserManage. Each action first validates its input on the device, showing a toast and stopping at
 * the first empty or invalid field. It then checks isTargetDestroyed before and after the network
 * call. Responses are parsed with the shared Gson and judged by EntityUtils.isRequestSuccess, and
 * a failure shows the server's message in a dialog. Successful login and registration store the
 * returned user data in both HealthApp and UserBean before the view is notified. The target must
 * implement the view interface of each action it triggers.
 */
package com.dordatec.health.presenter;

import android.text.TextUtils;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnError;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.model.UserManage;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.bean.UserBean;
import com.dordatec.health.ui.login.ILoginView;
import com.dordatec.health.ui.register.IRegisterView;
import com.dordatec.health.ui.register.IResetPwdView;
import com.dordatec.health.ui.register.ISendSmsCodeView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;
import com.dordatec.health.utils.PhoneUtils;
import com.dordatec.health.utils.StringUtils;
import com.dordatec.health.utils.ToastShow;

import okhttp3.Response;

public class UserPresenter extends BasePresenter {
    private UserManage mUserManage = new UserManage();

    public UserPresenter(IBaseView target) {
        super(target);
    }

    /**
     * Login skips local input checks: empty phone or password values are sent to the server as
     * they are.
     */
    public void login(String phone, String pwd) {
        if (isTargetDestroyed()) {
            return;
        }
        // Along with the phone and password, the request carries the value StringUtils.getHyCode
        // computes from the phone.
        mUserManage.login(phone, pwd, StringUtils.getHyCode(phone), new SimpleCallBackWithToastOnErrorAndLoading<LoginResponse>(target) {
            @Override
            public LoginResponse parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once as a string and mapped to LoginResponse with the shared
                // Gson.
                return GsonUtils.getGson().fromJson(response.body().string(), LoginResponse.class);
            }

            @Override
            public void onResponse(LoginResponse response, int id) {
                if (isTargetDestroyed()) {
                    return;
                }
                // The user data is stored before loginSuccess runs, so the view can already read
                // it from HealthApp or UserBean.
                if (EntityUtils.isRequestSuccess(response)) {
                    ToastShow.showMessage("登录成功");
                    HealthApp.setUserData(response.getData()); // 保存到全局变量
                    UserBean.setUserData(response.getData());
                    ((ILoginView) target).loginSuccess(response);
                } else {
                    showFailedDialog(response.getMessage());
                }
            }
        });
    }

    /**
     * The checks run in order phone, code, password, and only the first empty field is reported.
     * Unlike sendSmsCode, the phone format is not checked here.
     */
    public void checkInputValueAndRegister(String Phone,String code,String pwd) {
        if (TextUtils.isEmpty(Phone)) {
            ToastShow.showMessage("请先输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastShow.showMessage("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastShow.showMessage("请输入密码");
            return;
        }
        if (isTargetDestroyed()) {
            return;
        }
        // This callback is built without the target, unlike the login callback, which is given the
        // target.
        mUserManage.registerAccount(Phone, code, pwd, new SimpleCallBackWithToastOnError<LoginResponse>() {
            @Override
            public LoginResponse parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), LoginResponse.class);
            }

            @Override
            public void onResponse(LoginResponse response, int id) {
                if (isTargetDestroyed()) {
                    return;
                }
                // Registration success saves the user data the same way login does, so the user is
                // signed in right away.
                if (EntityUtils.isRequestSuccess(response)) {
                    ToastShow.showMessage("注册成功");
                    HealthApp.setUserData(response.getData()); // 保存到全局变量
                    UserBean.setUserData(response.getData());
                    ((IRegisterView) target).registerSuccess(response);
                } else {
                    showFailedDialog(response.getMessage());
                }
            }
        });
    }

    /**
     * Both the emptiness and PhoneUtils.isMobileNumber checks must pass before a code is
     * requested.
     */
    public void sendSmsCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastShow.showMessage("请先输入手机号码");
            return;
        }
        if (!PhoneUtils.isMobileNumber(phone)) {
            ToastShow.showMessage("请输入合理的手机号码");
            return;
        }
        if (isTargetDestroyed()) {
            return;
        }
        // As in login, the getHyCode value derived from the phone is sent with the request.
        mUserManage.sendVerificationCode(phone, StringUtils.getHyCode(phone), new SimpleCallBackWithToastOnErrorAndLoading<BaseEntity>(target) {
            @Override
            public BaseEntity parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), BaseEntity.class);
            }

            @Override
            public void onResponse(BaseEntity response, int id) {
                if (isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    ((ISendSmsCodeView) target).sendSmsCodeSuccess(response);
                } else {
                    showFailedDialog(response.getMessage());
                }
            }
        });
    }

    /**
     * Four empty checks run before the comparison, so a mismatch is only reported when both
     * passwords were entered.
     */
    public void checkInputValueAndResetPwd(String phone, String smsCode, String password,String passwordConfirm) {
        if (TextUtils.isEmpty(phone)) {
            ToastShow.showMessage("请先输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastShow.showMessage("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastShow.showMessage("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(passwordConfirm)) {
            ToastShow.showMessage("请再次输入密码");
            return;
        }
        // The comparison is exact and case-sensitive: "abc" and "abc " count as different.
        if (!password.equals(passwordConfirm)) {
            ToastShow.showMessage("两次输入的密码不一致");
            return;
        }

        if (isTargetDestroyed()) {
            return;
        }
        // Only the first password is sent. The confirmation is used only for the local equality
        // check.
        mUserManage.editPwd(phone, smsCode, password, new SimpleCallBackWithToastOnError<BaseEntity>() {
            @Override
            public BaseEntity parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), BaseEntity.class);
            }

            @Override
            public void onResponse(BaseEntity response, int id) {
                if (isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    ((IResetPwdView) target).resetPwdSuccess(response);
                } else {
                    showFailedDialog(response.getMessage());
                }
            }
        });
    }
    /**
     * Nothing is cancelled. Calls that are still in flight run their callbacks, which the
     * isTargetDestroyed checks guard.
     */
    @Override
    public void onDestroy() {

    }
}
