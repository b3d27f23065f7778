/*
 * Binds the title bar and action views of HeartRateActivity and sends clicks on four ids to its
 * click method. The one-argument constructor uses the activity's window decor view as the lookup
 * root, and the two-argument form does the lookups, storing three clickable views on the activity
 * and keeping all four here for unbind. unbind may run once: it nulls the activity's fields and
 * removes the four listeners, then throws on any later call.
 */
package com.dordatec.health.other.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class HeartRateActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings are already cleared.
     */
    private HeartRateActivity target;

    /**
     * The four clickable views are kept so their listeners can be removed during unbind.
     */
    private View view7f090080;
    private View view7f090083;
    private View view7f090274;
    private View view7f090952;

    @UiThread
    public HeartRateActivity_ViewBinding(HeartRateActivity target) {
        // Looks up views from the whole window, so this constructor is only valid after the
        // activity's content has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeartRateActivity_ViewBinding(final HeartRateActivity target, View source) {
        this.target = target;

        View view;
        // The title is display-only, so it gets a field and no listener.
        target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
        target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_title_upData, "field 'app_title_upData' and method 'click'");
        target.app_title_upData = Utils.castView(view, R.id.app_title_upData, "field 'app_title_upData'", TextView.class);
        view7f090083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.heart_rate_action, "field 'heart_rate_action' and method 'click'");
        target.heart_rate_action = Utils.castView(view, R.id.heart_rate_action, "field 'heart_rate_action'", TextView.class);
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // zhuyi has a listener but no field, so its description names only the method and unbind
        // has no activity field to clear for it.
        view = Utils.findRequiredView(source, R.id.zhuyi, "method 'click'");
        view7f090952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HeartRateActivity target = this.target;
        // Stops a second unbind from calling methods on listener fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.app_title = null;
        target.app_title_back = null;
        target.app_title_upData = null;
        target.heart_rate_action = null;

        // Each listener captures the activity, so removing them lets the views release it after
        // unbind.
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
        view7f090083.setOnClickListener(null);
        view7f090083 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
        view7f090952.setOnClickListener(null);
        view7f090952 = null;
    }
}
