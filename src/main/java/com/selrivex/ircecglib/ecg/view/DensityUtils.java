/*
 * Multiplies by the display density, or by the font-scaled density for sp. The int versions add
 * 0.5 before truncating, e.g. 10.5dp at density 1.5 is 15.75 px, which becomes 16.
 */
package com.selrivex.ircecglib.ecg.view;

import android.content.Context;

/**
 * dp and sp to pixels for the ECG drawing.
 */
public class DensityUtils {

    public static float dp2pxf(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp2pxf(context, dp) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
