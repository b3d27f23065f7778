package com.dordatec.health.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordatec.health.TestSupport;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.utils.SPUtil1;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

/** A logged-in user as the login screen leaves it, and the screens the app starts. */
public final class Session {

    private Session() {
    }

    /** Logs in as the login screen does (SPUtil1 and HealthApp's user data). */
    public static void login(String id, String name) {
        SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
        sp.saveId(id);
        sp.saveToken("token-" + id);
        sp.saveUserName(name);
        HealthApp.setUserData(new Gson().fromJson("{\"id\":\"" + id + "\",\"_token\":\"token-" + id + "\",\"userName\":\"" + name + "\"}",
                LoginResponse.UserData.class));
    }

    /** The next start of that screen (waiting for HTTP answers); starts of other screens before it are passed over. */
    public static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError(screen.getSimpleName() + " not started");
        return found[0];
    }
}
