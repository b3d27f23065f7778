/*
 * Connects a DoctorInfoActivity's view fields to views found by id under a root view, and sends
 * clicks on four of those views to the activity's single onViewClicked method. The constructor has
 * to run after the activity's layout is in place, because each required lookup throws when its id
 * is missing or the view has another type. unbind undoes the work in reverse: it nulls the
 * activity's fields, then detaches the click listeners through the views it saved. It may run only
 * once per binding.
 */
package com.dordatec.health.ui.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;
import com.dordatec.health.other.view.TelescopicTextView;
import com.dordatec.health.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorInfoActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, and that null marks the binding as already
     * cleared.
     */
    private DoctorInfoActivity target;

    @UiThread
    public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // hierarchy can be found. The activity's window must already exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorInfoActivity_ViewBinding(final DoctorInfoActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is absent or the
        // view is not of the given class, so a layout change surfaces here rather than as a later
        // null.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", CircleImageView.class);
        target.iv_zai = Utils.findRequiredViewAsType(source, R.id.iv_zai, "field 'iv_zai'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.doctor_receiving_volume = Utils.findRequiredViewAsType(source, R.id.doctor_receiving_volume, "field 'doctor_receiving_volume'", TextView.class);
        target.doctor_interrogation_rate = Utils.findRequiredViewAsType(source, R.id.doctor_interrogation_rate, "field 'doctor_interrogation_rate'", TextView.class);
        target.mTvGradle = Utils.findRequiredViewAsType(source, R.id.tv_gradle, "field 'mTvGradle'", TextView.class);
        target.mTvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name_pro, "field 'mTvHospitalName'", TextView.class);
        View view;
        // One local variable is reused for each clickable view. The description names both the
        // field and the handler so a lookup failure says which binding broke.
        view = Utils.findRequiredView(source, R.id.doctor_info_action_add, "field 'doctor_info_action_add' and method 'onViewClicked'");
        target.doctor_info_action_add = Utils.castView(view, R.id.doctor_info_action_add, "field 'doctor_info_action_add'", ImageView.class);
        // Keeps the plain view so unbind can still remove its listener after the activity's field
        // has been nulled.
        doctorInfoActionAddView = view;
        // The debouncing listener drops quick repeated taps, so a double tap reaches onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four click targets share this one handler, so the activity must tell them
                // apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.telescopicTextView = Utils.findRequiredViewAsType(source, R.id.telescopicTextView, "field 'telescopicTextView'", TelescopicTextView.class);
        view = Utils.findRequiredView(source, R.id.layout_doctor_info_im, "field 'layout_doctor_info_im' and method 'onViewClicked'");
        target.layout_doctor_info_im = Utils.castView(view, R.id.layout_doctor_info_im, "field 'layout_doctor_info_im'", RelativeLayout.class);
        layoutDoctorInfoImView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_doctor_info_call_phone, "field 'layout_doctor_info_call_phone' and method 'onViewClicked'");
        target.layout_doctor_info_call_phone = Utils.castView(view, R.id.layout_doctor_info_call_phone, "field 'layout_doctor_info_call_phone'", RelativeLayout.class);
        layoutDoctorInfoCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.doctor_info_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.doctor_info_recyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_info_recyclerView, "field 'doctor_info_recyclerView'", RecyclerView.class);
        target.doctor_info_comment_count = Utils.findRequiredViewAsType(source, R.id.doctor_info_comment_count, "field 'doctor_info_comment_count'", TextView.class);
        target.doctor_info_comment_rate = Utils.findRequiredViewAsType(source, R.id.doctor_info_comment_rate, "field 'doctor_info_comment_rate'", TextView.class);
        // The video-call layout only gets a click listener. No activity field is assigned for it,
        // so the activity reaches it only through onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_doctor_info_call_video, "method 'onViewClicked'");
        layoutDoctorInfoCallVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared. A second call then finds
        // null and throws, instead of nulling fields twice.
        DoctorInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitlebar = null;
        target.mIvLogo = null;
        target.iv_zai = null;
        target.mTvName = null;
        target.doctor_receiving_volume = null;
        target.doctor_interrogation_rate = null;
        target.mTvGradle = null;
        target.mTvHospitalName = null;
        target.doctor_info_action_add = null;
        target.telescopicTextView = null;
        target.layout_doctor_info_im = null;
        target.layout_doctor_info_call_phone = null;
        target.nestedScrollView = null;
        target.smart_refresh_layout = null;
        target.doctor_info_recyclerView = null;
        target.doctor_info_comment_count = null;
        target.doctor_info_comment_rate = null;

        // Listeners are removed through the saved views rather than the activity's fields, which
        // were nulled just above. This needs a fully completed constructor; otherwise these fields
        // are null.
        doctorInfoActionAddView.setOnClickListener(null);
        doctorInfoActionAddView = null;
        layoutDoctorInfoImView.setOnClickListener(null);
        layoutDoctorInfoImView = null;
        layoutDoctorInfoCallPhoneView.setOnClickListener(null);
        layoutDoctorInfoCallPhoneView = null;
        layoutDoctorInfoCallVideoView.setOnClickListener(null);
        layoutDoctorInfoCallVideoView = null;
    }

    /**
     * Views held only so unbind can detach their click listeners.
     */
    private View doctorInfoActionAddView;
    private View layoutDoctorInfoImView;
    private View layoutDoctorInfoCallPhoneView;
    private View layoutDoctorInfoCallVideoView;
}
