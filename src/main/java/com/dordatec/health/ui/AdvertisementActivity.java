/*
 * Shows an ad image, loaded with Glide from the "img" intent extra, while a three-second countdown
 * runs, and then opens the main screen and finishes. A ValueAnimator fills the progress ring, and
 * a CountDownTimer updates the skip button's label once per second. Tapping the skip button or the
 * ring leaves early. Tapping the image also leaves early, but only for productType "0.0", and then
 * passes the "url" extra to HomeFragment2 with jump type 1. onDestroy cancels the timer and the
 * animator so neither acts on a finished screen.
 */
package com.dordatec.health.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dordatec.health.R;
import com.dordatec.health.other.main.HomeFragment2;
import com.dordatec.health.other.utils.CircleProgressView;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.main.MainActivity;

public class AdvertisementActivity extends AppCompatActivity   {

    ImageView iv;
     Button btn_skip;
     CircleProgressView circleProgressView;
     ValueAnimator objectAnimator;
     CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
        iv = findViewById(R.id.iv);
        String img=getIntent().getStringExtra("img");
        Glide.with(this).load(img).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SplashActivity fills this extra with toString() on a Gson-parsed value, and Gson
                // returns numbers as Double, so a numeric 0 arrives as "0.0". Any other value
                // leaves the tap without effect.
                if (getIntent().getStringExtra("productType").equals("0.0")) {
                    MainActivity.actionStart(AdvertisementActivity.this, "");
                    finish();
                    // Cancelling the timer keeps its onFinish from starting MainActivity a second
                    // time.
                    timer.cancel();
                    HomeFragment2.dealJumpTypeAndJumpValue(AdvertisementActivity.this, 1,  getIntent().getStringExtra("url"));
                }
            }
        });
        btn_skip = findViewById(R.id.btn);
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.actionStart(AdvertisementActivity.this, "");
                finish();
                timer.cancel();
            }
        });
        // The update listener reads circleProgressView on each frame, and the field is assigned on
        // the next line. The listener is only added after start(), and later frames come on later
        // main-thread passes.
        init();
        circleProgressView = findViewById(R.id.circle_progress);
        // A max of 4000 matches the animator's end value, so the ring is full exactly when the
        // 3000 ms run ends.
        circleProgressView.setMax(4000);
        circleProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.actionStart(AdvertisementActivity.this, "");
                finish();
                timer.cancel();
            }
        });
    }

    private void init(){
         // With the default accelerate-decelerate interpolator, halfway through (1500 ms) the
         // value is 2000, so the ring is half full.
         objectAnimator = ObjectAnimator.ofFloat(new float[]{0, 4000});
        objectAnimator.setDuration(3000);
        objectAnimator.start();
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = (Float) valueAnimator.getAnimatedValue();
                circleProgressView.setCurrentProgress((int) animatedValue);
            }
        });

       timer=new CountDownTimer(3000, 1000) {
            //第一个参数是总的倒计时时间 ， 第二个参数是每次回调的时间间隔
            @Override
            public void onTick(long l) {
                // l is the time left in ms. A tick with 2995 ms left shows 2995/1000+1 = 3s, then
                // 2s and 1s, so adding one keeps the last second from reading 0s.
                btn_skip.setText("跳过"+"\n"+(l/1000+1)+"s");
            }

            @Override
            public void onFinish() {
                MainActivity.actionStart(AdvertisementActivity.this, "");
                finish();

            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from starting MainActivity after the screen has already
        // been closed, for example by Back.
        if (timer != null) {
            timer.cancel();
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        super.onDestroy();
    }

}
