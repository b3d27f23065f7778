/*
 * Binds HPRecommendPlanActivity's views from a root view. The decor-view constructor delegates to
 * the two-argument one, which looks up each required view by id and routes back-button clicks to
 * target.click. unbind reverses this by nulling the target's fields and the stored listener, and
 * it may run only once.
 */
package com.dordatec.health.other.healthplan;

import android.view.View;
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

public class HPRecommendPlanActivity_ViewBinding implements Unbinder {
    private HPRecommendPlanActivity target;
    /**
     * Keeps the back-button view so unbind can detach its click listener.
     */
    private View view2131296384;

    @UiThread
    public HPRecommendPlanActivity_ViewBinding(HPRecommendPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HPRecommendPlanActivity_ViewBinding(final HPRecommendPlanActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.app_title_back, "field 'app_title_back' and method 'click'");
        target.app_title_back = Utils.castView(view, R.id.app_title_back, "field 'app_title_back'", ImageView.class);
        this.view2131296384 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
        // activity's click method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
        target.smart_refresh_Layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'smart_refresh_Layout'", SmartRefreshLayout.class);
        target.smart_recyclerView = Utils.findRequiredViewAsType(source, R.id.smart_recyclerView, "field 'smart_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HPRecommendPlanActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be paired
        // with exactly one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.app_title_back = null;
            target.app_title = null;
            target.smart_refresh_Layout = null;
            target.smart_recyclerView = null;
            // Removing the listener drops the anonymous listener's reference to the activity.
            this.view2131296384.setOnClickListener(null);
            this.view2131296384 = null;
        }
    }
}
