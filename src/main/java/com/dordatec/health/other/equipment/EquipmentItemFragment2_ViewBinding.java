/*
 * Binds eleven views from a layout into fields of EquipmentItemFragment2 and routes clicks on four
 * of them to the fragment's click method. The constructor looks up each id under the given source
 * view and stores the result on the fragment, so the fragment's fields are usable only after this
 * object is built. Clickable views are also kept here so unbind can detach their listeners. unbind
 * must be called at most once: it nulls the fragment's fields, drops the listeners and throws if
 * called again.
 */
package com.dordatec.health.other.equipment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class EquipmentItemFragment2_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private EquipmentItemFragment2 target;

    /**
     * Kept only so unbind can remove the click listener from this view after the fragment's own
     * field for it has been cleared.
     */
    private View view7f0901e5;
    private View view7f0901e6;
    private View view7f09077b;
    private View view7f09077c;

    @UiThread
    public EquipmentItemFragment2_ViewBinding(final EquipmentItemFragment2 target, View source) {
        this.target = target;

        View view;
        // The description string is used only to build the error message when the id is missing
        // from the layout or has the wrong type.
        view = Utils.findRequiredView(source, R.id.equipment_action, "field 'equipment_action' and method 'click'");
        target.equipment_action = Utils.castView(view, R.id.equipment_action, "field 'equipment_action'", TextView.class);
        view7f0901e5 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so click
        // is not run twice for one rapid double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same click method, which has to tell them
                // apart by the view's id.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.equipment_action2, "field 'equipment_action2' and method 'click'");
        target.equipment_action2 = Utils.castView(view, R.id.equipment_action2, "field 'equipment_action2'", TextView.class);
        view7f0901e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Views that need a field but no listener use the single lookup-and-cast call instead of
        // the two-step form above.
        target.equipment_action_info = Utils.findRequiredViewAsType(source, R.id.equipment_action_info, "field 'equipment_action_info'", TextView.class);
        target.blood_pre_time = Utils.findRequiredViewAsType(source, R.id.blood_pre_time, "field 'blood_pre_time'", TextView.class);
        target.today_record_no = Utils.findRequiredViewAsType(source, R.id.today_record_no, "field 'today_record_no'", TextView.class);
        target.today_record_content = Utils.findRequiredViewAsType(source, R.id.today_record_content, "field 'today_record_content'", LinearLayout.class);
        target.today_record_value = Utils.findRequiredViewAsType(source, R.id.today_record_value, "field 'today_record_value'", TextView.class);
        target.today_record_start = Utils.findRequiredViewAsType(source, R.id.today_record_start, "field 'today_record_start'", TextView.class);
        target.blood_pre_action_group = Utils.findRequiredViewAsType(source, R.id.blood_pre_action_group, "field 'blood_pre_action_group'", RelativeLayout.class);
        // text_action_01 and text_action_02 are the two extra clickable views that the
        // EquipmentItemFragment binding does not have.
        view = Utils.findRequiredView(source, R.id.text_action_01, "field 'text_action_01' and method 'click'");
        target.text_action_01 = Utils.castView(view, R.id.text_action_01, "field 'text_action_01'", TextView.class);
        view7f09077b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_action_02, "field 'text_action_02' and method 'click'");
        target.text_action_02 = Utils.castView(view, R.id.text_action_02, "field 'text_action_02'", TextView.class);
        view7f09077c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentItemFragment2 target = this.target;
        // Guards against a double unbind, which would otherwise try to clear listeners on views
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind call reaches the guard above and fails.
        this.target = null;

        target.equipment_action = null;
        target.equipment_action2 = null;
        target.equipment_action_info = null;
        target.blood_pre_time = null;
        target.today_record_no = null;
        target.today_record_content = null;
        target.today_record_value = null;
        target.today_record_start = null;
        target.blood_pre_action_group = null;
        target.text_action_01 = null;
        target.text_action_02 = null;

        // The anonymous listeners capture the fragment, so removing them stops these views from
        // keeping the fragment reachable after unbind.
        view7f0901e5.setOnClickListener(null);
        view7f0901e5 = null;
        view7f0901e6.setOnClickListener(null);
        view7f0901e6 = null;
        view7f09077b.setOnClickListener(null);
        view7f09077b = null;
        view7f09077c.setOnClickListener(null);
        view7f09077c = null;
    }
}
