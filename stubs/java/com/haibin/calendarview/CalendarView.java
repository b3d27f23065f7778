// Stand-in for haibin CalendarView (com.haibin.calendarview): a month grid with previous/next
// month buttons, scheme marks (text and colour) per day, and select, long-click and year-change
// listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls it, having no date range; the library calls it for a date outside
         * the range set on it.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final int SELECTED_COLOR = 0xFF31847E;
    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private Map<String, Calendar> schemes = new HashMap<>();
    private int year;
    private int month;
    private String selectedKey;
    private OnCalendarSelectListener selectListener;
    private OnCalendarLongClickListener longClickListener;
    private boolean preventSelectOnLongClick;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This stub draws its own header with a month title and arrows; the library's view has
        // none and changes months by swiping or by scrollToNext and scrollToPre.
        LinearLayout header = new LinearLayout(context);
        TextView prev = cell("‹");
        TextView next = cell("›");
        title = cell("");
        header.addView(prev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        prev.setOnClickListener(v -> moveMonth(-1));
        next.setOnClickListener(v -> moveMonth(1));
        addView(row(new String[]{"日", "一", "二", "三", "四", "五", "六"}, -1));
        for (int r = 0; r < 6; r++) {
            addView(row(null, r * 7));
        }
        android.text.format.Time now = new android.text.format.Time(); // today on the clock the app's own Time reads
        now.setToNow();
        year = now.year;
        month = now.month + 1;
        selectedKey = day(year, month, now.monthDay).toString();
        refresh();
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setText(text);
        return tv;
    }

    private LinearLayout row(String[] texts, int firstCell) {
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++) {
            TextView tv = cell(texts != null ? texts[i] : "");
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (texts == null) {
                cells[firstCell + i] = tv;
            }
        }
        return row;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private void moveMonth(int delta) {
        int oldYear = year;
        month += delta;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        // Changing month here selects nothing and calls no select listener; in its default select
        // mode the library selects a day of the new month and calls onCalendarSelect with isClick
        // false.
        refresh();
        if (year != oldYear && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    private void refresh() {
        title.setText(year + "年" + month + "月");
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView tv = cells[i];
            int d = i - offset + 1;
            // Days of the neighbouring months stay blank here, while the library's default month
            // view shows them too.
            if (d < 1 || d > days) {
                tv.setText("");
                tv.setOnClickListener(null);
                tv.setOnLongClickListener(null);
                tv.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            final Calendar date = day(year, month, d);
            Calendar scheme = schemes.get(date.toString());
            SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(d));
            if (scheme != null) {
                date.setScheme(scheme.getScheme());
                date.setSchemeColor(scheme.getSchemeColor());
                int start = text.length();
                text.append('\n').append(scheme.getScheme());
                text.setSpan(new ForegroundColorSpan(scheme.getSchemeColor()), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(text);
            boolean selected = date.toString().equals(selectedKey);
            tv.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
            tv.setTextColor(selected ? Color.WHITE : Color.BLACK);
            tv.setOnClickListener(v -> select(date));
            tv.setOnLongClickListener(v -> {
                if (longClickListener != null) longClickListener.onCalendarLongClick(date);
                if (!preventSelectOnLongClick) select(date);
                return true;
            });
        }
    }

    private void select(Calendar date) {
        selectedKey = date.toString();
        refresh();
        if (selectListener != null) selectListener.onCalendarSelect(date, true);
    }

    /** Marks the days of the map (keyed by Calendar.toString()) with their scheme. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventCalendarSelect) {
        longClickListener = listener;
        preventSelectOnLongClick = preventCalendarSelect;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }
}
