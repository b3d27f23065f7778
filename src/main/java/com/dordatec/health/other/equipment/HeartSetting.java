package com.dordatec.health.other.equipment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;

/**
 * Static page telling how to wear the ECG patch and measure, opened from the scan screen.
 */
public class HeartSetting extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // Static content; this screen loads no data and keeps no state.
        return R.layout.c2_activity_heart_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText(R.string.c2_heart_setting_title);
        // The title bar's back arrow only closes this screen.
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
