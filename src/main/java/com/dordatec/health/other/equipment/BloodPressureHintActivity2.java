/*
 * Shows one blood pressure reading passed in as two extras, with a verdict and advice.
 * actionActivity packs the high and low values into the intent. initView reads them back and
 * displays both. It then asks BloodPressureUtils for a level and a hint text and picks a
 * background from the level. The back arrow and the confirm button both close the screen.
 */
package com.dordatec.health.other.equipment;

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
    TextView  app_title;

    /**
     * Both ids fall through to the same finish call.
     */
    @OnClick({R.id.app_title_back,R.id.tv_yes_i_know})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
            case R.id.tv_yes_i_know:
                finish();
                break;
            default:
                break;
        }

    }
    /**
     * A null high or low is stored as a null extra, and initView then reads it back as the default
     * 0.
     */
    public static void actionActivity(Context context,Double high,Double low) {
        Intent intent = new Intent(context, BloodPressureHintActivity2.class);
        intent.putExtra("highBloodPressure",high);
        intent.putExtra("lowBloodPressure",low);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_pressure_hint;
    }

    @BindView(R.id.blood_pre_hei)
    TextView blood_pre_hei;

    @BindView(R.id.blood_pre_low)
    TextView blood_pre_low;
    @BindView(R.id.tv_blood_pressure)
    TextView tv_blood_pressure;
    @BindView(R.id.tv_blood_pressure_hint)
    TextView tv_blood_pressure_hint;
    @BindView(R.id.tv_yes_i_know)
    TextView tv_yes_i_know;

    @BindView(R.id.blood_pre_layout)
    RelativeLayout blood_pre_layout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title.setText("测量结果");

        // Missing extras default to 0, so the screen still renders with a reading of 0.0 / 0.0.
        double highDouble = getIntent().getDoubleExtra("highBloodPressure",0);
        double lowDouble = getIntent().getDoubleExtra("lowBloodPressure",0);
        blood_pre_hei.setText(String.valueOf(highDouble));
        blood_pre_low.setText(String.valueOf(lowDouble));

        int level;
        // Only level 1 counts as normal. Every other value, including ones the background branch
        // below does not name, gets the hypertension label.
        level = BloodPressureUtils.getBloodPressureLevel3(highDouble, lowDouble);
        String str = "正常";
        if (1 != level) {
            str = "高血压";
        }
        str = "判定结果为:" + str;
        tv_blood_pressure.setText(str);

        // The hint lookup takes ints. intValue truncates toward zero, so 139.9 is passed as 139.
        String bloodPressureHintByBloodPressure = BloodPressureUtils.getBloodPressureHintByBloodPressure(new Double(highDouble).intValue(), new Double(lowDouble).intValue());
        tv_blood_pressure_hint.setText(bloodPressureHintByBloodPressure);
        //判定结果为血压正常：
        if (1 == level) {
            // Levels 1 and 2 each get their own background, and any other level falls through to
            // the third.
            blood_pre_layout.setBackgroundResource(R.mipmap.ic_bg_celiang_z);
        } else if (2 == level) {
            blood_pre_layout.setBackgroundResource(R.mipmap.ic_bg_celiang_h);
        } else {
            blood_pre_layout.setBackgroundResource(R.mipmap.ic_bg_celiang_l);
        }
    }

}
