/*
 * Shows today's reading for one of three record kinds, chosen by the type given at construction.
 * initView sets the date label and the hint text for that kind, and hides the title button unless
 * type is 1. onResume refreshes the today card. Blood pressure and blood sugar come from a network
 * query, and type 2 reads ECG records kept locally through MMKVUtils. Clicks route to an input or
 * measuring screen picked by the same type. The queries read spUtil1, which initView assigns.
 */
package com.dordatec.health.other.equipment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.ble.DeviceControlActivity;
import com.dordatec.health.entity.BloodPressureLineDataResponse;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseFragment;
import com.dordatec.health.other.equipment.bean.BloodSugarRecordBean;
import com.dordatec.health.other.equipment.bean.RecordBean3;
import com.dordatec.health.other.utils.MMKVUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.SearchDate;
import com.dordatec.health.utils.BloodPressureUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class EquipmentItemFragment extends BaseFragment {


    @BindView(R.id.equipment_action)
    TextView equipment_action;        //标题栏的右侧按钮
    @BindView(R.id.blood_pre_time)
    TextView blood_pre_time;
    @BindView(R.id.equipment_action_info)
    TextView equipment_action_info;
    @BindView(R.id.equipment_action2)
    TextView equipment_action2;
    @BindView(R.id.today_record_no)
    TextView today_record_no;
    @BindView(R.id.today_record_content)
    LinearLayout today_record_content;
    @BindView(R.id.today_record_value)
    TextView today_record_value;
    @BindView(R.id.today_record_start)
    TextView today_record_start;
    @BindView(R.id.blood_pre_action_group)
    RelativeLayout blood_pre_action_group;
    /**
     * Selects the branch in click, initView and onResume. A value other than 1, 2 or 3 leaves the
     * hint text unset and makes onResume fetch nothing.
     */
    private int type = 1;  //1 血压记录    2 心电记录  3 血糖记录

    SPUtil1 spUtil1;
    /**
     * Start of today as given by SearchDate(0). It is shown in blood_pre_time and sent as both
     * bounds of the blood pressure query.
     */
    private String todayDate;

    public EquipmentItemFragment() {
    }

    /**
     * type lives only in this field, not in the fragment arguments, so an instance made by the
     * no-argument constructor keeps the default of 1.
     */
    public EquipmentItemFragment(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipment_item;
    }

    /**
     * The title button acts only for type 1, and initView hides it for the other types. The second
     * button opens device control, heart rate or blood sugar, by type.
     */
    @OnClick({R.id.equipment_action2, R.id.equipment_action})
    @SuppressLint("CheckResult")
    public void click(View v) {
        switch (v.getId()) {
            case R.id.equipment_action:
                if (type == 1) {
                    BloodPressureInputActivity.actionActivity(getActivity());
                }
                break;
            case R.id.equipment_action2:
                if (type == 1) {
                    DeviceControlActivity.actionStart(getContext());
                } else if (type == 2) {
                    HeartRateActivity.actionActivity(getContext());
                } else if (type == 3) {
                    BloodSugarActivity.actionActivity(getContext());
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        spUtil1 = SPUtil1.newInstance(getActivity());


        // 右侧按钮 - 仅血压可以录入
        equipment_action.setVisibility(View.VISIBLE);
        // Computed once per initView, so the date shown and queried stays fixed while the view
        // lives.
        todayDate = new SearchDate(0).getStartTime();
        blood_pre_time.setText(todayDate);
        // The button is first made visible and then hidden here for types 2 and 3, so only blood
        // pressure offers manual entry.
        if (type != 1) {
            equipment_action.setVisibility(View.GONE);
        }
        if (type == 1) {
            equipment_action_info.setText("系统记录数据后，会针对您的每次血压指数，给予个性化的健康指导。");
        } else if (type == 2) {
            equipment_action_info.setText("系统记录数据后，会针对您的每次心电指数，给予个性化的健康指导。");
        } else if (type == 3) {
            equipment_action_info.setText("系统记录数据后，会针对您的每次血糖指数，给予个性化的健康指导。");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so a record entered on a screen opened from click
        // is picked up on return.
        if (type == 1) {
            getTodayData();
        } else if (type == 2) {
            getEcgTodayData();
        } else if (type == 3) {
            getBloodSugarTodayData();
        }
    }

    /**
     * 获取血糖数据
     */
    private void getBloodSugarTodayData() {
        // The same start-of-day value is sent as both bounds of the query, and only the first page
        // of 20 records is asked for.
        OkGo.<BloodSugarRecordBean>get(API.GET_USER_BLOODSUGAR)
                .params("userId", spUtil1.getId())
                .params("queryTimeStart", new SearchDate(0).getStartTime())
                .params("queryTimeEnd", new SearchDate(0).getStartTime())
                .params("start", 0)
                .params("limit", 20)
                .execute(new JsonCallback<BloodSugarRecordBean>(getContext(), false) {
                    @Override
                    public void onSuccess(Response<BloodSugarRecordBean> response) {
                        List<BloodSugarRecordBean.DataBean> data = response.body().getData();
                        if (data != null) {
                            if (data.size() > 0) {
                                // Only the first record is shown, formatted with at most two
                                // decimals: "5.678" becomes 5.68 and "6.0" becomes 6. Null or
                                // empty data leaves the card unchanged, and unlike blood pressure
                                // no visibility is switched.
                                String value = new DecimalFormat("#.##")
                                        .format(Double.valueOf(data.get(0).getBloodSugar()));
                                today_record_no.setText(value + "\n" + "mmol");
                            }
                        }
                    }
                });
    }

    /**
     * 获取今日心电数据
     */
    private void getEcgTodayData() {
        // The last element of the stored list is the one displayed. An empty list leaves the card
        // text as it was.
        ArrayList<RecordBean3> ecgData = MMKVUtils.getEcgData();
        if (ecgData.size() > 0) {
            String heartRateS = ecgData.get(ecgData.size() - 1).getHeartRate();
            today_record_no.setText(heartRateS + "\n" + "次/分");
        }
    }

    /**
     * 获取当天血压数据
     */
    private void getTodayData() {


        // Uses the API class from the myapp package, not the one imported above, and sends the
        // token and loginUserId together with the fixed date as both bounds.
        OkGo.<BloodPressureLineDataResponse>get(com.dordatec.health.myapp.API.GET_BLOOD_PRESSURE_LINE_DATA)
                .params("_token", spUtil1.getToken())
                .params("queryTimeStart", todayDate)
                .params("queryTimeEnd", todayDate)
                .params("loginUserId", spUtil1.getId())
                .execute(new JsonCallback<BloodPressureLineDataResponse>(getContext(), false) {
                    @Override
                    public void onSuccess(Response<BloodPressureLineDataResponse> response) {
                        Log.e("TAG", "onSuccess: "+new Gson().toJson(response.body() ));
                        BloodPressureLineDataResponse body = response.body();
                        // A missing body or data list shows the no-record view, the same as an
                        // empty list in the else branch below.
                        if (body == null||body.getData()==null) {
                            today_record_no.setVisibility(View.VISIBLE);
                            today_record_content.setVisibility(View.GONE);
                            return;
                        }
                        List<BloodPressureLineDataResponse.BloodPressure> data = body.getData();
                        if (data.size() > 0) {
                            // 有当天血压数据
                            BloodPressureLineDataResponse.BloodPressure item = data.get(0);
                            today_record_no.setVisibility(View.GONE);
                            today_record_content.setVisibility(View.VISIBLE);
                            today_record_value.setText(
                                    item.getHyper() + "" +
                                            "/" + item.getHypo() + "");
                            // Both values pass through String.valueOf and then Double.valueOf
                            // before grading. Only level 1 gets the normal label, and every other
                            // level gets the high label.
                            int blood_pressure = BloodPressureUtils.getBloodPressureLevel3(Double.valueOf(String.valueOf(item.getHyper())),
                                    Double.valueOf(String.valueOf(item.getHypo())));
                            today_record_start.setText(blood_pressure==1?"正常":"偏高");
                        } else {
                            today_record_no.setVisibility(View.VISIBLE);
                            today_record_content.setVisibility(View.GONE);
                        }
                    }
                });
    }


}
