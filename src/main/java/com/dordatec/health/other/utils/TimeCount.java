package com.dordatec.health.other.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown for the "send code" button: shows the seconds left and blocks taps until it ends.
 */
public class TimeCount extends CountDownTimer {
    private final TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Taps stay blocked on every tick, not only the first.
        textView.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        // Taps come back only here; cancel() does not call onFinish, so the view stays blocked.
        textView.setClickable(true);
        textView.setText("重新获取验证码");
    }
}
