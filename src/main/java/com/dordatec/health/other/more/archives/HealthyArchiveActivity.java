/*
 * Shows a user's health record screen. Each onResume fetches the record from the server by the
 * stored user id, keeps the parsed map in the field data, and copies its values into the bound
 * text views. A four-tab strip keeps its selected tab in the field i; a tab click restyles the
 * backgrounds, text colours and icons and scrolls the page to a fixed offset. The shared click
 * handler opens editing and history screens, passing values from data, the surgery history JSON or
 * the displayed measurements as intent extras. Because data is filled asynchronously, clicks made
 * before the first successful response see it as null.
 */
package com.dordatec.health.other.more.archives;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.archives.ArchivesListActivity;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.PatientListBean;
import com.dordatec.health.other.equipment.BloodPressureInputActivity;
import com.dordatec.health.other.equipment.BloodPressureReadActivity;
import com.dordatec.health.other.equipment.BloodSugarRecordActivity;
import com.dordatec.health.other.equipment.HeartRateEcgRecordActivity;
import com.dordatec.health.other.more.PrescriptionActivity;
import com.dordatec.health.other.more.UserInfoActivity2;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.MyScrollView;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.health.WebActivity;
import com.dordatec.health.ui.mine.MyMedicationActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * Description: 健康档案
 */
