/*
 * Fetches doctor lists through getRecommendDoctorList and getMoneyDoctorList and checks whether a
 * user may start a chat with a doctor. Each request goes through one DoctorManage with a loading
 * callback built on target, and each reply is parsed from JSON into its entity. List replies go to
 * IGetRecommendDoctorListView and chat checks go to ICanGoChatView. The target must therefore
 * implement whichever interface the calls it uses rely on. onDestroy stops requests through the
 * same DoctorManage.
 */
package com.dordatec.health.ui.doctor.presenter;

import android.app.Activity;
import android.content.Context;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.RecommendDoctorListResponse;
import com.dordatec.health.model.DoctorManage;
import com.dordatec.health.model.InquiryJudgeBean;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.doctor.view.ICanGoChatView;
import com.dordatec.health.ui.doctor.view.IGetRecommendDoctorListView;
import com.dordatec.health.utils.GsonUtils;
import com.dordatec.health.utils.RongIMUtils;

import okhttp3.Call;
import okhttp3.Response;

public class RecommendDoctorListPresenter extends BasePresenter {
    private DoctorManage mDoctorManage;

    public RecommendDoctorListPresenter(IBaseView target) {
        super(target);
        mDoctorManage = new DoctorManage();
    }

    /**
     * Loads a page of recommended doctors, with start passed as a string. The view's failure
     * method covers both a non-"0" code and a transport error, so the view does not need its own
     * error handling.
     */
    public void getRecommendDoctorList(String userId, String start) {
        if (isTargetDestroyed()) {
            return;
        }
        mDoctorManage.getRecommendDoctorList(userId, start,
                new SimpleCallBackWithToastOnErrorAndLoading<RecommendDoctorListResponse>(target) {
                    @Override
                    public RecommendDoctorListResponse parseNetworkResponse(Response response, int id) throws Exception {
                        return GsonUtils.getGson().fromJson(response.body().string(), RecommendDoctorListResponse.class);
                    }

                    @Override
                    public void onResponse(RecommendDoctorListResponse response, int id) {
                        if (isTargetDestroyed()) {
                            return;
                        }
                        if ("0".equals(response.getCode())) {
                            ((IGetRecommendDoctorListView) target).getRecommendDoctorListSuccess(response);
                        } else {
                            ((IGetRecommendDoctorListView) target).getRecommendDoctorListFailed();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The parent handler runs first, even when the view is gone. Only after
                        // that is a live view told of the failure.
                        super.onError(call, e, id);
                        if (isTargetDestroyed()) {
                            return;
                        }
                        ((IGetRecommendDoctorListView) target).getRecommendDoctorListFailed();
                    }
                });
    }

    /**
     * Follows the same flow as getRecommendDoctorList but calls DoctorManage.getMoneyDoctorList.
     * Both report to the same view methods, so the view cannot tell which list a reply came from.
     */
    public void getMoneyDoctorList(String userId, String start) {
        if (isTargetDestroyed()) {
            return;
        }
        mDoctorManage.getMoneyDoctorList(userId, start, new SimpleCallBackWithToastOnErrorAndLoading<RecommendDoctorListResponse>(target) {
            @Override
            public RecommendDoctorListResponse parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), RecommendDoctorListResponse.class);
            }

            @Override
            public void onResponse(RecommendDoctorListResponse response, int id) {
                if (isTargetDestroyed()) {
                    return;
                }
                if ("0".equals(response.getCode())) {
                    ((IGetRecommendDoctorListView) target).getRecommendDoctorListSuccess(response);
                } else {
                    ((IGetRecommendDoctorListView) target).getRecommendDoctorListFailed();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (isTargetDestroyed()) {
                    return;
                }
                ((IGetRecommendDoctorListView) target).getRecommendDoctorListFailed();
            }
        });
    }

    /**
     * doctorId is passed first and userId second. On a non-"0" code, target is cast to Activity
     * for the dialog, so the view must be an Activity.
     */
    public void getInquiryJudge(String doctorId, String userId) {
        if (isTargetDestroyed())
            return;
        mDoctorManage.getInquiryJudge(doctorId, userId, new SimpleCallBackWithToastOnErrorAndLoading<InquiryJudgeBean>(target) {
            @Override
            public InquiryJudgeBean parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), InquiryJudgeBean.class);
            }

            @Override
            public void onResponse(InquiryJudgeBean response, int id) {
                if (isTargetDestroyed()) {
                    return;
                }
                // On success the parsed bean is handed to the chat view, which receives it through
                // the ICanGoChatView method.
                if ("0".equals(response.getCode())) {
                    ((ICanGoChatView) target).getCanGoChatSuccess(response);
                } else {
                    DialogUtils.isImDialog((Activity) target, response);
                }
            }
        });
    }

    /**
     * Uses the supplied context rather than target for both the chat and the dialog, and does no
     * destroyed-view check. The arguments reach getInquiryJudge as doctorId, then userId.
     */
    public void getInquiryJudge1(final Context context, final String doctorId, String userId, final String doctorname) {

        // target is still given to the loading callback, so loading feedback follows the
        // presenter's view even though the results use context.
        mDoctorManage.getInquiryJudge(doctorId, userId, new SimpleCallBackWithToastOnErrorAndLoading<InquiryJudgeBean>(target) {
            @Override
            public InquiryJudgeBean parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), InquiryJudgeBean.class);
            }

            @Override
            public void onResponse(InquiryJudgeBean response, int id) {
                if ("0".equals(response.getCode())) {
                    SPUtil1 spUtil = SPUtil1.newInstance(context);
                    // Only the id and the name are set on this bean, and it serves as the chat
                    // partner passed to chat2Doctor.
                    RecommendDoctorListResponse.ResultBean.RecommendDoctorBean recommendDoctor = new RecommendDoctorListResponse.ResultBean.RecommendDoctorBean();
                    recommendDoctor.setDoctorId(doctorId);
                    recommendDoctor.setDoctorName(doctorname);

                    // The value read from SPUtil1 through getZhengZhuang is passed along with the
                    // doctor when the chat opens.
                    RongIMUtils.chat2Doctor(context, recommendDoctor, spUtil.getZhengZhuang());
                } else {
                    DialogUtils.isImDialog(context, response);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the requests held by mDoctorManage, which every method here uses.
        mDoctorManage.cancelAllRequestCall();
    }
}
