/*
 * Reports one play of a class video to the server through HealthClassRoomManage. The request is
 * fire-and-forget: the reply is parsed, but the view never hears the outcome. Pending calls are
 * cancelled in onDestroy.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnError;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.model.HealthClassRoomManage;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Response;

// 添加视频播放次数
public class AddVideoPlayTimesPresenter extends BasePresenter {

    private HealthClassRoomManage mHealthClassRoomManage = new HealthClassRoomManage();

    public AddVideoPlayTimesPresenter(IBaseView baseView) {
        super(baseView);
    }

    // 增加视频播放次数
    public void addClassVideoReportPlayTimes(String classVideoId) {
        // No request is started once the view is destroyed.
        if (isTargetDestroyed()) {
            return;
        }
        // This callback is built without the view, unlike the loading callbacks elsewhere, so only
        // its base class reacts to errors.
        mHealthClassRoomManage.addClassVideoReportPlayTimes(classVideoId, new SimpleCallBackWithToastOnError<BaseEntity>() {
            @Override
            public BaseEntity parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), BaseEntity.class);
            }

            // The server reply is ignored, so success or rejection leaves the view unchanged.
            @Override
            public void onResponse(BaseEntity response, int id) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any play report still in flight when the screen goes away.
        mHealthClassRoomManage.cancelAllRequestCall();
    }
}
