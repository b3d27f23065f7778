/*
 * Shows a bottom sheet with a title, icon, message and confirm and cancel actions, all built in
 * the constructor so the setters can be called right after it. Cancel dismisses the sheet unless
 * the caller supplies a cancel listener, which then replaces the dismiss. Confirm has no default
 * action and runs only what setConfirmClickListener installs.
 */
package com.dordatec.health.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatec.health.R;

public class BottomWarnDialog extends BottomSheetDialog {

    public static final int TYPE_DEFAULT = 0;


    private TextView tv_dialog_title;
    private ImageView iv_warn_icon;
    private TextView tv_content;
    private TextView tv_sure;
    private TextView tv_cancel;
    private Context context;
    private int type;
    private View dialogView;
    private View.OnClickListener onCancelClickListener;

    public BottomWarnDialog(@NonNull Context context) {
        this(context, TYPE_DEFAULT);
    }

    public BottomWarnDialog(@NonNull Context context, int type) {
        super(context);
        this.context = context;
        // The constructor stores type but does not branch on it.
        this.type = type;
        initViews();
    }


    private void initViews() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_warn, null, false);
        tv_dialog_title = dialogView.findViewById(R.id.tv_dialog_title);
        iv_warn_icon = dialogView.findViewById(R.id.iv_warn_icon);
        tv_content = dialogView.findViewById(R.id.tv_content);
        tv_sure = dialogView.findViewById(R.id.tv_sure);
        tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        setContentView(dialogView);
        ((View) dialogView.getParent()).setBackgroundColor((ContextCompat.getColor(context, R.color.transparent)));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A custom cancel listener takes over completely, so it must call dismiss itself
                // if the sheet should close.
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(view);
                } else {
                    BottomWarnDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * This overloads Dialog.setTitle rather than overriding it. A String argument selects this
     * method and writes into the layout's title view, while a CharSequence or resource id still
     * goes to the window title.
     */
    public void setTitle(String title) {
        tv_dialog_title.setText(title);
    }

    public void setMessage(String message) {
        tv_content.setText(message);
    }

    public void setWarnIcon(int resId) {
        iv_warn_icon.setImageResource(resId);
    }

    public void setConfirmClickListener(View.OnClickListener onClickListener) {
        // The listener is attached straight to the view, so calling this again replaces the
        // previous one, and any dismissing is the listener's job.
        tv_sure.setOnClickListener(onClickListener);
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
}
