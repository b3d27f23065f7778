/*
 * Callback contract a view implements to be told that un-collecting an article succeeded.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.BaseEntity;

public interface ICancelCollectArticleView extends IBaseView {

    /**
     * 取消收藏文章成功
     */
    void cancelCollectArticleSuccess(BaseEntity baseEntity);

}
