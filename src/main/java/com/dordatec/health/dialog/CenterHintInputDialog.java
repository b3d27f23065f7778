/*
 * Shows a centered, non-cancelable dialog with a title, a text field prefilled from the
 * constructor's content, and left and right buttons, stretched to the full screen width. Each
 * button runs its listener if one is set and otherwise dismisses. The keyboard's done action
 * instead passes the field's current text to an OnEditTextDone callback, the interface declared in
 * CenterInputTextDialog. The caller can also read the text at any time through getEtv_message.
 */
package com.dordatec.health.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.utils.ScreenUtils;

public class CenterHintInputDialog extends Dialog {

    private TextView tv_title;
    private EditText etv_content;
    private TextView tv_left_btn;
    private TextView tv_right_btn;
    private View dialogView;

    private View.OnClickListener leftBtnClickListener;
    private View.OnClickListener rightBtnClickListener;
    private CenterInputTextDialog.OnEditTextDone mOnEditTextDone;

    private String content;

    /**
     * content must be assigned before initViews, which reads it to prefill the field.
     */
    public CenterHintInputDialog(@NonNull Context context, String content) {
        super(context, R.style.bg_transparent_dialog);
        this.content = content;
        initViews();
    }

    /**
     * This constructor leaves content null, so the field starts empty.
     */
    public CenterHintInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }


    private void initViews() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_center_hint_input, null, false);
        tv_title = dialogView.findViewById(R.id.tv_title);
        etv_content = dialogView.findViewById(R.id.etv_content);
        tv_left_btn = dialogView.findViewById(R.id.tv_left_btn);
        tv_right_btn = dialogView.findViewById(R.id.tv_right_btn);

        setContentView(dialogView);
        etv_content.setText(content);
        // This guard exists because content.length() would throw when content is null. For "abc"
        // the cursor goes to position 3, after the last character.
        if (!TextUtils.isEmpty(content)) {
            etv_content.setSelection(content.length());
        }
        tv_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        etv_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME_ACTION_UNSPECIFIED is 0, the same value as the IME_NULL reported for a
                // hardware Enter key, so both the soft done key and Enter deliver the text.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (null != mOnEditTextDone) {
                        mOnEditTextDone.onTextDone(etv_content.getText().toString());
                    }
                    // Returning true marks the action handled, so TextView skips its default
                    // handling, such as hiding the keyboard. The dialog stays open unless the
                    // callback dismisses it.
                    return true;
                }
                return false;
            }
        });
        ((View) dialogView.getParent()).setBackgroundColor((ContextCompat.getColor(getContext(), R.color.transparent)));
        // Back and outside taps are ignored, so the buttons or the done callback must close the
        // dialog.
        setCancelable(false);

        // Layout params exist only after setContentView, and the cast requires a FrameLayout
        // parent.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - 0;
        dialogView.setLayoutParams(layoutParams);
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public EditText getEtv_message() {
        return etv_content;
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

    /**
     * Takes the callback type from CenterInputTextDialog, so one implementation can serve both
     * dialogs.
     */
    public void setOnEditTextDone(CenterInputTextDialog.OnEditTextDone mOnEditTextDone) {
        this.mOnEditTextDone = mOnEditTextDone;
    }
}
