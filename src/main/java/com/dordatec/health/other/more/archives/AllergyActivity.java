/*
 * Lets the user record an allergy history as a yes/no choice plus multi-select labels in three
 * categories, loaded from and saved to the server. onCreate wires the views and immediately calls
 * initView, whose GET response sets the yes/no state and hands three child lists to Filldata.
 * Filldata fills the three LabelsViews and preselects flagged items. All three label views add and
 * remove ids in the shared Select_id list. Submit sends the yes/no status with those ids and
 * closes the screen when the server reports success.
 */
package com.dordatec.health.other.more.archives;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 用户健康档案--过敏史
 */

public class AllergyActivity extends Activity {

	private LabelsView labelsView;

	private LabelsView labelsView_shiwu;

	private LabelsView labelsView_jiechu;

	/**
	 * Ids of the currently selected labels across all three label views, as strings; one list
	 * serves every category, so Submit cannot tell which view an id came from.
	 */
	ArrayList<String> Select_id;

	ArrayList<Map<String, Object>> yaowu_list;

	ArrayList<Map<String, Object>> shiwu_list;

	ArrayList<Map<String, Object>> jiechu_list;

	SPUtil1 spUtil1;

	/**
	 * yes and no are both false until the user taps a button or the loaded status sets them; only
	 * yes is read in Submit, so the unset state is submitted the same way as no.
	 */
	private boolean yes = false;

	private boolean no = false;

	Button btn_yes;

	Button btn_no;

	LinearLayout ll_content;

