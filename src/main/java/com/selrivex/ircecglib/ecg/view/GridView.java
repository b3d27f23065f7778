/*
 * Custom view that paints ECG-style paper. It draws cellCount big square cells across the width,
 * each split into five small cells or marked by dots depending on cellStyle. Gain and speed labels
 * go at the top right, and an optional step-shaped line can be drawn. Attributes are read once in
 * the constructor after init has created the paints and label strings, and the label bounds are
 * measured there too. Sizes start at the screen size and are replaced by the view size in
 * onMeasure and onSizeChanged; every draw method reads these fields.
 */
package com.selrivex.ircecglib.ecg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.selrivex.ircecglib.R;

public class GridView extends View {

    /**
     * Delegates to the attribute constructors, so init() runs and the default attributes apply.
     */
    public GridView(Context context) {
        this(context, null);
    }

    /**
     * Label strings built in init from string resources plus fixed suffixes; their bounds are
     * measured once in the constructor.
     */
    private String gainText, speedText;
    private Rect gainTextBound,speedTextBound;

    /**
     * Start as the screen size from init and are overwritten with the view size when the view is
     * measured.
     */
    private int width, height;

    private Paint cell_paint;
    private Paint text_paint;
    private Paint standardLinePaint;
    private Path cell_path;

    //小格子的线宽和大格子的线宽
    private float cell_line_width;
    //格子的颜色和字体的颜色
    private int cell_color, text_color;
    //字体的大小
    private float text_size;


