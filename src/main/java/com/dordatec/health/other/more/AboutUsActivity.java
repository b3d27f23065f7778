/*
 * Shows the app name and installed version in the shared input layout, and runs the update check
 * on demand.
 */
package com.dordatec.health.other.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.main.model.MainModel;
import com.dordatec.health.utils.PackageUtils;

/**
 * The installed version, and a check for a newer one (which offers the update dialog).
 */
public class AboutUsActivity extends BaseActivity {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        // Reuses the generic input screen; here the info text is switched on and the button is
        // relabelled.
        return R.layout.c3_activity_input;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText("版本更新");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView info = findViewById(R.id.c3_info);
        info.setVisibility(View.VISIBLE);
        // PackageUtils supplies the version name and the v prefix is added here, so 1.0 shows as
        // v1.0.
        info.setText(getString(R.string.app_name) + "\n当前版本：v" + PackageUtils.getAppVersionName(this));
        Button button = findViewById(R.id.c3_button);
        button.setText("检查更新");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press sends a fresh request. The dialog comes only when the server's
                // version name differs from the installed one; a matching version gets nothing
                // further from checkAppUpData.
                MainModel.checkAppUpData(AboutUsActivity.this);
            }
        });
    }
}
