/*
 * Shows and edits the signed-in user's profile. On every resume it fetches the profile with the
 * stored user id and token and fills the text views. A second request then decides whether the sex
 * and birthday rows or a single completion row are shown. Edits arrive two ways: from child
 * screens through onActivityResult, or in place from the date picker, sex dialog and avatar
 * upload. The in-place edits post the whole form at once through editUserData, which reads every
 * value back from the text views rather than from userData.
 */
package com.dordatec.health.other.more;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.login.AddUserInfoActivity;
import com.dordatec.health.other.more.bean.UpImageBean;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.main.MineFragment;
import com.dordatec.health.utils.KeyBordUtil;
import com.dordatec.health.utils.ToastShow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements the sex dialog callback, so the dialog opened in click hands its chosen label to
 * getSexValue.
 */
public class UserInfoActivity2 extends BaseActivity implements DialogUtils.I_sexSelector {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.app_title_upData)
    TextView app_title_upData;

    @BindView(R.id.user_info_image)
    ImageView user_info_image;
    @BindView(R.id.user_info_phone)
    TextView user_info_phone;
    @BindView(R.id.user_info_name)
    TextView user_info_name;
    @BindView(R.id.user_info_realname)
    TextView user_info_realname;
    @BindView(R.id.user_info_idcard)
    TextView user_info_idcard;
    @BindView(R.id.user_info_sex)
    TextView user_info_sex;
    @BindView(R.id.user_info_birthday)
    TextView user_info_birthday;
    @BindView(R.id.layout_user_info_xinxi)
    RelativeLayout layout_user_info_xinxi;
    @BindView(R.id.layout_user_info_birthday)
    RelativeLayout layout_user_info_birthday;
    @BindView(R.id.layout_user_info_sex)
    RelativeLayout layout_user_info_sex;
    @BindView(R.id.layout_user_info_name)
    RelativeLayout layout_user_info_name;

    /**
     * Recreated on every onResume and supplies the id and token for the load and
     * completeness-check requests.
     */
    SPUtil1 spUtil1;
    /**
     * Profile from the last successful load; it stays null until one succeeds, and checkUserInfo
     * reads its sex and birthday.
     */
    LoginResponse.UserData userData;
    /**
     * Avatar path sent as headPic on every save; it is taken raw from the loaded profile and
     * replaced by the path an upload returns.
     */
    private String image_patch;
    /**
     * Set only in getSexValue, so it holds the label last picked in the dialog, and that is what a
     * successful save stores locally.
     */
    String sex;
    @BindView(R.id.user_info_motto)
    TextView user_info_motto;


    @OnClick({R.id.app_title_back, R.id.app_title_upData, R.id.layout_user_info_birthday, R.id.layout_user_info_name, R.id.layout_user_info_realname, R.id.layout_user_info_sex, R.id.user_info_image, R.id.layout_user_info_idcard, R.id.layout_user_info_xinxi, R.id.user_info_motto})
    void click(View view) {
        // Closes the soft keyboard before any picker, dialog or new screen opens.
        KeyBordUtil.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_upData:
                editUserData();
                break;
            case R.id.layout_user_info_birthday:
                // The picker writes straight into the birthday view and saves at once, with no
                // child screen.
                showTimePicker(user_info_birthday);
                break;
            case R.id.layout_user_info_name:
                // Each child screen is handed the current text so it starts from the shown value.
                UserEditNameActivity.actionActivity(this, user_info_name.getText().toString());
                break;
            case R.id.layout_user_info_realname:
                Intent intent = new Intent();
                intent.setClass(this, UserEditRealNameActivity.class);
                intent.putExtra("realname", user_info_realname.getText().toString());
                // Request codes 1002, 1003 and 1004 are matched in onActivityResult, where each
                // must also come back as the result code.
                startActivityForResult(intent, 1002);
                break;
            case R.id.layout_user_info_sex:
                DialogUtils.sexSelectorDialog(this, this);
                break;
            case R.id.user_info_image:
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // The image source dialog opens only when the permission request
                                // emits true; otherwise the tap does nothing.
                                if (aBoolean) DialogUtils.localImageDialog(UserInfoActivity2.this);
                            }
                        });
                break;
            case R.id.layout_user_info_idcard:
                Intent intentidcard = new Intent();
                intentidcard.setClass(this, IdCardActivity.class);
                intentidcard.putExtra("idCard", user_info_idcard.getText().toString());
                startActivityForResult(intentidcard, 1003);
                break;
            case R.id.layout_user_info_xinxi:
                AddUserInfoActivity.actionActivity(this);
                break;
            case R.id.user_info_motto:
                Intent intentmotto = new Intent();
                intentmotto.setClass(this, AutographActivity.class);
                intentmotto.putExtra("motto", user_info_motto.getText().toString());
                startActivityForResult(intentmotto, 1004);
                break;
        }
    }

    /**
     * Starts this screen for request code 1001, so the caller must be an Activity for the cast to
     * work; this class never reads the user_bean extra.
     */
    public static void actionActivity(Context context, String strName) {
        Intent intent = new Intent(context, UserInfoActivity2.class);
        intent.putExtra("user_bean", strName);
        ((Activity) context).startActivityForResult(intent, 1001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("个人资料");
        // The title save button is hidden, so saving happens only through the picker, dialog and
        // upload handlers.
        app_title_upData.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows values that child screens saved on the server once they
        // return.
        spUtil1 = SPUtil1.newInstance(this);
        getUser_2();
    }

    private void getUser_2() {
        // The user id and token come from stored preferences; the reply fills userData and the
        // views.
        OkGo.<LoginResponse>get(API.GET_LOGIN_USER_INFO)//
                .params("userId", spUtil1.getId())//
                .params("_token", spUtil1.getToken())//
                .execute(new JsonCallback2<LoginResponse>(this, false) {
                    @Override
                    public void onSuccess(Response<LoginResponse> response) {
                        LoginResponse loginResponse = response.body();
                        // Status "1" marks success; any other status or an empty body leaves the
                        // views as they were.
                        if (null != loginResponse && "1".equals(loginResponse.getStatus())) {
                            userData = loginResponse.getData();

                            // The completeness check is started as soon as the profile arrives and
                            // runs alongside the view filling below.
                            checkUserInfo();

                            if (null != userData) {
                                Log.e("TAG", "initView: " + new Gson().toJson(userData));
                                // The raw path is kept, not the prefixed URL, so a later save
                                // resends exactly what the server gave.
                                image_patch =userData.getHeadPic();
                                if (!TextUtils.isEmpty(userData.getHeadPic())) {
                                    // A path that already starts with http is used as is; any
                                    // other path gets the fixed image host prepended. An empty
                                    // path shows the default drawable instead.
                                    String strImage_patch = userData.getHeadPic().startsWith("http") ? userData.getHeadPic() :
                                            "http://images.example/" + userData.getHeadPic();
                                    GlideUtils.initCircleCropImage(UserInfoActivity2.this, user_info_image, strImage_patch);
                                } else {
                                    GlideUtils.initCircleCropImage(UserInfoActivity2.this, user_info_image, R.drawable.ic_bottom_mine_un);
                                }
                                user_info_phone.setText(userData.getPhoneNo());
                                user_info_name.setText(userData.getUserName());
                                user_info_realname.setText(userData.getRealName());
                                user_info_idcard.setText(userData.getIdCard());
                                user_info_motto.setText(userData.getMotto());
                                // "0" shows "男" and any other value, including null, shows "女".
                                // editUserData maps back the same way, so "女" is sent as "1".
                                user_info_sex.setText("0".equals(userData.getSex()) ? "男" : "女");
                                user_info_birthday.setText(userData.getBirthday());
                            }
                        }
                    }
                });
    }

    //判断用户是否完善资时料
    private void checkUserInfo() {
        // This request is tagged with the activity like the upload and save requests. The body is
        // parsed by hand instead of into an entity type.
        OkGo.<String>get(com.dordatec.health.http.API.GET_CHECK_USER_DATA)//
                .params("_token", spUtil1.getToken())//
                .params("userId", spUtil1.getId())//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Gson gson = new Gson();
                            Map<String, Object> map1 = gson.fromJson(body, new TypeToken<Map>() {
                            }.getType());
                            // The whole reply becomes a generic map; only the un_known_user_info
                            // entry inside its data object is used.
                            Map<String, Object> dataMap = (Map<String, Object>) map1.get("data");
                            String un_known_user = String.valueOf(dataMap.get("un_known_user_info"));
                            // An empty value shows the sex and birthday rows and hides the
                            // completion row, which opens AddUserInfoActivity; any other value
                            // does the reverse. Parse or cast failures are caught and leave
                            // visibility unchanged.
                            if (TextUtils.isEmpty(un_known_user)) {
                                user_info_sex.setText("0".equals(userData.getSex()) ? "男" : "女");
                                user_info_birthday.setText(userData.getBirthday());

                                layout_user_info_sex.setVisibility(View.VISIBLE);
                                layout_user_info_birthday.setVisibility(View.VISIBLE);
                                layout_user_info_xinxi.setVisibility(View.GONE);
                            } else {
                                layout_user_info_sex.setVisibility(View.GONE);
                                layout_user_info_birthday.setVisibility(View.GONE);
                                layout_user_info_xinxi.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Under RESULT_OK only the picture selection and the 1001 name result are handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://用户选择图片后，获取图片
                    imageUpData(data);
                    break;
                case 1001:
                    String name = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(name)) {
                        user_info_name.setText(name);
                    }
                    break;
            }
        }
        // These three child screens are recognised by returning their own request code as the
        // result code. An empty value is ignored, so the view keeps its text.
        if(resultCode==1002 && requestCode==1002){
            String realname = data.getStringExtra("realname");
            if (!TextUtils.isEmpty(realname)) {
                user_info_realname.setText(realname);
            }
        }
        if(resultCode==1003 && requestCode==1003){
            String idCard = data.getStringExtra("idCard");
            if (!TextUtils.isEmpty(idCard)) {
                user_info_idcard.setText(idCard);
            }
        }
        if(resultCode==1004 && requestCode==1004){
            String motto = data.getStringExtra("motto");
            if (!TextUtils.isEmpty(motto)) {
                user_info_motto.setText(motto);
            }
        }
    }

    private void imageUpData(Intent data) {
        // Only the first selected item is uploaded; an empty selection does nothing.
        final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            Log.e("TAG", "压缩路径：" + media.getCompressPath());
            Log.e("TAG", "原路径：" + media.getPath());
            // The compressed file is preferred when the picker produced one, otherwise the
            // original path is used.
            String path_image = media.isCompressed() ? media.getCompressPath() : media.getPath();
            OkGo.<UpImageBean>post(API.FILE_UPLOAD)//
                    .tag(this)//
                    .params("file", new File(path_image))//
                    .execute(new JsonCallback<UpImageBean>(this, true) {
                        @Override
                        public void onSuccess(Response<UpImageBean> response) {
                            UpImageBean upImageBean = response.body();
                            if (null != upImageBean && "1".equals(upImageBean.getStatus())) {
                                List<UpImageBean.DataBean> dataBeanList = upImageBean.getData();
                                // The first returned path replaces image_patch before editUserData
                                // runs, so the save carries the new avatar.
                                image_patch = dataBeanList.get(0).getFilePath();//图片路径
                                GlideUtils.initCircleCropImage(UserInfoActivity2.this, user_info_image, "http://images.example/" + image_patch);
                                editUserData();
                            }
                        }
                    });

        }
    }

    private void showTimePicker(final TextView view) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Gives a four-digit year, two-digit month and two-digit day joined by hyphens,
                // the same shape the birthday view shows from the server.
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                String dateTime = dateformat.format(date);
                view.setText(dateTime);
                editUserData();
            }
        }).build();
        pvTime.show();
    }

    @Override
    public void getSexValue(String sex) {
        // The shown label is what editUserData converts into the sex parameter.
        user_info_sex.setText(sex);
        this.sex = sex;
        editUserData();
    }

    private void editUserData() {
        // Uses its own preferences instance, not the onResume field, for the id and token.
        final SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<BaseEntity>post(API.EDIT_USER_INFO)//
                .tag(this)//
                .params("userId", spUtil1.getId())//
                .params("loginUserId", spUtil1.getId())//
                .params("_token", spUtil1.getToken())//
                .params("sex", "男".equals(user_info_sex.getText().toString()) ? "0" : "1")//
                .params("userName", user_info_name.getText().toString())//
                .params("realName", user_info_realname.getText().toString())//
                .params("birthday", user_info_birthday.getText().toString())//
                .params("headPic", image_patch)//
                .params("idCard", user_info_idcard.getText().toString())//
                .params("motto", user_info_motto.getText().toString())//
                .execute(new JsonCallback2<BaseEntity>(this, true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseEntity> response) {
                        BaseEntity bean = response.body();
                        // On success the last picked sex is stored and the Mine tab is told to
                        // refresh. A failed status shows the server message, and an empty body is
                        // ignored.
                        if (bean != null && "1".equals(bean.getStatus())) {
                            spUtil1.saveSex(sex);
                            MineFragment.sendRefreshMineEvent();
                        } else if (bean != null) {
                            ToastShow.showMessage(bean.getMessage());
                        }
                    }

                });
    }


}
