/*
 * Wires a RegisterOrResetPwdActivity's account, SMS code and two password inputs, its password
 * row, its title bar and four clickable views into its fields. All four clickable views send their
 * clicks to the single onViewClicked(View) method, so that method must tell them apart by the
 * clicked view. Each clickable view is kept in a field so unbind can detach its listener. unbind
 * clears the target first, nulls every bound field and then removes the four listeners, and a
 * second call throws.
 */
package com.dordatec.health.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.views.TitleBar;

public class RegisterOrResetPwdActivity_ViewBinding implements Unbinder {
    private RegisterOrResetPwdActivity target;

    private View view7f0903a2;
    private View view7f09080a;
    private View view7f0907bf;
    private View view7f0907c3;

    @UiThread
    public RegisterOrResetPwdActivity_ViewBinding(RegisterOrResetPwdActivity target) {
        // Delegates with the decor view as the root, so lookups search the whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterOrResetPwdActivity_ViewBinding(final RegisterOrResetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
        // findRequiredView comes first, then castView: the raw View receives the listener and the
        // typed one goes into the field.
        view = Utils.findRequiredView(source, R.id.iv_clear_content, "field 'iv_clear_content' and method 'onViewClicked'");
        target.iv_clear_content = Utils.castView(view, R.id.iv_clear_content, "field 'iv_clear_content'", ImageView.class);
        view7f0903a2 = view;
        // DebouncingOnClickListener suppresses a click that arrives right after another one, which
        // guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as the clear icon, and the SMS code button shares the same handler.
        view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'mTvGetSmsCode' and method 'onViewClicked'");
        target.mTvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'mTvGetSmsCode'", TextView.class);
        view7f09080a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in a single call.
        target.llayout_pwd = Utils.findRequiredViewAsType(source, R.id.llayout_pwd, "field 'llayout_pwd'", LinearLayout.class);
        target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'mEtPwd1'", EditText.class);
        target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", EditText.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'mTvAction' and method 'onViewClicked'");
        target.mTvAction = Utils.castView(view, R.id.tv_action, "field 'mTvAction'", TextView.class);
        view7f0907bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The agreement text is the fourth view routed to onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onViewClicked'");
        target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        view7f0907c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterOrResetPwdActivity target = this.target;
        // Copying target into a local and nulling the field before any other step makes a repeated
        // unbind fail fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the bound views.
        target.mEtAccount = null;
        target.mEtSmsCode = null;
        target.iv_clear_content = null;
        target.mTvGetSmsCode = null;
        target.llayout_pwd = null;
        target.mEtPwd1 = null;
        target.mEtPwd2 = null;
        target.mTitlebar = null;
        target.mTvAction = null;
        target.tv_agreement = null;

        // Each listener is removed before its field is nulled. The constructor sets all four
        // fields, so they are non-null here on the first unbind.
        view7f0903a2.setOnClickListener(null);
        view7f0903a2 = null;
        view7f09080a.setOnClickListener(null);
        view7f09080a = null;
        view7f0907bf.setOnClickListener(null);
        view7f0907bf = null;
        view7f0907c3.setOnClickListener(null);
        view7f0907c3 = null;
    }
}
