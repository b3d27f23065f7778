// Stand-in for PhotoView (bundled in PictureSelector): an ImageView that fits its picture and
// reports taps to an OnPhotoTapListener (no pinch zoom).
package com.luck.picture.lib.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private OnPhotoTapListener onPhotoTapListener;
    private float downX;
    private float downY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
        setClickable(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onPhotoTapListener != null) {
            // Divides the tap position by the view's size, so the fractions include any empty
            // margin around the fitted picture. PhotoView measures them against the displayed
            // picture itself and reports taps outside it to a separate listener.
            onPhotoTapListener.onPhotoTap(this, downX / Math.max(1, getWidth()), downY / Math.max(1, getHeight()));
            return true;
        }
        return handled;
    }
}
