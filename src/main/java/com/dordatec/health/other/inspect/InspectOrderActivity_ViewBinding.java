/*
 * Binds InspectOrderActivity's back icon, title, RecyclerView, SmartRefreshLayout and no-data
 * layout fields from a source view. When only the activity is given, it searches the window's
 * decor view. Back-icon clicks reach the activity's OnClick through ButterKnife's debouncing
 * listener, which drops repeat clicks that arrive too close together.
 */
package com.dordatec.health.other.inspect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InspectOrderActivity_ViewBinding implements Unbinder {
    private InspectOrderActivity target;

    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    private View view7f09039a;

    @UiThread
    public InspectOrderActivity_ViewBinding(InspectOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectOrderActivity_ViewBinding(final InspectOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with its description string if the id is missing from the
        // layout. A layout lacking any of these views therefore fails during binding.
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
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smart_refresh_Layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'smart_refresh_Layout'", SmartRefreshLayout.class);
        target.smart_no_data_layout = Utils.findRequiredViewAsType(source, R.id.smart_no_data_layout, "field 'smart_no_data_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectOrderActivity target = this.target;
        // Nulling the target first means the binding can be undone only once; a second unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.recyclerView = null;
        target.smart_refresh_Layout = null;
        target.smart_no_data_layout = null;

        view7f09039a.setOnClickListener(null);
        view7f09039a = null;
    }
}
