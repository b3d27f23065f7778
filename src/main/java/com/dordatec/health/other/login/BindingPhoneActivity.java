/*
 * Binds a phone number to a sign-in that started on another screen, then logs the user in. On
 * open, initView builds the send-code countdown and requests the phone-state, SMS and phone-number
 * permissions. If the device reports an 11-character line number after "+86" is removed, the local
 * panel shows that number; otherwise the input panel asks for a number and an SMS code. Each of
 * the two submit buttons calls actionLoginWx: type 2 sends the shown number with no code, and type
 * 1 sends the typed number and code. A status "1" reply is stored in HealthApp, UserBean and
 * SPUtil1 before MainActivity opens.
 */
package com.dordatec.health.other.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.UserBean;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.TimeCount;
import com.dordatec.health.ui.main.MainActivity;
import com.dordatec.health.utils.KeyBordUtil;
import com.dordatec.health.utils.ToastShow;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.model.Response;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class BindingPhoneActivity extends BaseActivity {

    @BindView(R.id.bin_phone_back)
    ImageView bin_phone_back;

    @BindView(R.id.login2_input_phone)
    EditText login2_input_phone;

    @BindView(R.id.login2_input_code)
    EditText login2_input_code;

    @BindView(R.id.login2_send_code)
    TextView login2_send_code;

    @BindView(R.id.login2_button)
    Button login2_button;

    /**
     * Manual entry panel. It is visible whenever the device number is empty or is not 11
     * characters after stripping.
     */
    @BindView(R.id.bin_phone_input)
    LinearLayout bin_phone_input;

    /**
     * Panel for the device's own number. Each branch that shows one panel hides the other, so
     * after a granted permission result exactly one of the two is visible.
     */
    @BindView(R.id.bin_phone_local)
    LinearLayout bin_phone_local;

    /**
     * Holds the number that bin_phone_button submits. Only getLine1Number fills it.
     */
    @BindView(R.id.bin_phone_show)
    TextView bin_phone_show;

    @BindView(R.id.bin_phone_button)
    Button bin_phone_button;

    /**
     * Countdown on login2_send_code. initView creates it, it starts only after the server accepts
     * a send-code request, and onDestroy cancels and clears it.
     */
    private TimeCount mTimeOut;

    @OnClick({R.id.bin_phone_back, R.id.login2_button, R.id.bin_phone_button, R.id.login2_send_code})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bin_phone_back:
                finish();
                break;
            case R.id.login2_send_code:
                actionSendCode(login2_input_phone.getText().toString());
                break;
            case R.id.bin_phone_button:
                KeyBordUtil.hideSoftKeyboard(this);
                // Type 2 submits the displayed device number with a null code, so no SMS code is
                // sent on this path.
                actionLoginWx(bin_phone_show.getText().toString(), null, 2);
                break;
            case R.id.login2_button:
                KeyBordUtil.hideSoftKeyboard(this);
                // Type 1 sends the typed phone and code as entered; nothing is trimmed or checked
                // here.
                actionLoginWx(login2_input_phone.getText().toString(), login2_input_code.getText().toString(), 1);
                break;
        }
    }

    /**
     * Asks the server to send a code to phone. A status "1" reply starts the countdown; any other
     * non-null reply shows the server's message.
     */
    private void actionSendCode(String phone) {
        LoginModel.actionSendCode(this, phone, new com.dordatec.health.http.JsonCallback<BaseEntity>(this,false) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity mData = response.body();
                if (mData != null && "1".equals(mData.getStatus())) {
                    // Relies on initView having created mTimeOut before a click can reach this
                    // path.
                    mTimeOut.start();
                } else {
                    // This branch is also reached when the body is null, in which case
                    // no message is shown.
                    if (mData != null) {
                        ToastShow.showMessage(mData.getMessage());
                    }
                }
            }
        });
    }

    /**
     * type picks the submit path: 1 is the typed number plus code, 2 is the device number with a
     * null code. On status "1" the returned user data is kept in memory and saved field by field.
     */
    private void actionLoginWx(String phone, String code, int type) {
        LoginModel.actionLoginWx(this, phone, code, type, new com.dordatec.health.http.JsonCallback<LoginResponse>(this, true) {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                LoginResponse mData = response.body();
                if (mData != null && "1".equals(mData.getStatus())) {
                    DialogUtils.loadingDialog(BindingPhoneActivity.this).show();
                    ToastShow.showMessage("登录成功");
                    // Both in-memory holders get the same data object before SPUtil1 saves eight
                    // of its fields.
                    HealthApp.setUserData(mData.getData());
                    UserBean.setUserData(mData.getData());
                    SPUtil1 spUtil1 = new SPUtil1(BindingPhoneActivity.this);
                    spUtil1.saveHeadPic(mData.getData().getHeadPic());
                    spUtil1.saveId(mData.getData().getId());
                    spUtil1.saveToken(mData.getData().get_token());
                    spUtil1.saveUserName(mData.getData().getUserName());
                    spUtil1.saveIdCard(mData.getData().getIdCard());
                    spUtil1.saveSex(mData.getData().getSex());
                    spUtil1.saveRealName(mData.getData().getRealName());
                    spUtil1.savePhone(mData.getData().getPhoneNo());
                    // This activity is not finished here; MainActivity receives "1" as its second
                    // argument.
                    MainActivity.actionStart(BindingPhoneActivity.this,"1");
                } else {
                    // A null body also reaches this branch and shows no message.
                    if (mData != null) {
                        ToastShow.showMessage(mData.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Copies the openid, profile_image_url, screen_name and name entries into the intent; a key
     * missing from map becomes a null extra. context must be an Activity, because it is cast and
     * finished right after startActivity, so back navigation does not return to it.
     */
    public static void actionActivity(Context context, Map<String, String> map) {
        Intent intent = new Intent(context, BindingPhoneActivity.class);
        intent.putExtra("openid", map.get("openid"));
        intent.putExtra("profile_image_url", map.get("profile_image_url"));
        intent.putExtra("screen_name", map.get("screen_name"));
        intent.putExtra("name", map.get("name"));
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView(Bundle savedInstanceState) {
        login2_button.setText("完成");
        // 60000 ms total at 1000 ms steps gives 60 ticks on login2_send_code.
        mTimeOut = new TimeCount(60000, 1000, login2_send_code);
        getLine1Number();
    }

    /**
     * The three permissions are requested together, and the Boolean is true only when every one is
     * granted. On false neither panel's visibility is changed, so the layout's own settings stay.
     */
    @SuppressLint("CheckResult")
    private void getLine1Number() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_NUMBERS).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    String number = tm.getLine1Number();
                    Log.e("TAG", "本机号码原始数据: " + number);
                    if (TextUtils.isEmpty(number)) {
                        bin_phone_input.setVisibility(View.VISIBLE);
                        bin_phone_local.setVisibility(View.GONE);
                    } else {
                        // replace removes every "+86", not just a leading one. For example, "+86"
                        // followed by 11 digits leaves the 11 digits and reaches the local panel.
                        String phone = number.replace("+86", "");
                        //判断是否为空
                        if (TextUtils.isEmpty(phone)) {
                            // Reached when the number was exactly "+86", which becomes empty after
                            // the replace.
                            bin_phone_input.setVisibility(View.VISIBLE);
                            bin_phone_local.setVisibility(View.GONE);
                        } else {
//                判断字符串的长度
                            if (phone.length() == 11) {
                                // Only a result of exactly 11 characters is accepted. A 10- or
                                // 12-character string falls to the else branch, and the user types
                                // a number instead.
                                bin_phone_input.setVisibility(View.GONE);
                                bin_phone_local.setVisibility(View.VISIBLE);
                                bin_phone_show.setText(phone);
                            } else {
                                bin_phone_input.setVisibility(View.VISIBLE);
                                bin_phone_local.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from updating login2_send_code after the activity is
        // gone; nulling it makes the check skip any repeat.
        super.onDestroy();
        if (mTimeOut != null) {
            mTimeOut.cancel();
            mTimeOut = null;
        }
    }
}
