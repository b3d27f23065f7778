/*
 * Wraps the OkGo requests for class videos: listing videos, reading and posting question comments
 * on one video, toggling like and collect, and raising the play count. Every request is a GET
 * tagged with the passed context and carries the token read through SPUtil1. The like, collect and
 * list requests also send the stored user id. Replies go to the caller's callback, except the
 * play-count request, which has no callback parameter.
 */
package com.dordatec.health.other.information.modle;

import android.content.Context;

import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.VideoCommentListResponse;
import com.dordatec.health.entity.VideoListResponse;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.utils.SPUtil1;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class VideoInfoModel {

    //GET_CLASS_VIDEO_REPORT_LIST     获取视频问题咨询列表
    public static void getVideoComments(Context context, VideoListResponse.VideoBean bean, int start, JsonCallback<VideoCommentListResponse> callback) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        OkGo.<VideoCommentListResponse>get(API.GET_CLASS_VIDEO_REPORT_LIST)
                .tag(context)
                .params("_token", spUtil1.getToken())
                .params("classVideoId", bean.getId())
                .params("start", start)
                .params("limit", 10)
                .execute(callback);
    }

    //ADD_CLASS_VIDEO_REPORT     录入视频问题咨询
    public static void addVideoComments(Context context, VideoListResponse.VideoBean bean, String comment, JsonCallback<BaseEntity> callback) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        OkGo.<BaseEntity>get(API.ADD_CLASS_VIDEO_REPORT)
                .tag(context)
                .params("_token", spUtil1.getToken())
                .params("classVideoId", bean.getId())
                .params("content", comment)
                .execute(callback);
    }

    /**
     * The endpoint follows the bean's current state: getIsDoLike() of 0 sends the do-like request,
     * and any other value sends the cancel request. The bean is not changed here, so the caller
     * has to update it before the next call can toggle back.
     */
    public static void actionLike(Context context, VideoListResponse.VideoBean videoBean, JsonCallback<BaseEntity> jsonCallback) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        OkGo.<BaseEntity>get(videoBean.getIsDoLike() == 0 ? API.GET_DO_LIKE_VIDEO : API.GET_CANCEL_LIKE_VIDEO)
                .tag(context)
                .params("videoId", videoBean.getId())
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .execute(jsonCallback);
    }

    /**
     * Sends the opposite of the current collect flag: collect 0 sends 1, and any other value sends
     * 0. Like actionLike, it leaves the bean unchanged.
     */
    public static void actionCollect(Context context, VideoListResponse.VideoBean videoBean, JsonCallback<BaseEntity> jsonCallback) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        OkGo.<BaseEntity>get(API.GET_VIDEO_COLLECT)
                .tag(context)
                .params("videoId", videoBean.getId())
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .params("collect", videoBean.getCollect() == 0 ? 1 : 0)
                .execute(jsonCallback);
    }


    /**
     * Pages hold 20 videos, twice the article list's size. True maps to 1 and false to 2, so
     * timeUp=false with numUp=true sends timeOrder=2 and numOrder=1.
     */
    public static void actionGetVideoList(Context context, int start, boolean timeUp, boolean numUp, String videoType, JsonCallback2<VideoListResponse> jsonCallback) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        OkGo.<VideoListResponse>get(API.GET_CLASS_VIDEO_LIST)
                .tag(context)
                .params("_token", spUtil1.getToken())
                .params("start", start)
                .params("limit", 20)
                .params("userId", spUtil1.getId())
                .params("order", "yes")
                .params("timeOrder", timeUp ? 1 : 2)
                .params("numOrder", numUp ? 1 : 2)
                .params("videoType", videoType)
                .execute(jsonCallback);
    }


    /**
     * The reply goes to an empty onSuccess, so callers get no result and cannot tell whether the
     * count went up.
     */
    public static void actionAddPlayNumber(Context context, String classVideoId) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        OkGo.<String>get(API.ADD_CLASS_VIDEO_REPORT_PLAY_TIMES)
                .tag(context)
                .params("_token", spUtil1.getToken())
                .params("classVideoId", classVideoId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }
}
