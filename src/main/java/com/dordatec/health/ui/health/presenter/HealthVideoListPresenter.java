/*
 * Fetches one page of a class's videos through HealthClassRoomManage, passing the context, class
 * id and an int page, and hands the result to an IGetVideoListView. Success is judged by whether
 * the reply's getType() is non-null, not by EntityUtils. A null value and a network error both
 * lead to getVideoListFailed, giving the view a single failure path.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.model.HealthClassRoomManage;
import com.dordatec.health.ui.health.view.IGetVideoListView;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Call;
import okhttp3.Response;

// 健康课堂视频列表
public class HealthVideoListPresenter extends BasePresenter {

    private HealthClassRoomManage mHealthClassRoomManage = new HealthClassRoomManage();

    public HealthVideoListPresenter(IBaseView baseView) {
        super(baseView);
    }

    // 获取视频列表
    public void getClassVideoList(String classId, int page) {
        // No request is started once the view is destroyed.
        if (isTargetDestroyed()) {
            return;
        }
        mHealthClassRoomManage.getClassVideoList(getContext(), classId, page, new SimpleCallBackWithToastOnErrorAndLoading<VideoListResponse>(target) {
            @Override
            public VideoListResponse parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the body as a string and maps it to VideoListResponse with the shared Gson
                // instance.
                return GsonUtils.getGson().fromJson(response.body().string(), VideoListResponse.class);
            }

            @Override
            public void onResponse(VideoListResponse response, int id) {
                // Guards the cast below against a view destroyed before the page arrived.
                if (isTargetDestroyed()) {
                    return;
                }
                // A reply whose getType() returns null is reported as a failure whatever else it
                // holds; any non-null value passes the whole response to the view.
                String totalCount = response.getType();
                response.getNumber();
                if (totalCount != null) {
                    ((IGetVideoListView) target).getVideoListSuccess(response);
                } else {
                    ((IGetVideoListView) target).getVideoListFailed();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Base error handling runs before the destroyed check, so only the view callback
                // is skipped for a closed screen.
                super.onError(call, e, id);
                if (isTargetDestroyed()) {
                    return;
                }
                ((IGetVideoListView) target).getVideoListFailed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any video-list request still pending.
        mHealthClassRoomManage.cancelAllRequestCall();
    }
}
