/*
 * Extracts each entry of a zip archive into a folder. upZipFile walks the entries once: directory
 * entries become folders, and file entries are copied in 1024-byte chunks to the File that
 * getRealFileName resolves, which creates parent folders as needed. Before either step,
 * checkInsideFolder compares canonical paths so an entry cannot land outside the target folder.
 * folderPath is joined to entry names by plain concatenation, so it needs a trailing separator.
 */
package com.dordatec.health.other.equipment.down;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipFileUtil {

    /**
     * 解压缩功能. 将zipFile文件解压到folderPath目录下.
     */
    public static int upZipFile(File zipFile, String folderPath)
            throws Exception {
        try {
            @SuppressWarnings("resource")
            ZipFile zfile = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> zList = zfile.entries();
            ZipEntry ze = null;
            byte[] buf = new byte[1024];
            while (zList.hasMoreElements()) {
                ze = zList.nextElement();
                if (ze.isDirectory()) {
                    String dirstr = folderPath + ze.getName();
                    // Only directory names are re-decoded: the string's bytes taken as ISO-8859-1
                    // are read back as GB2312; file entries keep the name ZipFile reported.
                    dirstr = new String(dirstr.getBytes("8859_1"), "GB2312");
                    File f = new File(dirstr);
                    checkInsideFolder(folderPath, f);
                    // mkdir creates just the last level; a missing parent gets made later by
                    // getRealFileName when a file inside it is written.
                    f.mkdir();
                    continue;
                }
                checkInsideFolder(folderPath, new File(folderPath + ze.getName()));
                OutputStream os = new BufferedOutputStream(
                        new FileOutputStream(getRealFileName(folderPath,
                                ze.getName())));
                InputStream is = new BufferedInputStream(
                        zfile.getInputStream(ze));
                int readLen = 0;
                while ((readLen = is.read(buf, 0, 1024)) != -1) {
                    os.write(buf, 0, readLen);
                }
                is.close();
                os.close();
            }
            zfile.close();
        } catch (IOException e) {
            // IOExceptions are printed and rethrown, other exceptions pass through untouched, and
            // 0 comes back only after every entry was written.
            e.printStackTrace();
            throw e;
        }
        return 0;
    }

    /**
     * Canonical paths resolve .. and symbolic links before the comparison. Example: base /data/x
     * and entry ../y give /data/y, which fails the prefix test and throws; the appended separator
     * also keeps /data/xy from counting as inside /data/x.
     */
    private static void checkInsideFolder(String folderPath, File target) throws IOException {
        String base = new File(folderPath).getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target folder: " + target.getPath());
        }
    }

    /**
     * 给定根目录，返回一个相对路径所对应的实际文件名.
     *
     * @param baseDir     指定根目录
     * @param absFileName 相对路径名，来自于ZipEntry中的name
     * @return java.io.File 实际的文件
     */
    public static File getRealFileName(String baseDir, String absFileName) {
        String[] dirs = absFileName.split("/");
        File ret = new File(baseDir);
        int lenght = dirs.length;
        if (lenght > 1) {
            for (int i = 0; i < lenght - 1; i++) {
                baseDir = baseDir + dirs[i] + "/";
                ret = new File(baseDir);
                if (!ret.exists())
                    ret.mkdirs();
            }
            ret = new File(ret, dirs[lenght - 1]);
            return ret;
        }
        ret = new File(ret, absFileName);
        return ret;
    }

}