public class HealthyArchiveActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_height)
    TextView tv_height;

    @BindView(R.id.tv_weight)
    TextView tv_weight;

    @BindView(R.id.tv_chest)
    TextView tv_chest;

    @BindView(R.id.tv_waistline)
    TextView tv_waistline;

    @BindView(R.id.tv_hipline)
    TextView tv_hipline;

    @BindView(R.id.tv_smoke)
    TextView tv_smoke;

    @BindView(R.id.tv_drink)
    TextView tv_drink;

    @BindView(R.id.tv_flavor)
    TextView tv_flavor;

    @BindView(R.id.tv_motion)
    TextView tv_motion;

    @BindView(R.id.tv_sleep)
    TextView tv_sleep;

    @BindView(R.id.tv_past)
    TextView tv_past;

    @BindView(R.id.tv_family)
    TextView tv_family;

    @BindView(R.id.tv_allergy)
    TextView tv_allergy;

    /**
     * Filled from the "hyper" entry of the record's bloodPressure object; tv_diya below takes
     * "hypo".
     */
    @BindView(R.id.tv_gaoya)
    TextView tv_gaoya;

    @BindView(R.id.tv_diya)
    TextView tv_diya;

    /**
     * Filled from bloodSugar's beforeMealBloodSugar; tv_can below takes afterMealBloodSugar.
     */
    @BindView(R.id.tv_kong)
    TextView tv_kong;

    @BindView(R.id.tv_can)
    TextView tv_can;

    /**
     * Filled from the record's userName key, not from realName, which analysis() checks.
     */
    @BindView(R.id.user_name)
    TextView user_name;


    @BindView(R.id.tv_jiankang)
    TextView tv_jiankang;

    @BindView(R.id.tv_ziliao)
    TextView tv_ziliao;

    @BindView(R.id.tv_xiguan)
    TextView tv_xiguan;

    @BindView(R.id.tv_shi)
    TextView tv_shi;

    /**
     * The four tab containers. The selected one gets iv_bg_jiangk as its background and the other
     * three get iv_data_bg.
     */
    @BindView(R.id.ll_jiankang)
    LinearLayout ll_jiankang;

    @BindView(R.id.ll_ziliao)
    LinearLayout ll_ziliao;

    @BindView(R.id.ll_xiguan)
    LinearLayout ll_xiguan;

    @BindView(R.id.ll_shi)
    LinearLayout ll_shi;

    /**
     * Target of the tab clicks' scrollTo calls. The offsets are fixed pixel values: 350 for the
     * ll_jiankang tab and 1900 for the other three.
     */
    @BindView(R.id.reading_choices_scroll)
    MyScrollView reading_choices_scroll;

    /**
     * Tab icons. Each has a _true/_false pair of mipmaps, except the ll_jiankang icon, whose
     * selected image is plain iv_jiankang.
     */
    @BindView(R.id.iv_jiankang)
    ImageView iv_jiankang;

    @BindView(R.id.iv_ziliao)
    ImageView iv_ziliao;

    @BindView(R.id.iv_xiguan)
    ImageView iv_xiguan;

    @BindView(R.id.iv_shi)
    ImageView iv_shi;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    /**
     * Created in initView and read for the user id by analysis() and patientListBean; getData
     * makes its own instance instead.
     */
    private SPUtil1 spUtil1;
    /**
     * Created in initView. getData's success callback uses it to turn surgeryHistory back into
     * JSON, so it must exist before the first response arrives.
     */
    Gson gson;
    /**
     * Butter Knife routes clicks on each of these 25 ids here, and every one has a case below, so
     * a new clickable id needs both an entry in this list and a case.
     */
    @OnClick({R.id.ll_ziliao, R.id.ll_xiguan, R.id.ll_shi, R.id.ll_jiankang, R.id.add_blood, R.id.add_sugar,
            R.id.to_xuetang, R.id.to_xueya, R.id.ll_sleep, R.id.ll_motion, R.id.ll_Alcohol, R.id.ll_smoke,
            R.id.ll_allergy, R.id.ll_operation, R.id.ll_family, R.id.ll_past, R.id.ll_flavor, R.id.ll_bianzheng,
            R.id.rl_info,R.id.iv_back,R.id.rl_data,R.id.to_userInfo,R.id.rl_rate_lishi,R.id.rl_drugs,R.id.rl_otc})
    public void onClick(View v) {

        switch (v.getId()) {
            // Tab 1 scrolls to 350 even when it is already selected; the i check only skips
            // restyling that is already in place.
            case R.id.ll_jiankang:
                reading_choices_scroll.scrollTo(0, 350);
                if (i == 1) {
                } else {
                    i = 1;
                    // All four tabs are restyled together so exactly one shows the selected look.
                    // The other three tab cases repeat this with i set to 2, 3 and 4.
                    ll_jiankang.setBackgroundResource(R.mipmap.iv_bg_jiangk);
                    ll_ziliao.setBackgroundResource(R.mipmap.iv_data_bg);
                    ll_xiguan.setBackgroundResource(R.mipmap.iv_data_bg);
                    ll_shi.setBackgroundResource(R.mipmap.iv_data_bg);
                    tv_jiankang.setTextColor(getResources().getColor(R.color.white));
                    tv_ziliao.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_xiguan.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_shi.setTextColor(getResources().getColor(R.color.color_333333));
                    iv_jiankang.setBackgroundResource(R.mipmap.iv_jiankang);
                    iv_ziliao.setBackgroundResource(R.mipmap.iv_ziliao_false);
                    iv_xiguan.setBackgroundResource(R.mipmap.iv_xiguan_false);
                    iv_shi.setBackgroundResource(R.mipmap.iv_shi_false);
                }
                break;
            case R.id.ll_ziliao:
                if (i == 2) {
                } else {
                    i = 2;
                    ll_jiankang.setBackgroundResource(R.mipmap.iv_data_bg);
                    ll_ziliao.setBackgroundResource(R.mipmap.iv_bg_jiangk);
                    ll_xiguan.setBackgroundResource(R.mipmap.iv_data_bg);
                    ll_shi.setBackgroundResource(R.mipmap.iv_data_bg);
                    tv_jiankang.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_ziliao.setTextColor(getResources().getColor(R.color.white));
                    tv_xiguan.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_shi.setTextColor(getResources().getColor(R.color.color_333333));
                    iv_jiankang.setBackgroundResource(R.mipmap.iv_jiankang_false);
                    iv_ziliao.setBackgroundResource(R.mipmap.iv_ziliao_true);
                    iv_xiguan.setBackgroundResource(R.mipmap.iv_xiguan_false);
                    iv_shi.setBackgroundResource(R.mipmap.iv_shi_false);

                }
                // The ll_ziliao, ll_xiguan and ll_shi tabs all scroll to the same 1900 offset, so
                // they differ only in which tab is highlighted.
                reading_choices_scroll.scrollTo(0, 1900);
                break;
            case R.id.ll_xiguan:

                if (i == 3) {
                } else {
                    i = 3;
                    ll_jiankang.setBackgroundResource(R.mipmap.iv_data_bg);
                    ll_ziliao.setBackgroundResource(R.mipmap.iv_data_bg);
                    ll_xiguan.setBackgroundResource(R.mipmap.iv_bg_jiangk);
                    ll_shi.setBackgroundResource(R.mipmap.iv_data_bg);
                    tv_jiankang.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_ziliao.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_xiguan.setTextColor(getResources().getColor(R.color.white));
                    tv_shi.setTextColor(getResources().getColor(R.color.color_333333));
                    iv_jiankang.setBackgroundResource(R.mipmap.iv_jiankang_false);
                    iv_ziliao.setBackgroundResource(R.mipmap.iv_ziliao_false);
                    iv_xiguan.setBackgroundResource(R.mipmap.iv_xiguan_true);
                    iv_shi.setBackgroundResource(R.mipmap.iv_shi_false);

                }
                reading_choices_scroll.scrollTo(0, 1900);
                break;
            case R.id.ll_shi:
                if (i == 4) {
                } else {
                    i = 4;
                    ll_jiankang.setBackgroundResource(R.mipmap.iv_data_bg);
                    ll_ziliao.setBackgroundResource(R.mipmap.iv_data_bg);
                    ll_xiguan.setBackgroundResource(R.mipmap.iv_data_bg);
                    ll_shi.setBackgroundResource(R.mipmap.iv_bg_jiangk);
                    tv_jiankang.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_ziliao.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_xiguan.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_shi.setTextColor(getResources().getColor(R.color.white));
                    iv_jiankang.setBackgroundResource(R.mipmap.iv_jiankang_false);
                    iv_ziliao.setBackgroundResource(R.mipmap.iv_ziliao_false);
                    iv_xiguan.setBackgroundResource(R.mipmap.iv_xiguan_false);
                    iv_shi.setBackgroundResource(R.mipmap.iv_shi_true);
                }
                reading_choices_scroll.scrollTo(0, 1900);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_blood:
                //血压
                startActivity(new Intent(HealthyArchiveActivity.this,
                        BloodPressureInputActivity.class));
                break;
            case R.id.add_sugar:
                //血糖
                startActivity(new Intent(HealthyArchiveActivity.this,
                        EditSugarActivity.class));
                break;
            case R.id.to_xuetang:
                //跳转到血糖
                BloodSugarRecordActivity.actionActivity(this);
                break;
            case R.id.to_xueya:
                //跳转到血压
                BloodPressureReadActivity.actionActivity(this);
                break;
            case R.id.to_userInfo:
                //跳转到个人资料界面
                startActivity(new Intent(HealthyArchiveActivity.this,
                        UserInfoActivity2.class));
                break;
            case R.id.ll_sleep:
                Intent intent = new Intent(HealthyArchiveActivity.this,
                        SleepActivity.class);
                // data is only set after a successful load in getData, so before that response
                // arrives every key reads as missing. A missing key is sent as
                // the text "null", because "" + null gives "null".
                intent.putExtra("sleepTime", "" + (data == null ? null : data.get("sleepTime")));
                startActivity(intent);
                break;
            case R.id.ll_motion:
                Intent intent2 = new Intent(HealthyArchiveActivity.this,
                        MotionActivity.class);
                intent2.putExtra("motorHabit", "" + (data == null ? null : data.get("motorHabit")));
                startActivity(intent2);
                break;
            case R.id.ll_Alcohol:
                //饮酒
                Intent intent3 = new Intent(HealthyArchiveActivity.this,
                        DrinkActivity.class);
                intent3.putExtra("isDrink", "" + (data == null ? null : data.get("isDrink")));
                startActivity(intent3);
                break;
            case R.id.ll_smoke:
                //吸烟
                Intent intent4 = new Intent(HealthyArchiveActivity.this,
                        SmokeActivity.class);
                intent4.putExtra("isSmoke", "" + (data == null ? null : data.get("isSmoke")));
                startActivity(intent4);
                break;
            case R.id.ll_allergy:
                //过敏史
                startActivity(new Intent(HealthyArchiveActivity.this,
                        AllergyActivity.class));
                break;
            case R.id.ll_operation:
                //手术
                Intent operation = new Intent(HealthyArchiveActivity.this,
                        OperationActivity.class);
                operation.putExtra("surgeryHistory", surgeryHistory_str);
                startActivity(operation);
                break;
            case R.id.ll_family:
                //家族
                startActivity(new Intent(HealthyArchiveActivity.this,
                        FamilyillnessActivity.class));
                break;
            case R.id.ll_past:
                //过去
                startActivity(new Intent(HealthyArchiveActivity.this,
                        PastillnessActivity.class));
                break;
            case R.id.ll_flavor:
                //口味
                Intent kouwei = new Intent(HealthyArchiveActivity.this,
                        FlavorActivity.class);
                kouwei.putExtra("tastePreferences", "" + (data == null ? null : data.get("tastePreferences")));
                startActivity(kouwei);
                break;
            case R.id.ll_bianzheng:
                //辨证分析
                analysis();
                break;
            case R.id.rl_info:
                Intent intent1 = new Intent(HealthyArchiveActivity.this,
                        RulerActivity.class);
                // Sends the text currently on screen. Before a load, or for fields the record
                // lacks, the layout's initial text is sent instead of a server value.
                intent1.putExtra("height", tv_height.getText().toString());
                intent1.putExtra("weight", tv_weight.getText().toString());
                intent1.putExtra("chest", tv_chest.getText().toString());
                intent1.putExtra("waist", tv_waistline.getText().toString());

                intent1.putExtra("hipline", tv_hipline.getText().toString());
                startActivity(intent1);
                break;
            case R.id.rl_data:
                // patientListBean holds only the user id set in initView; the rl_otc case passes
                // the same object.
                ArchivesListActivity.actionActivity(this, patientListBean);
                break;
            case R.id.rl_rate_lishi:
                HeartRateEcgRecordActivity.actionActivity(this, "0", "", 0, "", 0, "", "");
                break;
            case R.id.rl_drugs:
                MyMedicationActivity.actionStart(this);
                break;
            case R.id.rl_otc:
                PrescriptionActivity.actionActivity(this, patientListBean);
                break;
        }
    }
   /**
    * Built in initView with just the stored user id; no other field of it is set in this class.
    */
   private PatientListBean patientListBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthy_archive;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("健康档案");

        // Icons start in the tab-1 selected state, matching the initial value of i.
        iv_jiankang.setBackgroundResource(R.mipmap.iv_jiankang);
        iv_ziliao.setBackgroundResource(R.mipmap.iv_ziliao_false);
        iv_xiguan.setBackgroundResource(R.mipmap.iv_xiguan_false);
        iv_shi.setBackgroundResource(R.mipmap.iv_shi_false);
        spUtil1 = SPUtil1.newInstance(this);
        gson = new Gson();
        patientListBean = new PatientListBean();
        patientListBean.setUserId(spUtil1.getId());
    }

    /**
     * Opens the analysis report in WebActivity only when the loaded data holds both realName and
     * idCard. If either is missing, or no load has succeeded, it shows a toast and opens
     * UserInfoActivity2 instead.
     */
    private void analysis() {
        // The data == null test comes first, so data.get is never called on null. A missing key or
        // JSON null makes String.valueOf return the text "null", which the equals test catches.
        if (data == null || String.valueOf(data.get("realName")).equals("null") || String.valueOf(data.get("realName")) == null) {
            ToastUtils.show(this, "请先填写姓名");
            startActivity(new Intent(HealthyArchiveActivity.this,
                    UserInfoActivity2.class));
            return;
        }

        if (String.valueOf(data.get("idCard")).equals("null") || String.valueOf(data.get("idCard")) == null) {
            ToastUtils.show(this, "请先填写身份证号");
            startActivity(new Intent(HealthyArchiveActivity.this,
                    UserInfoActivity2.class));
            return;
        }

        // Values are appended as they are. For example, idCard A, realName B and stored id 7 give
        // BASE_URL +
        // "bodycheck/analysisReport.do?queryArcNo=A&queryName=B&isBound=false&userId=7".
        String url = API.BASE_URL + "bodycheck/analysisReport.do?";
        url += "queryArcNo=" + data.get("idCard");
        url += "&queryName=" + data.get("realName");
        url += "&isBound=false";
        url += "&userId=" + spUtil1.getId();

        WebActivity.actionStart(this, url, "辩证分析检测报告");
    }

    /**
     * Record map from the latest response whose status is "1", and null until then. The click
     * handlers and analysis() read it, so they see whatever the last successful load stored.
     */
    Map<String, Object> data;
    /**
     * Each element is one surgery entry as a Gson-parsed map; the list is kept only to be
     * serialized into surgeryHistory_str.
     */
    List<Map<String, Object>> surgeryHistory;
    /**
     * JSON text handed to OperationActivity as the surgeryHistory extra; null until a load
     * succeeds.
     */
    String surgeryHistory_str;
    @Override
    protected void onResume() {
        // Reloads on every resume, including the first one after creation, so changes made in
        // screens opened from onClick show once the user returns.
        super.onResume();
        getData();
    }

    private void getData() {
        // A separate SPUtil1 instance from the field; the user id sent is the one stored when the
        // request starts.
        SPUtil1 util = SPUtil1.newInstance(this);
        // Asynchronous GET tagged with this activity. The result lands in onSuccess, which updates
        // the views and data, so nothing here may assume data is set when getData returns.
        OkGo.<String>get(com.dordatec.health.http.API.GET_HEALTH_HealthRecord)
                .tag(this)
                .params("userId", util.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String responseData = response.body();
                            Gson gs = new Gson();
                            // Parsed into an untyped map, so Gson stores JSON numbers as Double
                            // and nested objects and arrays as maps and lists, which the casts
                            // below rely on.
                            Map<String, Object> jsonObject = gs.fromJson(responseData, new TypeToken<Map>() {
                            }.getType());

                            Log.e("KSKSKFNWF","---" + jsonObject);
                            // With numbers read as Double, a numeric status 1 would become "1.0".
                            // Only a status sent as the string "1" passes this check; any other
                            // value leaves the views and data unchanged.
                            String status = String.valueOf(jsonObject.get("status"));

                            if (status.equals("1")) {

                                // Stored before the view updates. If "data" is absent, this sets
                                // the field to null and the next data.get throws, which the outer
                                // catch handles, leaving the views as they were.
                                data = (Map<String, Object>) jsonObject.get("data");

                                // Each field is shown only when present and not JSON null, since
                                // both make String.valueOf return "null"; otherwise the view keeps
                                // its earlier text. Numbers arrive as Double, so a height of 170
                                // shows as "170.0".
                                if (String.valueOf(data.get("height")) != null && !String.valueOf(data.get("height")).equals("null")) {
                                    tv_height.setText(String.valueOf(data.get("height")));
                                }
                                if (String.valueOf(data.get("weight")) != null && !String.valueOf(data.get("weight")).equals("null")) {
                                    tv_weight.setText(String.valueOf(data.get("weight")));
                                }
                                if (String.valueOf(data.get("chest")) != null && !String.valueOf(data.get("chest")).equals("null")) {
                                    tv_chest.setText(String.valueOf(data.get("chest")));
                                }
                                if (String.valueOf(data.get("waistline")) != null && !String.valueOf(data.get("waistline")).equals("null")) {
                                    tv_waistline.setText(String.valueOf(data.get("waistline")));
                                }
                                if (String.valueOf(data.get("hipline")) != null && !String.valueOf(data.get("hipline")).equals("null")) {
                                    tv_hipline.setText(String.valueOf(data.get("hipline")));
                                }
                                if (String.valueOf(data.get("isSmokeInfo")) != null && !String.valueOf(data.get("isSmokeInfo")).equals("null")) {
                                    tv_smoke.setText(String.valueOf(data.get("isSmokeInfo")));
                                }
                                if (String.valueOf(data.get("isDrinkInfo")) != null && !String.valueOf(data.get("isDrinkInfo")).equals("null")) {
                                    tv_drink.setText(String.valueOf(data.get("isDrinkInfo")));
                                }
                                if (String.valueOf(data.get("tastePreferencesInfo")) != null && !String.valueOf(data.get("tastePreferencesInfo")).equals("null")) {
                                    tv_flavor.setText(String.valueOf(data.get("tastePreferencesInfo")));
                                }
                                if (String.valueOf(data.get("motorHabitInfo")) != null && !String.valueOf(data.get("motorHabitInfo")).equals("null")) {
                                    tv_motion.setText(String.valueOf(data.get("motorHabitInfo")));
                                }
                                if (String.valueOf(data.get("sleepTimeInfo")) != null && !String.valueOf(data.get("sleepTimeInfo")).equals("null")) {
                                    tv_sleep.setText(String.valueOf(data.get("sleepTimeInfo")));
                                }
                                if (String.valueOf(data.get("pastMedicalHistoryInfo")) != null && !String.valueOf(data.get("pastMedicalHistoryInfo")).equals("null")) {
                                    tv_past.setText(String.valueOf(data.get("pastMedicalHistoryInfo")));
                                }
                                if (String.valueOf(data.get("familyMedicalHistoryInfo")) != null && !String.valueOf(data.get("familyMedicalHistoryInfo")).equals("null")) {
                                    tv_family.setText(String.valueOf(data.get("familyMedicalHistoryInfo")));
                                }
                                if (String.valueOf(data.get("allergicHistoryInfo")) != null && !String.valueOf(data.get("allergicHistoryInfo")).equals("null")) {
                                    tv_allergy.setText(String.valueOf(data.get("allergicHistoryInfo")));
                                }
                                // Called without the "null" check, so a missing headPic reaches
                                // GlideUtils as the text "null".
                                GlideUtils.initCircleCropImage(HealthyArchiveActivity.this, iv_head, String.valueOf(data.get("headPic")));

                                if (String.valueOf(data.get("userName")) != null && !String.valueOf(data.get("userName")).equals("null")) {
                                    user_name.setText(String.valueOf(data.get("userName")));
                                }
                                surgeryHistory = (List<Map<String, Object>>) data.get("surgeryHistory");

                                // Gson.toJson(null) returns the text "null", so a record without
                                // surgeryHistory sends that text rather than a null extra.
                                surgeryHistory_str = gson.toJson(surgeryHistory);

                                // Blood pressure and blood sugar each sit in their own try. A
                                // missing object makes its get throw on null, which leaves only
                                // those two views unchanged while the rest of the load still
                                // applies.
                                try {
                                    Map<String, Object> bloodPressure = (Map<String, Object>) data.get("bloodPressure");
                                    // hyper and hypo pass through String.valueOf as Double text,
                                    // such as "120.0", before AndroidUtils.getdouletoInt receives
                                    // them.
                                    tv_gaoya.setText("" + AndroidUtils.getdouletoInt(String.valueOf(bloodPressure.get("hyper"))));
                                    tv_diya.setText("" + AndroidUtils.getdouletoInt(String.valueOf(bloodPressure.get("hypo"))));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    Map<String, Object> bloodSugar = (Map<String, Object>) data.get("bloodSugar");
                                    // Unlike blood pressure, sugar values are shown as
                                    // String.valueOf gives them, so 6 shows as "6.0" and a missing
                                    // key as "null".
                                    tv_kong.setText(String.valueOf(bloodSugar.get("beforeMealBloodSugar")));
                                    tv_can.setText(String.valueOf(bloodSugar.get("afterMealBloodSugar")));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        } catch (Exception ex) {
                            // Catches parse errors and a null or non-map body and prints the
                            // trace; no message is shown, and the views keep their previous
                            // content.
                            ex.printStackTrace();
                        }
                    }


                });
    }

    /**
     * Selected tab, 1 to 4 in the order ll_jiankang, ll_ziliao, ll_xiguan, ll_shi. It starts at 1
     * to match the icons set in initView, and only the tab click cases change it.
     */
    int i = 1;


}
