/*
 * Binds an AgreeAgreementActivity's title bar and agree button to its fields and routes
 * agree-button clicks to onViewClicked. The constructor looks up each required view, casts it and
 * attaches a debouncing listener. unbind reverses this by nulling the fields and detaching the
 * listener, and it may be called only once.
 */
package com.dordatec.health.ui.register;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;

public class AgreeAgreementActivity_ViewBinding implements Unbinder {
    private AgreeAgreementActivity target;

    private View view7f0900df;

    @UiThread
    public AgreeAgreementActivity_ViewBinding(AgreeAgreementActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreeAgreementActivity_ViewBinding(final AgreeAgreementActivity target, View source) {
        this.target = target;

        View view;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'mBtnAgree' and method 'onViewClicked'");
        target.mBtnAgree = Utils.castView(view, R.id.btn_agree, "field 'mBtnAgree'", Button.class);
        // Kept so unbind can detach the listener without another lookup.
        view7f0900df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreeAgreementActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitlebar = null;
        target.mBtnAgree = null;

        view7f0900df.setOnClickListener(null);
        view7f0900df = null;
    }
}
