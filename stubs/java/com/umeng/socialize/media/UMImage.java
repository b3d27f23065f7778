/*
 * A share thumbnail, from a resource or a URL. Stand-in for UMeng social share
 * (com.umeng.socialize, host service not rebuilt).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private int resId;
    private String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
