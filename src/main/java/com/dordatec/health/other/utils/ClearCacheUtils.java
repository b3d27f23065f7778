/*
 * Deletes the contents of the internal and external cache directories, depth first, while leaving
 * the two directories themselves in place.
 */
package com.dordatec.health.other.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears what an earlier install left behind: the app's cache directories.
 */
public class ClearCacheUtils {

    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // The external cache is null when shared storage is unavailable; that case is skipped.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first because File.delete fails on a directory that is not empty. A
            // failed delete is ignored and the loop carries on.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
