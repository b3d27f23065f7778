/*
 * Draws a circular progress ring. The setters store max or progress and call invalidate, and
 * onDraw then paints a translucent dark full track followed by a green arc whose sweep is progress
 * over max.
 */
package com.dordatec.health.other.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (the skip ring of the ad screen).
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int currentProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is one twelfth of the shorter side: a 120 px view gets a 10 px ring.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the whole stroke inside the view's bounds instead of
        // clipping at the edges.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.parseColor("#66000000"));
        // The full grey circle goes down first, so the progress arc is painted over it.
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#31847E"));
        // The arc starts at -90 degrees, the top. Progress 25 of max 100 sweeps 90 degrees, ending
        // at the right side.
        canvas.drawArc(oval, -90, 360f * currentProgress / max, false, paint);
    }
}
