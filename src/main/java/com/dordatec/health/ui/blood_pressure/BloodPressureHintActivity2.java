/*
 * Displays one blood pressure reading passed in through the launching intent. It shows both values
 * as text, a two-way verdict, a hint string and a background chosen by the pressure level.
 * actionActivity is the entry point and packs the extras under the keys that initView reads. The
 * two clickable views bound by the view binding only close the screen.
 */
package com.dordatec.health.ui.blood_pressure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.utils.BloodPressureUtils;

public class BloodPressureHintActivity2 extends BaseActivity {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.blood_pre_hei)
    TextView blood_pre_hei;
    @BindView(R.id.blood_pre_low)
    TextView blood_pre_low;
    @BindView(R.id.tv_blood_pressure)
    TextView tv_blood_pressure;

    @BindView(R.id.tv_blood_pressure_hint)
    TextView tv_blood_pressure_hint;
    @BindView(R.id.blood_pre_layout)
    RelativeLayout blood_pre_layout;
    @BindView(R.id.tv_yes_i_know)
    TextView tv_yes_i_know;

    @OnClick({R.id.app_title_back,R.id.tv_yes_i_know})
    public void click(View v){
        // The back arrow and the acknowledge button do the same thing: each one finishes the
        // activity.
        switch (v.getId()){
            case R.id.app_title_back:
                finish();
                break;
            case R.id.tv_yes_i_know:
                finish();
                break;
        }
    }

    /**
     * 启动这个Activity的Intent
     */
    public static void actionActivity(Context context, Double highBloodPressure,
                                      Double lowBloodPressure) {
        Intent intent = new Intent(context, BloodPressureHintActivity2.class);
        // These keys must match the getDoubleExtra keys in initView, or the screen reads the
        // default instead.
        intent.putExtra("highBloodPressure", highBloodPressure);
        intent.putExtra("lowBloodPressure", lowBloodPressure);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title.setText("测量结果");
        // A missing extra reads as 0, so the screen still renders and shows 0.0.
        double highBloodPressure = getIntent().getDoubleExtra("highBloodPressure", 0);
        double lowBloodPressure = getIntent().getDoubleExtra("lowBloodPressure", 0);
        blood_pre_hei.setText(String.valueOf(highBloodPressure));
        blood_pre_low.setText(String.valueOf(lowBloodPressure));
        int bloodPressureLevel3 = BloodPressureUtils.getBloodPressureLevel3(highBloodPressure, lowBloodPressure);
        // Only level 1 gets the normal label. Every other level is labelled as high blood
        // pressure.
        tv_blood_pressure.setText("判定结果为:" + (bloodPressureLevel3 == 1 ? "正常" : "高血压"));
        String bloodPressureHintByBloodPressure = BloodPressureUtils
                .getBloodPressureHintByBloodPressure(new Double(highBloodPressure).intValue(), new Double(lowBloodPressure).intValue());
        tv_blood_pressure_hint.setText(bloodPressureHintByBloodPressure);


        // The background follows the same level value: levels 1 and 2 each have their own image,
        // and any other value falls through to the third image.
        if (bloodPressureLevel3 == 1) {
            blood_pre_layout.setBackgroundResource(R.mipmap.ic_bg_celiang_z);
        } else if (bloodPressureLevel3 == 2) {
            blood_pre_layout.setBackgroundResource(R.mipmap.ic_bg_celiang_h);
        } else {
            blood_pre_layout.setBackgroundResource(R.mipmap.ic_bg_celiang_l);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_pressure_hint;
    }
}
