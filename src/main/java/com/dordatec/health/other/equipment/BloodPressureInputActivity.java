/*
 * Lets the user enter a blood pressure reading (upper and lower values, an optional heart rate)
 * and a time, checks it, and posts it to the server with the stored token and user id. Clicks on
 * the back, save and time views all go through click, which hides the keyboard first. Save runs
 * actionUpData, and time opens a picker that writes a formatted date back into the time view. The
 * time view starts at the current time and its text is sent as datetime. On a reply whose status
 * is "1" the screen opens BloodPressureHintActivity2 with the two parsed values and closes itself.
 */
package com.dordatec.health.other.equipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.DateUtil;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.utils.KeyBordUtil;
import com.dordatec.health.utils.ToastShow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BloodPressureInputActivity extends BaseActivity {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.bp_input_max)
    EditText bp_input_max;
    @BindView(R.id.bp_input_min)
    EditText bp_input_min;
    @BindView(R.id.bp_input_heart)
    EditText bp_input_heart;
    @BindView(R.id.bp_input_time)
    TextView bp_input_time;
    @BindView(R.id.bp_input_save)
    TextView bp_input_save;

    /**
     * The keyboard is hidden before the switch, so it closes on every click, including back.
     */
    @OnClick({R.id.app_title_back, R.id.bp_input_save,R.id.bp_input_time})
    void click(View view) {
        KeyBordUtil.hideSoftKeyboard(BloodPressureInputActivity.this);
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.bp_input_save:
                actionUpData();
                break;
            case R.id.bp_input_time:
                showTimePicker(bp_input_time);
                break;
        }
    }

    /**
     * Checks run in this order: both pressure fields filled, both parse as doubles, neither above
     * 240, upper not below lower, then heart rate. The first failure shows a toast and returns
     * before any request is made. Example: 120 and 80 pass, 80 and 120 fail the order check, and
     * 250 and 80 fail the limit. No lower bound is checked, so 0 or negative values pass.
     */
    private void actionUpData() {
        final SPUtil1 spUtil = SPUtil1.newInstance(BloodPressureInputActivity.this);
        final String hyper = bp_input_max.getText().toString();
        final String hypo = bp_input_min.getText().toString();
        String heartrate = bp_input_heart.getText().toString();
        if (TextUtils.isEmpty(hyper) || TextUtils.isEmpty(hypo)) {
            ToastShow.showMessage("高压或低压数据不能为空，请重新填写！");
            return;
        }
        // Text that is not a number is rejected with a toast before any range check.
        double max;
        double min;
        try {
            max = Double.parseDouble(hyper);
            min = Double.parseDouble(hypo);
        } catch (NumberFormatException e) {
            ToastShow.showMessage("高压或低压数据格式不正确，请重新填写！");
            return;
        }
        // The limit is inclusive: 240 passes and 240.5 fails.
        if (max > 240 || min > 240) {
            ToastShow.showMessage("高压或低压最大240");
            return;
        }
        // Equal values pass, since only max < min is rejected.
        if (max < min) {
            ToastShow.showMessage("低压不可大于高压,请重新填写");
            return;
        }
        // heart rate is optional and sent as 0 when left blank
        if(TextUtils.isEmpty(heartrate)){
            heartrate = "0";
        }else{
            double heart;
            try {
                heart = Double.parseDouble(heartrate);
            } catch (NumberFormatException e) {
                ToastShow.showMessage("心率数据格式不正确，请重新填写！");
                return;
            }
            if (!TextUtils.isEmpty(heartrate)&&heart > 180) {
                ToastShow.showMessage("心率输入不能大于180");
                return;
            }
        }
        // The raw strings hyper and hypo are sent rather than the parsed doubles, so "120.0" goes
        // out exactly as typed. The tag ties the request to this activity.
        OkGo.<BaseEntity>post(API.ADD_BLOOD_PRESSURE)
                .tag(BloodPressureInputActivity.this)
                .params("_token", spUtil.getToken())
                .params("hyper", hyper)
                .params("hypo", hypo)
                .params("heartrate", heartrate)
                .params("datetime", bp_input_time.getText().toString())
                .params("loginUserId", spUtil.getId())
                .execute(new JsonCallback2<BaseEntity>(BloodPressureInputActivity.this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity data = response.body();
                        // Only status "1" counts as success. Parsing hyper and hypo again cannot
                        // throw here, because these final strings already parsed before the
                        // request.
                        if (data != null && "1".equals(data.getStatus())) {
                            BloodPressureHintActivity2.actionActivity(BloodPressureInputActivity.this,Double.parseDouble(hyper),Double.parseDouble(hypo));
                            BloodPressureInputActivity.this.finish();
                        } else {
                            ToastShow.showMessage(data.getMessage());
                        }
                    }

                });
    }
    /**
     * Starts this screen with no extras.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, BloodPressureInputActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("输入血压");
        // datetime defaults to now in the same pattern the picker uses, so the server gets one
        // format whichever path set the time.
        bp_input_time.setText(DateUtil.getCurTimeWithFormat("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_pressure_input;
    }

    /**
     * 选择时间
     *
     */
    private void showTimePicker(final TextView monitor_endTime) {
        // A new picker is built on each call. The six true flags enable the year through second
        // columns, which match the pattern the chosen date is formatted with.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                monitor_endTime.setText(format2.format(date));
            }


        }).setType(new boolean[]{true,true,true,true,true,true});

        pvTime.setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                .build().show();
    }
}
