/*
 * Loads the signed-in user's health record from the server and shows it, and opens an editing or
 * record screen for each section when its row is tapped. onResume calls getData each time the
 * activity returns to the front, so changes made on those screens show up on return. getData
 * replaces the shared data map and surgeryHistory_str, which onClick later passes to the child
 * screens as extras. Submit first checks the shown text for placeholder values, then asks the
 * server for an assistant doctor; on success it opens a RongIM chat with that doctor and finishes.
 */
package com.dordatec.health.other.more.archives;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.entity.RecommendDoctorListResponse;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.PatientListBean;
import com.dordatec.health.other.equipment.BloodPressureInputActivity;
import com.dordatec.health.other.equipment.BloodPressureReadActivity;
import com.dordatec.health.other.equipment.BloodSugarRecordActivity;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.utils.RongIMUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatArchiveActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.iv_back)
	ImageView iv_back;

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

	@BindView(R.id.tv_gaoya)
	TextView tv_gaoya;
	@BindView(R.id.tv_diya)
	TextView tv_diya;

	@BindView(R.id.tv_kong)
	TextView tv_kong;
	@BindView(R.id.tv_can)
	TextView tv_can;

	private SPUtil1 spUtil1;
	private PatientListBean patientListBean;
	Gson gson;
	/**
	 * Starts as an empty map and is replaced by the server's "data" object on each successful
	 * getData; onClick reads the raw habit codes from it.
	 */
	Map<String, Object> data = new HashMap<>();
	List<Map<String, Object>> surgeryHistory;
	/**
	 * JSON text of the surgery history list, built in getData; until the first successful load it
	 * is null, so OperationActivity then receives a null extra.
	 */
	String surgeryHistory_str;
	int i = 1;

	@OnClick({R.id.iv_back,
			  R.id.btn_submit,
			  R.id.rl_info,
			  R.id.ll_smoke,
			  R.id.ll_Alcohol,
			  R.id.ll_flavor,
			  R.id.ll_motion,
			  R.id.ll_sleep,
			  R.id.ll_past,
			  R.id.ll_family,
			  R.id.ll_allergy,
			  R.id.ll_operation,
			  R.id.add_blood,
			  R.id.add_sugar,
			  R.id.to_xuetang,
			  R.id.to_xueya,

	})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.btn_submit:
				Submit();
				break;
			case R.id.rl_info:
				// Passes the currently displayed text of the five body measures, so RulerActivity
				// opens with whatever these views show, loaded or not.
				Intent info = new Intent(this, RulerActivity.class);
				info.putExtra("height", tv_height.getText().toString());
				info.putExtra("weight", tv_weight.getText().toString());
				info.putExtra("chest", tv_chest.getText().toString());
				info.putExtra("waist", tv_waistline.getText().toString());
				info.putExtra("hipline", tv_hipline.getText().toString());
				startActivity(info);
				break;
			case R.id.ll_smoke:
				Intent smoke = new Intent(this, SmokeActivity.class);
				// data starts empty and is only replaced by a successful getData response. The habit screens
				// receive the raw code for the current choice, so a missing key reaches them as
				// "null".
				smoke.putExtra("isSmoke", String.valueOf(data.get("isSmoke")));
				startActivity(smoke);
				break;
			case R.id.ll_Alcohol:
				Intent drink = new Intent(this, DrinkActivity.class);
				drink.putExtra("isDrink", String.valueOf(data.get("isDrink")));
				startActivity(drink);
				break;
			case R.id.ll_flavor:
				Intent flavor = new Intent(this, FlavorActivity.class);
				flavor.putExtra("tastePreferences", String.valueOf(data.get("tastePreferences")));
				startActivity(flavor);
				break;
			case R.id.ll_motion:
				Intent motion = new Intent(this, MotionActivity.class);
				motion.putExtra("motorHabit", String.valueOf(data.get("motorHabit")));
				startActivity(motion);
				break;
			case R.id.ll_sleep:
				Intent sleep = new Intent(this, SleepActivity.class);
				sleep.putExtra("sleepTime", String.valueOf(data.get("sleepTime")));
				startActivity(sleep);
				break;
			case R.id.ll_past:
				// The past, family and allergy screens get no extras and must load their own
				// state.
				Intent past = new Intent(this, PastillnessActivity.class);
				startActivity(past);
				break;
			case R.id.ll_family:
				Intent family = new Intent(this, FamilyillnessActivity.class);
				startActivity(family);
				break;
			case R.id.ll_allergy:
				Intent allergy = new Intent(this, AllergyActivity.class);
				startActivity(allergy);
				break;
			case R.id.ll_operation:
				Intent operation = new Intent(this, OperationActivity.class);
				// Unlike the habit screens, this one gets the whole surgery list as a JSON string
				// rather than a single code.
				operation.putExtra("surgeryHistory", surgeryHistory_str);
				startActivity(operation);
				break;
			case R.id.add_blood:
				startActivity(new Intent(this, BloodPressureInputActivity.class));
				break;
			case R.id.add_sugar:
				startActivity(new Intent(this, EditSugarActivity.class));
				break;
			case R.id.to_xuetang:
				// These two screens are started through their own static helpers instead of an
				// Intent built here.
				BloodSugarRecordActivity.actionActivity(this);
				break;
			case R.id.to_xueya:
				BloodPressureReadActivity.actionActivity(this);
				break;
			default:
				break;
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		StatusBarUtil.setRootViewFitsSystemWindows(this, true);
		StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
		//状态栏使用深色文字图标风格
		StatusBarUtil.setStatusBarDarkTheme(this, true);

		iv_back.setVisibility(View.VISIBLE);
		tv_title.setVisibility(View.VISIBLE);
		initToolbar("健康档案");
		// Submit reads the user id from spUtil1, so it relies on this having run first.
		spUtil1 = SPUtil1.newInstance(this);
		gson = new Gson();
		patientListBean = new PatientListBean();
		patientListBean.setUserId(spUtil1.getId());

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_chat_archive;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume, not only in initView, is what refreshes the views after a
		// child screen saves changes.
		getData();
	}

	private void Submit() {
		// The checks compare shown text with literal values ("0" for chest, "--" for tv_gaoya and
		// tv_kong), so they pass only once other text has been put in those views. For example, if
		// the record has no bloodPressure object, tv_gaoya is never set by getData and Submit
		// stops at the second toast.
		if (tv_chest.getText().toString().equals("0")) {
			ToastUtils.show(this, "请完善基础数据");
			return;
		}
		if (tv_gaoya.getText().toString().equals("--")) {
			ToastUtils.show(this, "请完善血压信息");
			return;
		}
		if (tv_kong.getText().toString().equals("--")) {
			ToastUtils.show(this, "请完善血糖信息");
			return;
		}
		// Tagging the request with the activity lets OkGo find or cancel it by that tag.
		OkGo.<String>get(API.GET_DOCTOR_ASS)
				.params("userId", spUtil1.getId())
				.tag(this)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						try {
							String json = response.body();//请求成功返回的数据,形式为json
							Gson converts = new Gson();
							// Parsing into a raw Map leaves nested objects as maps and JSON
							// numbers as Double, which is why every field is compared and shown
							// through String.valueOf.
							Map<String, Object> json_map = converts.fromJson(json, new TypeToken<Map>() {
							}.getType());
							if (String.valueOf(json_map.get("status")).equals("1")) {
								Map<String, Object> map = (Map<String, Object>) json_map.get("data");
								// String.valueOf makes a JSON boolean true and the string "true"
								// both match.
								if (String.valueOf(map.get("flag")).equals("true")) {
									Map<String, Object> doctorMap = (Map<String, Object>) map.get("assistant");
									// Only the doctor id and name are filled in before the bean is
									// handed to RongIMUtils.chat2Doctor; finish then closes this
									// screen behind the chat.
									RecommendDoctorListResponse.ResultBean.RecommendDoctorBean bean = new RecommendDoctorListResponse.ResultBean.RecommendDoctorBean();
									bean.setDoctorId(String.valueOf(doctorMap.get("doctorId")));
									bean.setDoctorName(String.valueOf(doctorMap.get("doctorName")));
									RongIMUtils.chat2Doctor(ChatArchiveActivity.this, bean, "");
									finish();
								} else {
									ToastUtils.show(ChatArchiveActivity.this, "请完善健康档案所有信息");
								}
							}
						} catch (Exception e) {
							// A malformed body or a missing or mistyped "data" or "assistant"
							// entry ends here with only a stack trace and no message to the user.
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
					}

				});
	}

	private void getData() {
		SPUtil1 sp = SPUtil1.newInstance(this);
		OkGo.<String>get(API.GET_HEALTH_HealthRecord)
				.params("userId", sp.getId())
				.tag(this)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						try {
							String json = response.body();//请求成功返回的数据,形式为json
							Gson converts = new Gson();
							Map<String, Object> json_map = converts.fromJson(json, new TypeToken<Map>() {
							}.getType());
							// Logs the whole parsed response.
							Log.e("KSKSKFNWF", "---" + json_map);
							if (String.valueOf(json_map.get("status")).equals("1")) {
								// Replaces the map that onClick reads, so the extras sent to the
								// habit screens follow the latest load.
								data = (Map<String, Object>) json_map.get("data");

								// String.valueOf turns a missing key or JSON null into "null", so
								// such fields leave the view's current text in place. Numbers
								// arrive as Double, so a height of 170 is shown as "170.0".
								if (!(String.valueOf(data.get("height")) == null || String.valueOf(data.get("height")).equals("null"))) {
									tv_height.setText(String.valueOf((data.get("height"))));
								}
								if (!(String.valueOf(data.get("weight")) == null || String.valueOf(data.get("weight")).equals("null"))) {
									tv_weight.setText(String.valueOf((data.get("weight"))));
								}
								if (!(String.valueOf(data.get("chest")) == null || String.valueOf(data.get("chest")).equals("null"))) {
									tv_chest.setText(String.valueOf((data.get("chest"))));
								}
								if (!(String.valueOf(data.get("waistline")) == null || String.valueOf(data.get("waistline")).equals("null"))) {
									tv_waistline.setText(String.valueOf((data.get("waistline"))));
								}
								if (!(String.valueOf(data.get("hipline")) == null || String.valueOf(data.get("hipline")).equals("null"))) {
									tv_hipline.setText(String.valueOf((data.get("hipline"))));
								}

								// The labels use the "…Info" keys, while onClick sends the
								// matching raw keys such as isSmoke to the editing screens.
								if (!(String.valueOf(data.get("isSmokeInfo")) == null || String.valueOf(data.get("isSmokeInfo")).equals("null"))) {
									tv_smoke.setText(String.valueOf((data.get("isSmokeInfo"))));
								}
								if (!(String.valueOf(data.get("isDrinkInfo")) == null || String.valueOf(data.get("isDrinkInfo")).equals("null"))) {
									tv_drink.setText(String.valueOf((data.get("isDrinkInfo"))));
								}
								if (!(String.valueOf(data.get("tastePreferencesInfo")) == null || String.valueOf(data.get("tastePreferencesInfo")).equals("null"))) {
									tv_flavor.setText(String.valueOf((data.get("tastePreferencesInfo"))));
								}
								if (!(String.valueOf(data.get("motorHabitInfo")) == null || String.valueOf(data.get("motorHabitInfo")).equals("null"))) {
									tv_motion.setText(String.valueOf((data.get("motorHabitInfo"))));
								}
								if (!(String.valueOf(data.get("sleepTimeInfo")) == null || String.valueOf(data.get("sleepTimeInfo")).equals("null"))) {
									tv_sleep.setText(String.valueOf((data.get("sleepTimeInfo"))));
								}
								if (!(String.valueOf(data.get("pastMedicalHistoryInfo")) == null || String.valueOf(data.get("pastMedicalHistoryInfo")).equals("null"))) {
									tv_past.setText(String.valueOf((data.get("pastMedicalHistoryInfo"))));
								}
								if (!(String.valueOf(data.get("familyMedicalHistoryInfo")) == null || String.valueOf(data.get("familyMedicalHistoryInfo")).equals("null"))) {
									tv_family.setText(String.valueOf((data.get("familyMedicalHistoryInfo"))));
								}
								if (!(String.valueOf(data.get("allergicHistoryInfo")) == null || String.valueOf(data.get("allergicHistoryInfo")).equals("null"))) {
									tv_allergy.setText(String.valueOf((data.get("allergicHistoryInfo"))));
								}
								//手术史
								surgeryHistory = (List<Map<String, Object>>) data.get("surgeryHistory");
								// Gson writes a missing list as the text "null", so in that case
								// OperationActivity receives "null" rather than an empty array.
								surgeryHistory_str = gson.toJson(surgeryHistory);

								// This has its own try so that a missing or malformed
								// bloodPressure object skips only the two blood pressure views and
								// leaves the rest of the load intact. Both values go through
								// AndroidUtils.getdouletoInt before display, unlike the blood
								// sugar values below.
								try {
									Map<String, Object> bloodPressure = (Map<String, Object>) data.get("bloodPressure");
									tv_gaoya.setText(AndroidUtils.getdouletoInt(String.valueOf(bloodPressure.get("hyper"))) + "");
									tv_diya.setText(AndroidUtils.getdouletoInt(String.valueOf(bloodPressure.get("hypo"))) + "");
								} catch (Exception e) {
									e.printStackTrace();
								}


								// This is guarded separately for the same reason; the blood sugar
								// values are shown exactly as parsed, so a value of 5.6 displays
								// as "5.6".
								try {
									Map<String, Object> bloodSugar = (Map<String, Object>) data.get("bloodSugar");
									tv_kong.setText(String.valueOf(bloodSugar.get("beforeMealBloodSugar")));
									tv_can.setText(String.valueOf(bloodSugar.get("afterMealBloodSugar")));
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} catch (Exception e) {
							// Any other failure while reading the response ends here, leaving the
							// views and data as they were before this load.
							e.printStackTrace();
						}
					}
				});
	}
}
