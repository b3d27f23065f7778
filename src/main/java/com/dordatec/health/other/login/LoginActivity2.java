/*
 * Signs the user in either with a phone number and SMS code or through WeChat authorization. Both
 * paths are gated by the check flag, which the checkbox flips. While check is false, both login
 * paths only show a toast. A successful phone login, or a status "1" answer to the WeChat check,
 * stores the user data in HealthApp, UserBean and SPUtil1, opens MainActivity and calls
 * MMKVUtils.saveUUID. A status "2" answer instead hands the authorization data to
 * BindingPhoneActivity, which finishes this screen.
 */
package com.dordatec.health.other.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.entity.LoginEntity;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.myapp.Constants;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.UserBean;
import com.dordatec.health.other.utils.MMKVUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.TimeCount;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.ui.health.WebActivity;
import com.dordatec.health.ui.main.MainActivity;
import com.dordatec.health.utils.KeyBordUtil;
import com.dordatec.health.utils.MD5Util;
import com.dordatec.health.utils.ToastShow;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity2 extends BaseActivity {

    @BindView(R.id.login2_input_phone)
    EditText login2_input_phone;

    @BindView(R.id.login2_input_code)
    EditText login2_input_code;

    @BindView(R.id.login2_send_code)
    TextView login2_send_code;

    @BindView(R.id.login2_button)
    Button login2_button;

    @BindView(R.id.login2_checkbox)
    CheckBox login2_checkbox;

    @BindView(R.id.login2_agreement)
    TextView login2_agreement;

    @BindView(R.id.login2_three_wx)
    ImageView login2_three_wx;

    private TimeCount mTimeOut;

    /**
     * Starts false and is flipped on every checkbox click rather than read from login2_checkbox,
     * so it tracks the box only while each toggle reaches click.
     */
    boolean check = false;

    @OnClick({R.id.login2_send_code, R.id.login2_button, R.id.login2_checkbox, R.id.login2_agreement, R.id.login2_three_wx})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.login2_send_code:
                actionSendCode(login2_input_phone.getText().toString());
                break;
            case R.id.login2_button:
                KeyBordUtil.hideSoftKeyboard(this);
                // Login and WeChat authorization both require check; sending a code does not.
                if (check) {
                    actionLogin(login2_input_phone.getText().toString(), login2_input_code.getText().toString());
                } else {
                    ToastUtils.show(this, "请先阅读示例应用隐私政策");
                }
                break;
            case R.id.login2_checkbox:
                if (check) {
                    check = false;
                } else {
                    check = true;
                }
                break;
            case R.id.login2_agreement:
                // Opens the privacy policy page in WebActivity with its title.
                WebActivity.actionStart(this, "http://app.health-portal.example:8888/static/html/tiaokuan.html", "示例应用隐私政策");
                break;
            case R.id.login2_three_wx:
                // The authorization result arrives later in authListener, not as a return value
                // here.
                if (check) {
                    //微信
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToastUtils.show(this, "请先阅读示例应用隐私政策");
                }
                break;
        }
    }

    private void actionSendCode(String phone) {
        // Uses actionSendCode1 and LoginEntity. A status "1" reply logs the returned data and
        // starts the countdown created in initView; another non-null reply shows its message.
        LoginModel.actionSendCode1(this, phone, new com.dordatec.health.http.JsonCallback<LoginEntity>(this, false) {
            @Override
            public void onSuccess(Response<LoginEntity> response) {
                LoginEntity mData = response.body();
                if (mData != null && "1".equals(mData.getStatus())) {
                    Log.e("SKMFLWK", "=====" + mData.getData());
                    mTimeOut.start();
                } else if (mData != null) {
                    // A null body is skipped here, so getMessage() is only read from a real entity.
                    ToastShow.showMessage(mData.getMessage());
                }
            }
        });
    }

    /**
     * Returns MD5Util.md5 of mobileCode with Constants.REQUEST_SERCET appended. For example,
     * mobileCode "1234" hashes the string "1234" followed by that constant.
     */
    public static String getHyCode(String mobileCode) {
        return MD5Util.md5(mobileCode + Constants.REQUEST_SERCET);
    }

    /**
     * 登陆
     */
    private void actionLogin(String phone, String code) {
        // Sends the typed phone and code. On status "1" the same eight fields are saved as in
        // BindingPhoneActivity, then MainActivity is opened and MMKVUtils.saveUUID runs after it.
        LoginModel.actionLoginPhoneCode(this, phone, code, new com.dordatec.health.http.JsonCallback<LoginResponse>(this, true) {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                LoginResponse mData = response.body();
                if (mData != null && "1".equals(mData.getStatus())) {
                    ToastShow.showMessage("登录成功");
                    HealthApp.setUserData(mData.getData());
                    UserBean.setUserData(mData.getData());
                    SPUtil1 spUtil1 = new SPUtil1(LoginActivity2.this);
                    spUtil1.saveHeadPic(mData.getData().getHeadPic());
                    spUtil1.saveId(mData.getData().getId());
                    spUtil1.saveToken(mData.getData().get_token());
                    spUtil1.saveUserName(mData.getData().getUserName());
                    spUtil1.saveIdCard(mData.getData().getIdCard());
                    spUtil1.saveSex(mData.getData().getSex());
                    spUtil1.saveRealName(mData.getData().getRealName());
                    spUtil1.savePhone(mData.getData().getPhoneNo());
                    MainActivity.actionStart(LoginActivity2.this,"1");
                    MMKVUtils.saveUUID();
                } else if (mData != null) {
                    // A null body does not reach this branch.
                    ToastShow.showMessage(mData.getMessage());
                }
            }
        });
    }


    //授权回调
    private UMAuthListener authListener = new UMAuthListener() {
        // Receives the result of getPlatformInfo; onStart only logs the platform.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("TAG", "onStart: " + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // On success the data map is logged as JSON and posted to actionCheckWXIsLogin. The
            // same map object is passed on if the server asks for a phone binding.
            Log.e("TAG", "onComplete: " + platform);
            Log.e("TAG", "onComplete: " + new Gson().toJson(data));
            LoginModel.actionCheckWXIsLogin(LoginActivity2.this, data, new com.dordatec.health.http.JsonCallback<LoginResponse>(LoginActivity2.this, true) {
                @Override
                public void onSuccess(Response<LoginResponse> response) {
                    LoginResponse mData = response.body();
                    // A null body gives no status, so none of the branches below is taken.
                    String status = mData != null ? mData.getStatus() : null;
                    // Status "2": BindingPhoneActivity copies four entries from data into its
                    // intent and finishes this activity.
                    if ("2".equals(status)) {
                        //绑定手机号
                        BindingPhoneActivity.actionActivity(LoginActivity2.this, data);
                    } else if ("0".equals(status)) {
                        //登录失败

                    } else if ("1".equals(status)) {
                        //登录成功
                        ToastShow.showMessage("登录成功");
                        // Same storage sequence as actionLogin; mData is non-null here because
                        // status was read from it.
                        HealthApp.setUserData(mData.getData());
                        UserBean.setUserData(mData.getData());
                        SPUtil1 spUtil1 = new SPUtil1(LoginActivity2.this);
                        spUtil1.saveHeadPic(mData.getData().getHeadPic());
                        spUtil1.saveId(mData.getData().getId());
                        spUtil1.saveToken(mData.getData().get_token());
                        spUtil1.saveUserName(mData.getData().getUserName());
                        spUtil1.saveIdCard(mData.getData().getIdCard());
                        spUtil1.saveSex(mData.getData().getSex());
                        spUtil1.saveRealName(mData.getData().getRealName());
                        spUtil1.savePhone(mData.getData().getPhoneNo());
                        MainActivity.actionStart(LoginActivity2.this,"1");
                        MMKVUtils.saveUUID();
                    }
                }
            });

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors and cancellation only log and show a toast; check keeps its value, so the
            // user can try again.
            Log.e("TAG", "onError: " + platform);
            ToastShow.showMessage("授权登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("TAG", "onCancel: " + platform);
            ToastShow.showMessage("授权登录已取消");
        }
    };


    /**
     * context must be an Activity, since it is cast and finished after the new screen is started.
     */
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity2.class));
        ((Activity) context).finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Countdown of 60000 ms in 1000 ms ticks on login2_send_code; it must exist before a
        // send-code reply arrives.
        mTimeOut = new TimeCount(60000, 1000, login2_send_code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops touching login2_send_code after the screen closes.
        super.onDestroy();
        if (mTimeOut != null) {
            mTimeOut.cancel();
            mTimeOut = null;
        }
    }
}
