/*
 * Connects the views of BindingPhoneActivity's layout to its fields and routes clicks to its click
 * method. The constructor looks up nine views by id under the source view and stores them in the
 * activity's fields. Four of them get a debouncing listener that calls target.click, and those
 * four are also kept here so unbind can detach their listeners. unbind may run once: it clears the
 * target, the nine fields and the four listeners, and a second call throws.
 */
package com.dordatec.health.other.login;

import android.view.View;
import android.widget.Button;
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

public class BindingPhoneActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; null here means the bindings were already
     * cleared.
     */
    private BindingPhoneActivity target;

    /**
     * Kept only so unbind can remove each listener; the same views are also held by the activity's
     * fields.
     */
    private View backClickView;
    private View sendCodeClickView;
    private View buttonClickView;
    private View binButtonClickView;

    @UiThread
    public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the id is missing or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.bin_phone_back, "field 'bin_phone_back' and method 'click'");
        target.bin_phone_back = Utils.castView(view, R.id.bin_phone_back, "field 'bin_phone_back'", ImageView.class);
        this.backClickView = view;
        // Debouncing drops a click that follows another debounced click too closely, which keeps a
        // quick double tap from calling click twice in a row.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.click(p0);
                    }
                });
        // The inputs, the two panels and bin_phone_show get no listener and are only stored in
        // fields.
        target.login2_input_phone = Utils.findRequiredViewAsType(source, R.id.login2_input_phone, "field 'login2_input_phone'", EditText.class);
        target.login2_input_code = Utils.findRequiredViewAsType(source, R.id.login2_input_code, "field 'login2_input_code'", EditText.class);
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
        target.bin_phone_input = Utils.findRequiredViewAsType(source, R.id.bin_phone_input, "field 'bin_phone_input'", LinearLayout.class);
        target.bin_phone_local = Utils.findRequiredViewAsType(source, R.id.bin_phone_local, "field 'bin_phone_local'", LinearLayout.class);
        target.bin_phone_show = Utils.findRequiredViewAsType(source, R.id.bin_phone_show, "field 'bin_phone_show'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bin_phone_button, "field 'bin_phone_button' and method 'click'");
        target.bin_phone_button = Utils.castView(view, R.id.bin_phone_button, "field 'bin_phone_button'", Button.class);
        this.binButtonClickView = view;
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
        BindingPhoneActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, activity code reading these fields gets null instead of a view.
        target.bin_phone_back = null;
        target.login2_input_phone = null;
        target.login2_input_code = null;
        target.login2_send_code = null;
        target.login2_button = null;
        target.bin_phone_input = null;
        target.bin_phone_local = null;
        target.bin_phone_show = null;
        target.bin_phone_button = null;

        // Detaching each listener drops the anonymous listeners that capture the activity, so the
        // views no longer reach it.
        this.backClickView.setOnClickListener(null);
        this.backClickView = null;
        this.sendCodeClickView.setOnClickListener(null);
        this.sendCodeClickView = null;
        this.buttonClickView.setOnClickListener(null);
        this.buttonClickView = null;
        this.binButtonClickView.setOnClickListener(null);
        this.binButtonClickView = null;
    }
}
