/*
 * Measures a single file, or a directory by summing its files recursively, and reports the byte
 * total either as a number in a chosen unit or as a string with an automatic unit. Both public
 * methods share the same walk through getFileSizes and getFileSize. Any exception during that walk
 * is logged and leaves the total at 0. Units are decimal, 1000 bytes to a KB, and results are
 * rounded to two decimal places.
 */
package com.dordatec.health.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 获取指定文件或文件夹大小
 */
public class FileSizeUtil {

    /**
     * 以“B”为单位的文件大小
     */
    public static final int SIZETYPE_B = 1;
    /**
     * 以“KB”为单位的文件大小
     */
    public static final int SIZETYPE_KB = 2;
    /**
     * 以“MB”为单位的文件大小
     */
    public static final int SIZETYPE_MB = 3;
    /**
     * 以“GB”为单位的文件大小
     */
    public static final int SIZETYPE_GB = 4;

    /**
     * 获取指定文件或文件夹大小， 并可以指定大小的单位
     *
     * @param filePath 指定文件或文件夹路径
     * @param sizeType 指定文件或文件夹路径 大小的单位 类型  B  KB   MB  GB
     * @return
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(blockSize, sizeType);
    }

    /**
     * 获取文件大小 ， 自动识别大小的单位
     *
     * @param filePath 指定文件或文件夹路径
     * @return
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return FormetFileSize(blockSize);
    }

    /**
     * 获取单个文件的大小
     *
     * @param file
     * @return 返回文件的大小，单位为 B
     * @throws Exception
     */
    private static long getFileSize(File file) throws Exception {
        long size = 0;
        // A path that does not exist is created as an empty file and counted as 0 bytes. If
        // creating it throws, the public caller logs the error and uses 0.
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                // The count is whatever available() reports on a freshly opened stream. The stream
                // is closed in finally even if that call throws.
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 获取指定目录的文件夹大小
     *
     * @param f
     * @return 返回文件夹的大小，单位为 B
     * @throws Exception
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        // Subdirectories recurse, so the total covers every file at any depth, and an empty
        // directory gives 0.
        File[] fileList = f.listFiles();
        for (int i = 0; i < fileList.length; i++) {

            if (fileList[i].isDirectory()) {
                size = size + getFileSizes(fileList[i]);
            } else {
                size = size + getFileSize(fileList[i]);
            }
        }
        return size;
    }

    /**
     * 按照B，KB，MB，GB的单位返回文件大小 返回一个带大小单位字符串的文件大小
     *
     * @param fileS
     * @return
     */
    private static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        // Zero returns "0B" directly. Other values use the pattern #.00, which always shows two
        // decimals and drops a leading zero.
        if (fileS == 0) {
            return wrongSize;
        }
        // Worked example: 1,536,000 bytes is not under 1,000,000, so it is divided by 1,000,000
        // and shown as "1.54MB". A size of 512 bytes gives "512.00B".
        if (fileS < 1000) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1000000) {
            fileSizeString = df.format((double) fileS / 1000) + "KB";
        } else if (fileS < 1000000000) {
            fileSizeString = df.format((double) fileS / 1000000) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1000000000) + "GB";
        }
        return fileSizeString;
    }


    /**
     * 按照指定的大小单位返回文件大小
     *
     * @param fileS    传入的文件的原始大小（B为单位）
     * @param sizeType 指定文件或文件夹路径 大小的单位 类型  B  KB   MB  GB
     * @return 返回按指定单位换算后的文件大小，单位无效时为0
     */
    private static double FormetFileSize(long fileS, int sizeType) {
        // Locale.ROOT fixes the decimal separator to a dot, so Double.valueOf can read the
        // formatted text back whatever the device locale.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        double fileSizeLong = 0;
        // Formatting and then reparsing rounds to two decimals, so 2,345,678 bytes as SIZETYPE_MB
        // gives 2.35. A sizeType outside 1 to 4 matches no case and returns 0.
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) fileS));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1000));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1000000));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) fileS / 1000000000));
                break;
        }
        return fileSizeLong;
    }
}
