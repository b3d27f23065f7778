package com.dordatec.health.other.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling page of the health archive, scrolled to a section when its tab is tapped.
 */
public class MyScrollView extends ScrollView {

    /**
     * Only the XML constructor exists, so this view is built by inflation.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
