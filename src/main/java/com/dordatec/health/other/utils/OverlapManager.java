package com.dordatec.health.other.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out in one row, each one overlapping the one before it by a third of its width.
 */
public class OverlapManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /** Lets the RecyclerView wrap the laid-out row (its height under wrap_content) instead of measuring 0. */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping every view first lets each pass rebuild the row from scratch without duplicate
        // children.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            layoutDecorated(child, left, getPaddingTop(), left + width, getPaddingTop() + height);
            // Each item starts two thirds of the previous width further on, so it covers that
            // item's last third: 90 px items start at 0, 60 and 120. Nothing scrolls, and every
            // item is laid out.
            left += width * 2 / 3;
        }
    }
}
