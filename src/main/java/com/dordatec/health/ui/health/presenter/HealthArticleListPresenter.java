/*
 * Fetches one page of a category's health articles through HealthClassRoomManage, passing the
 * context, category id and page as a string, and hands the result to an IGetArticleListView.
 * Success is judged not by EntityUtils but by whether the reply's getType() is non-null. A null
 * value and a network error both lead to getArticleListFailed, so the view has one failure path
 * for paging.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.model.HealthClassRoomManage;
import com.dordatec.health.ui.health.view.IGetArticleListView;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Call;
import okhttp3.Response;

// 健康课堂文章列表
public class HealthArticleListPresenter extends BasePresenter {

    private HealthClassRoomManage mHealthClassRoomManage = new HealthClassRoomManage();

    public HealthArticleListPresenter(IBaseView baseView) {
        super(baseView);
    }

    // 获取文章列表
    public void getArticleList(String categoryId, String page) {
        // No request is started once the view is destroyed.
        if (isTargetDestroyed()) {
            return;
        }
        mHealthClassRoomManage.getArticleList(getContext(), categoryId, page, new SimpleCallBackWithToastOnErrorAndLoading<ArticleListResponse>(target) {
            @Override
            public ArticleListResponse parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the body as a string and maps it to ArticleListResponse with the shared
                // Gson instance.
                return GsonUtils.getGson().fromJson(response.body().string(), ArticleListResponse.class);
            }

            @Override
            public void onResponse(ArticleListResponse response, int id) {
                // Guards the cast below against a view destroyed before the page arrived.
                if (isTargetDestroyed()) {
                    return;
                }
                // A reply whose getType() returns null is reported as a failure whatever else it
                // holds; any non-null value counts as success and is passed on.
                String totalCount = response.getType();
                response.getNumber();
                if (totalCount != null) {
                    ((IGetArticleListView) target).getArticleListSuccess(response);
                } else {
                    ((IGetArticleListView) target).getArticleListFailed();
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
                ((IGetArticleListView) target).getArticleListFailed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any page request still pending on this presenter's HealthClassRoomManage.
        mHealthClassRoomManage.cancelAllRequestCall();
    }
}
