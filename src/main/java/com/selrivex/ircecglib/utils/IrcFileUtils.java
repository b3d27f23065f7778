package com.selrivex.ircecglib.utils;

import android.content.Context;

import java.io.File;

public class IrcFileUtils {

    /**
     * Base path, without extension, of the files of a measurement started at startSeconds: the
     * folder "ecg" in the app's external files (internal files when there is no external storage),
     * the start seconds as file name.
     */
    public static String getDataPath(Context context, long startSeconds) {
        File dir = context.getExternalFilesDir("ecg");
        // getExternalFilesDir answers null when external storage is unavailable.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "ecg");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The result has no extension and callers append their own. For example, startSeconds
        // 12345 gives ".../ecg/12345".
        return new File(dir, String.valueOf(startSeconds)).getAbsolutePath();
    }
}
