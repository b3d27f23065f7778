/*
 * Builds a bottom sheet that shows a title, an icon and a message from an inflated layout, with a
 * close icon in the corner. The constructors inflate and wire the views at once, so the chained
 * setters can be called any time before or after show; the close icon either hands the dialog to a
 * caller-supplied listener or dismisses it.
 */
package com.dordatec.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordatec.health.R;

/**
 * 提示信息
 */
public class BottomHintDialog extends BottomSheetDialog {

    /**
     * The only style value defined; the one-argument constructor passes it.
     */
    public static final int TYPE_DEFAULT = 0;
    private Context context;
    private int type;
    private View dialogView;


    private TextView tv_dialog_title;
    private TextView tv_content;
    private ImageView iv_hint_icon;
    private ImageView iv_dialog_close;
    private BottomBtnClickListener onCancelClickListener;



    /**
     * default style
     *
     * @param context
     */
    public BottomHintDialog(@NonNull Context context) {
        this(context, TYPE_DEFAULT);
    }

    /**
     * 设置底部 dialog 样式
     *
     * @param context
     * @param type    TYPE_DEFAULT 提示信息
     */
    public BottomHintDialog(@NonNull Context context, int type) {
        super(context);
        // Assigned before initViews because inflation reads this field.
        this.context = context;
        this.type = type;
        initViews();
    }


    private void initViews() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_hint, null, false);
        tv_dialog_title = dialogView.findViewById(R.id.tv_dialog_title);
        iv_hint_icon = dialogView.findViewById(R.id.iv_hint_icon);
        tv_content = dialogView.findViewById(R.id.tv_content);
        iv_dialog_close = dialogView.findViewById(R.id.iv_dialog_close);

        // The sheet container becomes the view's parent only once setContentView runs; the next
        // line casts that parent, so it must come after, and clearing its background lets the
        // layout's own shape show.
        setContentView(dialogView);
        ((View) dialogView.getParent()).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set the dialog is not dismissed here; the listener gets the
                // dialog and must dismiss it itself.
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(BottomHintDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }


    /**
     * 提示标题
     *
     * @param title
     */
    public BottomHintDialog setTitle(String title) {
        tv_dialog_title.setText(title);
        return this;
    }

    /**
     * 提示内容
     *
     * @param content
     */
    public BottomHintDialog setMessage(String content) {
        tv_content.setText(content);
        return this;
    }

    /**
     * 提示图标
     *
     * @param warnIconId
     */
    public BottomHintDialog setWarnIcon(@DrawableRes int warnIconId) {
        iv_hint_icon.setImageResource(warnIconId);
        return this;
    }


    /**
     * Pass null to restore the default dismiss-on-close behaviour.
     */
    public BottomHintDialog setOnCancelClickListener(BottomBtnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;
    }


    public interface BottomBtnClickListener {
        void onClick(Dialog dialog);
    }
}
