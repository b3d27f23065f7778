/*
 * Shows a centered, non-cancelable dialog with a title, a device name, a hint, an action text, an
 * image and an inner frame, stretched to the full screen width. It installs no click handling: the
 * caller fills in and wires every part through the getters. Because back and outside taps are
 * ignored, the caller closes the dialog by calling dismiss.
 */
package com.dordatec.health.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.utils.ScreenUtils;

public class CenterMeasureDialog extends Dialog {

    private TextView tv_title;
    private TextView tv_device_name;
    private TextView tv_hint;
    private TextView tv_action;
    private ImageView bluetooth_start;
    private View dialogView;
    private FrameLayout dialog_center_layout;

    public CenterMeasureDialog(@NonNull Context context) {
        super(context, R.style.bg_transparent_dialog);
        initViews();
    }

    public CenterMeasureDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }


    private void initViews() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_center_measure, null, false);
        tv_title = dialogView.findViewById(R.id.tv_title);
        tv_device_name = dialogView.findViewById(R.id.tv_device_name);
        tv_hint = dialogView.findViewById(R.id.tv_hint);
        tv_action = dialogView.findViewById(R.id.tv_action);
        bluetooth_start = dialogView.findViewById(R.id.action_bluetooth_start);
        dialog_center_layout = dialogView.findViewById(R.id.dialog_center_layout);

        setContentView(dialogView);
        ((View) dialogView.getParent()).setBackgroundColor((ContextCompat.getColor(getContext(), R.color.transparent)));
        setCancelable(false);

        // Layout params exist only once setContentView has attached the view, and a
        // non-FrameLayout parent would make this cast throw.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - 0;
        dialogView.setLayoutParams(layoutParams);
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_device_name() {
        return tv_device_name;
    }

    public TextView getTv_hint() {
        return tv_hint;
    }

    public TextView getTv_action() {
        return tv_action;
    }

    public ImageView getBluetooth_start() {
        return bluetooth_start;
    }

    /**
     * Returns the inner frame, so callers can add their own child views inside the dialog.
     */
    public FrameLayout getContentLayout() {
        return dialog_center_layout;
    }
}
