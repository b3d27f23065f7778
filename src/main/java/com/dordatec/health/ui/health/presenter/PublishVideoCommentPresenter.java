/*
 * Posts a comment on a class video through HealthClassRoomManage, sending the video id and comment
 * text. A reply accepted by EntityUtils.isRequestSuccess goes to
 * IPublishVideoCommentView.publishVideoCommentSuccess. A rejected reply only shows the server
 * message in a failure dialog, and network errors are left to the callback's base class.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.VideoCommentListResponse;
import com.dordatec.health.model.HealthClassRoomManage;
import com.dordatec.health.ui.health.view.IPublishVideoCommentView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Response;

// 发布视频评论
public class PublishVideoCommentPresenter extends BasePresenter {

    private HealthClassRoomManage mHealthClassRoomManage = new HealthClassRoomManage();

    public PublishVideoCommentPresenter(IBaseView baseView) {
        super(baseView);
    }

    // 发布视频评论
    public void addClassVideoReport(String classVideoId, String content) {
        // No request is started once the view is destroyed.
        if (isTargetDestroyed()) {
            return;
        }
        mHealthClassRoomManage.addClassVideoReport(classVideoId, content, new SimpleCallBackWithToastOnErrorAndLoading<BaseEntity>(target) {
            @Override
            public BaseEntity parseNetworkResponse(Response response, int id) throws Exception {
                // The body is mapped to VideoCommentListResponse, which must be a BaseEntity
                // subtype since it is returned as one; the view still receives it typed as
                // BaseEntity.
                return GsonUtils.getGson().fromJson(response.body().string(), VideoCommentListResponse.class);
            }

            @Override
            public void onResponse(BaseEntity response, int id) {
                // Guards the cast below against a view destroyed before the reply arrived.
                if (isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    ((IPublishVideoCommentView) target).publishVideoCommentSuccess(response);
                } else {
                    // The view gets no failure call on rejection, so the dialog is the only
                    // failure signal.
                    showFailedDialog(response.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any comment post still pending.
        mHealthClassRoomManage.cancelAllRequestCall();
    }
}
