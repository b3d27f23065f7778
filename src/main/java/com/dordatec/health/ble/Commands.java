package com.dordatec.health.ble;

import java.util.Calendar;

/**
 * Builds the instruction packets sent to the meter: head, length, command code, the phone's date
 * and time (year - 2000, month 1-12, day, hour, minute, second) and a checksum that is the byte
 * sum of the packet plus 2.
 */
public class Commands {

    public byte[] getSystemdate(byte head, byte length, byte code) {
        Calendar c = Calendar.getInstance();
        // length must be at least 10, because bytes 0 to 8 are fixed and the last byte is the
        // checksum.
        byte[] cmd = new byte[length];
        cmd[0] = head;
        cmd[1] = length;
        cmd[2] = code;
        cmd[3] = (byte) (c.get(Calendar.YEAR) - 2000);
        // Calendar months start at 0, so one is added.
        cmd[4] = (byte) (c.get(Calendar.MONTH) + 1);
        cmd[5] = (byte) c.get(Calendar.DAY_OF_MONTH);
        cmd[6] = (byte) c.get(Calendar.HOUR_OF_DAY);
        cmd[7] = (byte) c.get(Calendar.MINUTE);
        cmd[8] = (byte) c.get(Calendar.SECOND);
        byte sum = 0;
        for (int i = 0; i < length - 1; i++) {
            sum += cmd[i];
        }
        // The byte sum wraps, so a total of 300 keeps 44 and the checksum becomes 46.
        cmd[length - 1] = (byte) (sum + 2);
        return cmd;
    }
}
