package com.selrivex.ircecglib.utils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileIOUtils {

    /**
     * Writes the bytes to the file, after its current content when append is true; false on an
     * I/O error.
     */
    public static boolean writeFileFromBytesByStream(String filePath, byte[] bytes, boolean append) {
        // Null bytes fail here, before any file is created. An empty array still creates or
        // truncates the file and answers true.
        if (bytes == null || !FileUtils.createOrExistsFile(filePath)) {
            return false;
        }
        // With append false the file is truncated first. Closing flushes the buffer, and a failure
        // during that flush also answers false.
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(filePath, append))) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
