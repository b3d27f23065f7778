/*
 * Sums file sizes under the internal and external cache directories and deletes their contents,
 * walking each tree recursively. The total is shown as a two-decimal string in the largest fitting
 * unit. The two root directories stay in place; only their contents are removed.
 */
package com.dordatec.health.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts null as zero.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        // A null directory or a failed listing returns early, so missing storage is skipped
        // without error.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory; delete results are ignored, so undeletable files stay.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return 0;
        }
        long size = 0;
        for (File child : children) {
            // A directory adds the recursive sum of its contents; its own entry size is not
            // counted.
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * Bytes as text, e.g. 1536 gives "1.50KB"; nothing cached gives "0K".
     */
    private static String getFormatSize(double size) {
        double kilo = size / 1024;
        // Anything under 1024 bytes, including zero, is shown as 0K.
        if (kilo < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB; 3145728 bytes is 3072
        // KB, then 3 MB, giving "3.00MB".
        while (kilo >= 1024 && unit < units.length - 1) {
            kilo /= 1024;
            unit++;
        }
        // Rounds half-up to two places, and toPlainString keeps the result out of exponent
        // notation.
        return new BigDecimal(kilo).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
