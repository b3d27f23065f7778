/*
 * Holds a parsed page of video comments: data is the list, and each VideoCommentBean carries the
 * commenter's head picture, user name, creation time and text, all as plain strings filled by
 * field name from the reply JSON.
 */
package com.dordatec.health.entity;

import java.util.List;

/**
 * One page of comments on a class video.
 */
public class VideoCommentListResponse extends BaseEntity {

    /**
     * Stays null when the reply has no data field, so readers must check for null as well as for
     * an empty list.
     */
    private List<VideoCommentBean> data;

    public List<VideoCommentBean> getData() {
        return data;
    }

    public void setData(List<VideoCommentBean> data) {
        this.data = data;
    }

    public static class VideoCommentBean {

        private String headPic;
        private String userName;
        private String createTime;
        private String content;

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
