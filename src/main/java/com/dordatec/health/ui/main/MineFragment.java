/*
 * Shows the signed-in user's profile page: title-bar icons, avatar and name, coupon and points
 * counts, and a grid of entries that open other screens. initView must run first, because it
 * creates the shared SPUtil1 that supplies the user id and token for every request. It then
 * registers with RxBus and loads the counts once. Each onResume reloads the profile through
 * initData, which caches the returned fields in SPUtil1 and rebuilds patientListBean for the
 * prescription and upload entries. A RefreshMine event posted by sendRefreshMineEvent updates the
 * app-wide user stores and then runs the same reload.
 */
package com.dordatec.health.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.activity.CaptureActivity;
import com.dordatec.health.R;
import com.dordatec.health.entity.CheckUserInfoBean;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.entity.UserNumBerBean;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.address.AddressListActivity;
import com.dordatec.health.other.archives.ArchivesListActivity;
import com.dordatec.health.other.base.BaseFragment;
import com.dordatec.health.other.bean.PatientListBean;
import com.dordatec.health.other.bean.UserBean;
import com.dordatec.health.other.integralmall.IntegralInfoActivity;
import com.dordatec.health.other.more.CardTicketActivity;
import com.dordatec.health.other.more.FeedbackActivity;
import com.dordatec.health.other.more.FollowDoctorList;
import com.dordatec.health.other.more.HealthyTestActivity;
import com.dordatec.health.other.more.MyCollectActivity2;
import com.dordatec.health.other.more.PrescriptionActivity;
import com.dordatec.health.other.more.UserInfoActivity2;
import com.dordatec.health.other.more.archives.HealthyArchiveActivity;
import com.dordatec.health.other.more.archives.PerfectUserInfoActivity;
import com.dordatec.health.other.shop.OrderActivity;
import com.dordatec.health.other.tcg.SettingBroadcastActivity;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.MMKVUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.WebViewActivity;
import com.dordatec.health.ui.main.event.RefreshMine;
import com.dordatec.health.ui.mine.MyMedicationActivity;
import com.dordatec.health.ui.setting.SettingActivity;
import com.dordatec.health.utils.PhoneUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import io.reactivex.functions.Consumer;

public class MineFragment extends BaseFragment {

