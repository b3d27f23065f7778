/*
 * Animates a given View through scale, alpha and translation changes, each call building
 * ObjectAnimators by property name and playing them together in an AnimatorSet that starts at
 * once. The set's duration is passed down to every child animator, so each keyframe list spreads
 * evenly over that time. The gold, completed and removed actions attach the caller's listener to
 * learn when the animation ends. The methods are static and keep no state between calls.
 */
package com.dordatec.health.other.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

public class AnimUtils {

    /**
     * Pulses both axes between 0.8 and 1 for one second per cycle, repeating until the view's
     * animation is cancelled.
     */
    public static void actionSignInAnim(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        ObjectAnimator scaleXobjectAnimator = getObjectAnimator(view, "scaleY");
        ObjectAnimator scaleYobjectAnimator = getObjectAnimator(view, "scaleX");
        animatorSet.playTogether(scaleXobjectAnimator, scaleYobjectAnimator);
        animatorSet.start();
    }

    @SuppressLint("WrongConstant")
    public static ObjectAnimator getObjectAnimator(View view, String property) {
        // The keyframes already end where they start, so reverse repeats replay the same 0.8 to 1
        // to 0.8 shape each cycle.
        ObjectAnimator objectAni = ObjectAnimator.ofFloat(view, property, 0.8f, 1f, 0.8f);
        objectAni.setRepeatMode(ValueAnimator.REVERSE);
        objectAni.setRepeatCount(ValueAnimator.INFINITE);
        return objectAni;
    }

    @SuppressLint("WrongConstant")
    public static void actionGoldAnim(View view, Animator.AnimatorListener animListener) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2000);
        // Over 2000 ms the view rises 100 pixels and returns, each half taking 1000 ms, while it
        // fades out in the first half and stays invisible in the second.
        ObjectAnimator transtionY = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), -100, view.getTranslationY());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0f, 0f);
        ObjectAnimator scaleYobjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1, 0.6f, 1);
        ObjectAnimator scaleXobjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.6f, 1);
        animatorSet.playTogether(transtionY, alpha, scaleYobjectAnimator, scaleXobjectAnimator);
        animatorSet.start();
        animatorSet.addListener(animListener);
    }

    public static void actionCompletedAnim(View view, Animator.AnimatorListener animListener) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1500);
        // Over 1500 ms the view grows from zero scale to full size while its opacity rises from
        // half to full.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
        ObjectAnimator transtionY = ObjectAnimator.ofFloat(view, "translationY", 100f, view.getTranslationY());
        ObjectAnimator transtionX = ObjectAnimator.ofFloat(view, "translationX", 100f, view.getTranslationX());

        ObjectAnimator scaleYobjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        ObjectAnimator scaleXobjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        animatorSet.playTogether(alpha, scaleYobjectAnimator, scaleXobjectAnimator);
        animatorSet.start();
        animatorSet.addListener(animListener);
    }

    public static void actionItemRemoved(View view, Animator.AnimatorListener animListener) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1500);
        // Opacity reaches zero after 750 ms and stays there, while the scale comes back to 1, so
        // the view ends full size but invisible.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 0f);
        ObjectAnimator scaleYobjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0, 1);
        ObjectAnimator scaleXobjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0, 1);
        animatorSet.playTogether(alpha, scaleYobjectAnimator, scaleXobjectAnimator);
        animatorSet.start();
        animatorSet.addListener(animListener);
    }
}
