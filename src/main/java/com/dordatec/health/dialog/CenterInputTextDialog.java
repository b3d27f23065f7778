/*
 * Shows a centered, cancelable text-entry dialog stretched to the screen width, prefilled from the
 * constructor's content, with a clear icon that empties the field. When the keyboard reports done,
 * the current text goes to the OnEditTextDone callback declared here, which CenterHintInputDialog
 * reuses. The dialog does not close itself on done.
 */
package com.dordatec.health.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.utils.ScreenUtils;

public class CenterInputTextDialog extends Dialog {
    private ImageView iv_clear;
    private EditText etv_input;
    private View dialogView;
    private String content;
    private OnEditTextDone mOnEditTextDone;

    public CenterInputTextDialog(@NonNull Context context, String content) {
        super(context, R.style.bg_transparent_dialog);
        this.content = content;
        initViews();
    }

    public CenterInputTextDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }


    private void initViews() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_center_input, null, false);
        etv_input = dialogView.findViewById(R.id.etv_input);
        iv_clear = dialogView.findViewById(R.id.iv_clear);

        // Prefills the field before the view is attached. With the themeResId constructor, content
        // stays null and the field starts empty.
        etv_input.setText(content);
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the text in place without closing the dialog.
                etv_input.getText().clear();
            }
        });

        setContentView(dialogView);
        ((View) dialogView.getParent()).setBackgroundColor((ContextCompat.getColor(getContext(), R.color.transparent)));
        // Unlike the hint dialogs, back and outside taps close this one, and the callback is not
        // called when that happens.
        setCancelable(true);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - 0;
        dialogView.setLayoutParams(layoutParams);

        etv_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Action value 0 also covers a hardware Enter key. Returning true stops TextView
                // from running its default, such as hiding the keyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (null != mOnEditTextDone) {
                        mOnEditTextDone.onTextDone(etv_input.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnEditTextDone(OnEditTextDone mOnEditTextDone) {
        this.mOnEditTextDone = mOnEditTextDone;
    }

    /**
     * Receives the field's full text as a String.
     */
    public interface OnEditTextDone {
        void onTextDone(String name);
    }
}