    /**
     * ButterKnife fills these fields from the ids in fragment_mine; the network callbacks below
     * write to several of them when a response arrives.
     */
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_right1)
    ImageView iv_right1;
    @BindView(R.id.mine_user_archives)
    TextView mine_user_archives;
    @BindView(R.id.mine_prescription)
    TextView mine_prescription;
    @BindView(R.id.mine_call_phone)
    TextView mine_call_phone;
    @BindView(R.id.mine_share)
    TextView mine_share;
    @BindView(R.id.mine_privacy)
    TextView mine_privacy;
    @BindView(R.id.mine_collection)
    TextView mine_collection;
    @BindView(R.id.mine_medication_record)
    TextView mine_medication_record;
    @BindView(R.id.mine_order)
    TextView mine_order;
    @BindView(R.id.mine_doctor)
    TextView mine_doctor;
    @BindView(R.id.mine_address)
    TextView mine_address;
    @BindView(R.id.mine_upload_data)
    TextView mine_upload_data;
    @BindView(R.id.mine_coupon_number)
    TextView mine_coupon_number;
    @BindView(R.id.mine_integral_number)
    TextView mine_integral_number;
    @BindView(R.id.app_title_setting)
    ImageView app_title_setting;
    @BindView(R.id.layout_mine_integral)
    LinearLayout layout_mine_integral;
    @BindView(R.id.layout_mine_coupon)
    LinearLayout layout_mine_coupon;
    @BindView(R.id.layout_user_info)
    LinearLayout layout_user_info;
    /**
     * Created in initView and shared by getData, initData and refreshMine for the user id and
     * token. initData also writes the profile into it, and onError reads those saved values back.
     */
    SPUtil1 spUtil1;
    /**
     * Null until the first successful initData response, so the prescription and upload entries
     * pass null before then. Each successful response replaces it with a new bean that carries
     * only the user id.
     */
    private PatientListBean patientListBean;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        // Must come before getData below and before the initData call in onResume, since both read
        // the token and id from it.
        spUtil1 = SPUtil1.newInstance(getActivity());
        // Registration lets refreshMine receive the RefreshMine events posted by
        // sendRefreshMineEvent; onDestroy removes it.
        RxBus.get().register(this);
        tv_title.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.VISIBLE);
        iv_right1.setVisibility(View.VISIBLE);
        iv_right1.setImageResource(R.drawable.scan);
        iv_right.setImageResource(R.drawable.mine_setting);
        tv_title.setText("我的");
        app_title_setting.setVisibility(View.VISIBLE);
        // The coupon and points counts load only when the view is created, while onResume reloads
        // just the profile.
        getData();
    }




    //刷新数据
    @Override
    public void onResume() {
        // The profile is re-fetched on every return to this page, so changes made in other screens
        // show up here without an explicit event.
        super.onResume();
        initData();
    }

    private void getData() {
        // The request carries three parameters: the token, the user id, and the device UUID from
        // MMKVUtils. It is tagged with the fragment's context.
        GetRequest<UserNumBerBean> request = OkGo.<UserNumBerBean>get(com.dordatec.health.myapp.API.GET_USER_NUMBER).tag(getContext())

                .params("_token", spUtil1.getToken(), new boolean[0])
                .params("userId", spUtil1.getId())
                .params("number", MMKVUtils.getUUID());
        // Only onSuccess is overridden, so on failure the two count views keep whatever text they
        // already show.
        request.execute(new JsonCallback2<UserNumBerBean>(getContext(), false) {

            @Override
            public void onSuccess(Response<UserNumBerBean> response) {
                UserNumBerBean user = response.body();
                if (user != null && user.getData() != null) {
                    UserNumBerBean.dataBean dataBean = user.getData();
                    // TextUtils.isEmpty is true for both null and "", so a missing count shows
                    // "0". For example, discountNum "" displays "0" and "5" displays "5". The
                    // points count below follows the same rule.
                    mine_coupon_number.setText(TextUtils.isEmpty(dataBean.getDiscountNum()) ? "0" : dataBean.getDiscountNum());
                    mine_integral_number.setText(TextUtils.isEmpty(dataBean.getPresentNum()) ? "0" : dataBean.getPresentNum());
                }
            }
        });
    }

    @OnClick({R.id.mine_user_archives, R.id.mine_prescription, R.id.mine_feedback
            , R.id.mine_share, R.id.mine_privacy, R.id.mine_collection, R.id.mine_live, R.id.mine_call_phone,
            R.id.mine_medication_record, R.id.mine_order, R.id.mine_doctor, R.id.layout_mine_integral, R.id.layout_mine_coupon, R.id.mine_upload_data,
            R.id.layout_user_info, R.id.mine_address, R.id.app_title_setting, R.id.iv_right, R.id.iv_right1})
    public void onViewClicked(View view) {
        // Each bound id opens one screen. iv_right and app_title_setting fall through to the same
        // settings case.
        switch (view.getId()) {
            case R.id.layout_user_info:
                UserInfoActivity2.actionActivity(getActivity(), "name");
                break;
            case R.id.layout_mine_coupon://优惠劵
                CardTicketActivity.actionActivity(getContext());
                break;
            case R.id.layout_mine_integral://积分
                IntegralInfoActivity.actionActivity(getContext());
                break;
            case R.id.mine_user_archives://用户档案
                // The archive entry does not open a screen directly; it waits for the
                // profile-completeness check in checkUserInfo to choose one.
                checkUserInfo(getActivity());
                break;
            case R.id.mine_prescription://处方
                // Passes the current patientListBean, which is still null if initData has not yet
                // succeeded.
                PrescriptionActivity.actionActivity(getActivity(),patientListBean);
                break;
            case R.id.mine_call_phone://拨打电话
                PhoneUtils.dial("13000000000");
                break;
            case R.id.mine_share://分享
                WebViewActivity.actionStart(getActivity(), "12");
                break;
            case R.id.mine_privacy://健康检测
                startActivity(new Intent(getContext(), HealthyTestActivity.class));
                break;
            case R.id.mine_collection://我的收藏
                MyCollectActivity2.actionActivity(getContext());
                break;
            case R.id.mine_live://直播
                // Four permissions are requested together, and the broadcast settings screen opens
                // only when the emitted Boolean is true. A false result opens nothing and shows no
                // message.
                RxPermissions rxPermission = new RxPermissions(getActivity());
                rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(getContext(), SettingBroadcastActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                break;
            case R.id.iv_right://设置
            case R.id.app_title_setting:
                SettingActivity.actionStart(getContext());
                break;
            case R.id.mine_address://收货地址
                AddressListActivity.actionActivity(getActivity(), -1, false);
                break;
            case R.id.iv_right1://扫码
                // The scanner needs only the camera permission. CaptureActivity is started only
                // after the result comes back true.
                RxPermissions rxPermission1 = new RxPermissions(getActivity());
                rxPermission1.request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                break;
            case R.id.mine_medication_record://用药记录
                MyMedicationActivity.actionStart(getContext());
                break;
            case R.id.mine_order://我的订单
                OrderActivity.start(getContext());
                break;
            case R.id.mine_feedback://意见反馈
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.mine_upload_data://上传
                ArchivesListActivity.actionActivity(getContext(),patientListBean);
                break;
            case R.id.mine_doctor://家庭医生
                startActivity(new Intent(getContext(), FollowDoctorList.class));
                break;

        }
    }
    /**
     * Builds its own SPUtil1 from the given context instead of using the field, so it also works
     * when called with another context. Only a non-null body with status "1" leads anywhere. In
     * that case a non-empty un_known_user_info value opens PerfectUserInfoActivity, and an empty
     * or null value opens HealthyArchiveActivity. Any other status, or a failed request, opens
     * nothing.
     */
    public void checkUserInfo(Context context){
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        GetRequest<CheckUserInfoBean> request = OkGo.<CheckUserInfoBean>get(API.GET_CHECK_USER_DATA).tag(context)
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId());
        request.execute(new com.dordatec.health.http.JsonCallback2<CheckUserInfoBean>(context,false) {
            @Override
            public void onSuccess(Response<CheckUserInfoBean> response) {
                CheckUserInfoBean checkUserInfoBean = response.body();
                if(checkUserInfoBean!= null && "1".equals(checkUserInfoBean.getStatus())){
                    if(!TextUtils.isEmpty(checkUserInfoBean.getData().getUn_known_user_info())){
                        Intent intent = new Intent(getContext(), PerfectUserInfoActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getContext(), HealthyArchiveActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }
    /**
     * Runs when a RefreshMine event arrives. It fetches the same user info as initData and, on
     * status "1", stores the data in both HealthApp and UserBean. It then calls initData, which
     * issues a second request to update this page's views and cache. So one event results in two
     * user-info requests.
     */
    @Subscribe
    public void refreshMine(RefreshMine event) {
        GetRequest<LoginResponse> request = OkGo.<LoginResponse>get(com.dordatec.health.myapp.API.GET_LOGIN_USER_INFO)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken());
        request.execute(new JsonCallback2<LoginResponse>(getContext(), false) {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                if (loginResponse != null && "1".equals(loginResponse.getStatus())) {
                    HealthApp.setUserData(loginResponse.getData());
                    UserBean.setUserData(loginResponse.getData());
                    initData();
                }
            }
        });
    }

    /**
     * On a status "1" response with non-null data, it first saves seven profile fields into
     * SPUtil1. It then draws the avatar and name and rebuilds patientListBean from the user id. A
     * status other than "1", or null data, changes nothing, and onError is not called in that
     * case.
     */
    private void initData() {
        GetRequest<LoginResponse> request = OkGo.<LoginResponse>get(com.dordatec.health.myapp.API.GET_LOGIN_USER_INFO)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken());
        request.execute(new JsonCallback2<LoginResponse>(getContext(), false) {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                if (loginResponse != null && "1".equals(loginResponse.getStatus())) {
                    LoginResponse.UserData user = loginResponse.getData();
                    if (user != null) {
                        // These cached values are what onError falls back to later, so they must
                        // be saved on every successful load.
                        spUtil1.saveHeadPic(user.getHeadPic());
                        spUtil1.saveUserName(user.getUserName());
                        spUtil1.saveIdCard(user.getIdCard());
                        spUtil1.saveSex(user.getSex());
                        spUtil1.saveRealName(user.getRealName());
                        spUtil1.saveBrithday(user.getBirthday());
                        spUtil1.savePhone(user.getPhoneNo());
                        // An empty or null head picture shows the placeholder mipmap; otherwise
                        // the stored file name is appended to the fixed image host prefix. The
                        // prefix is kept identical in onError so both paths load the same image.
                        GlideUtils.initCircleCropImage1(getContext(), mIvLogo, TextUtils.isEmpty(user.getHeadPic()) ? R.mipmap.iv_zhan : "http://images.example/" + user.getHeadPic());
                        mTvName.setText(user.getUserName());
                        // A fresh bean is created each time, so any other fields set on a previous
                        // bean are not carried over.
                        patientListBean = new PatientListBean();
                        patientListBean.setUserId(user.getId());
                        Log.e("SKMFW","----");
                    }
                }
            }

            @Override
            public void onError(Response<LoginResponse> response) {
                super.onError(response);
                GlideUtils.initCircleCropImage1(getContext(), mIvLogo, TextUtils.isEmpty(spUtil1.getHeadPic()) ? R.mipmap.iv_zhan : "http://images.example/" + spUtil1.getHeadPic());
                mTvName.setText(spUtil1.getUserName());
            }
        });
    }




    /**
     * Static, so any screen can request a refresh of this page. The event reaches only instances
     * registered in initView and not yet destroyed; if none exist, the post has no effect here.
     */
    public static void sendRefreshMineEvent() {
        RefreshMine refreshMine = new RefreshMine();
        RxBus.get().post(refreshMine);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to pair with the register call in initView, so a destroyed
        // fragment stops receiving RefreshMine events.
        RxBus.get().unregister(this);
    }
}
