/*
 * Adds an article to the user's collection through InformationManage, sending the context and
 * article id. A reply accepted by EntityUtils.isRequestSuccess is parsed as ArticleListResponse
 * and passed to ICollectArticleView.collectArticleSuccess. A rejected reply only shows the server
 * message in a failure dialog, and network errors are handled by the callback's base class.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.model.InformationManage;
import com.dordatec.health.ui.health.view.ICollectArticleView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Response;

// 收藏资讯
public class CollectArticlePresenter extends BasePresenter {

    private InformationManage mInformationManage = new InformationManage();

    public CollectArticlePresenter(IBaseView baseView) {
        super(baseView);
    }

    // 收藏资讯
    public void collectArticle(String articleId) {
        // No request is started once the view is destroyed.
        if (isTargetDestroyed()) {
            return;
        }
        mInformationManage.collectInformation(getContext(), articleId, new SimpleCallBackWithToastOnErrorAndLoading<ArticleListResponse>(target) {
            @Override
            public ArticleListResponse parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), ArticleListResponse.class);
            }

            @Override
            public void onResponse(ArticleListResponse response, int id) {
                // Guards the cast below against a view destroyed before the reply arrived.
                if (isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    ((ICollectArticleView) target).collectArticleSuccess(response);
                } else {
                    // No view method is called on rejection, so the dialog is the only failure
                    // signal.
                    showFailedDialog(response.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any collect request still pending on this presenter's InformationManage.
        mInformationManage.cancelAllRequestCall();
    }
}
