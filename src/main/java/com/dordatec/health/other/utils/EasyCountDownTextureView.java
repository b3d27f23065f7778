/*
 * Shows a countdown as HH:mm:ss text. setTime cancels any running CountDownTimer and starts a new
 * one that refreshes the text about once a second. The listener hears of the start, of a
 * completion, of a negative time, and of a stop when the view leaves the window while counting.
 * The timer field is non-null only while a countdown runs, which is what separates a stop from a
 * completion.
 */
package com.dordatec.health.other.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts down from the time given to setTime, showing HH:mm:ss once a second, and reports start,
 * stop, completion and a negative time to its listener.
 */
public class EasyCountDownTextureView extends AppCompatTextView {
    private CountDownTimer timer;
    /**
     * The last value shown; reported to onCountDownStop if the view is detached mid-count.
     */
    private long left;
    private EasyCountDownListener listener;

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting down from millis, replacing any countdown still running.
     */
    public void setTime(long millis) {
        // Cancelling first keeps two timers from writing to the same text.
        if (timer != null) {
            timer.cancel();
        }
        // A negative time shows 00:00:00 and reports an error instead of starting a timer.
        if (millis < 0) {
            show(0);
            // Posting queues the callback on the view, so the listener runs after setTime has
            // returned.
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onCountDownTimeError();
                }
            });
            return;
        }
        show(millis);
        // Ticks arrive slightly under whole seconds, and show rounds down: 4999 ms displays
        // 00:00:04.
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before notifying, so a later detach does not report a stop for a
                // countdown that already finished.
                timer = null;
                show(0);
                if (listener != null) listener.onCountDownCompleted();
            }
        };
        timer.start();
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onCountDownStart();
            }
        });
    }

    private void show(long millis) {
        left = millis;
        long s = millis / 1000;
        // Hours are not wrapped: 3725 s shows 01:02:05, and 360000 s shows 100:00:00.
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a countdown still running reports a stop, with the time last shown.
        if (timer != null) {
            timer.cancel();
            timer = null;
            if (listener != null) listener.onCountDownStop(left);
        }
    }

    public interface EasyCountDownListener {
        void onCountDownStart();

        void onCountDownStop(long millis);

        void onCountDownCompleted();

        void onCountDownTimeError();
    }
}
