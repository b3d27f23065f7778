package com.dordatec.health.other.community.model;

import android.content.Context;
import android.text.TextUtils;

import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.community.bean.CommunityBean;
import com.dordatec.health.other.community.bean.CommunityFansBean;
import com.dordatec.health.other.community.bean.OneLevelCommentBean;
import com.dordatec.health.other.utils.SPUtil1;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

/**
 * Network calls for the community screens. Every request is tagged with the given context so it
 * can be cancelled by that tag, and reads the token and user id from SPUtil1 at call time.
 */
public class CommunityModel {


    /**
     * 获取社区首页数据
     *
     * @param context
     * @param start
     * @param limit
     * @param callback
     */
    public static void getCommunityHomePageData(Context context, int start, int limit, JsonCallback2<CommunityBean> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        OkGo.<CommunityBean>get(API.GET_COMMUNITY_HOME_PAGE)
                .tag(context)
                .params("_token", spUtil.getToken())
                .params("loginUserId", spUtil.getId())
                .params("start", start)
                .params("limit", limit)
                .execute(callback);
    }

    /**
     * 发布社区内容
     *
     * @param context
     * @param content
     * @param images
     * @param title
     * @param address
     * @param callback
     */
    public static void addCommunity(Context context, String content, ArrayList<String> images, String title, String address, JsonCallback2<BaseEntity> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        OkGo.<BaseEntity>post(API.POST_COMMUNITY_ADD)
                .tag(context)
                .params("_token", spUtil.getToken())
                .params("userId", spUtil.getId())
                .params("content", content)
                .addUrlParams("images[]", images)
                .params("title", TextUtils.isEmpty(title) ? "#高血压的自治#" : title)
                .params("address", address)
                .execute(callback);
    }

    public static void addNoImagesCommunity(Context context, String content, String title, String address, JsonCallback2<BaseEntity> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        OkGo.<BaseEntity>post(API.POST_COMMUNITY_ADD)
                .tag(context)
                .params("_token", spUtil.getToken())
                .params("userId", spUtil.getId())
                .params("content", content)
                .params("title", TextUtils.isEmpty(title) ? "#高血压的自治#" : title)
                .params("address", address)
                .execute(callback);
    }

    /**
     * 删除社区
     */
    public static void deleteCommunity(Context context, int dynamicId, JsonCallback2<BaseEntity> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        OkGo.<BaseEntity>post(API.DELETE_COMMUNITY)
                .tag(context)
                .params("_token", spUtil.getToken())
                .params("loginUserId", spUtil.getId())
                .params("dynamicId", dynamicId)
                .execute(callback);
    }

    /**
     * 一级评论
     * 入参: _token String 令牌
     * loginUserId Integer 用户id
     * dynamicId Integer 动态id
     * content String 评论内容
     *
     * @param context
     * @param content
     * @param callback
     */
    public static void addOneLevelComment(Context context, int dynamicId, String content, JsonCallback2<BaseEntity> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        // Both comment levels post to the same endpoint; a first-level comment is identified by
        // dynamicId, a reply by reportId and userId instead.
        OkGo.<BaseEntity>get(API.GET_ADD_COMMENT)
                .tag(context)
                .params("_token", spUtil.getToken())
                .params("loginUserId", spUtil.getId())
                .params("dynamicId", dynamicId)
                .params("content", content)

                .execute(callback);
    }

    /**
     * 二级评论
     * 入参: _token String 令牌
     * loginUserId Integer 用户id
     * content String 评论内容
     *
     * @param context
     * @param content
     * @param callback
     */
    public static void addTwoLevelComment(Context context, String userId, String content, String reportId, JsonCallback2<BaseEntity> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        OkGo.<BaseEntity>get(API.GET_ADD_COMMENT)
                .tag(context)
                .params("_token", spUtil.getToken())
                .params("loginUserId", spUtil.getId())
                .params("content", content)
                .params("reportId", reportId)
                .params("userId", userId)
                .execute(callback);
    }

    /**
     * 获取一级评论列表
     * 入参: _token String 令牌
     * dynamicId String 动态id
     * loginUserId Integer 用户id
     * start Integer 开始下标
     * limit Integer 每次取条数
     *
     * @param context
     * @param start
     * @param callback
     */
    public static void getOneLevelCommentData(Context context, String dynamicId, int start, JsonCallback2<OneLevelCommentBean> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        OkGo.<OneLevelCommentBean>get(API.GET_ONE_LEVEL_COMMUNITY)
                .tag(context)
                .params("_token", spUtil.getToken())
                .params("loginUserId", spUtil.getId())
                .params("dynamicId", dynamicId)
                .params("start", start)
                .params("limit", 10)
                .execute(callback);
    }

    /**
     * 获取二级评论列表
     * 入参: _token String 令牌
     * userId String 用户id
     * reportId Integer 一级评论id
     * start Integer 开始下标
     * limit Integer 每次取条数
     *
     * @param context
     * @param start
     * @param callback
     */
    public static void getTwoLevelCommentData(Context context, String reportId, int start, JsonCallback2<OneLevelCommentBean> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        OkGo.<OneLevelCommentBean>get(API.GET_TWO_LEVEL_COMMUNITY)
                .tag(context)
                .params("_token", spUtil.getToken())
                .params("userId", spUtil.getId())
                .params("reportId", reportId)
                .params("start", start)
                .params("limit", 10)
                .execute(callback);
    }

