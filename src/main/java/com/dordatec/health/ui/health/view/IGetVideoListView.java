/*
 * Callback contract for a video list request, with a success method and an argument-free failure
 * method.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.VideoListResponse;

public interface IGetVideoListView extends IBaseView {

    void getVideoListSuccess(VideoListResponse response);

    void getVideoListFailed();

}
