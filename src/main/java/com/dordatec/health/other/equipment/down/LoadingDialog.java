/*
 * Full-screen styled dialog whose content is the activity_loging layout, attached to the given
 * Activity and built the first time it is shown.
 */
package com.dordatec.health.other.equipment.down;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dordatec.health.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Activity activity) {
        super(activity, R.style.Dialog_FS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loging);
    }
}
