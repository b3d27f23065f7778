/*
 * Lets the user record how often they exercise and, for any non-zero frequency, how many hours
 * each session lasts, then posts that answer to the server. initView builds the hour options and
 * calls initData, which restores an earlier answer from the "motorHabit" intent extra. Clicks on
 * the four frequency buttons keep at most one of four flags set and repaint the buttons to match,
 * and the hours row is hidden for the no-exercise choice. Submit turns the flags and the hours
 * text back into JSON and closes the screen when the server reports success.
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

public class MotionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.btn_no_motion)
    Button btn_no_motion;    //不运动
    @BindView(R.id.btn_motion_1)
    Button btn_motion_1;     //1~3次
    @BindView(R.id.btn_motion_4)
    Button btn_motion_4;     //4~7次
    @BindView(R.id.btn_motion_7)
    Button btn_motion_7;     //>7次
    @BindView(R.id.tv_motion)
    TextView tv_motion;      //运动时长
    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    /**
     * Selection state: at most one of these is true, and Submit reads them to decide which button
     * label to send; if all are false, the habit is sent as an empty object.
     */
    private boolean motion = false;
    private boolean motion_1 = false;
    private boolean motion_4 = false;
    private boolean motion_7 = false;

    /**
     * Hour labels for the picker, filled once in initView; each entry is also the exact text the
     * picker writes into tv_motion.
     */
    private List<String> motionItems;
    String motorHabit;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("运动");

        // Builds 19 labels from 0.5 to 9.5 in half-hour steps: each value prints as, for example,
        // "0.5" or "9.5", and substring(0, 3) keeps those three characters. Halves are exact in
        // binary, so the sum never drifts and the loop ends once f reaches 10.
        motionItems = new ArrayList<>();
        for (double f = 0.5f; f < 10; f += 0.5) {
            String s = "" + f;
            motionItems.add(s.substring(0, 3));
        }

        // Runs last so that a restored answer replaces the initial state, in which nothing is
        // selected.
        initData();
    }

    /**
     * One handler for all seven clickable views; each frequency case sets its own flag, clears the
     * other three and swaps the selected and unselected backgrounds, so the highlighted button
     * always matches the flag that is set.
     */
    @OnClick({R.id.btn_no_motion, R.id.btn_motion_1, R.id.btn_motion_4, R.id.btn_motion_7, R.id.iv_back, R.id.ll_motion, R.id.btn_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // This case runs even when it is already selected. It hides the hours row but leaves
            // tv_motion's text in place, and Submit ignores that text while this flag is set.
            case R.id.btn_no_motion:
                ll_info.setVisibility(View.GONE);
                motion = true;
                motion_4 = false;
                motion_1 = false;
                motion_7 = false;
                btn_no_motion.setBackgroundResource(R.drawable.bg_archive);
                btn_motion_1.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_motion_4.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_motion_7.setBackgroundResource(R.drawable.bg_archive_fales);
                break;
            // The guard makes a repeat tap on the selected button do nothing; switching over from
            // no exercise shows the hours row again with whatever text it held.
            case R.id.btn_motion_1:
                if (!motion_1) {
                    ll_info.setVisibility(View.VISIBLE);
                    motion = false;
                    motion_1 = true;
                    motion_4 = false;
                    motion_7 = false;
                    btn_no_motion.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_motion_1.setBackgroundResource(R.drawable.bg_archive);
                    btn_motion_4.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_motion_7.setBackgroundResource(R.drawable.bg_archive_fales);
                }
                break;
            case R.id.btn_motion_4:
                if (!motion_4) {
                    ll_info.setVisibility(View.VISIBLE);
                    motion = false;
                    motion_1 = false;
                    motion_4 = true;
                    motion_7 = false;
                    btn_no_motion.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_motion_1.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_motion_4.setBackgroundResource(R.drawable.bg_archive);
                    btn_motion_7.setBackgroundResource(R.drawable.bg_archive_fales);
                }
                break;
            case R.id.btn_motion_7:
                if (!motion_7) {
                    ll_info.setVisibility(View.VISIBLE);
                    motion = false;
                    motion_1 = false;
                    motion_4 = false;
                    motion_7 = true;
                    btn_no_motion.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_motion_1.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_motion_4.setBackgroundResource(R.drawable.bg_archive_fales);
                    btn_motion_7.setBackgroundResource(R.drawable.bg_archive);
                }
                break;
            // The chosen label goes straight into tv_motion, which Submit later reads as the hours
            // value.
            case R.id.ll_motion:
                actionSelectorFrequency(motionItems, tv_motion, "运动时长(小时/次)");
                break;
            case R.id.btn_submit:
                Submit();
                break;
            default:
                break;
        }
    }

    /**
     * The extra is parsed as a generic map, and its "motion" value is matched against four fixed
     * labels. Submit sends the buttons' visible text, so a selection comes back only when those
     * texts equal these strings. A missing key becomes "null" through String.valueOf and matches
     * nothing, so every flag stays false.
     */
    private void initData() {
        motorHabit = getIntent().getStringExtra("motorHabit");
        // An absent extra and the literal text "null" both leave the screen with nothing selected.
        if (motorHabit != null && !motorHabit.equals("null")) {
            Map map = new Gson().fromJson(motorHabit, new TypeToken<Map>() {
            }.getType());
            if (String.valueOf(map.get("motion")).equals("不运动")) {
                ll_info.setVisibility(View.GONE);
                motion = true;
                motion_1 = false;
                motion_4 = false;
                motion_7 = false;
                btn_no_motion.setBackgroundResource(R.drawable.bg_archive);
                btn_motion_1.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_motion_4.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_motion_7.setBackgroundResource(R.drawable.bg_archive_fales);
            } else if (String.valueOf(map.get("motion")).equals("1~3次")) {
                ll_info.setVisibility(View.VISIBLE);
                motion = false;
                motion_1 = true;
                motion_4 = false;
                motion_7 = false;
                btn_no_motion.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_motion_1.setBackgroundResource(R.drawable.bg_archive);
                btn_motion_4.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_motion_7.setBackgroundResource(R.drawable.bg_archive_fales);
                tv_motion.setText(String.valueOf(map.get("motion_time")));
            } else if (String.valueOf(map.get("motion")).equals("4~7次")) {
                ll_info.setVisibility(View.VISIBLE);
                motion = false;
                motion_1 = false;
                motion_4 = true;
                motion_7 = false;
                btn_no_motion.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_motion_1.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_motion_4.setBackgroundResource(R.drawable.bg_archive);
                btn_motion_7.setBackgroundResource(R.drawable.bg_archive_fales);
                tv_motion.setText(String.valueOf(map.get("motion_time")));
            } else if (String.valueOf(map.get("motion")).equals(">7次")) {
                ll_info.setVisibility(View.VISIBLE);
                motion = false;
                motion_1 = false;
                motion_4 = false;
                motion_7 = true;
                btn_no_motion.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_motion_1.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_motion_4.setBackgroundResource(R.drawable.bg_archive_fales);
                btn_motion_7.setBackgroundResource(R.drawable.bg_archive);
                tv_motion.setText(String.valueOf(map.get("motion_time")));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motion;
    }

    /**
     * Builds a fresh one-column picker on each call; the listener looks up options1 in the same
     * list that is given to setPicker, so the index is always in range.
     */
    private void actionSelectorFrequency(final List<String> options1Items, final TextView textView, String title) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options1Items.get(options1);
                textView.setText(tx);
            }
        })
                .setContentTextSize(18)
                .setTitleText(title)
                .build();

        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }

    /**
     * Sends a body with userId and motorHabit, where motorHabit is the inner map already
     * serialized to a string. The body therefore carries JSON as text: a choice with 1.5 hours
     * gives motorHabit as a string holding motion (the button text) and motion_time "1.5".
     */
    private void Submit() {
        SPUtil1 mSpUtil1 = SPUtil1.newInstance(this);
        Gson gson = new Gson();
        Map<String, String> mHashMap = new HashMap<>();
        Map<String, String> sHashMap = new HashMap<>();
        if (motion) {
            sHashMap.put("motion", btn_no_motion.getText().toString());
        } else {
            if (motion_1) {
                sHashMap.put("motion", btn_motion_1.getText().toString());
            }
            if (motion_4) {
                sHashMap.put("motion", btn_motion_4.getText().toString());
            }
            if (motion_7) {
                sHashMap.put("motion", btn_motion_7.getText().toString());
            }
            // Hours are sent only with a non-zero frequency, so a no-exercise answer carries the
            // single key motion; tv_motion is sent as it reads, whether it was picked, restored or
            // never set.
            if (motion_1 || motion_4 || motion_7) {
                sHashMap.put("motion_time", tv_motion.getText().toString());
            }

        }
        mHashMap.put("motorHabit", gson.toJson(sHashMap));
        mHashMap.put("userId", mSpUtil1.getId());

        Log.e("LYYY", "----" + gson.toJson(mHashMap));
        // The outer map is serialized a second time to form the request body.
        RequestBody requestBody = RequestBody.create(API.JSON, gson.toJson(mHashMap));

        // The request is tagged with the activity; the callback closes the screen only on success
        // and otherwise leaves it open.
        OkGo.<String>post(API.GET_modify_INFO).tag(this)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Map map = new Gson().fromJson(body, new TypeToken<Map>() {
                            }.getType());
                            // status is compared as text through String.valueOf; any parse failure
                            // is caught and printed, and the screen stays open with no toast.
                            if (String.valueOf(map.get("status")).equals("1")) {
                                ToastUtils.show(MotionActivity.this, String.valueOf(map.get("message")));
                                finish();
                            } else {
                                ToastUtils.show(MotionActivity.this, String.valueOf(map.get("message")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Only the base callback's error handling runs, and no toast is shown here.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
