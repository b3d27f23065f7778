/*
 * Registers a global layout listener on the activity's decor view and compares the visible window
 * height after each layout with a stored baseline. The first layout only records the baseline.
 * After that, a shrink of more than 200 px is reported as the keyboard showing and a growth of
 * more than 200 px as it hiding, and the baseline then moves to the new height.
 */
package com.dordatec.health.other.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                int diff = rootViewVisibleHeight - visibleHeight;
                // Example: baseline 1800 and now 1000 gives diff 800, so keyBoardShow(800) is
                // called. Smaller changes keep the old baseline, so they add up until one crosses
                // 200.
                if (listener != null && diff > 200) {
                    listener.keyBoardShow(diff);
                    rootViewVisibleHeight = visibleHeight;
                } else if (listener != null && diff < -200) {
                    listener.keyBoardHide(-diff);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
