/*
 * Binds the views of DoctorSearchActivity's layout to the activity's fields through ButterKnife
 * and sends taps on the two back images to the activity's click method. The two-argument
 * constructor looks up each view by id under the given root and casts it to the field's type. It
 * keeps the two clickable views in its own fields so that unbind can later detach their listeners.
 * unbind may run only once; after it, the activity's view fields and this object's references are
 * null.
 */
package com.dordatec.health.other.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DoctorSearchActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private DoctorSearchActivity target;

    /**
     * Kept so that unbind can remove the click listener set on the iv_back view.
     */
    private View view7f09039a;

    private View view7f090080;

    @UiThread
    public DoctorSearchActivity_ViewBinding(DoctorSearchActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorSearchActivity_ViewBinding(final DoctorSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f09039a = view;
        // The debouncing listener ignores rapid repeated taps, so a quick double tap calls click
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
        target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
        view7f090080 = view;
        // Both back views share the activity's click handler, which receives the tapped view as
        // its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.doctor_search_input = Utils.findRequiredViewAsType(source, R.id.doctor_search_input, "field 'doctor_search_input'", EditText.class);
        target.smart_refresh_Layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'smart_refresh_Layout'", SmartRefreshLayout.class);
        target.smart_recyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'smart_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorSearchActivity target = this.target;
        // A second call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.app_title = null;
        target.app_title_back = null;
        target.doctor_search_input = null;
        target.smart_refresh_Layout = null;
        target.smart_recyclerView = null;

        // Removing the listeners drops the anonymous classes, and with them the reference to the
        // activity that the views held.
        view7f09039a.setOnClickListener(null);
        view7f09039a = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
    }
}
