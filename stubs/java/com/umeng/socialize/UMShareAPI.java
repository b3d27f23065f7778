/*
 * Platform login (WeChat login). Stand-in for UMeng social share (com.umeng.socialize, host
 * service not rebuilt): no platform app is reached. getPlatformInfo answers with the profile the
 * system property "stub.wechat.profile" gives, a JSON object of the map entries the callers read
 * (e.g. {"openid":"o1","screen_name":"Li","name":"Li","profile_image_url":"http://..."}); without
 * it, or when it is not a JSON object, the login is reported cancelled. Calls come on the main
 * thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMShareAPI {
    /** The action code passed to UMAuthListener for a profile request. */
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = profile(System.getProperty("stub.wechat.profile"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Never calls onError: a missing or bad profile counts as cancelled, while real
                // UMeng reports login failures through onError.
                listener.onStart(platform);
                if (profile != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                } else {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                }
            }
        });
    }

    private static Map<String, String> profile(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, o.getString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
