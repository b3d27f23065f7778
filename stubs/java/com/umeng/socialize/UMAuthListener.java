/*
 * Told how a platform login went; onComplete gets the platform profile as a map. Stand-in for
 * UMeng social share (com.umeng.socialize, host service not rebuilt); UMShareAPI calls it on the
 * main thread.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
