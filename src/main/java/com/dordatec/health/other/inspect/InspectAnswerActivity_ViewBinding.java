/*
 * Binds InspectAnswerActivity's back icon, title, RecyclerView, progress bar and number text
 * fields to views in a source view, and sends back-icon clicks to the activity's OnClick through a
 * debouncing listener. The one-argument constructor uses the activity window's decor view as the
 * source. unbind clears every bound field and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.dordatec.health.other.inspect;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class InspectAnswerActivity_ViewBinding implements Unbinder {
    private InspectAnswerActivity target;

    /**
     * Holds the back-icon view so unbind can detach the click listener set on it.
     */
    private View view7f09039a;

    @UiThread
    public InspectAnswerActivity_ViewBinding(InspectAnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectAnswerActivity_ViewBinding(final InspectAnswerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception with this description if the id is missing from the
        // source, so a layout without any of these views fails during binding rather than leaving
        // a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f09039a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectAnswerActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind reaches this guard and
        // fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.recycler_view = null;
        target.progress_bar = null;
        target.tv_number = null;

        view7f09039a.setOnClickListener(null);
        view7f09039a = null;
    }
}
