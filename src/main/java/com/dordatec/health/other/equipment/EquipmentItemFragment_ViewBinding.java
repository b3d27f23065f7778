/*
 * Binds nine views from a layout into fields of EquipmentItemFragment and sends clicks on the two
 * action buttons to its click method. The constructor fills the fragment's fields from the source
 * view, so they are valid only after it runs; unbind reverses this once, nulling the fields and
 * removing both listeners. A second unbind throws IllegalStateException.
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

public class EquipmentItemFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; its null state marks the bindings as cleared.
     */
    private EquipmentItemFragment target;

    /**
     * The two clickable views are held here so their listeners can be removed after the fragment's
     * fields are nulled.
     */
    private View view7f0901e5;
    private View view7f0901e6;

    @UiThread
    public EquipmentItemFragment_ViewBinding(final EquipmentItemFragment target, View source) {
        this.target = target;

        View view;
        // Finds the view and checks its type in two steps, because this view needs both a field
        // and a click listener.
        view = Utils.findRequiredView(source, R.id.equipment_action, "field 'equipment_action' and method 'click'");
        target.equipment_action = Utils.castView(view, R.id.equipment_action, "field 'equipment_action'", TextView.class);
        view7f0901e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both action views share the fragment's click method, so that method must branch
                // on the view id.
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
        // These seven views are display-only: each is bound to a field with no listener attached.
        target.equipment_action_info = Utils.findRequiredViewAsType(source, R.id.equipment_action_info, "field 'equipment_action_info'", TextView.class);
        target.blood_pre_time = Utils.findRequiredViewAsType(source, R.id.blood_pre_time, "field 'blood_pre_time'", TextView.class);
        target.today_record_no = Utils.findRequiredViewAsType(source, R.id.today_record_no, "field 'today_record_no'", TextView.class);
        target.today_record_content = Utils.findRequiredViewAsType(source, R.id.today_record_content, "field 'today_record_content'", LinearLayout.class);
        target.today_record_value = Utils.findRequiredViewAsType(source, R.id.today_record_value, "field 'today_record_value'", TextView.class);
        target.today_record_start = Utils.findRequiredViewAsType(source, R.id.today_record_start, "field 'today_record_start'", TextView.class);
        target.blood_pre_action_group = Utils.findRequiredViewAsType(source, R.id.blood_pre_action_group, "field 'blood_pre_action_group'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentItemFragment target = this.target;
        // Throws on a second call rather than touching listener fields that the first call already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Removing the listeners releases the anonymous classes that hold the fragment, so the
        // views no longer keep it alive.
        view7f0901e5.setOnClickListener(null);
        view7f0901e5 = null;
        view7f0901e6.setOnClickListener(null);
        view7f0901e6 = null;
    }
}
