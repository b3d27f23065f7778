/*
 * Custom view that draws a polyline through the first currentPointsCount points of a list. Index 0
 * sits at the right edge, each later point is ration pixels further left, and pointY is an upward
 * offset from the vertical middle. fireDrawingWithPoints only stores the list and count and
 * requests a redraw, so the list is read later in onDraw.
 */
package com.selrivex.ircecglib.ecg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.selrivex.ircecglib.R;
import com.selrivex.ircecglib.ecg.bean.ECGPoint;

import java.util.ArrayList;

public class CurveView extends View {

    //点容器
    public ArrayList<ECGPoint> points;
    public int currentPointsCount;
    private int width;
    private int height;

    private Paint curve_paint;
    private Path curve_path;

    private float curve_width;

    private int curve_color;

    /**
     * Horizontal pixels between neighbouring points; 0.5 by default.
     */
    private float ration;//x轴的比例

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run first because it creates the paint that the attributes below configure.
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ecg_curve_view);
        curve_color = typedArray.getColor(R.styleable.ecg_curve_view_curve_color, getResources().getColor(R.color.curveView));
        curve_width = typedArray.getDimension(R.styleable.ecg_curve_view_curve_width, dp2px(context, 1));
        curve_paint.setColor(curve_color);
        curve_paint.setStrokeWidth(curve_width);
        typedArray.recycle();
    }

    private void init() {
        ration = 0.5f;
        currentPointsCount = 0;
        curve_paint = new Paint();
        curve_paint.setStyle(Paint.Style.STROKE);
        curve_paint.setAntiAlias(true);
        curve_path = new Path();
    }

    /**
     * The list is kept by reference, so it must still hold at least pointsCount_view entries when
     * the view is drawn.
     */
    public void fireDrawingWithPoints(ArrayList<ECGPoint> points, Integer pointsCount_view) {
        currentPointsCount = pointsCount_view;
        this.points = points;
        this.invalidate();
    }

    public void setRation(float ration) {
        this.ration = ration;
    }

    private void drawLineCurve(Canvas canvas) {
        // 至少两个点才能组成线段
        if (this.currentPointsCount > 1) {
            // 保存所有点的集合
            float[] dpoints = new float[this.currentPointsCount * 4 - 4];
            // drawLines takes 4 floats per segment, and n points make n - 1 segments, hence 4n - 4
            // slots; each write goes to position index + i.
            int index = 0;

            // Example with a 1080 x 400 view and ration 0.5: point 4 with pointY 50 lands at x =
            // 1078 and y = 400 - 50 - 200 = 150, which is 50 pixels above the middle.
            for (int i = 0; i != this.currentPointsCount; ++i) {
                // x=宽度-i*ration，i越大x越小
                float x = width - i * ration;
                // y=高度-Y坐标-高度/2
                float y = this.height - this.points.get(i).pointY - this.height / 2;

                // 偶数位作为X坐标
                dpoints[index + i] = x;
                ++index;
                // 奇数位作为y坐标
                dpoints[index + i] = y;

                // 画折线图的关键是连续两个node组成线段，中间的点需要再存一次作为下一条线段的起点
                if (i > 0) {
                    // Trace for 3 points: point 0 fills slots 0-1, point 1 fills 2-3 and again 4-5
                    // as the next segment's start, and point 2 fills 6-7, using all 8 slots.
                    if (i != this.currentPointsCount - 1) {
                        ++index;
                        dpoints[index + i] = x;
                        ++index;
                        dpoints[index + i] = y;
                    }
                }
            }

            canvas.drawLines(dpoints, this.curve_paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLineCurve(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getResources().getDisplayMetrics();
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        setMeasuredDimension(w, h);
    }

    public static float dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Not truncated, so 1 dp at density 2.0 returns 2.5.
        return dpValue * scale + 0.5f;
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


}
