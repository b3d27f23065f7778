/*
 * Builds and sends the two article requests through OkGo: a paged list fetch and a read-count
 * increment. Each call reads the token and user id through SPUtil1 for the given context and tags
 * the request with that context. The parsed reply goes to the caller's JsonCallback2, so results
 * arrive asynchronously and the methods return nothing.
 */
package com.dordatec.health.other.information.modle;

import android.content.Context;

import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.utils.SPUtil1;
import com.lzy.okgo.OkGo;

public class InformationModel {
    /**
     * Pages hold 10 items, and start is sent unchanged. Each boolean maps true to 1 and false to
     * 2, so timesOrderUp=true with numOrderUp=false sends timeOrder=1 and numOrder=2.
     */
    public static void actionGetInformationList(Context context, int start, boolean timesOrderUp, boolean numOrderUp, String isCollect, String type, JsonCallback2<ArticleListResponse> jsonCallback) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        OkGo.<ArticleListResponse>get(API.GET_ARTICLE_LIST)
                .tag(context)
                .params("_token", spUtil1.getToken())
                .params("start", start)
                .params("limit", 10)
                .params("loginUserId", spUtil1.getId())
                .params("isCollect", isCollect)
                .params("order", "yes")
                .params("timeOrder", timesOrderUp ? 1 : 2)
                .params("numOrder", numOrderUp ? 1 : 2)
                .params("classify", type)
                .execute(jsonCallback);
    }


    public static void actionAddInformationReadNum(Context context, String articleId, JsonCallback2<BaseEntity> jsonCallback) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        OkGo.<BaseEntity>get(API.GET_ARTICLE_INFO_ADD_READNUM)
                .tag(context)
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .params("articleId", articleId)
                .execute(jsonCallback);
    }

}
