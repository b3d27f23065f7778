// Stand-in for contrarywind's WheelView (Android-PickerView's wheel): an Android NumberPicker
// showing the items of an ArrayWheelAdapter.
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        String[] values = new String[adapter.getItemsCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(adapter.getItem(i));
        }
        BasePickerView.setValues(this, values);
        // The index set before the adapter is kept.
        setValue(Math.min(currentItem, getMaxValue()));
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        setValue(currentItem);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /** Text size in sp. */
    @Override
    public void setTextSize(float size) {
        // Below API 29, where NumberPicker has no setTextSize, the size is dropped; the library's
        // wheel applies it on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // This fires for each value passed while scrolling; the library's wheel reports once, when
        // it settles.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }
}
