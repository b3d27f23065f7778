/*
 * Static file helpers that take path strings and keep no state: one ensures a path exists and
 * returns its absolute form, one lists a directory's regular files, and a recursive pair deletes a
 * directory tree but keeps any entry named YJHtml.zip.
 */
package com.dordatec.health.other.equipment.down;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Tools {

    /**
     * mkdirs returns false both when the path already exists and when it cannot be made;
     * createNewFile then leaves an existing entry alone (returning false) or creates an empty
     * file, and throws IOException if it cannot. The absolute path is returned in every
     * non-throwing case.
     */
    public static String isExistDir_html(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(saveDir);
        if (downloadFile.mkdirs()) {

        } else {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }


    /**
     * 读取一个文件夹下的所有文件
     */
    public static List<File> getFilesInDirectory(String filePath) {
        File file;
        List<File> listFiles = new ArrayList<>();
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        file = new File(filePath);
        if (!(file.exists() && file.isDirectory())) {
            return listFiles;
        }

        // Only the top level is scanned; subdirectories are skipped, not searched.
        for (File tempFile : file.listFiles()) {
            if (tempFile.isFile()) {
                listFiles.add(tempFile);
            }
        }
        return listFiles;
    }


    /**
     * 删除文件夹和文件夹里面的文件
     *
     * @param dir
     *            要删除的文件夹的所在位置
     */
    public static boolean deleteDirectory(String dir) {
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        File mDeleteFile = new File(dir);
        if (!(mDeleteFile.exists() && mDeleteFile.isDirectory()))
            return false;
        boolean flag = true;
        File[] files = mDeleteFile.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // YJHtml.zip is kept at every depth, so any directory holding one stays non-empty, its
            // delete() fails and false propagates, ending each parent's loop at that point.
            if (files[i].getName().equals("YJHtml.zip")) {
                continue;
            }
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;

            }
        }

        if (!flag)
            return false;

        if (mDeleteFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    // 删除单个文件
    public static boolean deleteFile(String url) {
        // true means a regular file existed at url when delete() was called; a missing path or a
        // directory gives false.
        boolean flag = false;
        File file = new File(url);
        if (file.isFile() && file.exists()) {
            file.delete();
            flag = true;
        }
        return flag;
    }
}