    /**
     * A value of 1 draws small cell lines and any other value draws dots; the default is 1.
     */
    private int cellStyle;
    /**
     * Number of big cells across the width, 15 by default; since cells are square, it also fixes
     * the cell size vertically.
     */
    private int cellCount;
    private boolean isShowStandardLine;
    public GridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before the attributes are applied because it creates the paints and the
        // label strings used below.
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ecg_grid_view, defStyleAttr, 0);
        cell_color = typedArray.getColor(R.styleable.ecg_grid_view_cell_color, getResources().getColor(R.color.gridColor));
        //默认格子宽度用 DP
        cell_line_width = typedArray.getDimension(R.styleable.ecg_grid_view_cell_width, dp2px(context, 0.8f));
        //文字颜色
        text_color = typedArray.getColor(R.styleable.ecg_grid_view_text_color, getResources().getColor(R.color.textColor));
        text_size = typedArray.getDimensionPixelSize(R.styleable.ecg_grid_view_text_size, sp2px(context, 12));
        //格子的风格
        cellStyle = typedArray.getInt(R.styleable.ecg_grid_view_cell_style, 1);
        //格子的数量
        cellCount = typedArray.getInteger(R.styleable.ecg_grid_view_cell_count, 15);
        //是否显示标准线
        isShowStandardLine = typedArray.getBoolean(R.styleable.ecg_grid_view_is_show_standard_line, false);

        cell_paint.setColor(cell_color);
        cell_paint.setStrokeWidth(cell_line_width);
        text_paint.setColor(text_color);
        text_paint.setTextSize(text_size);

        gainTextBound = new Rect();
        speedTextBound = new Rect();
        // Measured after setTextSize so the bounds match the configured size; drawText reuses them
        // on every draw.
        text_paint.getTextBounds(gainText, 0, gainText.length(), gainTextBound);
        text_paint.getTextBounds(speedText, 0, speedText.length(), speedTextBound);
        typedArray.recycle();
    }

    private void init() {
        cell_paint = new Paint();
        cell_paint.setStyle(Paint.Style.STROKE);
        cell_path = new Path();
        text_paint = new Paint();

        gainText = getContext().getString(R.string.gain) + ":10mm/mv";
        speedText = getContext().getString(R.string.speed) + ":25mm/s";

        // Initial size that stays in use until onMeasure or onSizeChanged supplies the view's own
        // size.
        width = ScreenUtils.getScreenWidth(getContext());
        height = ScreenUtils.getScreenHeight(getContext());

        standardLinePaint = new Paint();
        standardLinePaint.setColor(getResources().getColor(R.color.standardLineColor));
        standardLinePaint.setStyle(Paint.Style.STROKE);
        standardLinePaint.setStrokeWidth(2);
    }

    /**
     * Draws a rectangular step from the vertical middle with unit u = 25 dp: flat for u, up 2u,
     * across u, back down, then flat to 3u. At density 2.0, u is 50 px, so the step is 100 px
     * tall.
     */
    private void drawStandardLine(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, height / 2);
        path.lineTo(dp2px(getContext(), 25), height / 2);
        path.lineTo(dp2px(getContext(), 25), height / 2 - dp2px(getContext(), 25) * 2);
        path.lineTo(dp2px(getContext(), 25) * 2, height / 2 - dp2px(getContext(), 25) * 2);
        path.lineTo(dp2px(getContext(), 25) * 2, height / 2);
        path.lineTo(dp2px(getContext(), 25) * 3, height / 2);
        canvas.drawPath(path, standardLinePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later calls paint over earlier ones, so the text and the step line stay on top of the
        // grid.
        drawBigCell(canvas);
        if (cellStyle == 1)
            drawSmallCell(canvas);
        else
            drawSmallPoint(canvas);
        drawText(canvas);
        if (isShowStandardLine)
            drawStandardLine(canvas);
    }

    private void drawGrid(Canvas canvas) {

        cell_paint.setStrokeWidth(cell_line_width);

        float smallWidth = dp2px(getContext(), 25);

        int l = 1;
        /**
         * 画竖线
         * 使用滑动的像素坐标来绘制，每次画图后重置路径
         * 变量步长不是1，而是一个格子的宽度
         */

        for (; l < width; l = (int) (l + smallWidth)) {
            cell_path.moveTo(l, 1);
            cell_path.lineTo(l, height);
            canvas.drawPath(cell_path, cell_paint);
            cell_path.reset();
        }
        /**
         * 画横线
         * 值来自高度，步长是一个格子的宽
         */
        float t = 1;
        for (; t <= height; t += smallWidth) {
            cell_path.moveTo(1, t);
            cell_path.lineTo(width, t);
            canvas.drawPath(cell_path, cell_paint);
            cell_path.reset();
        }

        //设置较细的线宽
        cell_paint.setStrokeWidth(cell_line_width / 2);
        float smallmm = smallWidth / 5;
        /**
         * 画细线的竖线
         */
        for (int j = (int) (1 + smallmm); j < width; (j) = (int) (j + smallmm)) {
            cell_path.moveTo(j, 1);
            cell_path.lineTo(j, height);
            canvas.drawPath(cell_path, cell_paint);
            cell_path.reset();
        }
        /**
         * 画细线的横线
         */
        for (float j = 1 + smallmm; j <= height; j += smallmm) {
            cell_path.moveTo(1, j);
            cell_path.lineTo(width, j);
            canvas.drawPath(cell_path, cell_paint);
            cell_path.reset();
        }
    }

    /**
     * 画网格更简单的方法
     *
     * @param canvas
     */
    private void drawLineGrid(Canvas canvas) {
        float i = 0;
        cell_paint.setStrokeWidth(cell_line_width);
        float w = width;
        float h = height;
        float smallmm = dp2px(getContext(), 5);
        float bigmm = dp2px(getContext(), 5);
        float bigw = smallmm * 5;
        float bigh = bigmm * 5;
        /**
         * 画竖线，步长是bigw
         */
        for (; i < width; i += bigw)
            canvas.drawLine(i, 0, i, h, cell_paint);
        /**
         * 画横线，步长是bigh
         */
        i = 0;
        for (; i < height; i += bigh) {
            canvas.drawLine(0, i, w, i, cell_paint);
        }
        /**
         * 画细线
         */
        cell_paint.setStrokeWidth(cell_line_width / 2);
        /**
         * 画细线的竖线
         */
        i = 0;
        while (i < width) {
            i += smallmm;
            if (i % bigw != 0)
                canvas.drawLine(i, 0, i, h, cell_paint);
        }
        /**
         * 画细线的横线
         */
        i = 0;
        while (i < height) {
            i += bigmm;
            if (i % bigh != 0)
                canvas.drawLine(0, i, w, i, cell_paint);
        }
    }

    /**
     * Example: width 1080 and line width 2 give step 1078 / 15 ≈ 71.87, so vertical lines fall at
     * 1, 72.87 and so on up to about 1079, which makes cellCount + 1 lines. Starting at half the
     * line width keeps the first stroke fully inside the view.
     */
    private void drawBigCell(Canvas canvas) {

        /**
         * 先算出一个大格占的边长：(总宽度-线宽)/格子数
         */
        float step = (width - cell_line_width) / cellCount;
        /**
         * 画大格子线
         */
        cell_paint.setStrokeWidth(cell_line_width);
        for (float i = cell_line_width / 2; i < width; i += step)
            canvas.drawLine(i, 0, i, height, cell_paint);
        // Rows reuse the horizontal step so cells stay square; the number of rows depends on the
        // height.
        for (float i = cell_line_width / 2; i < height; i += step)
            canvas.drawLine(0, i, width, i, cell_paint);
    }

    /**
     * 画小格子
     *
     * @param canvas
     */
    private void drawSmallCell(Canvas canvas) {
        // Small lines use half the big line width and start at a quarter of it, which is the
        // centre of a half-width stroke.
        cell_paint.setStrokeWidth(cell_line_width / 2);
        float w = width - cell_line_width / 2;
        // Five small cells per big cell: with width 1080 and line width 2, w = 1079 and smallStep
        // = 1079 / 75 ≈ 14.39.
        float smallStep = w / (cellCount * 5);
        /**
         * 画竖的
         */
        for (float i = cell_line_width / 4; i < width; i += smallStep)
            canvas.drawLine(i, 0, i, height, cell_paint);
        /**
         * 画横的
         */
        for (float i = cell_line_width / 4; i < height; i += smallStep)
            canvas.drawLine(0, i, width, i, cell_paint);
    }

    /**
     * 画小点
     *
     * @param canvas
     */
    private void drawSmallPoint(Canvas canvas) {

        // Each point is drawn with the full stroke width as its size.
        cell_paint.setStrokeWidth(cell_line_width);

        float w = width - cell_line_width;

        // Same start as the big cells and one fifth of the big-cell step, so every fifth dot falls
        // on a big-cell line.
        float smallStep = w / (cellCount * 5);
        /**
         * 按行列画点
         */
        for (float i = cell_line_width / 2; i < width; i += smallStep) {
            // Draws one point per column per row, so the number of calls grows with width times
            // height.
            for (float j = cell_line_width / 2; j < height; j += smallStep) {
                canvas.drawPoint(i, j, cell_paint);
            }
        }
    }


    private void drawText(Canvas canvas) {
        // Both labels share an x computed from the gain label's width, 10 dp from the right edge;
        // the first baseline sits at its text height plus 10 dp, and the second a further
        // speed-label height plus 10 dp down.
        canvas.drawText(gainText, width - gainTextBound.width() - dp2px(getContext(), 10),
                gainTextBound.height() + dp2px(getContext(), 10), text_paint);
        canvas.drawText(speedText, width - gainTextBound.width() - dp2px(getContext(), 10),
                gainTextBound.height() + speedTextBound.height() + dp2px(getContext(), 20),
                text_paint);
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round to the nearest pixel, e.g. 0.8 dp at density 2.0
        // gives 1.6 + 0.5, which becomes 2.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, which includes the user's font scale, and rounds the same way.
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getResources().getDisplayMetrics();
        // Replaces the screen-size defaults with the measured view size that the draw methods use.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps width and height in step with the final view size, which drawBigCell uses to size
        // the cells.
        width = w;
        height = h;
        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
