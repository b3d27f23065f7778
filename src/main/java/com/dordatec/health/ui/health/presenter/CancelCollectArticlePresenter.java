/*
 * Removes an article from the user's collection through InformationManage, passing the presenter's
 * context with the article id. A reply accepted by EntityUtils.isRequestSuccess is parsed as
 * ArticleListResponse and handed to ICancelCollectArticleView. A rejected reply shows the server
 * message in a failure dialog instead, and network errors are left to the callback's base class.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.model.InformationManage;
import com.dordatec.health.ui.health.view.ICancelCollectArticleView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Response;

// 取消收藏资讯
public class CancelCollectArticlePresenter extends BasePresenter {

    private InformationManage mInformationManage = new InformationManage();

    public CancelCollectArticlePresenter(IBaseView baseView) {
        super(baseView);
    }

    // 取消收藏资讯
    public void cancelCollectArticle(String articleId) {
        // No request is started once the view is destroyed.
        if (isTargetDestroyed()) {
            return;
        }
        mInformationManage.cancelCollectInformation(getContext(), articleId, new SimpleCallBackWithToastOnErrorAndLoading<ArticleListResponse>(target) {
            @Override
            public ArticleListResponse parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), ArticleListResponse.class);
            }

            @Override
            public void onResponse(ArticleListResponse response, int id) {
                // Guards the cast below against a view destroyed while the request was in flight.
                if (isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    ((ICancelCollectArticleView) target).cancelCollectArticleSuccess(response);
                } else {
                    // The view gets no failure callback here, so the dialog with the server's
                    // message is the only sign the removal failed.
                    showFailedDialog(response.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests on this presenter's own InformationManage.
        mInformationManage.cancelAllRequestCall();
    }
}
