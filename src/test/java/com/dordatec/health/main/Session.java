/*
 * Puts a user of the stub server into the state a real login leaves behind, then opens the main
 * screen the way the app does. login() must run before main(), so the activity finds the stored
 * login data and SPUtil1 values.
 */
package com.dordatec.health.main;

import android.content.Intent;

import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.login.LoginActivity;
import com.dordatec.health.ui.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** What a login leaves behind (SP login_data and SPUtil1), for a user of the stand-in's users collection. */
final class Session {

    private Session() {
    }

    static LoginResponse.UserData login(String id) throws Exception {
        StubServer.ensureStarted();
        // Goes through the users collection in stored order. The first record whose id matches is
        // used, and an unknown id ends in the AssertionError below.
        for (JsonElement e : JsonParser.parseString(StubServer.records("users")).getAsJsonArray()) {
            if (!id.equals(e.getAsJsonObject().get("id").getAsString())) continue;
            // The token is added to the JSON before parsing, for example "token-22" for user 22,
            // so it matches the token saved to SPUtil1 below.
            e.getAsJsonObject().addProperty("_token", "token-" + id);
            LoginResponse.UserData user = new Gson().fromJson(e, LoginResponse.UserData.class);
            // Saves the parsed user through the app's own login code, and then fills SPUtil1 field
            // by field from the same object.
            LoginActivity.saveLoginData2SP(user);
            SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
            sp.saveId(id);
            sp.saveToken("token-" + id);
            sp.saveUserName(user.getUserName());
            sp.saveHeadPic(user.getHeadPic());
            sp.saveSex(user.getSex());
            sp.saveIdCard(user.getIdCard());
            sp.saveRealName(user.getRealName());
            return user;
        }
        throw new AssertionError("no user " + id);
    }

    /** MainActivity as MainActivity.actionStart(ctx, from) opens it. */
    static MainActivity main(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", from);
        // setup() runs create, start and resume, so the returned activity is already showing.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
