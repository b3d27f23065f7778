/*
 * Static byte helpers: big-endian reads of 3 or 4 bytes, a converter from packed 24-bit signed
 * samples to scaled ints, and a little-endian short writer.
 */
package com.selrivex.ircecglib.ecg;

import java.util.Arrays;

///转换工具类
public class DataTransferUtils {
    public DataTransferUtils() {
    }

    public static int byte4ToInt(byte[] data) {
        return (data[0] & 255) << 24 | (data[1] & 255) << 16 | (data[2] & 255) << 8 | data[3] & 255;
    }

    public static int byte3ToInt(byte[] data) {
        return (data[0] & 255) << 16 | (data[1] & 255) << 8 | data[2] & 255;
    }

    /**
     * Takes 3 bytes per sample and drops any leftover bytes; e.g. 00 10 00 is 4096, which is
     * scaled by 2420 / 2^24 * 300 to 177.
     */
    public static int[] getIntData(byte[] bytes) {
        int[] results = new int[bytes.length / 3];

        for (int i = 0; i < bytes.length / 3; ++i) {
            byte[] value = Arrays.copyOfRange(bytes, i * 3, i * 3 + 3);

            // 24位有符号数：最高字节非负为正数
            if (value[0] >= 0) {
                double faVaultData = 1.6777216E7D;
                results[i] = (int) ((double) byte3ToInt(value) * 2420.0D / faVaultData * 300.0D);
            } else {
                // Subtracting 2^24 sign-extends the value, e.g. FF F0 00 becomes -4096 and then
                // -177, since the int cast truncates toward zero.
                double faVaultData = 1.6777216E7D;
                results[i] = (int) ((double) (byte3ToInt(value) - (int) faVaultData) * 2420.0D / faVaultData * 300.0D);
            }
        }
        return results;
    }

    /**
     * Lowest byte first: 0x1234 gives {0x34, 0x12}.
     */
    public static byte[] shortToByte(short number) {
        int temp = number;
        byte[] byteOut = new byte[2];
        for (int i = 0; i < byteOut.length; i++) {
            byteOut[i] = new Integer(temp & 0xff).byteValue();//将最低位保存在最低位
            temp = temp >> 8;//向右移位
        }
        return byteOut;
    }
}
