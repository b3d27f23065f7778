/*
 * Holds one LoginResponse.UserData in a static field shared across the process. Setting it also
 * passes the value to LoginActivity.saveLoginData2SP.
 */
package com.dordatec.health.other.bean;

import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.ui.login.LoginActivity;

public class UserBean {

    private static LoginResponse.UserData sUserData;

    public static LoginResponse.UserData getUserData() {
        return sUserData;
    }

    public static void setUserData(LoginResponse.UserData userData) {
        sUserData = userData;
        LoginActivity.saveLoginData2SP(sUserData);
    }
}
