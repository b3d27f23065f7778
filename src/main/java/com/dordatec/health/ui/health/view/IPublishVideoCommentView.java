/*
 * Callback contract a view implements to learn that publishing a video comment succeeded.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.BaseEntity;

public interface IPublishVideoCommentView extends IBaseView {

    /**
     * 发布评论成功
     */
    void publishVideoCommentSuccess(BaseEntity baseEntity);

}
