/*
 * Detects a double tap by timing ACTION_DOWN events: a press less than 300 ms after the previous
 * one fires the callback. It returns false, so the view still runs its own touch and click
 * handling.
 */
package com.dordatec.health.other.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports two taps in quick succession.
 */
public class OnDoubleClickListener implements View.OnTouchListener {
    private static final long DOUBLE_TIME = 300;
    private final DoubleClickCallback callback;
    private long lastDownTime;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            if (now - lastDownTime < DOUBLE_TIME) {
                // Resetting to 0 makes a third quick tap start a new pair instead of firing a
                // second double tap.
                lastDownTime = 0;
                if (callback != null) {
                    callback.onDoubleClick();
                }
            } else {
                lastDownTime = now;
            }
        }
        return false;
    }
}
