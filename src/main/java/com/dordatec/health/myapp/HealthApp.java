/*
 * Keeps process-wide state: a static self-reference set in onCreate, the logged-in user, and a
 * list of live activities maintained by lifecycle callbacks. setUserData mirrors a token-bearing
 * login into SPUtil1, and getToken falls back to that store, so the session outlives the in-memory
 * user when the process restarts. destroyAllActivityAndReLogin uses the activity list to close
 * every screen and start the login screen in a new task. startLocation reuses one location client
 * and keeps at most one listener registered on it.
 */
package com.dordatec.health.myapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.other.bean.UserBean;
import com.dordatec.health.other.login.LoginActivity2;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the logged-in user, keeps the stack of open activities for re-login and
 * starts location fixes.
 */
public class HealthApp extends Application {
    /**
     * Set in onCreate; the static getters dereference it, so they need the application to have
     * been created first.
     */
    private static HealthApp sInstance;
    /**
     * The in-memory user; null before any login in this process and after a re-login reset.
     */
    private static LoginResponse.UserData sUserData;
    /**
     * An activity is added when it is created and removed when it is destroyed, so the list holds
     * exactly the activities not yet destroyed.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    private LocationClient mLocationClient;
    private BDAbstractLocationListener mLocationListener;
    /**
     * Screens show their one-time hint dialog while this is true, then clear it.
     */
    private boolean showDialog = true;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // MMKV is initialised here, before any activity can be created, because activities only
        // start after Application.onCreate returns.
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    public static HealthApp getInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    public static LoginResponse.UserData getUserData() {
        return sUserData;
    }

    /**
     * Keeps the user; a login's answer (it carries the token) is also stored in SPUtil1, where the screens
     * read the session, for every login path (SMS code, password, register, WeChat).
     */
    public static void setUserData(LoginResponse.UserData userData) {
        sUserData = userData;
        // A user without a token is kept in memory only, so partial data never overwrites the
        // stored session.
        if (userData != null && userData.get_token() != null) {
            SPUtil1 sp = SPUtil1.newInstance(sInstance);
            sp.saveHeadPic(userData.getHeadPic());
            sp.saveId(userData.getId());
            sp.saveToken(userData.get_token());
            sp.saveUserName(userData.getUserName());
            sp.saveIdCard(userData.getIdCard());
            sp.saveSex(userData.getSex());
            sp.saveRealName(userData.getRealName());
            sp.savePhone(userData.getPhoneNo());
        }
    }

    /**
     * The in-memory token wins; after a process restart sUserData is null and the token saved by
     * setUserData is read back. Example: a login sets token "t1", and after a restart getToken
     * still returns "t1" from SPUtil1.
     */
    public static String getToken() {
        if (sUserData != null && sUserData.get_token() != null) {
            return sUserData.get_token();
        }
        return SPUtil1.newInstance(sInstance).getToken();
    }

    /**
     * Forgets the logged-in user, closes every open screen and opens the login screen.
     */
    public static void destroyAllActivityAndReLogin() {
        // Memory, the UserBean copy and the stored login data are all cleared before the screens
        // close, so no screen can read the old session.
        sUserData = null;
        UserBean.setUserData(null);
        LoginActivity.clearLoginDataFromSp();
        // Walks a copy, so removals made by onActivityDestroyed never touch the list being
        // iterated.
        for (Activity activity : new ArrayList<>(sInstance.mActivities)) {
            activity.finish();
        }
        Intent intent = new Intent(sInstance, LoginActivity2.class);
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // drops whatever remains in the task so the login screen stands alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        sInstance.startActivity(intent);
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * Starts location fixes with the address resolved; each fix goes to the given listener.
     */
    public void startLocation(BDAbstractLocationListener listener) {
        // The client and its option, with address resolution on, are built once; later calls only
        // swap the listener.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
        }
        // The previous listener is unregistered, so only the latest caller gets fixes. Example:
        // screen A calls this, then screen B does, and only B receives fixes from then on.
        if (mLocationListener != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
        }
        mLocationListener = listener;
        mLocationClient.registerLocationListener(listener);
        mLocationClient.start();
    }
}
