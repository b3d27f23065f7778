package com.dordatec.health.other.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Packs one file into a new zip at zipPath, stored under its own file name; false when the
     * source file does not exist.
     */
    public static boolean zipFile(String srcPath, String zipPath) throws IOException {
        File src = new File(srcPath);
        // Directories and missing paths return before anything is created at zipPath.
        if (!src.isFile()) {
            return false;
        }
        // Both streams close even when the copy throws; an existing file at zipPath is
        // overwritten.
        try (InputStream in = new FileInputStream(src);
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            out.putNextEntry(new ZipEntry(src.getName()));
            // The file is copied in 8 KB chunks, so its size does not affect memory use.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.closeEntry();
        }
        return true;
    }
}