    /**
     * 我的动态圈
     * 入参: _token String 令牌
     * userId Integer 用户id
     * start Integer 开始下标
     * limit Integer 每次取条数
     * type String 首页数据类型            c  创建       f  关注           d 赞
     *
     * @param context
     * @param start
     * @param callback
     */
    public static void getOneselfCommunityData(Context context, int start, String type, JsonCallback2<CommunityBean> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        HttpParams params = new HttpParams();
        params.put("_token", spUtil.getToken());
        params.put("userId", spUtil.getId());
        params.put("start", start);
        params.put("limit", 10);
        // An empty or null type is omitted entirely, leaving the server's default list instead of
        // sending an empty filter.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        // Reuses the home page endpoint; it is told apart from the feed by userId and type instead
        // of loginUserId.
        OkGo.<CommunityBean>get(API.GET_COMMUNITY_HOME_PAGE)
                .tag(context)
                .params(params)
                .execute(callback);
    }

    /**
     * 他人动态圈
     * 入参: _token String 令牌
     * userId Integer 用户id
     * loginUserId Integer 登陆人id
     * start Integer 开始下标
     * limit Integer 每次取条数
     * type String 首页数据类型   c  创建       f  关注           d 赞
     *
     * @param context
     * @param start
     * @param userId
     * @param callback
     */

    public static void getOtherCommunityData(Context context, int start, String type, String userId, JsonCallback2<CommunityBean> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        HttpParams params = new HttpParams();
        params.put("_token", spUtil.getToken());
        params.put("loginUserId", spUtil.getId());
        params.put("userId", userId);
        params.put("start", start);
        params.put("limit", 10);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        OkGo.<CommunityBean>get(API.GET_COMMUNITY_OTHER)
                .tag(context)
                .params(params)
                .execute(callback);
    }

    /**
     * 粉丝列表
     * 入参: _token String 令牌
     * userId Integer 用户id
     * start Integer 开始下标
     * limit Integer 每次取条数
     * gt String 	获取类型（"fans"表示粉丝列表  "attention"表示关注列表）
     * userType String 	请求数据的用户类型（"oneself"表示自己  "other"表示其他用户）
     * loginUserId Integer     （如果是他人的话则需要加这个，参数表示：登陆用户id ）
     *
     * @param context
     * @param start
     * @param callback
     */
    public static void getCommunityFansOrFollow(Context context, int start, boolean oneself, String userId,
                                                int type, JsonCallback2<CommunityFansBean> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        HttpParams params = new HttpParams();
        params.put("_token", spUtil.getToken());
        params.put("start", start);
        params.put("limit", 10);
        // type 0 requests the attention list, any other value the fans list, the same convention
        // CommunityFansAdapter uses for its button text.
        params.put("gt", type == 0 ? "attention" : "fans");
        params.put("userType", oneself ? "oneself" : "other");
        // For one's own list the stored id is the subject; for another user the target goes in
        // userId and the viewer in loginUserId, so follow states are relative to the viewer.
        if (oneself) {
            params.put("userId", spUtil.getId());
        } else {
            params.put("userId", userId);
            params.put("loginUserId", spUtil.getId());
        }
        OkGo.<CommunityFansBean>get(API.GET_COMMUNITY_FANS_OR_FOLLOW)
                .tag(context)
                .params(params)
                .execute(callback);
    }

    /**
     * 关注用户或取消关注
     * 入参: _token String 令牌
     * loginUserId Integer 登录用户标识
     * userId Integer 被关注用户id
     * isAttention boolean  true表示关注   false表示取消关注
     *
     * @param context
     * @param userId
     * @param callback
     */
    public static void actionCommunityFollow(Context context, String userId, boolean isAttention, JsonCallback2<BaseEntity> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        HttpParams params = new HttpParams();
        params.put("_token", spUtil.getToken());
        params.put("loginUserId", spUtil.getId());
        params.put("userId", userId);
        // true follows the user, false unfollows; the value is sent as the boolean's text form.
        params.put("isAttention", isAttention);
        OkGo.<BaseEntity>get(API.GET_COMMUNITY_ACTION_FOLLOW)
                .tag(context)
                .params(params)
                .execute(callback);
    }

    /**
     * 点赞
     * 入参: _token String 令牌
     * userId Integer 用户id
     * dynamicId Integer 点赞的帖子id
     * flag boolean true 表示赞、false 表示不赞
     *
     * @param context
     * @param dynamicId
     * @param flag
     * @param callback
     */

    public static void actionCommunityAppLaud(Context context, String dynamicId, boolean flag, JsonCallback2<BaseEntity> callback) {
        SPUtil1 spUtil = SPUtil1.newInstance(context);
        HttpParams params = new HttpParams();
        params.put("_token", spUtil.getToken());
        params.put("userId", spUtil.getId());
        params.put("dynamicId", dynamicId);
        // true likes the post and false removes the like; note this call sends the current user as
        // userId, not loginUserId.
        params.put("flag", flag);
        OkGo.<BaseEntity>get(API.GET_COMMUNITY_ACTION_APP_LAUD)
                .tag(context)
                .params(params)
                .execute(callback);
    }
}
