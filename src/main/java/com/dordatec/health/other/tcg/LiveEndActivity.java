/*
 * Shows the end-of-broadcast summary on a shared input layout. It sets the title, reveals the info
 * text built from the "time" and "num" extras, and relabels the layout's button. The back arrow
 * and the button both just close the screen.
 */
package com.dordatec.health.other.tcg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;

/**
 * The summary shown when the anchor ends a live broadcast: its length (extra "time") and the
 * number of viewers (extra "num").
 */
public class LiveEndActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.c3_activity_input;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText("直播已结束");
        // One listener serves both the title's back arrow and the done button, since both only
        // finish the screen.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.app_title_back).setOnClickListener(close);
        TextView info = findViewById(R.id.c3_info);
        info.setVisibility(View.VISIBLE);
        // A missing extra comes back as null, and the concatenation then prints the word "null" in
        // its place.
        info.setText("直播时长：" + getIntent().getStringExtra("time") + "\n观看人数：" + getIntent().getStringExtra("num") + "人");
        Button button = findViewById(R.id.c3_button);
        button.setText("完成");
        button.setOnClickListener(close);
    }
}
