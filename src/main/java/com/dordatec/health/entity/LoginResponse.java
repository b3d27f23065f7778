/*
 * The logged-in user's record in BaseEntity's status and message envelope. UserData has getters
 * only, so its fields stay as read from the reply. It is Serializable so it can travel in an
 * Intent or Bundle.
 */
package com.dordatec.health.entity;

import java.io.Serializable;

/**
 * The logged-in user, as login and the profile routes return it.
 */
public class LoginResponse extends BaseEntity {
    private UserData data;

    public UserData getData() {
        return data;
    }

    public static class UserData implements Serializable {
        private String id;
        /**
         * The user's session token from the reply; get_token returns it unchanged, with the
         * underscore kept in its name.
         */
        private String _token;
        private String userName;
        private String headPic;
        private String phoneNo;
        private String idCard;
        private String sex;
        private String realName;
        private String birthday;
        private String motto;

        public String getId() {
            return id;
        }

        public String get_token() {
            return _token;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getSex() {
            return sex;
        }

        public String getRealName() {
            return realName;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getMotto() {
            return motto;
        }
    }
}
