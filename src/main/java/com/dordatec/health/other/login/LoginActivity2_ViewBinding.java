/*
 * Connects LoginActivity2's seven bound views to its fields and routes clicks on five of them to
 * its click method. The constructor looks up each view by id under the source view, casts it to
 * the field's type, and gives each clickable view a debouncing listener that calls target.click.
 * Those five views are also kept here so unbind can remove their listeners. unbind runs once: it
 * clears the target, nulls the seven fields and detaches the five listeners, and a second call
 * throws.
 */
package com.dordatec.health.other.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class LoginActivity2_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and the first unbind; unbind relies on this to detect a repeat
     * call.
     */
    private LoginActivity2 target;

    /**
     * One reference per clickable view, held only to detach its listener in unbind.
     */
    private View sendCodeClickView;
    private View buttonClickView;
    private View checkboxClickView;
    private View agreementClickView;
    private View threeWxClickView;

    @UiThread
    public LoginActivity2_ViewBinding(LoginActivity2 target) {
        // Looks up views from the window's decor view, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
        this.target = target;

        View view;
        // The two inputs get no listener; click reads their text when a button is pressed.
        target.login2_input_phone = Utils.findRequiredViewAsType(source, R.id.login2_input_phone, "field 'login2_input_phone'", EditText.class);
        target.login2_input_code = Utils.findRequiredViewAsType(source, R.id.login2_input_code, "field 'login2_input_code'", EditText.class);
        // findRequiredView throws if the id is absent, naming the field and method in the message;
        // castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.login2_send_code, "field 'login2_send_code' and method 'click'");
        target.login2_send_code = Utils.castView(view, R.id.login2_send_code, "field 'login2_send_code'", TextView.class);
        this.sendCodeClickView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.click(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.login2_button, "field 'login2_button' and method 'click'");
        target.login2_button = Utils.castView(view, R.id.login2_button, "field 'login2_button'", Button.class);
        this.buttonClickView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.click(p0);
                    }
                });
        // The checkbox click also goes through click, which flips check, while the CheckBox draws
        // its own ticked state.
        view = Utils.findRequiredView(source, R.id.login2_checkbox, "field 'login2_checkbox' and method 'click'");
        target.login2_checkbox = Utils.castView(view, R.id.login2_checkbox, "field 'login2_checkbox'", CheckBox.class);
        this.checkboxClickView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.click(p0);
                    }
                });
        view = Utils.findRequiredView(source, R.id.login2_agreement, "field 'login2_agreement' and method 'click'");
        target.login2_agreement = Utils.castView(view, R.id.login2_agreement, "field 'login2_agreement'", TextView.class);
        this.agreementClickView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.click(p0);
                    }
                });
        // The image click reaches click, which starts authorization only when check is true.
        view = Utils.findRequiredView(source, R.id.login2_three_wx, "field 'login2_three_wx' and method 'click'");
        target.login2_three_wx = Utils.castView(view, R.id.login2_three_wx, "field 'login2_three_wx'", ImageView.class);
        this.threeWxClickView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.click(p0);
                    }
                });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity2 target = this.target;
        // target is null only after an earlier unbind, so a repeat call fails at once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's view references; LoginActivity2 code reading
        // them afterwards gets null.
        target.login2_input_phone = null;
        target.login2_input_code = null;
        target.login2_send_code = null;
        target.login2_button = null;
        target.login2_checkbox = null;
        target.login2_agreement = null;
        target.login2_three_wx = null;

        // Each listener is removed before its reference is dropped, so no view keeps a listener
        // that calls into the unbound activity.
        this.sendCodeClickView.setOnClickListener(null);
        this.sendCodeClickView = null;
        this.buttonClickView.setOnClickListener(null);
        this.buttonClickView = null;
        this.checkboxClickView.setOnClickListener(null);
        this.checkboxClickView = null;
        this.agreementClickView.setOnClickListener(null);
        this.agreementClickView = null;
        this.threeWxClickView.setOnClickListener(null);
        this.threeWxClickView = null;
    }
}
