/*
 * Connects BookDataActivity's views and click handlers by resource id. Six view fields are filled
 * in, and iv_back, btn_confirm and ll_time send clicks through debouncing listeners to
 * target.OnClick. unbind clears the fields and detaches those listeners; calling it a second time
 * throws.
 */
package com.dordatec.health.other.inspect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.dordatec.health.R;

public class BookDataActivity_ViewBinding implements Unbinder {
    private BookDataActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f09039a;
    private View view7f0900e8;
    private View view7f090480;

    @UiThread
    public BookDataActivity_ViewBinding(BookDataActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookDataActivity_ViewBinding(final BookDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f09039a = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession before
        // passing the view to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'OnClick'");
        view7f0900e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'OnClick'");
        view7f090480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookDataActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.mCalendarView = null;
        target.tv_date = null;
        target.tv_day = null;
        target.tv_time = null;

        // Removing the listeners stops the views from holding references to the activity through
        // the anonymous listeners.
        view7f09039a.setOnClickListener(null);
        view7f09039a = null;
        view7f0900e8.setOnClickListener(null);
        view7f0900e8 = null;
        view7f090480.setOnClickListener(null);
        view7f090480 = null;
    }
}
