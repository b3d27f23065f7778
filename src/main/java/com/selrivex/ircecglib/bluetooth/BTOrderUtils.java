/*
 * Hex-string command and response codes for the device. SpBle converts the heart-data start and
 * stop orders to bytes with HexUtil.hexStringToBytes before writing them to the order
 * characteristic. Every order begins with 7F, and each response listed here is its order followed
 * by a trailing 7F. For example, 7F11 answers as 7F117F, and the six-flash order 7F210006 answers
 * as 7F2100067F.
 */
package com.selrivex.ircecglib.bluetooth;

/**
 * 描述：蓝牙指令
 */

public class BTOrderUtils {
    /*============================ 指令 ===================================*/
    // 开始心率输出
    public static final String ORDER_HEART_DATA_START = "7F11";
    // 停止心率输出
    public static final String ORDER_HEART_DATA_STOP = "7F13";

    /***** response *****/
    // 收到响应
    public static final String RESPONSE_HEART_DATA_START = "7F117F";
    public static final String RESPONSE_HEART_DATA_STOP = "7F137F";


    // 进入OTG指令
    public static final String ORDER_OTG_UPDATE = "7F27";
    // 收到响应指令
    public static final String RESPONSE_ORDER_OTG_UPDATE = "7F277F";

    // 开始三轴数据传输
    public static final String ORDER_TRIAXIAL_DATA_START = "7F17";
    // 停止三轴数据传输
    public static final String ORDER_TRIAXIAL_DATA_STOP = "7F19";
    /***** response *****/
    // 收到响应
    public static final String RESPONS_TRIAXIAL_DATA_START = "7F177F";
    public static final String RESPONSE_TRIAXIAL_DATA_STOP = "7F197F";
    // 开始闪烁灯的指令(6次)
    public static final String ORDER_START_FLICKER_6 = "7F210006";
    // 无限次闪烁
    public static final String ORDER_START_FLICKER = "7F210100";
    // 收到响应
    public static final String RESPONSE_ORDER_START_FLICKER_6 = "7F2100067F";
    // 收到响应
    public static final String RESPONSE_ORDER_START_FLICKER = "7F2101007F";


    // 停止闪烁
    public static final String ORDER_STOP_FLICKER = "7F23";
}
