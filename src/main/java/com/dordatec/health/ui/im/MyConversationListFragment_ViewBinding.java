/*
 * Links MyConversationListFragment's smartRefreshLayout field to R.id.smart_refresh_Layout inside
 * a given root view, and clears the field on unbind.
 */
package com.dordatec.health.ui.im;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyConversationListFragment_ViewBinding implements Unbinder {
    private MyConversationListFragment target;

    @UiThread
    public MyConversationListFragment_ViewBinding(MyConversationListFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_Layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyConversationListFragment target = this.target;
        // Unbinding twice throws IllegalStateException, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
    }
}
