/*
 * Loads a doctor's profile, comment pages and comment categories, and posts new comments, passing
 * each reply on to the view. Every public method first drops the call if the view is already
 * destroyed. It then hands DoctorManage the request along with an anonymous callback that reads
 * the body as JSON into an entity. A code of "0" means success, and the entity goes to the view
 * cast to IGetDoctorInfoView. Any other code shows the server's description, either as an optional
 * toast or, for comments, as a dialog. onDestroy stops the requests held by the shared
 * DoctorManage.
 */
package com.dordatec.health.ui.doctor.presenter;

import android.app.AlertDialog;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnError;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.BaseEntity_M;
import com.dordatec.health.entity.CommentTypes;
import com.dordatec.health.entity.DoctorComment;
import com.dordatec.health.entity.DoctorInfoResponse;
import com.dordatec.health.model.DoctorManage;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.ui.doctor.view.IGetDoctorInfoView;
import com.dordatec.health.utils.GsonUtils;
import com.dordatec.health.utils.ToastShow;

import java.util.List;

import okhttp3.Response;

public class DoctorInfoPresenter extends BasePresenter {
    /**
     * Created once in the constructor and used for every request in this class, so onDestroy can
     * reach them all through cancelAllRequestCall.
     */
    private DoctorManage mDoctorManage;

    public DoctorInfoPresenter(IBaseView target) {
        super(target);
        mDoctorManage = new DoctorManage();
    }

    /**
     * Fetches one doctor's profile for the given user. showDialogWhenError only decides whether a
     * non-"0" reply's description is toasted. The view hears nothing about such a reply.
     */
    public void getDoctorInfoById(String doctorid, String userId, final boolean showDialogWhenError) {
        if (isTargetDestroyed()) {
            return;
        }
        mDoctorManage.getDoctorInfoById(doctorid, userId,
                new SimpleCallBackWithToastOnError<DoctorInfoResponse>() {
                    @Override
                    public DoctorInfoResponse parseNetworkResponse(Response response, int id) throws Exception {
                        // An OkHttp body can be read only once, so it is consumed here and parsed
                        // whole into the response type.
                        return GsonUtils.getGson().fromJson(response.body().string(), DoctorInfoResponse.class);
                    }

                    @Override
                    public void onResponse(DoctorInfoResponse response, int id) {
                        // The reply can arrive after the screen has closed, so the view is checked
                        // again before the cast and the call.
                        if (isTargetDestroyed()) {
                            return;
                        }
                        // Calling equals on the literal keeps a null code from throwing, so a
                        // missing code falls into the error branch.
                        if ("0".equals(response.getCode())) {
                            ((IGetDoctorInfoView) target).getDoctorInfoSuccess(response);
                        } else {
                            if (showDialogWhenError)
                                ToastShow.showMessage(response.getDescription());
                        }
                    }
                });
    }

    /**
     * Requests a page of a doctor's comments of the given type, passing start and size unchanged
     * to DoctorManage. The page reaches the view through getDoctorComment.
     */
    public void getDoctorComments(String doctorid, String type, int start, int size,
                                  final boolean showDialogWhenError) {
        if (isTargetDestroyed()) {
            return;
        }
        mDoctorManage.getDoctorComments(doctorid, type, start, size,
                new SimpleCallBackWithToastOnError<DoctorComment>() {
                    @Override
                    public DoctorComment parseNetworkResponse(Response response, int id) throws Exception {
                        return GsonUtils.getGson().fromJson(response.body().string(), DoctorComment.class);
                    }

                    @Override
                    public void onResponse(DoctorComment response, int id) {
                        // The success rule is the same as for the profile request: only code "0"
                        // reaches the view, and other codes toast only when the flag is set.
                        if ("0".equals(response.getCode())) {
                            ((IGetDoctorInfoView) target).getDoctorComment(response);
                        } else {
                            if (showDialogWhenError)
                                ToastShow.showMessage(response.getDescription());
                        }

                    }
                });
    }

    /**
     * Requests a doctor's comment categories with the same start and size paging arguments. The
     * result is delivered through getCommentTypes.
     */
    public void getCommentsType(String doctorid, int start, int size, final boolean showDialogWhenError) {
        if (isTargetDestroyed()) {
            return;
        }
        mDoctorManage.getCommentsTypes(doctorid, start, size,
                new SimpleCallBackWithToastOnError<CommentTypes>() {
                    @Override
                    public CommentTypes parseNetworkResponse(Response response, int id) throws Exception {
                        return GsonUtils.getGson().fromJson(response.body().string(), CommentTypes.class);
                    }

                    @Override
                    public void onResponse(CommentTypes response, int id) {
                        if ("0".equals(response.getCode())) {
                            ((IGetDoctorInfoView) target).getCommentTypes(response);
                        } else {
                            if (showDialogWhenError)
                                ToastShow.showMessage(response.getDescription());
                        }

                    }
                });
    }

    /**
     * Posts a comment with its type, score and picture list. Unlike the reads, it uses the loading
     * callback built on target, and it always reports a rejection in a dialog instead of checking
     * a flag.
     */
    public void addComment(String doctorid, String userId, String commentType, String score,
                           final List<String> picList,
                           final DialogUtils.I_commentDialog callBack, final AlertDialog commentDialog) {
        if (isTargetDestroyed()) {
            return;
        }
        mDoctorManage.addComment(doctorid, userId, commentType, score, picList,
                new SimpleCallBackWithToastOnErrorAndLoading<BaseEntity_M>(target) {
                    @Override
                    public BaseEntity_M parseNetworkResponse(Response response, int id) throws Exception {
                        return GsonUtils.getGson().fromJson(response.body().string(), BaseEntity_M.class);
                    }

                    @Override
                    public void onResponse(BaseEntity_M response, int id) {
                        if (isTargetDestroyed()) {
                            return;
                        }
                        if ("0".equals(response.getCode())) {
                            // The caller's callback runs before the comment dialog is dismissed,
                            // so it still runs while that dialog is showing.
                            callBack.onAddCommentDialog();
                            commentDialog.dismiss();
                        } else {
                            // A rejected comment leaves commentDialog open, so the user can retry.
                            showFailedDialog(response.getDescription());
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Stops outstanding requests when the presenter is torn down. The isTargetDestroyed checks
        // guard against replies that still come back.
        mDoctorManage.cancelAllRequestCall();
    }
}
