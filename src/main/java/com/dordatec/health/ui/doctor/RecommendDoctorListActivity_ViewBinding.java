/*
 * Finds the list activity's title bar, recycler view and refresh layout by id under a root view
 * and assigns them to its fields. unbind nulls those fields again. No click listeners are set
 * here. A missing or wrongly typed view makes the constructor throw, naming the field.
 */
package com.dordatec.health.ui.doctor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendDoctorListActivity_ViewBinding implements Unbinder {

    private RecommendDoctorListActivity target;

    @UiThread
    public RecommendDoctorListActivity_ViewBinding(RecommendDoctorListActivity target) {
        // The window's decor view serves as the root, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendDoctorListActivity_ViewBinding(RecommendDoctorListActivity target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy is taken before the field is cleared, so a second unbind call throws
        // instead of clearing again.
        RecommendDoctorListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitlebar = null;
        target.mRecyclerview = null;
        target.mSmartRefreshLayout = null;
    }
}
