/*
 * Shows and edits the sleep part of a health archive: a duration bracket, the fall-asleep and rise
 * times, and a snoring answer. initView styles the status bar and title, then initData restores an
 * earlier record from the JSON text passed in the "sleepTime" intent extra. Taps arrive in
 * OnClick, which keeps two groups of exclusive flags in step with the button backgrounds and opens
 * an hour-and-minute picker for the two time fields. Submit reads the flags and visible texts back
 * into a map, wraps it with the user id and posts it as JSON. A reply status of "1" closes the
 * screen.
 */
package com.dordatec.health.other.more.archives;

import android.annotation.SuppressLint;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SleepActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_small)
    Button btn_small;
    @BindView(R.id.btn_small_3)
    Button btn_small_3;
    @BindView(R.id.btn_small_6)
    Button btn_small_6;
    @BindView(R.id.btn_small_8)
    Button btn_small_8;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    @BindView(R.id.tv_rise)
    TextView tv_rise;
    @BindView(R.id.btn_true)
    Button btn_true;
    @BindView(R.id.btn_false)
    Button btn_false;
    @BindView(R.id.btn_unclear)
    Button btn_unclear;
    /**
     * Duration flags. At most one of these four is true, because every branch that sets one clears
     * the other three. All false means no duration was chosen, and Submit then sends neither the
     * duration nor the two times.
     */
    private boolean small = false;
    private boolean small_3 = false;
    private boolean small_6 = false;
    private boolean small_8 = false;
    /**
     * Snoring flags, kept exclusive the same way. If none is set, Submit leaves the snore key out.
     */
    private boolean sleep_true = false;
    private boolean sleep_false = false;
    private boolean sleep_unclear = false;
    /**
     * Raw JSON text from the launching intent. It is read only in initData, never written back.
     */
    String sleepTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sleep;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("睡眠");
        initData();
    }

    private void initData() {
        // The extra may be absent or may carry the literal text "null". Both skip restoring,
        // leaving every flag false and every button in its layout default.
        sleepTime = getIntent().getStringExtra("sleepTime");
        if (sleepTime != null && !sleepTime.equals("null")) {
            Gson gson = new Gson();
            // TypeToken<Map> makes Gson return a plain map of the top-level JSON keys, so each
            // value is read below through String.valueOf.
            Map<String, Object> map = gson.fromJson(sleepTime, new TypeToken<Map>() {
            }.getType());
            // String.valueOf turns a missing key into the text "null". That matches none of the
            // four literals, so no duration branch runs. Each branch repeats the matching case in
            // OnClick and also copies the stored times into the two time fields. Restoring works
            // only when the stored text equals one of these literals, and Submit takes that text
            // from the button labels, so labels and literals must stay in step.
            if (String.valueOf(map.get("sleep_time")).equals(">3小时")) {
                ll_info.setVisibility(View.VISIBLE);
                small = true;
                small_3 = false;
                small_6 = false;
                small_8 = false;
                btn_small.setBackgroundResource(R.drawable.bg_archive);
                btn_small_3.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_small_6.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_small_8.setBackgroundResource(R.drawable.bg_archive_fales);
                tv_enter.setText(String.valueOf(map.get("fallasleep_time")));
                tv_rise.setText(String.valueOf(map.get("rise_time")));
            } else if (String.valueOf(map.get("sleep_time")).equals("3~6小时")) {
                ll_info.setVisibility(View.VISIBLE);
                small = false;
                small_3 = true;
                small_6 = false;
                small_8 = false;
                btn_small.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_small_3.setBackgroundResource(R.drawable.bg_archive);
                btn_small_6.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_small_8.setBackgroundResource(R.drawable.bg_archive_fales);
                tv_enter.setText(String.valueOf(map.get("fallasleep_time")));
                tv_rise.setText(String.valueOf(map.get("rise_time")));

            } else if (String.valueOf(map.get("sleep_time")).equals("6~8小时")) {
                ll_info.setVisibility(View.VISIBLE);
                small = false;
                small_3 = false;
                small_6 = true;
                small_8 = false;
                btn_small.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_small_3.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_small_6.setBackgroundResource(R.drawable.bg_archive);
                btn_small_8.setBackgroundResource(R.drawable.bg_archive_fales);
                tv_enter.setText(String.valueOf(map.get("fallasleep_time")));
                tv_rise.setText(String.valueOf(map.get("rise_time")));

            } else if (String.valueOf(map.get("sleep_time")).equals(">8小时")) {
                ll_info.setVisibility(View.VISIBLE);
                small = false;
                small_3 = false;
                small_6 = false;
                small_8 = true;
                btn_small.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_small_3.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_small_6.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_small_8.setBackgroundResource(R.drawable.bg_archive);
                tv_enter.setText(String.valueOf(map.get("fallasleep_time")));
                tv_rise.setText(String.valueOf(map.get("rise_time")));
            }
            // Snoring is restored independently of the duration. A missing or unmatched value
            // leaves all three snore flags false.
            if (String.valueOf(map.get("snore")).equals("是")) {
                sleep_true = true;
                sleep_false = false;
                sleep_unclear = false;
                // The chosen snore button gets bg_dahan_false with white text, and the other two
                // get bg_dahan_ with the qidong colour. The same mapping is used in OnClick.
                btn_true.setBackgroundResource(R.drawable.bg_dahan_false);
                btn_false.setBackgroundResource(R.drawable.bg_dahan_);
                btn_unclear.setBackgroundResource(R.drawable.bg_dahan_);
                btn_true.setTextColor(getResources().getColor(R.color.white));
                btn_false.setTextColor(getResources().getColor(R.color.qidong));
                btn_unclear.setTextColor(getResources().getColor(R.color.qidong));
            } else if (String.valueOf(map.get("snore")).equals("否")) {
                sleep_true = false;
                sleep_false = true;
                sleep_unclear = false;
                btn_true.setBackgroundResource(R.drawable.bg_dahan_);
                btn_false.setBackgroundResource(R.drawable.bg_dahan_false);
                btn_unclear.setBackgroundResource(R.drawable.bg_dahan_);
                btn_true.setTextColor(getResources().getColor(R.color.qidong));
                btn_false.setTextColor(getResources().getColor(R.color.white));
                btn_unclear.setTextColor(getResources().getColor(R.color.qidong));
            } else if (String.valueOf(map.get("snore")).equals("不清楚")) {
                sleep_true = false;
                sleep_false = false;
                sleep_unclear = true;
                btn_true.setBackgroundResource(R.drawable.bg_dahan_);
                btn_false.setBackgroundResource(R.drawable.bg_dahan_);
                btn_unclear.setBackgroundResource(R.drawable.bg_dahan_false);
                btn_true.setTextColor(getResources().getColor(R.color.qidong));
                btn_false.setTextColor(getResources().getColor(R.color.qidong));
                btn_unclear.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Single handler for every clickable view, wired up by the binding class. Each selection case
     * is guarded by its own flag, so tapping the option already chosen does nothing, and a choice
     * can be switched but never cleared.
     */
    @OnClick({R.id.btn_small, R.id.btn_small_3, R.id.btn_small_6, R.id.btn_small_8,
            R.id.tv_enter, R.id.tv_rise, R.id.btn_true, R.id.btn_false, R.id.btn_unclear
            , R.id.btn_submit, R.id.iv_back})
    @SuppressLint("ResourceAsColor")
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_small:
                if (!small) {
                    // Choosing any option, including a snore answer, reveals ll_info.
                    ll_info.setVisibility(View.VISIBLE);
                    small = true;
                    small_3 = false;
                    small_6 = false;
                    small_8 = false;
                    btn_small.setBackgroundResource(R.drawable.bg_archive);
                    btn_small_3.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_small_6.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_small_8.setBackgroundResource(R.drawable.bg_archive_fales);
                }
                break;
            case R.id.btn_small_3:
                if (!small_3) {
                    ll_info.setVisibility(View.VISIBLE);
                    small = false;
                    small_3 = true;
                    small_6 = false;
                    small_8 = false;
                    btn_small.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_small_3.setBackgroundResource(R.drawable.bg_archive);
                    btn_small_6.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_small_8.setBackgroundResource(R.drawable.bg_archive_fales);
                }
                break;
            case R.id.btn_small_6:
                if (!small_6) {
                    ll_info.setVisibility(View.VISIBLE);
                    small = false;
                    small_3 = false;
                    small_6 = true;
                    small_8 = false;
                    btn_small.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_small_3.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_small_6.setBackgroundResource(R.drawable.bg_archive);
                    btn_small_8.setBackgroundResource(R.drawable.bg_archive_fales);
                }
                break;
            case R.id.btn_small_8:
                if (!small_8) {
                    ll_info.setVisibility(View.VISIBLE);
                    small = false;
                    small_3 = false;
                    small_6 = false;
                    small_8 = true;
                    btn_small.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_small_3.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_small_6.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_small_8.setBackgroundResource(R.drawable.bg_archive);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_enter:
                // 1 sends the picked time to tv_enter; any other value, here 2, sends it to
                // tv_rise.
                actionSelectorTime(1);
                break;
            case R.id.tv_rise:
                actionSelectorTime(2);
                break;
            case R.id.btn_true:
                if (!sleep_true) {
                    ll_info.setVisibility(View.VISIBLE);
                    sleep_true = true;
                    sleep_false = false;
                    sleep_unclear = false;
                    btn_true.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_false.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_unclear.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_true.setTextColor(getResources().getColor(R.color.white));
                    btn_false.setTextColor(getResources().getColor(R.color.qidong));
                    btn_unclear.setTextColor(getResources().getColor(R.color.qidong));
                }
                break;
            case R.id.btn_false:
                if (!sleep_false) {
                    ll_info.setVisibility(View.VISIBLE);
                    sleep_true = false;
                    sleep_false = true;
                    sleep_unclear = false;
                    btn_true.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_false.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_unclear.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_true.setTextColor(getResources().getColor(R.color.qidong));
                    btn_false.setTextColor(getResources().getColor(R.color.white));
                    btn_unclear.setTextColor(getResources().getColor(R.color.qidong));
                }
                break;
            case R.id.btn_unclear:
                if (!sleep_unclear) {
                    ll_info.setVisibility(View.VISIBLE);
                    sleep_true = false;
                    sleep_false = false;
                    sleep_unclear = true;
                    btn_true.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_false.setBackgroundResource(R.drawable.bg_dahan_);
                    btn_unclear.setBackgroundResource(R.drawable.bg_dahan_false);
                    btn_true.setTextColor(getResources().getColor(R.color.qidong));
                    btn_false.setTextColor(getResources().getColor(R.color.qidong));
                    btn_unclear.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.btn_submit:
                Submit();
                break;
        }
    }

    /**
     * Builds a new picker on each call. from selects the target field: 1 means tv_enter, anything
     * else means tv_rise.
     */
    private void actionSelectorTime(final int from) {
        // In the pickerview builder the six booleans stand for year, month, day, hour, minute and
        // second, so only the hour and minute wheels appear, each with its label.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Runs only after the user confirms a time. from is final so the anonymous
                // listener can capture it.
                if (from == 1) {
                    tv_enter.setText(getTime(date));
                } else {
                    tv_rise.setText(getTime(date));

                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "时", "分", "")
                .isCenterLabel(true)
                .build();
        //只显示时和分
        pvTime.show();
    }

    /**
     * Keeps only the clock part, in 24-hour form and the default time zone, dropping the date the
     * picker supplies. For example, a pick of 7:05 pm becomes "19:05".
     */
    private String getTime(Date date) {
        // Logs the raw epoch milliseconds for debugging; the result does not depend on it.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Rebuilds the record purely from the current flags and view texts, not from sleepTime.
     * Anything initData did not restore is therefore sent as unset.
     */
    private void Submit() {
        SPUtil1 util = SPUtil1.newInstance(this);
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap();
        Map<String, Object> map_sleep = new HashMap();
        // With at most one flag set, at most one of these puts runs. The stored value is the
        // chosen button's label.
        if (small) {
            map_sleep.put("sleep_time", btn_small.getText().toString());
        }
        if (small_3) {
            map_sleep.put("sleep_time", btn_small_3.getText().toString());
        }
        if (small_6) {
            map_sleep.put("sleep_time", btn_small_6.getText().toString());
        }
        if (small_8) {
            map_sleep.put("sleep_time", btn_small_8.getText().toString());
        }
        // Times are sent only together with a duration. If the user never picked a time, the text
        // sent is whatever the layout or initData left in the field.
        if (small || small_3 || small_6 || small_8) {
            map_sleep.put("fallasleep_time", tv_enter.getText().toString());
            map_sleep.put("rise_time", tv_rise.getText().toString());
        }
        if (sleep_true) {
            map_sleep.put("snore", btn_true.getText().toString());
        }
        if (sleep_false) {
            map_sleep.put("snore", btn_false.getText().toString());
        }
        if (sleep_unclear) {
            map_sleep.put("snore", btn_unclear.getText().toString());
        }
        // The sleep record is serialised first and nested as a string value. The body therefore
        // carries JSON inside JSON, such as {"sleepTime":"{\"sleep_time\":...}","userId":...},
        // matching the string form initData parses.
        map.put("sleepTime", gson.toJson(map_sleep));
        map.put("userId", util.getId());
        Log.e("LYYY", "----" + gson.toJson(map));
        // The whole outer map goes out as the raw POST body, with API.JSON as its media type,
        // rather than as form fields.
        RequestBody body = RequestBody.create(API.JSON, gson.toJson(map));
        // tag(this) marks the request with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>post(API.GET_modify_INFO)
                .tag(this)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that is not valid JSON, or that parses to null, ends up in the
                        // catch. There it only prints the stack trace, and the screen stays open.
                        try {
                            String json = response.body();
                            Gson gson = new Gson();
                            Map<String, Object> map = gson.fromJson(json, new TypeToken<Map>() {
                            }.getType());
                            // Only status "1" closes the screen. Both outcomes show the server's
                            // message, which reads "null" if that key is absent.
                            if (String.valueOf(map.get("status")).equals("1")) {
                                ToastUtils.show(SleepActivity.this, String.valueOf(map.get("message")));
                                finish();
                            } else {
                                ToastUtils.show(SleepActivity.this, String.valueOf(map.get("message")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // No toast is shown here and the screen stays open; only the library's
                        // default error handling runs.
                        super.onError(response);
                    }
                });
    }
}
