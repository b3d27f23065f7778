/*
 * Shows a centered, non-cancelable dialog with a title, a message and left and right buttons,
 * stretched to the full screen width. The caller sets the texts through the view getters. Each
 * button runs its listener if one is set and otherwise dismisses. Back and outside taps are
 * disabled, so the user closes the dialog through these buttons.
 */
package com.dordatec.health.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.utils.ScreenUtils;

public class CenterHintDialog extends Dialog {

    private TextView tv_title;
    private TextView tv_message;
    private TextView tv_left_btn;
    private TextView tv_right_btn;
    private View dialogView;
    private View.OnClickListener leftBtnClickListener;
    private View.OnClickListener rightBtnClickListener;

    public CenterHintDialog(@NonNull Context context) {
        super(context, R.style.bg_transparent_dialog);
        initViews();
    }

    public CenterHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }


    private void initViews() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_center_hint, null, false);
        tv_title = dialogView.findViewById(R.id.tv_title);
        tv_message = dialogView.findViewById(R.id.tv_message);
        tv_left_btn = dialogView.findViewById(R.id.tv_left_btn);
        tv_right_btn = dialogView.findViewById(R.id.tv_right_btn);

        setContentView(dialogView);
        tv_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A set listener replaces the default dismiss, so it must dismiss itself if the
                // dialog should close.
                if (leftBtnClickListener != null) {
                    leftBtnClickListener.onClick(view);
                } else {
                    dismiss();
                }
            }
        });
        tv_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightBtnClickListener != null) {
                    rightBtnClickListener.onClick(view);
                } else {
                    dismiss();
                }
            }
        });
        ((View) dialogView.getParent()).setBackgroundColor((ContextCompat.getColor(getContext(), R.color.transparent)));
        // Blocks the back key and outside taps, so a button listener that never dismisses leaves
        // the dialog open until code closes it.
        setCancelable(false);

        // The content view only has layout params once setContentView has attached it. The cast
        // expects a FrameLayout parent and throws ClassCastException otherwise.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
        // Forces the content to the full screen width reported by ScreenUtils.
        layoutParams.width = ScreenUtils.getScreenWidth() - 0;
        dialogView.setLayoutParams(layoutParams);
    }

    /**
     * The getters hand out the live views, so callers set text, visibility or style on them
     * directly.
     */
    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_message() {
        return tv_message;
    }

    public TextView getTv_left_btn() {
        return tv_left_btn;
    }

    public TextView getTv_right_btn() {
        return tv_right_btn;
    }

    public void setLeftBtnClickListener(View.OnClickListener leftBtnClickListener) {
        this.leftBtnClickListener = leftBtnClickListener;
    }

    public void setRightBtnClickListener(View.OnClickListener rightBtnClickListener) {
        this.rightBtnClickListener = rightBtnClickListener;
    }
}
