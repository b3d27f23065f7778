/*
 * Bundles the three presenters a video detail screen uses: comment list, comment publishing and
 * play counting. All three are bound to the same view and exposed as public fields for the view to
 * call.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;

public class VideoInfoPresenter extends BasePresenter{

    public HealthVideoCommentListPresenter mHealthVideoCommentListPresenter;
    public PublishVideoCommentPresenter mPublishVideoCommentPresenter;
    public AddVideoPlayTimesPresenter mAddVideoPlayTimesPresenter;

    public VideoInfoPresenter(IBaseView baseView) {
        super(baseView);
        mHealthVideoCommentListPresenter = new HealthVideoCommentListPresenter(baseView);
        mPublishVideoCommentPresenter = new PublishVideoCommentPresenter(baseView);
        mAddVideoPlayTimesPresenter = new AddVideoPlayTimesPresenter(baseView);
    }

    @Override
    public void onDestroy() {
        // Each child holds its own HealthClassRoomManage, so each onDestroy is called here to
        // cancel that child's own pending requests.
        mHealthVideoCommentListPresenter.onDestroy();
        mPublishVideoCommentPresenter.onDestroy();
        mAddVideoPlayTimesPresenter.onDestroy();
    }
}
