/*
 * Shows one doctor's profile, follow state and paged patient comments, and starts video, chat or
 * comment actions for that doctor. actionStart packs the extras and starts the screen for a
 * result. initView wires the views, presenters and refresh layout, and initData fires three
 * presenter requests whose results come back through getDoctorInfoSuccess, getDoctorComment and
 * getCommentTypes. mRecommendDoctorBean, set by the info callback, gates the video and chat taps,
 * and mPage is shared by the paging callbacks and getDoctorComment. Follow, unfollow and PutDoctor
 * call the server directly through OkGo, and a successful chat check ends the screen with
 * RESULT_OK and the caller's position.
 */
package com.dordatec.health.ui.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.BaseEntity_M;
import com.dordatec.health.entity.CommentTypes;
import com.dordatec.health.entity.DoctorComment;
import com.dordatec.health.entity.DoctorInfoResponse;
import com.dordatec.health.entity.RecommendDoctorListResponse;
import com.dordatec.health.http.API;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.trtc.TRTCVideoCallActivity;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.MusicService;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.other.view.TelescopicTextView;
import com.dordatec.health.ui.doctor.presenter.DoctorInfoPresenter;
import com.dordatec.health.ui.doctor.presenter.RecommendDoctorListPresenter;
import com.dordatec.health.ui.doctor.view.ICanGoChatView;
import com.dordatec.health.ui.doctor.view.IGetDoctorInfoView;
import com.dordatec.health.utils.ImageLoader;
import com.dordatec.health.utils.RongIMUtils;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.CommonMatchEmptyView;
import com.dordatec.health.views.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 医生详情界面
 */

