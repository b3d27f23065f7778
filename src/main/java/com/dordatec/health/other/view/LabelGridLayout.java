/*
 * setGridData rebuilds the whole view from a list of filter groups: one title TextView per group,
 * then a GridLayout of label TextViews that share each row's width. Each label goes into labels
 * and its mode into modes at the same index, so the two lists stay parallel, and both getters walk
 * them together. A label's pick is its TextView's selected state: pick applies the single-select
 * and multi-select rules, and show keeps the text colour in step. Column count, background and
 * size are read only while building, so set them before setGridData.
 */
package com.dordatec.health.other.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordatec.health.other.more.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of tappable labels laid out in a grid, each group under its title. With multi-select on,
 * several labels may be picked, except that a label of flag "1" stands alone.
 */
public class LabelGridLayout extends LinearLayout {
    private boolean mulEnable;
    /**
     * Columns per group grid; 1 puts each label on its own row.
     */
    private int columnCount = 1;
    /**
     * A drawable resource id; 0 leaves the labels without a background.
     */
    private int labelBg;
    private int labelSize = 14;
    private final List<TextView> labels = new ArrayList<>();
    private final List<FilterBean.TableMode> modes = new ArrayList<>();

    public LabelGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMulEnable(boolean mulEnable) {
        this.mulEnable = mulEnable;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setLabelBg(int labelBg) {
        this.labelBg = labelBg;
    }

    public void setLabelSize(int labelSize) {
        this.labelSize = labelSize;
    }

    public void setGridData(List<FilterBean> data) {
        removeAllViews();
        labels.clear();
        modes.clear();
        // 8 dp converted to pixels, used as padding for titles and labels and, halved, as the
        // vertical label margins.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (FilterBean bean : data) {
            TextView title = new TextView(getContext());
            title.setText(bean.getTypeName().name);
            title.setTextSize(labelSize);
            title.setPadding(pad, pad, pad, pad);
            addView(title);
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(columnCount);
            for (FilterBean.TableMode mode : bean.getTabs()) {
                final TextView label = new TextView(getContext());
                label.setText(mode.name);
                label.setTextSize(labelSize);
                label.setGravity(Gravity.CENTER);
                label.setPadding(pad, pad, pad, pad);
                if (labelBg != 0) {
                    label.setBackgroundResource(labelBg);
                }
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                params.setMargins(pad, pad / 2, pad, pad / 2);
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is looked up when the label is tapped; it matches modes
                        // because both lists were filled together.
                        pick(labels.indexOf(label));
                    }
                });
                labels.add(label);
                modes.add(mode);
                show(label, false);
                grid.addView(label, params);
            }
            addView(grid);
        }
    }

    private void pick(int index) {
        TextView label = labels.get(index);
        // Tapping a label that is already picked only unpicks it and leaves the others as they
        // are.
        boolean select = !label.isSelected();
        if (select) {
            boolean alone = "1".equals(modes.get(index).flag);
            for (int i = 0; i < labels.size(); i++) {
                // With multi-select on, picking a normal label clears only the labels of flag "1",
                // while picking a flag "1" label clears all the others. With multi-select off,
                // every other label is cleared.
                if (i != index && (!mulEnable || alone || "1".equals(modes.get(i).flag))) {
                    show(labels.get(i), false);
                }
            }
        }
        show(label, select);
    }

    private void show(TextView label, boolean selected) {
        label.setSelected(selected);
        label.setTextColor(selected ? Color.parseColor("#31847E") : Color.parseColor("#333333"));
    }

    /**
     * The texts of the picked labels.
     */
    public List<String> getLabelData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isSelected()) list.add(modes.get(i).name);
        }
        return list;
    }

    /**
     * The ids of the picked labels.
     */
    public List<String> getLabelId() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isSelected()) list.add(modes.get(i).id);
        }
        return list;
    }
}
