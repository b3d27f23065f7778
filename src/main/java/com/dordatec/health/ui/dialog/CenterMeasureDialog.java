/*
 * Shows a full-width, non-cancelable centered panel built from an inflated layout, using a
 * transparent dialog theme unless another theme is given. It sets no text itself: callers fetch
 * the title, device name, hint, action text, start icon and content container through the getters,
 * fill them and attach click handlers, and because back presses and outside touches do nothing
 * they must dismiss it in code.
 */
package com.dordatec.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dordatec.health.R;
import com.dordatec.health.utils.ScreenUtils;

/**
 * 提示信息
 */
public class CenterMeasureDialog extends Dialog {

    private View dialogView;

    private TextView tv_title;
    private ImageView bluetooth_start;
    private TextView tv_action;
    private TextView tv_device_name;
    private TextView tv_hint;
    private FrameLayout dialog_center_layout;


    /**
     * default style
     *
     * @param context
     */
    public CenterMeasureDialog(@NonNull Context context) {
        super(context, R.style.bg_transparent_dialog);
        initViews();
    }

    /**
     * 使用指定主题
     *
     * @param context
     */
    public CenterMeasureDialog(@NonNull Context context, int themeId) {
        super(context, themeId);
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
        ((View) dialogView.getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

        setCancelable(false);
        // 设置dialog宽度为屏幕宽度
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
        // Layout params exist only after setContentView attached the view; the cast expects them
        // to be FrameLayout params, and overriding the width stretches the panel across the whole
        // screen instead of the layout's own width.
        params.width = ScreenUtils.getScreenWidth();
        dialogView.setLayoutParams(params);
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
     * The one getter not named after its field; it returns the frame found as
     * dialog_center_layout.
     */
    public FrameLayout getContentLayout() {
        return dialog_center_layout;
    }
}
