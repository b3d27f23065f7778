package com.dordatec.health.other.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts shown from the newer screens.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        // Each call makes its own short toast and nothing cancels an earlier one.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
