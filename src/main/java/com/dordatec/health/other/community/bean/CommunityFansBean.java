/*
 * Reply holding a list of users, each with profile text and whether the viewer follows them. In
 * each DataBean row only isAttention can change, so a screen can flip one row's follow state in
 * place.
 */
package com.dordatec.health.other.community.bean;

import java.util.List;

/**
 * Reply of GET_COMMUNITY_FANS_OR_FOLLOW; status "1" is success.
 */
public class CommunityFansBean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String name;
        private String headPic;
        private String lv;
        private String motto;
        private String sex;
        private boolean isAttention;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getLv() {
            return lv;
        }

        public String getMotto() {
            return motto;
        }

        public String getSex() {
            return sex;
        }

        /**
         * Getter and setter carry the is prefix twice, matching the field name isAttention.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }
    }
}
