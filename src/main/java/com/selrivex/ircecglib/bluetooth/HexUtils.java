/*
 * Converts between byte arrays and uppercase hex strings, two characters per byte.
 */
package com.selrivex.ircecglib.bluetooth;

import java.util.Locale;

public class HexUtils {
    public static String bytes2HexString(byte[] bytes) {
        String hexString = "";
        for (byte b : bytes) {
            // Masking with 0xFF makes negative bytes print as two digits (-1 gives ff), and 10
            // gives a, which is padded to 0A.
            String tmpHex = Integer.toHexString(b & 0xFF);
            if (tmpHex.length() == 1) {
                tmpHex = "0" + tmpHex;
            }
            hexString += tmpHex.toUpperCase(Locale.CHINA);
        }
        return hexString;
    }

    /**
     * 十六进制字符串转字节数组
     */
    public static byte[] getHexBytes(String str) {
        // An odd trailing character is dropped, so "7F1" yields the single byte 0x7F. Non-hex
        // characters make parseInt throw NumberFormatException.
        int len = str.length() / 2;
        int start = 0;
        char[] ch = str.toCharArray();
        String[] temp = new String[len];
        byte[] val = new byte[len];
        for (int x = 0; x < len; x++) {
            temp[x] = "" + ch[start] + ch[start + 1];
            val[x] = (byte) Integer.parseInt(temp[x], 16);
            start += 2;
        }
        return val;
    }
}
