/*
 * Callback contract a view implements to receive the result of collecting an article.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.BaseEntity;

public interface ICollectArticleView extends IBaseView {

    /**
     * 收藏文章成功
     */
    void collectArticleSuccess(BaseEntity baseEntity);

}
