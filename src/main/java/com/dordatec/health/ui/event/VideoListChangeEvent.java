/*
 * Event that carries a list position together with a video bean. The position stays 0 and the bean
 * stays null until the setters are called, and both can be changed after the event is built.
 */
package com.dordatec.health.ui.event;

import com.dordatec.health.entity.VideoListResponse;

public class VideoListChangeEvent extends com.dordatec.health.base.BaseEvent {
    private int position;
    private VideoListResponse.VideoBean videoBean;

    public VideoListResponse.VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoListResponse.VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
