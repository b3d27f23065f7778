/*
 * Builds a horizontal row in code from three texts: a dark 15sp title, a grey 14sp value and a
 * grey " >" arrow. Only the constructor with attributes exists, the one layout inflation calls.
 * fillContentView sets the title and the value after the row is built.
 */
package com.dordatec.health.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: the title on the left, its value and an arrow on the right.
 */
public class RowView extends LinearLayout {
    private final TextView mTitle;
    private final TextView mContent;

    public RowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp of padding on every side, e.g. 45 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 gives the title all the width that the value and the arrow
        // leave, which pushes them to the right edge.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#999999"));
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView arrow = new TextView(context);
        arrow.setText(" >");
        arrow.setTextColor(Color.parseColor("#999999"));
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void fillContentView(String title, String content) {
        mTitle.setText(title);
        // Both texts are replaced on every call; a null content clears the value.
        mContent.setText(content);
    }
}