public class DoctorInfoActivity extends BaseActivity implements IGetDoctorInfoView
        , ICanGoChatView, DialogUtils.I_commentDialog, OnRefreshLoadMoreListener {
    /**
     * The view fields below are injected by ButterKnife from the matching ids in
     * activity_doctor_info.
     */
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.iv_logo)
    CircleImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_hospital_name_pro)
    TextView mTvHospitalName;
    @BindView(R.id.tv_gradle)
    TextView mTvGradle;
    /**
     * Filled with the doctor's adept text by initContent, under the label "专长".
     */
    @BindView(R.id.telescopicTextView)
    TelescopicTextView telescopicTextView;
    @BindView(R.id.layout_doctor_info_call_phone)
    RelativeLayout layout_doctor_info_call_phone;
    @BindView(R.id.layout_doctor_info_im)
    RelativeLayout layout_doctor_info_im;
    @BindView(R.id.doctor_info_scrollview)
    NestedScrollView nestedScrollView;
    /**
     * getDoctorInfoSuccess appends the count to whatever text this view already holds rather than
     * replacing it.
     */
    @BindView(R.id.doctor_receiving_volume)
    TextView doctor_receiving_volume;
    @BindView(R.id.doctor_interrogation_rate)
    TextView doctor_interrogation_rate;

    /**
     * Visible only when the doctor's isTalk value is "0"; tapping it opens the comment dialog once
     * comment types have loaded.
     */
    @BindView(R.id.doctor_info_action_add)
    ImageView doctor_info_action_add;
    /**
     * Its background switches between the offline icon and the online icon by the doctor's
     * isOnline value.
     */
    @BindView(R.id.iv_zai)
    ImageView iv_zai;
    @BindView(R.id.doctor_info_comment_rate)
    TextView doctor_info_comment_rate;
    @BindView(R.id.doctor_info_comment_count)
    TextView doctor_info_comment_count;
    @BindView(R.id.doctor_info_recyclerView)
    RecyclerView doctor_info_recyclerView;
    /**
     * Refresh is disabled in initView, so paging is driven by load-more; getDoctorComment finishes
     * both refresh and load-more states.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    /**
     * context is cast to Activity, so a non-Activity context throws ClassCastException. The caller
     * gets request code 1002 back, "position" is returned in the result by getCanGoChatSuccess,
     * and "str" is handed on to RongIMUtils.chat2Doctor.
     */
    public static void actionStart(Context context, String doctorId, int position, String receivingVolume, String interrogationRate, String str) {
        Intent intent = new Intent(context, DoctorInfoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("receiving_volume", receivingVolume);
        intent.putExtra("interrogation_rate", interrogationRate);
        intent.putExtra("str", str);
        ((Activity) context).startActivityForResult(intent, 1002);
    }

    private DoctorInfoPresenter mDoctorInfoPresenter;
    private RecommendDoctorListPresenter mRecommendDoctorListPresenter;
    private String doctorId;
    /**
     * Stays null until getDoctorInfoSuccess assigns it; the video and chat taps check it before
     * use.
     */
    private RecommendDoctorListResponse.ResultBean.RecommendDoctorBean mRecommendDoctorBean;
    /**
     * Null until getCommentTypes stores a result; until then the add-comment tap does nothing.
     */
    private List<CommentTypes.ResultBean> mCommentTypes;
    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place and
     * never reassigned.
     */
    private List<DoctorComment.ResultBean.DoctorEvaluateBean> mDoctorCommentList;
    private DoctorCommentAdapter mAdapter;
    /**
     * Created in initData; the click, paging and follow paths read the user id from it.
     */
    SPUtil1 spUtil1;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_doctor_info;
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        // Tints the status bar to the title bar's green and asks for dark status-bar content.
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mTitlebar.setTitle("医师详情");
        // guanzhu decides which request the heart sends. It only flips when the server answers
        // "YES", so a second tap before the reply sends the same request again.
        mTitlebar.getIvRightAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guanzhu) {
                    Nofollow();
                } else {
                    follow();
                }
            }
        });
        // Each presenter reports back through the view interfaces this activity implements.
        mDoctorInfoPresenter = new DoctorInfoPresenter(this);
        mRecommendDoctorListPresenter = new RecommendDoctorListPresenter(this);
        smart_refresh_layout.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_layout.setRefreshFooter(new ClassicsFooter(this));
        smart_refresh_layout.setOnRefreshLoadMoreListener(this);
        // Even with pull-to-refresh off, onRefresh is still implemented and resets to page 1 if it
        // is ever triggered.
        smart_refresh_layout.setEnableRefresh(false);
        mDoctorCommentList = new ArrayList<>();
        mAdapter = new DoctorCommentAdapter(mDoctorCommentList);
        // The adapter shows this placeholder, with the no-comment image and text, while the
        // comment list is empty.
        CommonMatchEmptyView commonMatchEmptyView = new CommonMatchEmptyView(getContext());
        commonMatchEmptyView.setEmptyImageView(R.drawable.ic_comment_no_data);
        commonMatchEmptyView.setEmptyText("暂无评论");
        mAdapter.setEmptyView(commonMatchEmptyView);
        doctor_info_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        doctor_info_recyclerView.setAdapter(mAdapter);
        // Nested scrolling is off, so the list moves with the enclosing NestedScrollView instead
        // of scrolling on its own.
        doctor_info_recyclerView.setNestedScrollingEnabled(false);

        getIntent().getStringExtra("receiving_volume");
        getIntent().getStringExtra("interrogation_rate");

    }

    @Override
    public void initData() {
        doctorId = getIntent().getStringExtra("doctorId");
        spUtil1 = SPUtil1.newInstance(this);
        Log.e("SFKLSFKLSF", "----" + doctorId);
        // A missing doctorId becomes "", so every request below gets a non-null id.
        if (TextUtils.isEmpty(doctorId)) {
            doctorId = "";
        }

        // Three independent requests follow: doctor info, comment page mPage with 10 per page, and
        // comment types page 1 with 20 per page.
        mDoctorInfoPresenter.getDoctorInfoById(doctorId, spUtil1.getId(),true);
        mDoctorInfoPresenter.getDoctorComments(doctorId, spUtil1.getId(), mPage, 10, true);
        mDoctorInfoPresenter.getCommentsType(spUtil1.getId(),1,20,true);
    }

    /**
     * Current comment page, counted from 1. onLoadMore raises it, while onRefresh and
     * onAddCommentDialog reset it to 1; at 1, getDoctorComment replaces the list instead of
     * appending.
     */
    private int mPage = 1;

    @OnClick({R.id.layout_doctor_info_call_phone, R.id.layout_doctor_info_call_video, R.id.layout_doctor_info_im, R.id.doctor_info_action_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doctor_info_action_add:
                if (mCommentTypes != null) {
                    // The activity is passed as the I_commentDialog listener, and its
                    // onAddCommentDialog reloads the first comment page.
                    DialogUtils.commentDoctorDialog(this, mCommentTypes, mDoctorInfoPresenter, spUtil1.getId(), doctorId, this);
                }
                break;
            case R.id.layout_doctor_info_call_video:
                // Taps before the doctor info has loaded, or after it failed, do nothing.
                if (mRecommendDoctorBean == null) {
                    break;
                }
                // The caller's own id, avatar and name come from SPUtil1; the callee list holds
                // just this doctor.
                TRTCVideoCallActivity.UserInfo userInfo = new TRTCVideoCallActivity.UserInfo();
                userInfo.userId = spUtil1.getId();
                userInfo.userAvatar = spUtil1.getHeadPic();
                userInfo.userName = spUtil1.getUserName();
                List<TRTCVideoCallActivity.UserInfo> list = new ArrayList<>();
                TRTCVideoCallActivity.UserInfo userInfo2 = new TRTCVideoCallActivity.UserInfo();
                // mRecommendDoctorBean is set only by getDoctorInfoSuccess.
                userInfo2.userId = mRecommendDoctorBean.getDoctorId();
                userInfo2.userAvatar = mRecommendDoctorBean.getDoctorHeadPic();
                userInfo2.userName = mRecommendDoctorBean.getDoctorName();
                list.add(userInfo2);
                ToastUtils.showShort("视频呼叫:" + userInfo2.userName);
                TRTCVideoCallActivity.startCallSomeone(this, userInfo, list);
                // MusicService is started alongside the outgoing call.
                startService(new Intent(this, MusicService.class));

                break;
            case R.id.layout_doctor_info_call_phone:
                // The phone option only shows a not-yet-available toast.
                ToastShow.showMessage("暂未开通");
                break;
            case R.id.layout_doctor_info_im:
                // This depends on the doctor info having loaded, as the video case does, so taps
                // before then do nothing. The result comes back through getCanGoChatSuccess.
                if (mRecommendDoctorBean != null) {
                    mRecommendDoctorListPresenter.getInquiryJudge(mRecommendDoctorBean.getDoctorId(), HealthApp.getUserData().getId());
                }
                break;
        }
    }

    /**
     * Mirrors the follow state: set from isAttention when the info loads, and flipped by follow
     * and Nofollow on a "YES" reply.
     */
    boolean guanzhu = false;

    //关注
    private void follow() {
        // Sends userId and attentionDoctor as GET parameters. The reply is read into a generic
        // map, and only a type of "YES" updates the icon and flag. A missing type becomes the
        // string "null" through String.valueOf, and parse errors are caught, so both leave the
        // state unchanged.
        OkGo.<String>get(API.GET_ADD_DOCTOR)
                .params("userId", spUtil1.getId())
                .params("attentionDoctor", doctorId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Map map = new Gson().fromJson(body, new TypeToken<Map>() {
                            }.getType());
                            String type = String.valueOf(map.get("type"));

                            if (type.equals("YES")) {
                                com.dordatec.health.other.utils.ToastUtils.show(DoctorInfoActivity.this, "关注成功");
                                mTitlebar.getIvRightAction().setImageResource(R.drawable.ic_heart_red);
                                guanzhu = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures go to the base callback only, so the icon and guanzhu keep their
                    // old values.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //取消关注
    private void Nofollow() {
        // A local SPUtil1 shadows the field here, so the user id comes from a fresh instance.
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        // Mirrors follow, with the cancel endpoint and the gray heart, and resets guanzhu only on
        // a "YES" reply.
        OkGo.<String>get(API.GET_ADD_DOCTOR_CANCLE)
                .params("userId", spUtil1.getId())
                .params("attentionDoctor", doctorId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Map map = new Gson().fromJson(body, new TypeToken<Map>() {
                            }.getType());
                            String type = String.valueOf(map.get("type"));

                            if (type.equals("YES")) {
                                com.dordatec.health.other.utils.ToastUtils.show(DoctorInfoActivity.this, "取消关注成功");
                                mTitlebar.getIvRightAction().setImageResource(R.drawable.ic_heart_gray);
                                guanzhu = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void getDoctorInfoSuccess(DoctorInfoResponse doctorInfoResponse) {
        // A null response changes nothing. Any exception inside is caught and printed, so views
        // after the failing step keep their previous content while mRecommendDoctorBean stays
        // assigned.
        if (doctorInfoResponse != null) {
            try {
                mRecommendDoctorBean = doctorInfoResponse.getResult();
                ImageLoader.getInstance().loadImageByUrl(mRecommendDoctorBean.getDoctorHeadPic(), mIvLogo);
                Log.e("SSMMWR","---"+mRecommendDoctorBean.getIsOnline());
                //0为离线
                if (mRecommendDoctorBean.getIsOnline() != null && mRecommendDoctorBean.getIsOnline().equals("0")) {
                    iv_zai.setBackgroundResource(R.mipmap.iv_li);
                } else {
                    iv_zai.setBackgroundResource(R.mipmap.iv_zai);
                }

                mTvName.setText(mRecommendDoctorBean.getDoctorName());
                mTvGradle.setText(mRecommendDoctorBean.getPositionName());
                // String concatenation prints a null hospital or department as "null", joined by a
                // bullet.
                mTvHospitalName.setText(mRecommendDoctorBean.getHospitalName() + "•" + mRecommendDoctorBean.getDepartmentName());
                telescopicTextView.initContent(mRecommendDoctorBean.getAdept(), "专长");
                // Only the string "true" marks the doctor as followed; any other value shows the
                // gray heart.
                if (mRecommendDoctorBean.getIsAttention().equals("true")) {
                    mTitlebar.getIvRightAction().setImageResource(R.drawable.ic_heart_red);
                    guanzhu = true;
                } else {
                    mTitlebar.getIvRightAction().setImageResource(R.drawable.ic_heart_gray);
                    guanzhu = false;
                }
                // Putting the constant first means a null isTalk simply hides the button.
                doctor_info_action_add.setVisibility("0".equals(mRecommendDoctorBean.getIsTalk()) ? View.VISIBLE : View.GONE);
                //接诊数
                doctor_receiving_volume.setText(doctor_receiving_volume.getText() + (TextUtils.isEmpty(mRecommendDoctorBean.getInquiryCount()) ? "0" : mRecommendDoctorBean.getInquiryCount()));
                //接诊率
                doctor_interrogation_rate.setText(doctor_interrogation_rate.getText() + (TextUtils.isEmpty(mRecommendDoctorBean.getAcceptsRate()) ? "0" : mRecommendDoctorBean.getAcceptsRate()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void getDoctorComment(DoctorComment doctorComment) {

        try {
            if (doctorComment != null) {
                DoctorComment.ResultBean resultBean = doctorComment.getResult();

                if (resultBean != null) {
                    // The heading shows the server's total count, not the number of items loaded
                    // so far.
                    doctor_info_comment_count.setText("患者评价" + "(" + resultBean.getCount() + ")");
                    doctor_info_comment_rate.setText("好评率" + resultBean.getRate());

                    List<DoctorComment.ResultBean.DoctorEvaluateBean> doctorEvaluateBeans = resultBean.getDoctorEvaluate();
                    // Page 1 replaces what is shown, which is how refresh and a newly added
                    // comment rebuild the list.
                    if (mPage == 1) {
                        mDoctorCommentList.clear();
                    }
                    // Appends only while fewer items are held than the total. For example, with a
                    // count of 25 and 20 held, page 3 adds its 5 items; once the size equals the
                    // count, later pages add nothing.
                    if (resultBean.getCount() != mDoctorCommentList.size()) {
                        mDoctorCommentList.addAll(doctorEvaluateBeans);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Stops both indicators whenever no exception occurred, even for a null response, so
            // the footer does not keep spinning.
            smart_refresh_layout.finishLoadMore();
            smart_refresh_layout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getCommentTypes(CommentTypes commentTypes) {
        // A null response keeps any previously stored types.
        if (commentTypes != null) {
            Log.e("TAG", new Gson().toJson(commentTypes));

            mCommentTypes = commentTypes.getResult();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PAY:
                // After a successful payment the inquiry check runs again, so a passing check
                // leads on to getCanGoChatSuccess and opens the chat.
                mRecommendDoctorListPresenter.getInquiryJudge(mRecommendDoctorBean.getDoctorId(), HealthApp.getUserData().getId());
                break;
            default:
                break;
        }
    }

    /**
     * 支付请求码
     */
    public static final int REQUEST_CODE_PAY = 0;

    @Override
    public void getCanGoChatSuccess(BaseEntity_M canGoChatJudgeResponse) {
        // "str" is the extra from actionStart, passed unchanged to the chat helper.
        String doctorInfo = getIntent().getStringExtra("str");
        // Records the IS_TODAY_IM flag as true in the default MMKV instance.
        MMKV.defaultMMKV().encode("IS_TODAY_IM", true);
        // The PutDoctor request is started before the screen finishes, and its reply may arrive
        // afterwards.
        PutDoctor();
        RongIMUtils.chat2Doctor(getContext(), mRecommendDoctorBean, doctorInfo);
        // Sets the same isTalk value that makes the add-comment button visible.
        mRecommendDoctorBean.setIsTalk("0");
        // The activity's own start intent is reused as the result, carrying back the caller's
        // position (0 if it was absent).
        Intent intent = getIntent();
        int intExtra = intent.getIntExtra("position", 0);
        intent.putExtra("position", intExtra);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void PutDoctor() {
        // Sends doctorId and userId. The reply is parsed but changes no view, and failures are
        // only printed or passed to the base callback.
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<String>get(API.GET_DOCTOR_ADD)
                .params("doctorId", doctorId)
                .params("userId", spUtil1.getId())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Map map = new Gson().fromJson(body, new TypeToken<Map>() {
                            }.getType());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    public void onAddCommentDialog() {
        // Shows a success toast, then reloads page 1 so the new comment appears in a rebuilt list.
        ToastShow.showMessage("评价成功");
        mPage = 1;
        mDoctorInfoPresenter.getDoctorComments(doctorId, spUtil1.getId(), mPage, 10, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, for example from 1 to 2, and getDoctorComment
        // appends that page.
        mPage++;
        mDoctorInfoPresenter.getDoctorComments(doctorId, spUtil1.getId(), mPage, 10, true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes getDoctorComment clear the list before adding the fresh
        // results.
        mPage = 1;
        mDoctorInfoPresenter.getDoctorComments(doctorId, spUtil1.getId(), mPage, 10, true);
    }
}
