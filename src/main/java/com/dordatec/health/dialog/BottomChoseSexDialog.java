/*
 * Bottom sheet for picking a sex. The constructor inflates c3_dialog_chose_sex and wires cancel to
 * dismiss. The caller attaches its own listeners to the man and woman rows.
 */
package com.dordatec.health.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dordatec.health.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet to choose 男 or 女; cancel closes it.
 */
public class BottomChoseSexDialog extends BottomSheetDialog {
    private final View dialogView;

    public BottomChoseSexDialog(@NonNull Context context) {
        super(context);
        dialogView = LayoutInflater.from(context).inflate(R.layout.c3_dialog_chose_sex, null, false);
        setContentView(dialogView);
        dialogView.findViewById(R.id.c3_sex_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener on the row. Nothing here dismisses the sheet, so the caller's
     * listener must close it.
     */
    public void setOnManClickListener(View.OnClickListener listener) {
        dialogView.findViewById(R.id.c3_sex_man).setOnClickListener(listener);
    }

    public void setOnWomenClickListener(View.OnClickListener listener) {
        dialogView.findViewById(R.id.c3_sex_women).setOnClickListener(listener);
    }
}
