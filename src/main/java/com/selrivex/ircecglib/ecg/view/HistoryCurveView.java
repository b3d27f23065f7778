/*
 * Draws a stored list of ECG samples as a connected trace in a custom Android view. The
 * constructor reads the curve colour and stroke width from styled attributes after init has
 * created the paints. Callers pass a point list and a count through fireDrawingWithPoints, and
 * onDraw then turns the first count points into line segments. The segments are spaced
 * horizontally by ration and centred vertically, using the size cached in onMeasure and
 * onSizeChanged.
 */
package com.selrivex.ircecglib.ecg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.selrivex.ircecglib.R;
import com.selrivex.ircecglib.ecg.bean.ECGPoint;

import java.util.List;

public class HistoryCurveView extends View {

        // 变量
        private int width, height;
        /**
         * Shared with callers by reference; drawing reads only the first currentPointsCount
         * entries.
         */
        public List<ECGPoint> points;
        private Paint curve_paint, diseasePromptPaint, xRlocPaint, nRlocPaint, hrPaint;
        private Path curve_path;
        private int curve_color;
        private float curve_width, diseaseTextY, diseaseTextW;
        /**
         * Horizontal pixels between consecutive samples in drawLineCurve; defaults to 3.
         */
        private float ration;
        private int itemLenght;
        public int currentPointsCount;

        /**
         * init must run before the attributes are applied so that curve_paint exists; the defaults
         * are standardLineColor and a 1dp stroke.
         */
        public HistoryCurveView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ecg_curve_view);
            curve_color = ta.getColor(R.styleable.ecg_curve_view_curve_color, getResources().getColor(R.color.standardLineColor));
            curve_width = ta.getDimension(R.styleable.ecg_curve_view_curve_width, dp2px(context, 1));

            curve_paint.setColor(curve_color);
            curve_paint.setStrokeWidth(curve_width);
            ta.recycle();
        }
        private void init() {
            this.ration = 3.f;
            this.currentPointsCount = 0;


            curve_paint = new Paint();
            curve_paint.setStyle(Paint.Style.STROKE);
            curve_paint.setAntiAlias(true);

            curve_path = new Path();

            diseasePromptPaint = new Paint();
            diseasePromptPaint.setTextSize(DensityUtils.sp2px(getContext(),16));
            diseasePromptPaint.setStyle(Paint.Style.FILL);
            diseasePromptPaint.setAntiAlias(true);
            diseasePromptPaint.setColor(Color.RED);

            nRlocPaint = new Paint();
            nRlocPaint.setTextSize(DensityUtils.sp2px(getContext(),16));
            nRlocPaint.setStyle(Paint.Style.FILL);
            nRlocPaint.setAntiAlias(true);
            nRlocPaint.setColor(getResources().getColor(R.color.standardLineColor));

            xRlocPaint = new Paint();
            xRlocPaint.setTextSize(DensityUtils.sp2px(getContext(),16));
            xRlocPaint.setStyle(Paint.Style.FILL);
            xRlocPaint.setAntiAlias(true);
            xRlocPaint.setColor(Color.GRAY);

            hrPaint = new Paint();
            hrPaint.setTextSize(DensityUtils.sp2px(getContext(),12));
            hrPaint.setStyle(Paint.Style.FILL);
            hrPaint.setAntiAlias(true);
            hrPaint.setColor(getResources().getColor(R.color.standardLineColor));

            // diseaseTextY is 20dp, and diseaseTextW is the width of "N" in the 16sp prompt paint.
            diseaseTextY = dp2px(getContext(), 20);
            diseaseTextW = diseasePromptPaint.measureText("N");
        }

        public void setRation(float ration) { this.ration = ration; }

        /**
         * pointsCount must not exceed points.size(), or drawing indexes past the list; a null
         * Integer throws NullPointerException when it is unboxed.
         */
        public void fireDrawingWithPoints(List<ECGPoint> points, Integer pointsCount) {
            this.currentPointsCount = pointsCount;
            this.points = points;
        }

        public void setItemLenght(int itemLenght) {
            this.itemLenght = itemLenght;
        }

        /**
         * When x does not increase from the previous point, moveTo starts a new subpath instead of
         * drawing a line back across the view; the path is reset afterwards so the next call
         * starts empty.
         */
        private void drawCurve(Canvas canvas) {
            if (currentPointsCount == 0)
                return;
            // 绘制曲线
            curve_path.moveTo(width - points.get(0).pointX, points.get(0).pointY);
            for (int i = 1; i != currentPointsCount; i ++) {
                if (points.get(i - 1).pointX < points.get(i).pointX) {
                    curve_path.lineTo(width - points.get(i).pointX * ration, points.get(i).pointY);
                }
                else {
                    curve_path.moveTo(width - points.get(i).pointX * ration, points.get(i).pointY);
                }
            }
            canvas.drawPath(curve_path, curve_paint);
            curve_path.reset();
        }

    /**
     * Canvas.drawLines takes four floats per segment, and N points make N-1 segments, so 4N-4
     * floats. Each inner point is written twice. For N=3 the slots are: point 0 at 0-1, point 1 at
     * 2-3 and 4-5, point 2 at 6-7.
     */
    private void drawLineCurve(Canvas canvas) {

        if ( currentPointsCount > 0 ){
            // line segments: each inner point is both the end of one segment and the start of the next
            float[] pointsBitmap = new float[currentPointsCount * 4 -4];
            int b = 0;
            for( int n=0; n != currentPointsCount; n++ ){
                // This reduces to height/2 - pointY, so a value of 0 sits on the vertical middle
                // and positive values rise; with height 200 and pointY 30, y is 70.
                float x=n*ration,y=height - (points.get(n).pointY)-height/2;
                // With a single point the array is empty, so this check stops any write and
                // drawLines receives no segments.
                if( n+b != pointsBitmap.length ){
                    pointsBitmap[n+b] = x;
                    pointsBitmap[n+ ++b] = y;
                    if ((n != 0) && (n != (currentPointsCount - 1))) {
                        pointsBitmap[n + ++b] = x;
                        pointsBitmap[n + ++b] =y;
                    }
                }
            }

            canvas.drawLines(pointsBitmap,curve_paint);
        }
    }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The trace is drawn first, so anything drawDisease paints lands on top of it.
            drawLineCurve(canvas);
            drawDisease(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            getResources().getDisplayMetrics();
            // These are cached for the drawing code's vertical centring.
            width = getMeasuredWidth();
            height = getMeasuredHeight();
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // This keeps the cached size current after layout changes.
            width = w;
            height = h;
            setMeasuredDimension(w, h);
        }
        /**
         * Adding 0.5 before truncating rounds to the nearest pixel; 1dp at density 2.75 gives
         * 3.25, which becomes 3.
         */
        public static int dp2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
        /**
         * This uses the same rounding as dp2px but with scaledDensity, so the user's font scale is
         * included.
         */
        public static int sp2px(Context ctx, float spVal) {
            return (int) (spVal * ctx.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        }

        private void drawDisease(Canvas canvas) {
        }
    }
