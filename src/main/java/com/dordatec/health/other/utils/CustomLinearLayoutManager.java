package com.dordatec.health.other.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list that does not scroll by itself, for lists nested inside another scrolling list.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // With false, vertical scrolling goes to the enclosing list, so this list scrolls along
        // with it.
        return false;
    }
}
