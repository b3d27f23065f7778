package com.dordatec.health.community;

import org.robolectric.RuntimeEnvironment;

import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.login.LoginActivity;
import com.google.gson.Gson;

/** Saves a login as the app does after signing in (login data and SPUtil1), for a seeded user. */
public final class SignedIn {

    /**
     * Holds only the static helper; no instances.
     */
    private SignedIn() {
    }

    /**
     * Writes both stores, the login data and SPUtil1, with the same id, the same token
     * "token-<id>" and the same name.
     */
    public static void as(String id, String name) {
        LoginActivity.saveLoginData2SP(new Gson().fromJson("{\"id\":\"" + id + "\",\"_token\":\"token-" + id
                + "\",\"userName\":\"" + name + "\"}", LoginResponse.UserData.class));
        SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
        sp.saveId(id);
        sp.saveToken("token-" + id);
        sp.saveUserName(name);
    }
}
