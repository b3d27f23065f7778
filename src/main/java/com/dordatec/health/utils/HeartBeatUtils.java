/*
 * Classifies a heart rate: below 60 is LEVEL_LOW, 60 to 100 inclusive is LEVEL_NORMAL, and above
 * 100 is LEVEL_HIGH.
 */
package com.dordatec.health.utils;

public class HeartBeatUtils {
    public static int LEVEL_LOW = 0;
    public static int LEVEL_NORMAL = 1;
    public static int LEVEL_HIGH = 2;

    //根据心率判断等级
    public static int getLevelByHeartBeat(int heartBeat) {
        if (heartBeat < 60) {
            return LEVEL_LOW;
        }else if(heartBeat <= 100){
            return LEVEL_NORMAL;
        }else{
            return LEVEL_HIGH;
        }
    }
}
