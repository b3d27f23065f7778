package com.dordatec.health.other.equipment.down;

import android.os.Environment;

/**
 * <p><b>Description</b> 本地常量存储类
 * <p>
 */
public class Constants {

    /**
     * UXUE类型临时文件标识
     */
    public static final String UXUE_TEMP_FILE_SUFFIX = ".zip";

    // 主目录文件夹名称
    private static final String MAIN_FILE_NAME = "com.hyxy.downloadZip/";
    /**
     * 主工程目录
     */
    public static final String MAIN_FILE_PATH = Environment.getExternalStorageDirectory() + "/" + MAIN_FILE_NAME;
    /** 黑科技健康的热更新存放文件路径 */
    public static final String BLACKTECH_HOT_UPDATE_FILE_PATH = Constants.MAIN_FILE_PATH + "hychart/";
}
