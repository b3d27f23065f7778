package com.dordatec.health.other.utils;

import java.util.Locale;

/**
 * Decodes the glucose meter's notifications into the text BloodSugarActivity shows.
 */
public class ByteUtils {
    private static final String[] STATES = {"", "已唤醒，试纸", "全新试纸插入", "使用过的试纸", "不能识别试纸", "已滴血，测量中"};

    /**
     * A short packet is a state report: its first byte picks one of STATES (1 awake, 2 new strip,
     * 3 used strip, 4 unknown strip, 5 blood applied). A packet of 10 bytes or more is a standard
     * Glucose Measurement (flags, sequence number, base time, optional time offset, SFLOAT
     * concentration) and becomes "yyyy-MM-dd HH:mm,<value>mmol/L,mmol/L"; readings sent in kg/L
     * are converted from mg/dL.
     */
    public static String GlucoseData(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        if (data.length < 10) {
            // "& 0xff" reads the byte unsigned, so 0x85 is 133 and not negative. State 0 and
            // values past the table give "".
            int state = data[0] & 0xff;
            return state < STATES.length ? STATES[state] : "";
        }
        int flags = data[0] & 0xff;
        // The year is little-endian in bytes 3 and 4, so 0xE8 0x07 gives 2024. Bytes 1 and 2
        // (sequence) and byte 9 (seconds) are not shown.
        int year = (data[3] & 0xff) | ((data[4] & 0xff) << 8);
        String time = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                year, data[5] & 0xff, data[6] & 0xff, data[7] & 0xff, data[8] & 0xff);
        int offset = 10;
        // Flag bit 0 means a 2-byte time offset follows the base time, which moves the
        // concentration from bytes 10-11 to bytes 12-13.
        if ((flags & 0x01) != 0) {
            offset += 2;
        }
        // Without flag bit 1 (concentration present), or when the packet ends early, only the time
        // is returned.
        if ((flags & 0x02) == 0 || data.length < offset + 2) {
            return time;
        }
        double value = sfloat(data[offset], data[offset + 1]);
        double mmol = (flags & 0x04) != 0 ? value * 1000 : value * 100000 / 18;
        return time + "," + String.format(Locale.CHINA, "%.1f", mmol) + "mmol/L,mmol/L";
    }

    // IEEE-11073 16-bit float: 4-bit signed exponent over a 12-bit signed mantissa.
    private static double sfloat(byte b0, byte b1) {
        int raw = (b0 & 0xff) | ((b1 & 0xff) << 8);
        int mantissa = raw & 0x0fff;
        // The top bit of 12 marks a negative value. For example, raw 0xF05A has mantissa 0x05A =
        // 90 and exponent 0xF = -1, giving 9.0.
        if (mantissa >= 0x0800) {
            mantissa -= 0x1000;
        }
        int exponent = raw >> 12;
        if (exponent >= 0x08) {
            exponent -= 0x10;
        }
        return mantissa * Math.pow(10, exponent);
    }
}
