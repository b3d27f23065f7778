/*
 * Lays out, in code, a square back button pinned to the left and centred vertically, and an
 * XTabLayout centred in the bar at the same height. Both constructors run initView, so the bar
 * looks the same whether it is inflated or created directly. Screens fill the tab strip through
 * getXtablayout and may hide the back button.
 */
package com.dordatec.health.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidkun.xtablayout.XTabLayout;

/**
 * Title bar whose title is a tab strip, with the back button on its left.
 */
public class TitleBar_Tablayout extends RelativeLayout {
    private ImageView ivBack;
    private XTabLayout xTabLayout;

    public TitleBar_Tablayout(Context context) {
        super(context);
        initView();
    }

    public TitleBar_Tablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // 48dp in pixels, rounded down, e.g. 144 at density 3; this is both the button's side and
        // the tab strip's height.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ivBack = new ImageView(getContext());
        ivBack.setContentDescription("返回");
        LayoutParams backParams = new LayoutParams(size, size);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(ivBack, backParams);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can go back; with any other context the button does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });

        xTabLayout = new XTabLayout(getContext());
        // WRAP_CONTENT width keeps the strip only as wide as its tabs, so it stays centred.
        LayoutParams tabParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        tabParams.addRule(CENTER_IN_PARENT);
        addView(xTabLayout, tabParams);
    }

    public void setBackVisibility(int visibility) {
        ivBack.setVisibility(visibility);
    }

    public XTabLayout getXtablayout() {
        return xTabLayout;
    }
}
