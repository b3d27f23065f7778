/*
 * Callback contract for an article list request: success carries the response, failure carries
 * nothing.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.ArticleListResponse;

public interface IGetArticleListView extends IBaseView {

    void getArticleListSuccess(ArticleListResponse response);

    void getArticleListFailed();

}
