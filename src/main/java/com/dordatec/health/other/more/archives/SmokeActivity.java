/*
 * Lets the user record a smoking status and, for three of the four choices, two numbers picked
 * from scroll lists, then posts it as part of the user profile. initView fills the two option
 * lists and calls initData, which reads a JSON string from the launching intent and restores the
 * selected status and the two texts. Each status button click sets exactly one of the four boolean
 * flags true and restyles the buttons. Preservation later reads whichever flag is set, along with
 * tv_high and tv_low, to build the request. The two row clicks open a picker whose chosen entry is
 * written into tv_high or tv_low.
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
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SmokeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_low)
    TextView tv_low;
    @BindView(R.id.tv_high)
    TextView tv_high;

    @BindView(R.id.btn_normal)
    Button btn_normal;
    @BindView(R.id.btn_high)
    Button btn_high;
    @BindView(R.id.btn_low)
    Button btn_low;
    @BindView(R.id.btn_never)
    Button btn_never;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv)
    TextView tv;

    //从不吸烟
    private boolean never = false;
    //戒烟
    private boolean high = false;
    /**
     * One of four mutually exclusive flags with never, normal and high; all four start false, and
     * while none is set Preservation sends no "smoke" entry.
     */
    private boolean low = false;
    private boolean normal = false;

    /**
     * Picker entries "1" to "39", used for the daily amount and, when high is set, for years since
     * quitting.
     */
    private List<String> lowItems;
    /**
     * Picker entries "1" to "24" for tv_high.
     */
    private List<String> yearItems;

    /**
     * Raw JSON from the intent extra; kept as a field but only read inside initData.
     */
    String isSmoke;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smoke;
    }

    /**
     * Single handler for every listener the binding class attaches; the switch is keyed on view
     * id, so an id added to this annotation also needs a matching listener in the binding class.
     */
    @OnClick({R.id.iv_back, R.id.ll_high, R.id.ll_after, R.id.btn_submit, R.id.btn_high, R.id.btn_normal, R.id.btn_never, R.id.btn_low})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                Preservation();
                break;
            case R.id.ll_high:
                // yearItems has 24 entries, so picking index 0 writes "1" and the last index
                // writes "24" into tv_high.
                actionSelectorFrequency(yearItems, tv_high, "吸烟年限(年)");
                break;
            case R.id.ll_after:
                // The same lowItems list serves both meanings; only the picker title changes with
                // high, and tv_low keeps whatever value was picked under the other meaning.
                if (high) {
                    actionSelectorFrequency(lowItems, tv_low, "戒烟年限(年)");
                } else {
                    actionSelectorFrequency(lowItems, tv_low, "吸烟量(根/天)");
                }
                break;
            case R.id.btn_never:
                // Hides the detail rows but leaves the tv_high and tv_low text in place;
                // Preservation ignores them while never is set.
                ll_info.setVisibility(View.GONE);
                never = true;
                normal = false;
                high = false;
                low = false;
                btn_never.setBackgroundResource(R.drawable.bg_archive);
                btn_normal.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_high.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_low.setBackgroundResource(R.drawable.bg_archive_fales);
                break;
            case R.id.btn_normal:
                // The guard skips restyling when this status is already selected, but the list
                // refill below runs on every click.
                if (!normal) {
                    ll_info.setVisibility(View.VISIBLE);
                    never = false;
                    normal = true;
                    high = false;
                    low = false;
                    btn_normal.setBackgroundResource(R.drawable.bg_archive);
                    btn_high.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_low.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                    tv_number.setText("吸烟量：");
                    tv.setText("根/天");
                }

                // Clearing and refilling in place keeps the same list objects and yields the same
                // 24 and 39 entries that initView built.
                yearItems.clear();
                lowItems.clear();
                for (int i = 1; i < 25; i++) {
                    yearItems.add(i + "");
                }
                for (int i = 1; i < 40; i++) {
                    lowItems.add(i + "");
                }
                break;
            case R.id.btn_high:
                if (!high) {
                    ll_info.setVisibility(View.VISIBLE);
                    never = false;
                    normal = false;
                    high = true;
                    low = false;
                    btn_normal.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_high.setBackgroundResource(R.drawable.bg_archive);
                    btn_low.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                    tv_number.setText("戒烟年限：");
                    tv.setText("年");
                }

                yearItems.clear();
                lowItems.clear();
                for (int i = 1; i < 25; i++) {
                    yearItems.add(i + "");
                }
                for (int i = 1; i < 40; i++) {
                    lowItems.add(i + "");
                }
                break;
            case R.id.btn_low:
                if (!low) {
                    ll_info.setVisibility(View.VISIBLE);
                    never = false;
                    normal = false;
                    high = false;
                    low = true;
                    btn_normal.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_high.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_low.setBackgroundResource(R.drawable.bg_archive);
                    btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                    tv_number.setText("吸烟量：");
                    tv.setText("根/天");
                }

                yearItems.clear();
                lowItems.clear();
                for (int i = 1; i < 25; i++) {
                    yearItems.add(i + "");
                }
                for (int i = 1; i < 40; i++) {
                    lowItems.add(i + "");
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("吸烟");
        // The lists must be created here, before any click, because every status click clears them
        // without a null check.
        yearItems = new ArrayList<>();
        lowItems = new ArrayList<>();
        for (int i = 1; i < 25; i++) {
            yearItems.add(i + "");
        }
        for (int i = 1; i < 40; i++) {
            lowItems.add(i + "");
        }
        // Runs after the views are bound and the lists are built, since it writes into the bound
        // views.
        initData();
    }

    private void initData() {
        // The extra may be absent or the literal text "null"; in both cases the screen keeps its
        // default state with no status selected.
        isSmoke = getIntent().getStringExtra("isSmoke");
        if (isSmoke != null && !isSmoke.equals("null")) {
            Gson gson = new Gson();
            // Each lookup below is turned into text with String.valueOf, so a missing key becomes
            // the text "null".
            Map<String, Object> map = gson.fromJson(isSmoke, new TypeToken<Map<String, Object>>() {
            }.getType());
            // "从不" selects never and hides the rows; "偶尔" maps to normal, "经常" to low, and any
            // other value, including a missing "smoke", falls through to high with the years
            // label.
            if (String.valueOf(map.get("smoke")).equals("从不")) {
                ll_info.setVisibility(View.GONE);
                never = true;
                normal = false;
                high = false;
                low = false;
                btn_never.setBackgroundResource(R.drawable.bg_archive);
                btn_normal.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_high.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_low.setBackgroundResource(R.drawable.bg_archive_fales);
            } else if (String.valueOf(map.get("smoke")).equals("偶尔")) {
                ll_info.setVisibility(View.VISIBLE);
                never = false;
                normal = true;
                high = false;
                low = false;
                btn_normal.setBackgroundResource(R.drawable.bg_archive);
                btn_high.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_low.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                tv_number.setText("吸烟量：");
                tv.setText("根/天");

                // Restores the saved numbers as plain text; they are not checked against the
                // picker ranges.
                tv_high.setText(String.valueOf(map.get("smoke_years")));
                tv_low.setText(String.valueOf(map.get("smoke_amount")));

            } else if (String.valueOf(map.get("smoke")).equals("经常")) {
                ll_info.setVisibility(View.VISIBLE);
                never = false;
                normal = false;
                high = false;
                low = true;

                btn_normal.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_high.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_low.setBackgroundResource(R.drawable.bg_archive);
                btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                tv_number.setText("吸烟量：");
                tv.setText("根/天");

                tv_high.setText(String.valueOf(map.get("smoke_years")));
                tv_low.setText(String.valueOf(map.get("smoke_amount")));
            } else {
                ll_info.setVisibility(View.VISIBLE);
                never = false;
                normal = false;
                high = true;
                low = false;
                btn_normal.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_high.setBackgroundResource(R.drawable.bg_archive);
                btn_low.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_never.setBackgroundResource(R.drawable.bg_archive_fales);
                tv_number.setText("戒烟年限：");
                tv.setText("年");

                tv_high.setText(String.valueOf(map.get("smoke_years")));
                tv_low.setText(String.valueOf(map.get("smoke_amount")));
            }
        }
    }

    // 保存吸烟信息
    private void Preservation() {
        SPUtil1 spUtil = SPUtil1.newInstance(SmokeActivity.this);
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        // Flags are checked in the order never, normal, low, high, and the saved status is the
        // matching button's label, so restoring it in initData depends on those labels equalling
        // the strings compared there.
        if (never) {
            map.put("smoke", btn_never.getText().toString());
        } else if (normal) {
            map.put("smoke", btn_normal.getText().toString());
            map.put("smoke_years", tv_high.getText().toString());
            map.put("smoke_amount", tv_low.getText().toString());

        } else if (low) {
            map.put("smoke", btn_low.getText().toString());
            map.put("smoke_years", tv_high.getText().toString());
            map.put("smoke_amount", tv_low.getText().toString());
        } else if (high) {
            map.put("smoke", btn_high.getText().toString());
            map.put("smoke_years", tv_high.getText().toString());
            map.put("smoke_amount", tv_low.getText().toString());
        }

        // The inner map is serialized first, so isSmoke travels as a JSON string inside the outer
        // JSON, e.g. {"isSmoke":"{\"smoke\":\"...\"}","userId":...}; with no flag set it is "{}".
        map1.put("isSmoke", gson.toJson(map));
        map1.put("userId", spUtil.getId());

        // Logs the full request body, user id included, at error level under the tag "LYYY".
        Log.e("LYYY", "----" + gson.toJson(map1));

        // API.JSON supplies the media type for the raw body, which is sent instead of form fields.
        RequestBody body = RequestBody.create(API.JSON, gson.toJson(map1));

        // The request is tagged with this activity so OkGo can find or cancel it by that tag.
        OkGo.<String>post(API.GET_modify_INFO)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            Gson gson = new Gson();
                            Map<String, Object> map1 = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            // Success is recognised only when status prints as "1"; the server
                            // message is shown either way, and the screen closes only on success.
                            if (String.valueOf(map1.get("status")).equals("1")) {
                                ToastUtils.show(SmokeActivity.this, String.valueOf(map1.get("message")));
                                finish();
                            } else {
                                ToastUtils.show(SmokeActivity.this, String.valueOf(map1.get("message")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures fall back to the callback's default handling,
                        // and nothing is shown here.
                        super.onError(response);
                    }
                });
    }

    /**
     * 弹出选择框
     */
    private void actionSelectorFrequency(final List<String> options1Items, final TextView textView, String title) {
        // Builds a fresh single-column picker on every call; options1 indexes into the same list
        // passed to setPicker, so the two must stay identical.
        final OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = options1Items.get(options1);
                textView.setText(str);
            }
        })
                .setContentTextSize(18)
                .setTitleText(title)
                .build();
        // Only the first column is filled, so option2 and options3 carry no meaning in the
        // listener.
        pvCustomOptions.setPicker(options1Items);
        pvCustomOptions.show();
    }
}
