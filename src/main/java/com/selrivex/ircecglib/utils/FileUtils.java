package com.selrivex.ircecglib.utils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * File helpers for the ECG records.
 */
public class FileUtils {

    /**
     * Makes sure the file exists, creating its folders and an empty file when needed.
     */
    public static boolean createOrExistsFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            // A directory already at the path counts as failure.
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            // createNewFile answers false when the file appeared after the exists() check above.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The file's size as readable text, e.g. "512B", "1.50KB", "2.30MB"; "" when there is no file.
     */
    public static String getFileSize(String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return "";
        }
        long size = file.length();
        // Exact bytes below 1024. For example, 1023 gives "1023B" and 1536 gives "1.50KB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Values just under 1 MB round up, so 1048575 bytes gives "1024.00KB". The default
            // locale may print a comma as the decimal mark.
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.getDefault(), "%.2fMB", size / (1024.0 * 1024));
    }
}
