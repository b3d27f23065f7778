/*
 * Holds a parsed page of classroom videos as a list of VideoBean, each with its name, intro,
 * picture, video path, counts, doctor fields and the user's like and collect state. Gson fills the
 * fields directly by name, so data needs only a getter. VideoBean is Serializable, so one item can
 * be passed between screens as an Intent or Bundle extra.
 */
package com.dordatec.health.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of health-classroom videos.
 */
public class VideoListResponse extends BaseEntity {
    /**
     * Null when the reply carries no data field.
     */
    private List<VideoBean> data;

    public List<VideoBean> getData() {
        return data;
    }

    public static class VideoBean implements Serializable {
        private String id;
        private String videoName;
        private String videoIntro;
        private String videoPic;
        private String videoPath;
        private String createTime;
        /**
         * Play and comment counts arrive as text, so parse them before doing arithmetic.
         */
        private String playTimes;
        private String commentTimes;
        private String doctorName;
        private String doctorZhicheng;
        private String doctorDesc;
        /**
         * The like count and the two flags below are the only fields with setters, so a shown item
         * can be changed in place without parsing a new page; the rest are read-only after
         * parsing.
         */
        private int dolikeNum;
        /**
         * 1 when the user has liked the video, 0 otherwise.
         */
        private int isDoLike;
        /**
         * 1 when the user has collected the video, 0 otherwise.
         */
        private int collect;

        public String getId() {
            return id;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoIntro() {
            return videoIntro;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPlayTimes() {
            return playTimes;
        }

        public String getCommentTimes() {
            return commentTimes;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorZhicheng() {
            return doctorZhicheng;
        }

        public String getDoctorDesc() {
            return doctorDesc;
        }

        public int getDolikeNum() {
            return dolikeNum;
        }

        public void setDolikeNum(int dolikeNum) {
            this.dolikeNum = dolikeNum;
        }

        public int getIsDoLike() {
            return isDoLike;
        }

        public void setIsDoLike(int isDoLike) {
            this.isDoLike = isDoLike;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }
    }
}
