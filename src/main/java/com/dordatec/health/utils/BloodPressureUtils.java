package com.dordatec.health.utils;

/**
 * Blood pressure grading in mmHg. getBloodPressureLevel and the single-value variants return
 * 0 ideal, 1 normal, 2 low, 3 high-normal, 4 mild, 5 moderate, 6 severe hypertension;
 * getBloodPressureLevel3 returns the three-way verdict 1 normal, 2 high, 3 low.
 */
public class BloodPressureUtils {
    public static final int LEVEL_IDEAL = 0;
    public static final int LEVEL_NORMAL = 1;
    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_NORMAL_HIGH = 3;
    public static final int LEVEL_MILD = 4;
    public static final int LEVEL_MODERATE = 5;
    public static final int LEVEL_SEVERE = 6;

    /**
     * Indexed by level, so the order must stay LEVEL_IDEAL to LEVEL_SEVERE, 0 to 6.
     */
    private static final String[] HINTS = {
            "您的血压处于理想水平，请继续保持健康的生活方式。",
            "您的血压正常，请继续保持良好的生活习惯，定期测量。",
            "您的血压偏低，请注意休息、适当补充营养，如有头晕乏力请及时就医。",
            "您的血压处于正常高值，建议少盐饮食、适量运动，并坚持监测。",
            "您的血压偏高（轻度），建议低盐低脂饮食、规律作息，并咨询医生。",
            "您的血压中度升高，请尽快咨询医生，遵医嘱规范用药。",
            "您的血压重度升高，请立即就医。"
    };

    /**
     * Systolic alone.
     */
    public static int getBloodPressureLevel_High(double high) {
        // Each bound is exclusive: 120 is normal, 119.9 is ideal.
        if (high < 90) return LEVEL_LOW;
        if (high < 120) return LEVEL_IDEAL;
        if (high < 130) return LEVEL_NORMAL;
        if (high < 140) return LEVEL_NORMAL_HIGH;
        if (high < 160) return LEVEL_MILD;
        if (high < 180) return LEVEL_MODERATE;
        return LEVEL_SEVERE;
    }

    /**
     * Diastolic alone.
     */
    public static int getBloodPressureLevel_Low(double low) {
        if (low < 60) return LEVEL_LOW;
        if (low < 80) return LEVEL_IDEAL;
        if (low < 85) return LEVEL_NORMAL;
        if (low < 90) return LEVEL_NORMAL_HIGH;
        if (low < 100) return LEVEL_MILD;
        if (low < 110) return LEVEL_MODERATE;
        return LEVEL_SEVERE;
    }

    /**
     * A low value of either pressure makes the reading low; otherwise the higher grade of the two
     * counts.
     */
    public static int getBloodPressureLevel(int high, int low) {
        int levelHigh = getBloodPressureLevel_High(high);
        int levelLow = getBloodPressureLevel_Low(low);
        // Low is checked before the max because LEVEL_LOW (2) would rank above ideal and normal;
        // 85/70 is low, not ideal.
        if (levelHigh == LEVEL_LOW || levelLow == LEVEL_LOW) {
            return LEVEL_LOW;
        }
        // E.g. 135/92: systolic high-normal (3) and diastolic mild (4) give 4.
        return Math.max(levelHigh, levelLow);
    }

    public static int getBloodPressureLevel3(double high, double low) {
        // Low is tested first, so 85/95 counts as low (3), not high.
        if (high < 90 || low < 60) {
            return 3;
        }
        if (high >= 140 || low >= 90) {
            return 2;
        }
        return 1;
    }

    public static String getBloodPressureHintByBloodPressure(int high, int low) {
        return HINTS[getBloodPressureLevel(high, low)];
    }
}
