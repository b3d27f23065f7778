/*
 * Groups the collect and cancel-collect article presenters for one article screen. Both are bound
 * to the same view and exposed as public fields, so the view calls collectArticle or
 * cancelCollectArticle on them directly.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.utils.PresenterUtils;

public class ArticleInfoPresenter extends BasePresenter{

    public CollectArticlePresenter mCollectArticlePresenter;
    public CancelCollectArticlePresenter mCancelCollectArticlePresenter;

    public ArticleInfoPresenter(IBaseView baseView) {
        super(baseView);
        mCollectArticlePresenter = new CollectArticlePresenter(baseView);
        mCancelCollectArticlePresenter = new CancelCollectArticlePresenter(baseView);
    }

    @Override
    public void onDestroy() {
        // Each child owns its own InformationManage, so each is destroyed here to cancel its own
        // pending calls.
        PresenterUtils.destroyPresenter(mCollectArticlePresenter);
        PresenterUtils.destroyPresenter(mCancelCollectArticlePresenter);
    }
}
