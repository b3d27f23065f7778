package com.dordatec.health.views;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Empty view for lists that only takes the height of its picture and text.
 */
public class CommonMatchEmptyViewImageWrap extends CommonMatchEmptyView {

    public CommonMatchEmptyViewImageWrap(Context context) {
        super(context);
        // Set after super() so these params replace any the parent constructor set; the width
        // still fills the parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
