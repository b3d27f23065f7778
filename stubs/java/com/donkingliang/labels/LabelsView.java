// Stand-in for LabelsView (com.donkingliang.labels): a wrapping row of text labels (on flexbox's
// FlexboxLayout) with none/single/multi selection, limits and listeners.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class LabelsView extends FlexboxLayout {

    /**
     * The library also offers SINGLE_IRREVOCABLY, which this stub lacks.
     */
    public enum SelectType {NONE, SINGLE, MULTI}

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private static final int COLOR = 0xFF31847E;
    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private int minSelect;
    private List<?> labels;
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        clearSelects();
    }

    /** 0 means no limit. */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setMinSelect(int minSelect) {
        this.minSelect = minSelect;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        onLabelSelectChangeListener = listener;
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        this.labels = labels;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setPadding(pad * 2, pad, pad * 2, pad);
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(pad, pad, pad, pad);
            addView(label, lp);
            paint(label, false);
            label.setOnClickListener(v -> onClickLabel(label, position));
        }
    }

    private void onClickLabel(TextView label, int position) {
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick(label, labels.get(position), position);
        }
        if (selectType == SelectType.NONE) return;
        if (label.isSelected()) {
            // Only MULTI releases a selected label here, and only down to minSelect; in the
            // library's SINGLE mode a second click also releases it.
            if (selectType == SelectType.MULTI && countSelected() > minSelect) {
                select(position, false);
            }
        } else if (selectType == SelectType.SINGLE) {
            clearSelects();
            select(position, true);
        } else if (maxSelect <= 0 || countSelected() < maxSelect) {
            select(position, true);
        }
    }

    public void setSelects(List<Integer> positions) {
        clearSelects();
        for (Integer p : positions) {
            if (p < getChildCount() && (maxSelect <= 0 || countSelected() < maxSelect)) {
                select(p, true);
                if (selectType == SelectType.SINGLE) break;
            }
        }
    }

    private void clearSelects() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) select(i, false);
        }
    }

    private int countSelected() {
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) n++;
        }
        return n;
    }

    private void select(int position, boolean selected) {
        TextView label = (TextView) getChildAt(position);
        label.setSelected(selected);
        paint(label, selected);
        if (onLabelSelectChangeListener != null) {
            onLabelSelectChangeListener.onLabelSelectChange(label, labels.get(position), selected, position);
        }
    }

    private void paint(TextView label, boolean selected) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(100);
        bg.setStroke((int) getResources().getDisplayMetrics().density, COLOR);
        bg.setColor(selected ? COLOR : Color.WHITE);
        label.setBackground(bg);
        label.setTextColor(selected ? Color.WHITE : COLOR);
    }
}
