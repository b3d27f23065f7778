/*
 * Loads one article's details through HealthClassRoomManage. When EntityUtils.isRequestSuccess
 * accepts the reply, the ArticleInfoResponse goes to an IGetArticleInfoView; otherwise the server
 * message is shown in a failure dialog. On a network error the view is told only if it also
 * implements IGetArticleListView.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.ArticleInfoResponse;
import com.dordatec.health.model.HealthClassRoomManage;
import com.dordatec.health.ui.health.view.IGetArticleInfoView;
import com.dordatec.health.ui.health.view.IGetArticleListView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Call;
import okhttp3.Response;

// 健康资讯信息
public class HealthArticleInfoPresenter extends BasePresenter {

    private HealthClassRoomManage mHealthClassRoomManage = new HealthClassRoomManage();

    public HealthArticleInfoPresenter(IBaseView baseView) {
        super(baseView);
    }

    // 获取文章信息
    public void getArticleInfo(String articleId) {
        // No request is started once the view is destroyed.
        if (isTargetDestroyed()) {
            return;
        }
        mHealthClassRoomManage.getArticleInfo(articleId, new SimpleCallBackWithToastOnErrorAndLoading<ArticleInfoResponse>(target) {
            @Override
            public ArticleInfoResponse parseNetworkResponse(Response response, int id) throws Exception {
                // The whole body is read as a string and mapped by the shared Gson instance; a
                // body Gson cannot map makes this method throw.
                return GsonUtils.getGson().fromJson(response.body().string(), ArticleInfoResponse.class);
            }

            @Override
            public void onResponse(ArticleInfoResponse response, int id) {
                // Guards the cast below against a view destroyed while the request was pending.
                if (isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    ((IGetArticleInfoView) target).getArticleInfoSuccess(response);
                } else {
                    showFailedDialog(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Base error handling runs before this check, so it happens even for a closed
                // screen; only the view callback is skipped.
                if (isTargetDestroyed()) {
                    return;
                }
                // The instanceof check keeps the cast from failing when the view implements only
                // IGetArticleInfoView; such a view gets no failure call and relies on the base
                // class handling.
                if (target instanceof IGetArticleListView) {
                    ((IGetArticleListView) target).getArticleListFailed();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any pending article-info request.
        mHealthClassRoomManage.cancelAllRequestCall();
    }
}
