/*
 * Static helpers that send GET requests for health plan data through OkGo and hand the parsed
 * response to the caller's JsonCallback2. Each request is tagged with the passed Context, which
 * lets OkGo cancel pending requests by that tag, and carries the token and userId as query
 * parameters. Nothing is stored between calls, and results arrive only later in the callback, so
 * no data is available when a method returns.
 */
package com.dordatec.health.other.healthplan.model;

import android.content.Context;

import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.healthplan.bean.HPRecommendBean;
import com.dordatec.health.other.healthplan.bean.HPRecommendInfoBean;
import com.dordatec.health.other.healthplan.bean.HPResultBean;
import com.dordatec.health.other.healthplan.bean.HealthPlanHomeInFoBean;
import com.dordatec.health.other.healthplan.bean.HealthPlanInFoBean;
import com.lzy.okgo.OkGo;

public class HealthPlanModel {

    /**
     * Loads the plan home data; gt is forwarded as-is as the "gt" parameter.
     */
    public static void getHealthPlan(Context context, String token, String userId, String gt, JsonCallback2<HealthPlanHomeInFoBean> callback) {
        OkGo.<HealthPlanHomeInFoBean>get(API.GET_HEALTH_PLAN)
                .tag(context)
                .params("_token", token)
                .params("userId", userId)
                .params("gt", gt)
                .execute(callback);
    }

    public static void getHealthPlanInfo(Context context, String token, String userId, String classId, String id, JsonCallback2<HealthPlanInFoBean> callback) {
        OkGo.<HealthPlanInFoBean>get(API.GET_HEALTH_PLAN_INFO)
                .tag(context)
                .params("_token", token)
                .params("userId", userId)
                .params("classId", classId)
                .params("id", id)
                .execute(callback);
    }

    //获取完成健康计划
    public static void getFinishHealthPlan(Context context, String token, String userId, HPResultBean hpResultBean, JsonCallback2<BaseEntity> callback) {
        // Every request value after userId is read from hpResultBean, so it must be non-null; the
        // token is sent under the key "token" rather than "_token".
        OkGo.<BaseEntity>get(API.GET_FINISH_HEALTH_PLAN)
                .tag(context)
                .params("token", token)
                .params("userId", userId)
                .params("classId", hpResultBean.getClassId())
                .params("id", hpResultBean.getId())
                .params("currency", hpResultBean.getAwardCurrency())
                .params("exper", hpResultBean.getAwardExper())
                .execute(callback);
    }

    /**
     * start and limit are sent as integer query parameters for paging through recommendations.
     */
    public static void getHealthPlanRecommend(Context context, String token, String userId, int start, int limit, JsonCallback2<HPRecommendBean> callback) {
        OkGo.<HPRecommendBean>get(API.GET_HEALTH_PLAN_RECOMMEND)
                .tag(context)
                .params("_token", token)
                .params("userId", userId)
                .params("start", start)
                .params("limit", limit)
                .execute(callback);
    }

    public static void getHealthPlanRecommendInfo(Context context, String token, String userId, String id, JsonCallback2<HPRecommendInfoBean> callback) {
        OkGo.<HPRecommendInfoBean>get(API.GET_HEALTH_PLAN_RECOMMEND_INFO)
                .tag(context)
                .params("_token", token)
                .params("userId", userId)
                .params("id", id)
                .execute(callback);
    }
}
