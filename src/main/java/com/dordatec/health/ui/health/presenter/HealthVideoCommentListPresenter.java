/*
 * Fetches the comments of one class video through HealthClassRoomManage.getClassVideoReportList,
 * sending the video id and a number, and delivers them to an IGetVideoCommentListView. A reply
 * accepted by EntityUtils.isRequestSuccess goes to getVideoCommentListSuccess. A rejected reply
 * shows the server message and also calls getVideoCommentListFailed, which is the same call a
 * network error produces.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.VideoCommentListResponse;
import com.dordatec.health.model.HealthClassRoomManage;
import com.dordatec.health.ui.health.view.IGetVideoCommentListView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Call;
import okhttp3.Response;

// 健康课堂视频评论列表
public class HealthVideoCommentListPresenter extends BasePresenter {

    private HealthClassRoomManage mHealthClassRoomManage = new HealthClassRoomManage();

    public HealthVideoCommentListPresenter(IBaseView baseView) {
        super(baseView);
    }

    // 获取视频评论列表
    public void getClassVideoCommentList(String classVideoId, String number) {
        // No request is started once the view is destroyed.
        if (isTargetDestroyed()) {
            return;
        }
        // The number argument is passed through unchanged to the request.
        mHealthClassRoomManage.getClassVideoReportList(classVideoId, number, new SimpleCallBackWithToastOnErrorAndLoading<VideoCommentListResponse>(target) {
            @Override
            public VideoCommentListResponse parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), VideoCommentListResponse.class);
            }

            @Override
            public void onResponse(VideoCommentListResponse response, int id) {
                // Guards the casts below against a view destroyed while the list was loading.
                if (isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    ((IGetVideoCommentListView) target).getVideoCommentListSuccess(response);
                } else {
                    // Both the dialog and the failure callback fire here, so the view can leave
                    // its loading state as it does after a network error.
                    showFailedDialog(response.getMessage());
                    ((IGetVideoCommentListView) target).getVideoCommentListFailed();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Base error handling runs first and even for a closed screen; the view callback
                // below is skipped once the view is destroyed.
                super.onError(call, e, id);
                if (isTargetDestroyed()) {
                    return;
                }
                ((IGetVideoCommentListView) target).getVideoCommentListFailed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any pending comment-list request.
        mHealthClassRoomManage.cancelAllRequestCall();
    }
}
