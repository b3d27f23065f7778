/*
 * Lets the user set height, weight, bust, waist and hipline by dragging five horizontal rulers,
 * then posts the five values as JSON. Start values come from intent extras and are shown in the
 * five text views. The first window-focus callback measures each scroll view, builds its ruler
 * and, 100 ms later, scrolls each ruler to its start value. Touch listeners turn the scroll offset
 * back into a value at 20 px per unit, and submitting sends the text-view values with the stored
 * user id.
 */
package com.dordatec.health.other.more.archives;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Every ruler uses the same scale: one unit is 20 px of horizontal scroll, and each 200 px block
 * covers 10 units, so value = base + scrollX / 20 and scrollX = (value - base) * 20.
 */
public class RulerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_height)
    TextView tv_height;

    @BindView(R.id.height_scoll)
    HorizontalScrollView height_scoll;

    @BindView(R.id.height_layout)
    LinearLayout height_layout;

    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.weight_scoll)
    HorizontalScrollView weight_scoll;
    @BindView(R.id.weight_layout)
    LinearLayout weight_layout;

    @BindView(R.id.tv_bust)
    TextView tv_bust;
    @BindView(R.id.bust_scoll)
    HorizontalScrollView bust_scoll;
    @BindView(R.id.bust_layout)
    LinearLayout bust_layout;


    @BindView(R.id.tv_waist)
    TextView tv_waist;
    @BindView(R.id.waist_scoll)
    HorizontalScrollView waist_scoll;
    @BindView(R.id.waist_layout)
    LinearLayout waist_layout;


    @BindView(R.id.tv_hipline)
    TextView tv_hipline;
    @BindView(R.id.hipline_scoll)
    HorizontalScrollView hipline_scoll;
    @BindView(R.id.hipline_layout)
    LinearLayout hipline_layout;

    /**
     * Widths of the five scroll views, captured after layout in onWindowFocusChanged; each ruler's
     * leading and trailing blanks are half of its view's width.
     */
    private int screenHeidth;
    private int screenWidth;
    private int screenBust;
    private int screenWaist;
    private int screenHipline;
    /**
     * Value at scroll offset 0 for each ruler; the construct methods set each one to 0 before
     * building.
     */
    private int height,weight,bust,waist,hipline;
    /**
     * Current value of each ruler as a decimal string, read by the scroll methods; initView
     * replaces these initial values with the intent extras.
     */
    private String height_true="170",weight_true="60",bust_true="60",waist_true="60"
            ,hipline_true="60";

    /**
     * Written by the delayed runnables in the touch listeners.
     */
    private long time=0;
    /**
     * True until the rulers are built, so later focus changes do not append a second set of ruler
     * views.
     */
    private boolean isFirst=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruler;
    }

    /**
     * Back closes the screen without sending anything, and submit validates and posts the current
     * values.
     */
    @OnClick({R.id.iv_back,R.id.btn_submit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                Submit();
                break;
        }
    }


    /**
     * Applies the status-bar styling and the title, then loads the start values and attaches one
     * touch listener per ruler.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("基础数据");

        // Each of the five extras must be present and hold an integer string, because scroll() and
        // the other scroll methods pass these fields to Integer.parseInt.
        height_true=this.getIntent().getStringExtra("height");
        weight_true=this.getIntent().getStringExtra("weight");
        bust_true=this.getIntent().getStringExtra("chest");
        waist_true=this.getIntent().getStringExtra("waist");
        hipline_true=this.getIntent().getStringExtra("hipline");

        tv_height.setText(height_true);
        tv_weight.setText(weight_true);
        tv_bust.setText(bust_true);
        tv_waist.setText(waist_true);
        tv_hipline.setText(hipline_true);


        // Runs on every touch event of the height ruler; the text view is updated from the current
        // offset before the action is checked, so the label follows the finger while dragging.
        height_scoll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                //每个刻度单位对应20px的滚动距离
                tv_height.setText(String.valueOf(height+((int) Math.ceil(height_scoll.getScrollX()/20))));

                // Only ACTION_UP needs extra work, because a fling can keep scrolling after the
                // finger lifts.
                switch (action) {

                    case MotionEvent.ACTION_UP:
                        // Waits one second so the scroll view can settle after a fling, then reads
                        // the final offset once more.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_height.setText(String.valueOf(height+((int) Math.ceil(height_scoll.getScrollX()/20))));
                                // Keeps the settled value so that a later scrollRulersLater, for
                                // example from onResume, returns the ruler to it.
                                height_true=String.valueOf((int)(height+Math.ceil(height_scoll.getScrollX()/20)));

                                try {
                                    // Parses the value with a year-only pattern and stores the
                                    // millisecond result in time; a parse failure is only printed.
                                    time=new SimpleDateFormat("yyyy").parse(String.valueOf(height_true)).getTime();

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                        break;
                }
                // Returning false leaves the event unconsumed, so the HorizontalScrollView still
                // scrolls and flings as usual.
                return false;
            }
        });

        // Same scheme for weight: the live label on each event, then the value recomputed and
        // stored one second after ACTION_UP.
        weight_scoll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                tv_weight.setText(String.valueOf(weight+((int) Math.ceil(weight_scoll.getScrollX()/20))));

                switch (action) {

                    case MotionEvent.ACTION_UP:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_weight.setText(String.valueOf(weight+((int) Math.ceil(weight_scoll.getScrollX()/20))));
                                weight_true=String.valueOf((int)(weight+Math.ceil(weight_scoll.getScrollX()/20)));

                                try {
                                    time=new SimpleDateFormat("yyyy").parse(String.valueOf(weight_true)).getTime();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                        break;
                }
                return false;
            }
        });

        // Same scheme for bust, writing tv_bust and bust_true.
        bust_scoll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                tv_bust.setText(String.valueOf(bust+((int) Math.ceil(bust_scoll.getScrollX()/20))));

                switch (action) {

                    case MotionEvent.ACTION_UP:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_bust.setText(String.valueOf(bust+((int) Math.ceil(bust_scoll.getScrollX()/20))));
                                bust_true=String.valueOf((int)(bust+Math.ceil(bust_scoll.getScrollX()/20)));

                                try {
                                    time=new SimpleDateFormat("yyyy").parse(String.valueOf(bust_true)).getTime();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                        break;
                }
                return false;
            }
        });

        // Same scheme for waist, writing tv_waist and waist_true.
        waist_scoll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                tv_waist.setText(String.valueOf(waist+((int) Math.ceil(waist_scoll.getScrollX()/20))));

                switch (action) {

                    case MotionEvent.ACTION_UP:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_waist.setText(String.valueOf(waist+((int) Math.ceil(waist_scoll.getScrollX()/20))));
                                waist_true=String.valueOf((int)(waist+Math.ceil(waist_scoll.getScrollX()/20)));

                                try {
                                    time=new SimpleDateFormat("yyyy").parse(String.valueOf(waist_true)).getTime();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                        break;
                }
                return false;
            }
        });

        // Same scheme for hipline, writing tv_hipline and hipline_true.
        hipline_scoll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                tv_hipline.setText(String.valueOf(hipline+((int) Math.ceil(hipline_scoll.getScrollX()/20))));

                switch (action) {

                    case MotionEvent.ACTION_UP:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_hipline.setText(String.valueOf(hipline+((int) Math.ceil(hipline_scoll.getScrollX()/20))));
                                hipline_true=String.valueOf((int)(hipline+Math.ceil(hipline_scoll.getScrollX()/20)));

                                try {
                                    time=new SimpleDateFormat("yyyy").parse(String.valueOf(height_true)).getTime();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Scroll-view widths are zero until layout has run, so the rulers are built here rather than
     * in initView.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (isFirst) {
            Log.e("SKMFW", "----1111");
            // Each width sizes that ruler's padding blanks, so the five rulers can differ if their
            // views differ in width.
            screenHeidth=height_scoll.getWidth();
            screenWidth=weight_scoll.getWidth();
            screenBust=bust_scoll.getWidth();
            screenWaist=waist_scoll.getWidth();
            screenHipline=hipline_scoll.getWidth();

            constructRuler();
            constructWeight();
            constructBust();
            constructWaist();
            constructHipline();
            isFirst = false;
            // Called after the rulers are added; the 100 ms delay gives the new children a layout
            // pass before scrolling to the start values.
            scrollRulersLater();
        }
    }

    /**
     * Reapplies the stored values whenever the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        scrollRulersLater();
    }

    /**
     * Posts one delayed task that scrolls all five rulers to their current *_true values.
     */
    private void scrollRulersLater() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll();
                scrollweight();
                scrollBust();
                scrollWaist();
                scrollHipline();
            }
        }, 100);
    }

    /**
     * Example: height_true "170" with base 0 scrolls to (170 - 0) * 20 = 3400 px, which shows 170
     * under the value formula. HorizontalScrollView clamps targets beyond its range.
     */
    private void scroll(){
        height_scoll.smoothScrollTo(((Integer.parseInt(height_true)-height) *20), 0);
    }

    private void scrollweight(){
        weight_scoll.smoothScrollTo(((Integer.parseInt(weight_true)-weight) *20), 0);
    }

    private void scrollBust(){
        bust_scoll.smoothScrollTo(((Integer.parseInt(bust_true)-bust) *20), 0);
    }

    private void scrollWaist(){
        waist_scoll.smoothScrollTo(((Integer.parseInt(waist_true)-waist) *20), 0);
    }

    private void scrollHipline(){
        hipline_scoll.smoothScrollTo(((Integer.parseInt(hipline_true)-hipline) *20), 0);
    }

    /**
     * Builds the height ruler as a leading blank, 20 blocks of 200 px and a trailing blank. With
     * view width w, the content is w + 4000 px wide, so the largest scroll offset is 4000 px,
     * which is 200 units: height runs from 0 to 200.
     */
    private void constructRuler(){
        height=0;
        //头部
        View blank1 = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        // A blank half as wide as the view puts the start of the first block at the view's
        // horizontal centre when scrollX is 0.
        blank1.setLayoutParams(new LinearLayout.LayoutParams(screenHeidth/2, LinearLayout.LayoutParams.MATCH_PARENT));
        height_layout.addView(blank1);

        //分度尺
        for (int i=0;i<20;i++) {
            View hrulerunit = LayoutInflater.from(this).inflate(R.layout.hrulerunit, null);
            // A fixed 200 px width, matching 10 units at 20 px each; changing it without changing
            // the factor 20 elsewhere would misalign labels and values.
            hrulerunit.setLayoutParams(new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.MATCH_PARENT));
            TextView textView = hrulerunit.findViewById(R.id.hrulerunit);
            // Block i is labelled base + 10 * i, so the labels read 0, 10, ..., 190.
            textView.setText(String.valueOf(height+(i*10)));
            height_layout.addView(hrulerunit);
        }

        //尾部
        View blank2 = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        // A trailing half-width blank lets the end of the last block reach the centre, so the top
        // value of 200 can be selected.
        blank2.setLayoutParams(new LinearLayout.LayoutParams(screenHeidth/2, LinearLayout.LayoutParams.MATCH_PARENT));
        height_layout.addView(blank2);
    }

    /**
     * Same layout as the height ruler but with 13 blocks: 2600 px of scale, so weight runs from 0
     * to 130.
     */
    private void constructWeight(){
        weight=0;
        //头部
        View blank1 = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        blank1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/2, LinearLayout.LayoutParams.MATCH_PARENT));
        weight_layout.addView(blank1);

        //分度尺
        for (int i=0;i<13;i++) {
            View hrulerunit = LayoutInflater.from(this).inflate(R.layout.hrulerunit, null);
            hrulerunit.setLayoutParams(new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.MATCH_PARENT));
            TextView textView = hrulerunit.findViewById(R.id.hrulerunit);
            textView.setText(String.valueOf(weight+(i*10)));
            weight_layout.addView(hrulerunit);
        }

        //尾部
        View blank2 = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        blank2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/2, LinearLayout.LayoutParams.MATCH_PARENT));
        weight_layout.addView(blank2);
    }

    /**
     * Same 13-block layout, so bust runs from 0 to 130.
     */
    private void constructBust(){
        bust=0;
        //头部
        View blank1 = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        blank1.setLayoutParams(new LinearLayout.LayoutParams(screenBust/2, LinearLayout.LayoutParams.MATCH_PARENT));
        bust_layout.addView(blank1);

        //分度尺
        for (int i=0;i<13;i++) {
            View hrulerunit = LayoutInflater.from(this).inflate(R.layout.hrulerunit, null);
            hrulerunit.setLayoutParams(new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.MATCH_PARENT));
            TextView textView = hrulerunit.findViewById(R.id.hrulerunit);
            textView.setText(String.valueOf(bust+(i*10)));
            bust_layout.addView(hrulerunit);
        }

        //尾部
        View blank2 = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        blank2.setLayoutParams(new LinearLayout.LayoutParams(screenBust/2, LinearLayout.LayoutParams.MATCH_PARENT));
        bust_layout.addView(blank2);
    }

    /**
     * Same 13-block layout, so waist runs from 0 to 130.
     */
    private void constructWaist(){
        waist=0;
        //头部
        View blank1 = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        blank1.setLayoutParams(new LinearLayout.LayoutParams(screenWaist/2, LinearLayout.LayoutParams.MATCH_PARENT));
        waist_layout.addView(blank1);

        //分度尺
        for (int i=0;i<13;i++) {
            View hrulerunit = LayoutInflater.from(this).inflate(R.layout.hrulerunit, null);
            hrulerunit.setLayoutParams(new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.MATCH_PARENT));
            TextView textView = hrulerunit.findViewById(R.id.hrulerunit);
            textView.setText(String.valueOf(waist+(i*10)));
            waist_layout.addView(hrulerunit);
        }

        //尾部
        View blank2 = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        blank2.setLayoutParams(new LinearLayout.LayoutParams(screenWaist/2, LinearLayout.LayoutParams.MATCH_PARENT));
        waist_layout.addView(blank2);
    }

    /**
     * Same 13-block layout, so hipline runs from 0 to 130.
     */
    private void constructHipline(){
        hipline=0;
        //头部
        View blank1 = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        blank1.setLayoutParams(new LinearLayout.LayoutParams(screenHipline/2, LinearLayout.LayoutParams.MATCH_PARENT));
        hipline_layout.addView(blank1);

        //分度尺
        for (int i=0;i<13;i++) {
            View hrulerunit = LayoutInflater.from(this).inflate(R.layout.hrulerunit, null);
            hrulerunit.setLayoutParams(new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.MATCH_PARENT));
            TextView textView = hrulerunit.findViewById(R.id.hrulerunit);
            textView.setText(String.valueOf(hipline+(i*10)));
            hipline_layout.addView(hrulerunit);
        }

        //尾部
        View blank2 = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        blank2.setLayoutParams(new LinearLayout.LayoutParams(screenHipline/2, LinearLayout.LayoutParams.MATCH_PARENT));
        hipline_layout.addView(blank2);
    }

    /**
     * Reads the values from the text views rather than from the *_true fields, so a value shown
     * during a drag is what gets sent.
     */
    private void Submit(){
        // A label of exactly "0" means the ruler sits at its start; each field is checked in turn
        // and only the first such field gets a toast.
        if (tv_height.getText().toString().equals("0")){
            ToastUtils.show(RulerActivity.this,"请选择身高");
            return;
        }
        if (tv_weight.getText().toString().equals("0")){
            ToastUtils.show(RulerActivity.this,"请选择体重");
            return;
        }
        if (tv_bust.getText().toString().equals("0")){
            ToastUtils.show(RulerActivity.this,"请选择胸围");
            return;
        }
        if (tv_waist.getText().toString().equals("0")){
            ToastUtils.show(RulerActivity.this,"请选择腰围");
            return;
        }
        if (tv_hipline.getText().toString().equals("0")){
            ToastUtils.show(RulerActivity.this,"请选择臀围");
            return;
        }

        final SPUtil1 spUtil=SPUtil1.newInstance(RulerActivity.this);
        Gson gson=new Gson();
        // The server keys differ from the field names: bust is sent as "chest" and waist as
        // "waistline".
        HashMap map=new HashMap<>();
        map.put("height", tv_height.getText().toString());
        map.put("weight", tv_weight.getText().toString());
        map.put("chest", tv_bust.getText().toString());
        map.put("waistline", tv_waist.getText().toString());
        map.put("hipline", tv_hipline.getText().toString());
        // The user id comes from the SPUtil1 preferences instance, not from the intent.
        map.put("userId", spUtil.getId());

        Log.e("LYYY","----"+gson.toJson(map));

        // The map is serialized again for the body, using the JSON media type defined in API.
        RequestBody body = RequestBody.create(API.JSON,
                gson.toJson(map));

        // Tags the request with this activity so that OkGo can cancel it by tag.
        PostRequest<String> postRequest = OkGo.<String> post(API.GET_modify_INFO).tag(this);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            // Parses the response body into a raw Map and decides the outcome from its "status"
            // field.
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String data = response.body();
                    final Gson gson = new Gson();
                    Type type = new TypeToken<Map>() {}.getType();
                    Map map2 = gson.fromJson(data, type);
                    // Only status "1" shows the server message and closes the screen. Any other
                    // status shows the server message, and malformed JSON (caught below) shows a
                    // failure toast; both leave the user here.
                    if (String.valueOf(map2.get("status")).equals("1")){
                        ToastUtils.show(RulerActivity.this,String.valueOf(map2.get("message")));
                        finish();
                    } else {
                        ToastUtils.show(RulerActivity.this,String.valueOf(map2.get("message")));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.show(RulerActivity.this,"提交失败");
                }
            }

            // Covers network and HTTP failures; the screen stays open with a generic failure
            // toast.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(RulerActivity.this,"提交失败");
            }
        });
    }
}
