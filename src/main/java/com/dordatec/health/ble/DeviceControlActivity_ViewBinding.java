/*
 * Looks up the activity's title text, back button and action text in a layout and stores them in
 * the activity's fields. It also routes clicks on the back button and action text to the
 * activity's click method. The two clickable views are kept in fields so that unbind can null the
 * activity's fields and detach both listeners, and unbind can run only once.
 */
package com.dordatec.health.ble;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class DeviceControlActivity_ViewBinding implements Unbinder {
    private DeviceControlActivity target;
    private View view7f090080;
    private View view7f0907bf;

    @UiThread
    public DeviceControlActivity_ViewBinding(DeviceControlActivity target) {
        // Searching from the window's decor view lets the lookup reach any view in the activity's
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceControlActivity_ViewBinding(final DeviceControlActivity target, View source) {
        this.target = target;
        target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
        // A missing view fails here with the quoted description, not later with a null pointer.
        View view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
        target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
        this.view7f090080 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so click
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'click'");
        target.tv_action = Utils.castView(view2, R.id.tv_action, "field 'tv_action'", TextView.class);
        this.view7f0907bf = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceControlActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the exception above.
        this.target = null;
        target.app_title = null;
        target.app_title_back = null;
        target.tv_action = null;
        // Removing the listeners drops their references to the activity so the views no longer
        // hold it.
        this.view7f090080.setOnClickListener(null);
        this.view7f090080 = null;
        this.view7f0907bf.setOnClickListener(null);
        this.view7f0907bf = null;
    }
}
