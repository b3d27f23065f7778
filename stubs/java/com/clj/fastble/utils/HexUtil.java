// Stand-in for FastBle's HexUtil: bytes to a hex string and back.
package com.clj.fastble.utils;

public class HexUtil {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encodeHexStr(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(DIGITS[(b >> 4) & 0xF]).append(DIGITS[b & 0xF]);
        }
        return sb.toString();
    }

    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.trim().isEmpty()) return null;
        hex = hex.trim();
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // A character that is not a hex digit throws NumberFormatException here, unlike
            // FastBle's version, which converts without throwing.
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