	@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_allergy);

		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT); // 全屏

		spUtil1 = SPUtil1.newInstance(this);

		Select_id = new ArrayList<String>();

		labelsView = findViewById(R.id.labels);

		ll_content=findViewById(R.id.ll_content);

		ImageView iv_back = findViewById(R.id.iv_back);

		Button btn = findViewById(R.id.btn);

		btn_yes = findViewById(R.id.btn_yes);

		btn_no = findViewById(R.id.btn_no);

		// The two buttons act as a radio pair: each sets its own flag, clears the other, swaps the
		// two backgrounds, and shows or hides the label area.
		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				no = true;

				yes = false;

				btn_no.setBackgroundResource(R.drawable.bg_archive);

				btn_yes.setBackgroundResource(R.drawable.bg_archive_fales);

				ll_content.setVisibility(View.GONE);


			}
		});

		btn_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				no = false;

				yes = true;

				btn_no.setBackgroundResource(R.drawable.bg_archive_fales);

				btn_yes.setBackgroundResource(R.drawable.bg_archive);

				ll_content.setVisibility(View.VISIBLE);

			}
		});

		labelsView.setSelectType(LabelsView.SelectType.MULTI);

		labelsView.setMaxSelect(0);

		labelsView.setMinSelect(0);

		labelsView.setOnLabelClickListener((LabelsView.OnLabelClickListener) null);

		labelsView_shiwu = findViewById(R.id.labels_shiwu);

		labelsView_shiwu.setSelectType(LabelsView.SelectType.MULTI);

		labelsView_shiwu.setMaxSelect(0);

		labelsView_shiwu.setMinSelect(0);

		labelsView_shiwu.setOnLabelClickListener((LabelsView.OnLabelClickListener) null);

		labelsView_jiechu = findViewById(R.id.labels_jiechu);

		labelsView_jiechu.setSelectType(LabelsView.SelectType.MULTI);

		labelsView_jiechu.setMaxSelect(0);

		labelsView_jiechu.setMinSelect(0);

		labelsView_jiechu.setOnLabelClickListener((LabelsView.OnLabelClickListener) null);


		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Submit();

			}
		});


		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});

		// Must run after every view and field above is assigned, because the response callback
		// touches the buttons, ll_content and the label views.
		initView();

	}

	/**
	 * 获取过敏史
	 */
	private void initView() {

		// The request sends the fixed id 10 and the stored user id; the response is expected as
		// {status, data:{status, data:[...]}}.
		GetRequest request = OkGo.get(API.GET_Healthy_History).params("id", 10).params("userId", spUtil1.getId());

		request.tag(this).execute(new StringCallback() {

			@Override

			public void onSuccess(Response<String> response) {

				try {

					String result = response.body();

					Gson gson = new Gson();

					Map<String, Object> map = gson.fromJson(result, new TypeToken<Map<String, Object>>() {
					}.getType());

					// Any status other than "1" is silently ignored and the screen stays empty.
					if (String.valueOf(map.get("status")).equals("1")) {

						Map<String, Object> mp = (Map<String, Object>) map.get("data");
						
						// String.valueOf(null) yields "null", so this skips a missing or null
						// status; the buttons then keep whatever state they had.
						if(!String.valueOf(mp.get("status")).equals("null") && mp.get("status")!=null) {

							if (String.valueOf(mp.get("status")).equals("暂无")) {
	
								no = true;
	
								yes = false;
	
								btn_no.setBackgroundResource(R.drawable.bg_archive);
	
								btn_yes.setBackgroundResource(R.drawable.bg_archive_fales);
	
								ll_content.setVisibility(View.GONE);

							} else {

								no = false;

								yes = true;

								btn_no.setBackgroundResource(R.drawable.bg_archive_fales);

								btn_yes.setBackgroundResource(R.drawable.bg_archive);

								ll_content.setVisibility(View.VISIBLE);

							}

						}

						// Takes the first, second and third entries of the nested list in that
						// fixed order; with fewer than three entries get throws, the catch below
						// logs it, and no labels are shown.
						ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) mp.get("data");

						Map<String, Object> map2 = list.get(0);

						yaowu_list = (ArrayList<Map<String, Object>>) map2.get("children");

						Map<String, Object> map3 = list.get(1);

						shiwu_list = (ArrayList<Map<String, Object>>) map3.get("children");

						Map<String, Object> map4 = list.get(2);

						jiechu_list = (ArrayList<Map<String, Object>>) map4.get("children");

						Filldata();

					}

				} catch (Exception e) {

					e.printStackTrace();

				}


			}
		});


	}

	/**
	 * Each of the three blocks does the same steps for one list: collect indexes whose flag prints
	 * as "true" (a JSON boolean true or the string "true" both match), bind the label text to each
	 * item's name, attach the selection listener, then apply the preselection.
	 */
	private void Filldata() {

		List<Integer> selectLabels = new ArrayList<>();//设置默认选中的Label的索引

		for (int i = 0; i < yaowu_list.size(); i++) {

			if (String.valueOf(yaowu_list.get(i).get("flag")).equals("true")) {
				// For example flags [false, true, true] give selectLabels [1, 2].
				selectLabels.add(i);
			}

		}

		labelsView.setLabels(yaowu_list, new LabelsView.LabelTextProvider<Map<String, Object>>() {

			@Override
			public CharSequence getLabelText(TextView label, int position, Map<String, Object> data) {

				return String.valueOf(data.get("name"));

			}
		});

		labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {

			@Override
			public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

				// Gson reads JSON numbers as Double, so String.valueOf of an id like 12 gives
				// "12.0"; the value goes through AndroidUtils.getdouletoInt before being kept as a
				// string.
				String id = AndroidUtils.getdouletoInt(String.valueOf(((Map<String, Object>) data).get("id"))) + "";

				if (isSelect) {

					Select_id.add(id);

				} else {

					// remove(Object) drops only the first equal string, so if the same id is
					// present twice, one copy stays.
					Select_id.remove(id);

				}


			}
		});

		// The listener is attached before setSelects, so if the preselection reports its changes
		// through that listener, the preselected ids end up in Select_id too.
		labelsView.setSelects(selectLabels);

		List<Integer> selectLabels_shiwu = new ArrayList<>();//设置默认选中的Label的索引

		for (int i = 0; i < shiwu_list.size(); i++) {

			if (String.valueOf(shiwu_list.get(i).get("flag")).equals("true")) {

				selectLabels_shiwu.add(i);

			}

		}

		labelsView_shiwu.setLabels(shiwu_list, new LabelsView.LabelTextProvider<Map<String, Object>>() {

			@Override
			public CharSequence getLabelText(TextView label, int position, Map<String, Object> data) {

				return String.valueOf(data.get("name"));

			}
		});


		labelsView_shiwu.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {

			@Override
			public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

				String id = AndroidUtils.getdouletoInt(String.valueOf(((Map<String, Object>) data).get("id"))) + "";

				if (isSelect) {

					Select_id.add(id);

				} else {

					Select_id.remove(id);

				}


			}
		});

		labelsView_shiwu.setSelects(selectLabels_shiwu);

		List<Integer> selectLabels_jiechu = new ArrayList<>();//设置默认选中的Label的索引

		for (int i = 0; i < jiechu_list.size(); i++) {

			if (String.valueOf(jiechu_list.get(i).get("flag")).equals("true")) {

				selectLabels_jiechu.add(i);

			}

		}

		labelsView_jiechu.setLabels(jiechu_list, new LabelsView.LabelTextProvider<Map<String, Object>>() {

			@Override
			public CharSequence getLabelText(TextView label, int position, Map<String, Object> data) {

				return String.valueOf(data.get("name"));

			}
		});

		labelsView_jiechu.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {

			@Override
			public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

				String id = AndroidUtils.getdouletoInt(String.valueOf(((Map<String, Object>) data).get("id"))) + "";

				if (isSelect) {

					Select_id.add(id);

				} else {

					Select_id.remove(id);

				}


			}

		});

		// Nothing clears Select_id before these calls, so if Filldata ran a second time, ids
		// already in the list would stay and could be added again.
		labelsView_jiechu.setSelects(selectLabels_jiechu);

	}

	/**
	 * 过敏史提交
	 */

	private void Submit() {

		Gson gson = new Gson();

		Map<String, Object> map = new HashMap<>();

		Map<String, Object> map2 = new HashMap<>();

		// With yes set, the ids are joined by AndroidUtils.listToString; otherwise only the status
		// is sent and any selected labels are left out.
		if (yes) {

			map2.put("status", "有过");

			map2.put("data", AndroidUtils.listToString(Select_id));

		}else{

			map2.put("status", "暂无");

		}

		// allergicHistory is serialized to a JSON string first and then embedded in the outer
		// JSON, so the server gets it as an encoded string rather than a nested object.
		map.put("allergicHistory", gson.toJson(map2));

		map.put("userId", spUtil1.getId());
		
		Log.e("LYYY", "----"+gson.toJson(map));

		// The body is sent as raw JSON with the API.JSON media type instead of form parameters.
		RequestBody requestBody = RequestBody.create(API.JSON, gson.toJson(map));

		PostRequest request = OkGo.post(API.GET_modify_INFO);

		((PostRequest) request.tag(this)).upRequestBody(requestBody).execute(new StringCallback() {
			@Override

			public void onSuccess(Response<String> response) {

				try {

					String result = response.body();

					Gson gson = new Gson();

					Map<String, Object> map = gson.fromJson(result, new TypeToken<Map<String, Object>>() {
					}.getType());

					// On success the server message is shown and the screen closes; on any other
					// status the message is shown and the user can edit and submit again.
					if (String.valueOf(map.get("status")).equals("1")) {

						ToastUtils.show(AllergyActivity.this, String.valueOf(map.get("message")));

						finish();

					} else {

						ToastUtils.show(AllergyActivity.this, String.valueOf(map.get("message")));

					}


				} catch (Exception e) {

					// A response that cannot be parsed only prints a stack trace; the user sees no
					// message and the screen stays open.
					e.printStackTrace();

				}

			}

			// Errors get only the default callback handling; no message is shown and the screen
			// stays open.
			@Override
			public void onError(Response<String> response) {

				super.onError(response);

			}

		});


	}
}
