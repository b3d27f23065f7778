/*
 * Reply holder for square posts. data wraps the list of CommunityItemBean posts and a total, and
 * for a single author it adds the profile in userInfo, the follow state and follower counts. The
 * nested types are Serializable, so a DataBean or UserInfoBean can be passed between screens.
 * Nothing here can be changed after the bean is built.
 */
package com.dordatec.health.other.community.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of square posts, with the author's profile when one user's posts are asked for.
 */
public class CommunityBean extends com.dordatec.health.entity.BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<CommunityItemBean> list;
        /**
         * total, fans and attention all come as strings, so parse them before any arithmetic or
         * comparison.
         */
        private String total;
        private UserInfoBean userInfo;
        private boolean doctor;
        /**
         * Whether the viewing user follows this author.
         */
        private boolean isAttention;
        private String fans;
        /**
         * How many users this author follows.
         */
        private String attention;

        public List<CommunityItemBean> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public boolean isDoctor() {
            return doctor;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public String getFans() {
            return fans;
        }

        public String getAttention() {
            return attention;
        }
    }

    /**
     * Holds only text, such as hospital and position, readable through getters, with no setters.
     */
    public static class UserInfoBean implements Serializable {
        private String name;
        private String headPic;
        private String hospital;
        private String depar;
        private String depar2;
        private String position;
        private String motto;

        public String getName() {
            return name;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDepar() {
            return depar;
        }

        public String getDepar2() {
            return depar2;
        }

        public String getPosition() {
            return position;
        }

        public String getMotto() {
            return motto;
        }
    }
}
