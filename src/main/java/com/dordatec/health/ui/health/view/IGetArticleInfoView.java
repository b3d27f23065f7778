/*
 * Callback contract that hands a view the ArticleInfoResponse once article details are fetched.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.ArticleInfoResponse;

public interface IGetArticleInfoView extends IBaseView {

    /**
     * 获取文章信息成功
     */
    void getArticleInfoSuccess(ArticleInfoResponse response);

}
