/*
 * Edits the user's taste preferences: one of three mutually exclusive flavor choices plus five
 * intake amounts in grams. getLayoutId and initView override BaseActivity hooks. initView builds
 * the five picker option lists and then calls initData, which prefills the screen from a JSON
 * string passed as the "tastePreferences" intent extra. Each intake row opens a wheel picker that
 * writes the chosen value into its TextView. Submit reads the flavor flags and those TextViews,
 * posts them as JSON, and closes the screen on status "1".
 */
package com.dordatec.health.other.more.archives;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FlavorActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.btn_heavy)
    Button btn_heavy;
    @BindView(R.id.btn_light)
    Button btn_light;
    @BindView(R.id.btn_commonly)
    Button btn_commonly;

    @BindView(R.id.tv_valley)
    TextView tv_valley;
    @BindView(R.id.tv_food)
    TextView tv_food;
    @BindView(R.id.tv_meat)
    TextView tv_meat;
    @BindView(R.id.tv_snacks)
    TextView tv_snacks;
    @BindView(R.id.tv_pickle)
    TextView tv_pickle;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    /**
     * Each list holds the same 199 values from "5" to "995" in steps of 5, filled in initView
     * before any picker can be opened.
     */
    private List<String> valleyItems;
    private List<String> foodItems;
    private List<String> meatItems;
    private List<String> snacksItems;
    private List<String> pickleItems;

    String tastePreferences;
    /**
     * At most one of the three flags is true at a time. When all three are false, Submit sends an
     * empty preference object.
     */
    private boolean heavy = false;
    private boolean light = false;
    private boolean commonly = false;

    /**
     * ButterKnife routes clicks from every listed view id into this one method, and the switch
     * dispatches on the clicked id.
     */
    @OnClick({R.id.btn_heavy,R.id.btn_light,R.id.btn_commonly,R.id.iv_back,
            R.id.ll_valley,R.id.ll_food,R.id.ll_meat,R.id.ll_snacks,R.id.ll_pickle,R.id.btn_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_heavy:
                // Tapping the flavor that is already selected does nothing, so a chosen flavor can
                // be changed but never cleared. Each branch also reveals the intake section
                // ll_info.
                if(heavy!=true){
                    ll_info.setVisibility(View.VISIBLE);
                    heavy = true;
                    light = false;
                    commonly = false;
                    btn_heavy.setBackgroundResource(R.drawable.bg_archive);
                    btn_light.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_commonly.setBackgroundResource(R.drawable.bg_archive_fales);
                }

                break;
            case R.id.btn_light:
                if(light!=true){
                    ll_info.setVisibility(View.VISIBLE);
                    heavy = false;
                    light = true;
                    commonly = false;
                    btn_heavy.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_light.setBackgroundResource(R.drawable.bg_archive);
                    btn_commonly.setBackgroundResource(R.drawable.bg_archive_fales);
                }

                break;
            case R.id.btn_commonly:
                if(commonly!=true){
                    ll_info.setVisibility(View.VISIBLE);
                    heavy = false;
                    light = false;
                    commonly = true;
                    btn_heavy.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_light.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_commonly.setBackgroundResource(R.drawable.bg_archive);
                }
                break;
            // Each intake row opens a picker over its own list with its own title, and the chosen
            // entry replaces the text of the matching TextView.
            case R.id.ll_valley:
                actionSelectorFrequency(valleyItems,tv_valley,"谷物摄入量(g)");
                break;
            case R.id.ll_food:
                actionSelectorFrequency(foodItems,tv_food,"蔬果摄入量(g)");
                break;
            case R.id.ll_meat:
                actionSelectorFrequency(meatItems,tv_meat,"肉类摄入量(g)");
                break;
            case R.id.ll_snacks:
                actionSelectorFrequency(snacksItems,tv_snacks,"零食摄入量(g)");
                break;
            case R.id.ll_pickle:
                actionSelectorFrequency(pickleItems,tv_pickle,"腌制品摄入量(g)");
                break;
            case R.id.btn_submit:
                Submit();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_flavor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("口味");

        valleyItems = new ArrayList<>();
        foodItems = new ArrayList<>();
        meatItems = new ArrayList<>();
        snacksItems = new ArrayList<>();
        pickleItems = new ArrayList<>();

        // With i running 5, 10, …, 995 and stopping before 1000, each list gets 199 entries, so
        // picker index 0 is "5" and index 198 is "995".
        for (int i = 5; i < 1000; i += 5) {
            valleyItems.add(i + "");
        }
        for (int i = 5; i < 1000; i += 5) {
            foodItems.add(i + "");
        }
        for (int i = 5; i < 1000; i += 5) {
            meatItems.add(i + "");
        }
        for (int i = 5; i < 1000; i += 5) {
            snacksItems.add(i + "");
        }
        for (int i = 5; i < 1000; i += 5) {
            pickleItems.add(i + "");
        }
        // Must run after the lists are built, because the prefilled record only sets text and
        // relies on the pickers being ready for later edits.
        initData();
    }

    private void initData() {
        // Both a missing extra and the literal text "null" skip prefilling, leaving every flag
        // false and ll_info in its layout state.
        tastePreferences = getIntent().getStringExtra("tastePreferences");
        if (tastePreferences!=null&&!tastePreferences.equals("null")){
            Gson gson = new Gson();
            Map<String,Object> resultMap = gson.fromJson(tastePreferences,new TypeToken<Map<String,Object>>(){}.getType());
            // Submit saves the visible button text as flavor, so a saved record is recognized here
            // only when the button labels equal these three literals. Any other value falls
            // through all branches and prefills nothing.
            if (String.valueOf(resultMap.get("flavor")).equals("重口味")){
                ll_info.setVisibility(View.VISIBLE);
                heavy = true;
                light = false;
                commonly = false;
                btn_heavy.setBackgroundResource(R.drawable.bg_archive);
                btn_light.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_commonly.setBackgroundResource(R.drawable.bg_archive_fales);
                // String.valueOf shows a missing key as the text "null". Values saved by Submit
                // are strings and come back unchanged, but a numeric JSON value would show in
                // Gson's Double form, such as "100.0".
                tv_valley.setText(String.valueOf(resultMap.get("valley")));
                tv_food.setText(String.valueOf(resultMap.get("food")));
                tv_meat.setText(String.valueOf(resultMap.get("meat")));
                tv_snacks.setText(String.valueOf(resultMap.get("snacks")));
                tv_pickle.setText(String.valueOf(resultMap.get("pickle")));

            }else if (String.valueOf(resultMap.get("flavor")).equals("清淡")){
                ll_info.setVisibility(View.VISIBLE);
                heavy = false;
                light = true;
                commonly = false;
                btn_heavy.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_light.setBackgroundResource(R.drawable.bg_archive);
                btn_commonly.setBackgroundResource(R.drawable.bg_archive_fales);
                tv_valley.setText(String.valueOf(resultMap.get("valley")));
                tv_food.setText(String.valueOf(resultMap.get("food")));
                tv_meat.setText(String.valueOf(resultMap.get("meat")));
                tv_snacks.setText(String.valueOf(resultMap.get("snacks")));
                tv_pickle.setText(String.valueOf(resultMap.get("pickle")));
            }else if (String.valueOf(resultMap.get("flavor")).equals("普通")){
                ll_info.setVisibility(View.VISIBLE);
                heavy = false;
                light = false;
                commonly = true;
                btn_heavy.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_light.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_commonly.setBackgroundResource(R.drawable.bg_archive);
                tv_valley.setText(String.valueOf(resultMap.get("valley")));
                tv_food.setText(String.valueOf(resultMap.get("food")));
                tv_meat.setText(String.valueOf(resultMap.get("meat")));
                tv_snacks.setText(String.valueOf(resultMap.get("snacks")));
                tv_pickle.setText(String.valueOf(resultMap.get("pickle")));
            }
        }
    }
    /**
     * The picker is built fresh on every tap and given a single list, so only options1 carries a
     * meaningful index; options2 and options3 are ignored.
     */
    private void actionSelectorFrequency(final List<String> options1Items, final TextView textView, String Text) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(FlavorActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the position in the list passed to setPicker, so index 3 yields
                // "20".
                String tx = options1Items.get(options1);
                textView.setText(tx);
            }
        })

                .setContentTextSize(18)
                .setTitleText(Text)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }
    private void Submit(){
        SPUtil1 spUtil = SPUtil1.newInstance(this);
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> archives = new HashMap<String, Object>();
        // Because the flags are exclusive, at most one of these puts runs and flavor is written at
        // most once.
        if (heavy){
            archives.put("flavor",btn_heavy.getText().toString());
        }
        if (light){
            archives.put("flavor",btn_light.getText().toString());
        }
        if (commonly){
            archives.put("flavor",btn_commonly.getText().toString());
        }

        // The intake amounts are sent only with a flavor. A row the user never picked sends
        // whatever text its TextView currently holds, including text from the loaded record.
        if (heavy || light ||commonly) {
            archives.put("valley", tv_valley.getText().toString());
            archives.put("food", tv_food.getText().toString());
            archives.put("meat", tv_meat.getText().toString());
            archives.put("snacks", tv_snacks.getText().toString());
            archives.put("pickle", tv_pickle.getText().toString());
        }

        // The preferences map is serialized separately, so tastePreferences travels as a
        // JSON-encoded string inside the outer body, the same shape initData later parses from the
        // intent extra.
        map.put("tastePreferences", gson.toJson(archives));
        map.put("userId", spUtil.getId());
        Log.e("LYYY", "----" + gson.toJson(map));
        RequestBody body = RequestBody.create(API.JSON, gson.toJson(map));
        OkGo.<String>post(API.GET_modify_INFO)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String strResp = response.body();
                            Gson gson = new Gson();
                            Map<String,Object> resultMap = gson.fromJson(strResp,new TypeToken<Map<String,Object>>(){}.getType());
                            // Matches only a status sent as the JSON string "1", since Gson would
                            // turn a numeric 1 into "1.0". Either way the server's message is
                            // shown, and only success finishes the activity.
                            if("1".equals(String.valueOf(resultMap.get("status")))){
                                ToastUtils.show(FlavorActivity.this, String.valueOf(resultMap.get("message")));
                                finish();
                            }else {
                                ToastUtils.show(FlavorActivity.this, String.valueOf(resultMap.get("message")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });

    }
}
