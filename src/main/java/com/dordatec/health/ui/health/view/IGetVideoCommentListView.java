/*
 * Callback contract for a video comment list request: success carries the response, failure
 * carries no detail.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.VideoCommentListResponse;

public interface IGetVideoCommentListView extends IBaseView {

    void getVideoCommentListSuccess(VideoCommentListResponse response);

    void getVideoCommentListFailed();

}
