/*
 * Connects the views of a fragment's inflated layout to fields of a MineFragment and routes their
 * clicks back to it, then undoes all of that on request. The constructor looks up each view by id
 * in the given root view, assigns most of them to fields of the target and gives nineteen of them
 * a debouncing click listener that calls the target's single onViewClicked method. References to
 * the clicked views are kept here so that unbind can later detach those listeners, clear the
 * target's fields and drop this object's hold on the fragment. Construction must happen on the UI
 * thread before any field is read, and unbind may run only once.
 */
package com.dordatec.health.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

/**
 * Holds the fragment only between construction and unbind, so the field doubles as the "still
 * bound" flag checked at the start of unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null value means the bindings
     * were already released.
     */
    private MineFragment target;

    /**
     * Each of these nineteen fields keeps one clickable view so unbind can remove its listener;
     * mine_feedback and mine_live are stored only here, because the target has no field for them.
     */
    private View mIvRightView;
    private View mAppTitleSettingView;
    private View mLayoutUserInfoView;
    private View mMineMedicationRecordView;
    private View mMineCollectionView;
    private View mMineShareView;
    private View mMineCallPhoneView;
    private View mLayoutMineCouponView;
    private View mLayoutMineIntegralView;
    private View mMineUserArchivesView;
    private View mMineUploadDataView;
    private View mMineAddressView;
    private View mMineOrderView;
    private View mMineDoctorView;
    private View mMinePrescriptionView;
    private View mMinePrivacyView;
    private View mIvRight1View;
    private View mMineFeedbackView;
    private View mMineLiveView;

    /**
     * Any lookup or cast below throws if the layout lacks an id or holds a view of another type,
     * so the binding either completes fully or fails before the fragment can use a half-set state.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup and the type check; the quoted text only
        // feeds the exception message when the view is missing or of the wrong class.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // One local is reused for every clickable view, because each needs the raw View for the
        // listener and the stored reference as well as the cast field.
        View view;
        // The description names both the field and the method, so a missing iv_right reports that
        // both depend on it.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        // If the view with id iv_right were, say, a TextView, castView would throw here and name
        // "field 'iv_right'" in the message.
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        mIvRightView = view;
        // DebouncingOnClickListener filters out quick repeated clicks before forwarding, so a
        // double tap is less likely to start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous class captures the constructor parameter, not the field, so
                // clearing this.target in unbind would not stop this call; removing the listener
                // there is what does.
                target.onViewClicked(v);
            }
        });
        target.app_title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'app_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_title_setting, "field 'app_title_setting' and method 'onViewClicked'");
        target.app_title_setting = Utils.castView(view, R.id.app_title_setting, "field 'app_title_setting'", ImageView.class);
        mAppTitleSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Logo and name views are bound for display only and get no click handling.
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The whole user-info row is the click target, and it is cast to LinearLayout rather than
        // to a text or image view.
        view = Utils.findRequiredView(source, R.id.layout_user_info, "field 'layout_user_info' and method 'onViewClicked'");
        target.layout_user_info = Utils.castView(view, R.id.layout_user_info, "field 'layout_user_info'", LinearLayout.class);
        mLayoutUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Every menu entry from here on forwards to the same onViewClicked, so the fragment must
        // tell them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.mine_medication_record, "field 'mine_medication_record' and method 'onViewClicked'");
        target.mine_medication_record = Utils.castView(view, R.id.mine_medication_record, "field 'mine_medication_record'", TextView.class);
        mMineMedicationRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_collection, "field 'mine_collection' and method 'onViewClicked'");
        target.mine_collection = Utils.castView(view, R.id.mine_collection, "field 'mine_collection'", TextView.class);
        mMineCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_share, "field 'mine_share' and method 'onViewClicked'");
        target.mine_share = Utils.castView(view, R.id.mine_share, "field 'mine_share'", TextView.class);
        mMineShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_call_phone, "field 'mine_call_phone' and method 'onViewClicked'");
        target.mine_call_phone = Utils.castView(view, R.id.mine_call_phone, "field 'mine_call_phone'", TextView.class);
        mMineCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Coupon and points entries are LinearLayout containers; their counts are shown by the
        // separate number views bound further down.
        view = Utils.findRequiredView(source, R.id.layout_mine_coupon, "field 'layout_mine_coupon' and method 'onViewClicked'");
        target.layout_mine_coupon = Utils.castView(view, R.id.layout_mine_coupon, "field 'layout_mine_coupon'", LinearLayout.class);
        mLayoutMineCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mine_integral, "field 'layout_mine_integral' and method 'onViewClicked'");
        target.layout_mine_integral = Utils.castView(view, R.id.layout_mine_integral, "field 'layout_mine_integral'", LinearLayout.class);
        mLayoutMineIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_user_archives, "field 'mine_user_archives' and method 'onViewClicked'");
        target.mine_user_archives = Utils.castView(view, R.id.mine_user_archives, "field 'mine_user_archives'", TextView.class);
        mMineUserArchivesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_upload_data, "field 'mine_upload_data' and method 'onViewClicked'");
        target.mine_upload_data = Utils.castView(view, R.id.mine_upload_data, "field 'mine_upload_data'", TextView.class);
        mMineUploadDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_address, "field 'mine_address' and method 'onViewClicked'");
        target.mine_address = Utils.castView(view, R.id.mine_address, "field 'mine_address'", TextView.class);
        mMineAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order, "field 'mine_order' and method 'onViewClicked'");
        target.mine_order = Utils.castView(view, R.id.mine_order, "field 'mine_order'", TextView.class);
        mMineOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_doctor, "field 'mine_doctor' and method 'onViewClicked'");
        target.mine_doctor = Utils.castView(view, R.id.mine_doctor, "field 'mine_doctor'", TextView.class);
        mMineDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_prescription, "field 'mine_prescription' and method 'onViewClicked'");
        target.mine_prescription = Utils.castView(view, R.id.mine_prescription, "field 'mine_prescription'", TextView.class);
        mMinePrescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_privacy, "field 'mine_privacy' and method 'onViewClicked'");
        target.mine_privacy = Utils.castView(view, R.id.mine_privacy, "field 'mine_privacy'", TextView.class);
        mMinePrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two count views are display-only, so no View reference is stored for them and
        // unbind only nulls the target fields.
        target.mine_coupon_number = Utils.findRequiredViewAsType(source, R.id.mine_coupon_number, "field 'mine_coupon_number'", TextView.class);
        target.mine_integral_number = Utils.findRequiredViewAsType(source, R.id.mine_integral_number, "field 'mine_integral_number'", TextView.class);
        // A second right-hand icon, handled like iv_right: a field on the target plus a stored
        // View for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_right1, "field 'iv_right1' and method 'onViewClicked'");
        target.iv_right1 = Utils.castView(view, R.id.iv_right1, "field 'iv_right1'", ImageView.class);
        mIvRight1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a click handler is bound here; the description mentions just the method because the
        // fragment declares no field for this view.
        view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onViewClicked'");
        mMineFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the feedback entry, the live entry exists here only as a listener holder.
        view = Utils.findRequiredView(source, R.id.mine_live, "method 'onViewClicked'");
        mMineLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call through, or the listeners and fields below stay
     * attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target null and throws instead of silently doing nothing, which
        // exposes double-release bugs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are touched, so a failure in the steps below still leaves this
        // object marked as released.
        this.target = null;

        // After this block, any fragment code that reads these fields, such as from a late
        // callback, gets null and must check before use.
        target.tv_title = null;
        target.iv_right = null;
        target.app_title = null;
        target.app_title_setting = null;
        target.mIvLogo = null;
        target.mTvName = null;
        target.layout_user_info = null;
        target.mine_medication_record = null;
        target.mine_collection = null;
        target.mine_share = null;
        target.mine_call_phone = null;
        target.layout_mine_coupon = null;
        target.layout_mine_integral = null;
        target.mine_user_archives = null;
        target.mine_upload_data = null;
        target.mine_address = null;
        target.mine_order = null;
        target.mine_doctor = null;
        target.mine_prescription = null;
        target.mine_privacy = null;
        target.mine_coupon_number = null;
        target.mine_integral_number = null;
        target.iv_right1 = null;

        // Detaching each listener breaks the view-to-listener-to-fragment chain, so a view
        // hierarchy that outlives this binding no longer keeps the fragment alive or calls it.
        mIvRightView.setOnClickListener(null);
        mIvRightView = null;
        mAppTitleSettingView.setOnClickListener(null);
        mAppTitleSettingView = null;
        mLayoutUserInfoView.setOnClickListener(null);
        mLayoutUserInfoView = null;
        mMineMedicationRecordView.setOnClickListener(null);
        mMineMedicationRecordView = null;
        mMineCollectionView.setOnClickListener(null);
        mMineCollectionView = null;
        mMineShareView.setOnClickListener(null);
        mMineShareView = null;
        mMineCallPhoneView.setOnClickListener(null);
        mMineCallPhoneView = null;
        mLayoutMineCouponView.setOnClickListener(null);
        mLayoutMineCouponView = null;
        mLayoutMineIntegralView.setOnClickListener(null);
        mLayoutMineIntegralView = null;
        mMineUserArchivesView.setOnClickListener(null);
        mMineUserArchivesView = null;
        mMineUploadDataView.setOnClickListener(null);
        mMineUploadDataView = null;
        mMineAddressView.setOnClickListener(null);
        mMineAddressView = null;
        mMineOrderView.setOnClickListener(null);
        mMineOrderView = null;
        mMineDoctorView.setOnClickListener(null);
        mMineDoctorView = null;
        mMinePrescriptionView.setOnClickListener(null);
        mMinePrescriptionView = null;
        mMinePrivacyView.setOnClickListener(null);
        mMinePrivacyView = null;
        mIvRight1View.setOnClickListener(null);
        mIvRight1View = null;
        // The feedback and live views have no target field, so this listener reset and null
        // assignment are the only cleanup they get.
        mMineFeedbackView.setOnClickListener(null);
        mMineFeedbackView = null;
        mMineLiveView.setOnClickListener(null);
        mMineLiveView = null;
    }
}
