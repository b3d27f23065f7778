/*
 * A ScrollView holding one vertical LinearLayout of fixed-height rows. setItems pads the list with
 * offset blank rows at each end so the first and last real items can reach the middle slot, and
 * selectedIndex counts positions in that padded list. onMeasure fixes the height at 2·offset+1
 * rows. After the finger lifts, settle checks the scroll position every 50 ms until it stops
 * changing while a fling runs out, then snaps to the nearest row, recolours the rows and reports
 * the pick.
 */
package com.dordatec.health.other.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: offset rows show above and below the picked one, and a scroll settles
 * on the nearest row, which is then reported to the listener.
 */
public class WheelView extends ScrollView {
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private final int itemHeight;
    /**
     * Number of blank rows on each side; set it before setItems, which pads the list with it.
     */
    private int offset = 1;
    private int selectedIndex;
    private OnWheelViewListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < offset; i++) items.add("");
        views.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setTextSize(16);
            tv.setGravity(Gravity.CENTER);
            views.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        selectedIndex = offset;
        refresh();
        requestLayout();
    }

    /**
     * Picks the row at position of the list given to setItems.
     */
    public void setSeletion(int position) {
        selectedIndex = position + offset;
        refresh();
        post(new Runnable() {
            @Override
            public void run() {
                // Scrolling by the row index times the row height puts that row in the middle
                // slot, because the blank rows above fill the slots over it. It is posted so it
                // runs after layout has given the content its height.
                scrollTo(0, (selectedIndex - offset) * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: offset 1 with 36 dp rows makes the wheel 108 dp tall, three rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            postDelayed(settle, 50);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * -1 means no check is running; settle sets it back once scrolling has stopped.
     */
    private int lastY = -1;
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            // Example: with rows of 108 px and scrolling stopped at 170, 170/108 rounds to 2, so
            // the wheel snaps to 216 and picks padded index 2 plus offset.
            int index = Math.round((float) y / itemHeight);
            smoothScrollTo(0, index * itemHeight);
            selectedIndex = index + offset;
            refresh();
            // The check keeps the trailing blank rows from being reported; the index passed is in
            // the padded list, so callers subtract offset to get a position in their own list.
            if (listener != null && selectedIndex < items.size() - offset) {
                listener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    private void refresh() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#31847E") : Color.parseColor("#BBBBBB"));
        }
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
