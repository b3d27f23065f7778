/*
 * Builds a vertical, centred list placeholder in code: an image that stays hidden until a picture
 * is set, then a grey 14sp text 10dp below it. Callers set the picture and the text after
 * construction.
 */
package com.dordatec.health.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty view for lists: an optional picture above a grey text, centred in a view that fills its
 * parent.
 */
public class CommonMatchEmptyView extends LinearLayout {
    private final ImageView mImageView;
    private final TextView mTextView;

    public CommonMatchEmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // MATCH_PARENT both ways lets the placeholder fill the list area;
        // CommonMatchEmptyViewImageWrap swaps this for a WRAP_CONTENT height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView = new ImageView(context);
        // GONE rather than INVISIBLE, so a view without a picture takes no space and the text sits
        // alone in the centre.
        mImageView.setVisibility(GONE);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.parseColor("#999999"));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 10dp converted to pixels for this screen's density, e.g. 20 px at density 2.
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        addView(mTextView, textParams);
    }

    public void setEmptyImageView(int resId) {
        mImageView.setImageResource(resId);
        // Setting a picture is the only step that shows the image view; nothing here hides it
        // again.
        mImageView.setVisibility(VISIBLE);
    }

    public void setEmptyText(String text) {
        mTextView.setText(text);
    }
}
