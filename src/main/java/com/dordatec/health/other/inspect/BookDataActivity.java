/*
 * Lets the user pick an appointment date on a month calendar for the item in comboId, with each
 * day marked by a status fetched from the server. initView shows today and loads the current month
 * through getData. Selecting a day updates the labels, refetches statuses when the month changes,
 * and opens InpectTimeActivity with request 15 so a time slot comes back in onActivityResult.
 * Confirming checks the slot and the day status, asks in a dialog, and then SetTime books the
 * slot. After that, Submit creates an order when from is "1", otherwise InspectOrderSubActivity
 * opens with request 16. The fields data_str, time, type, months and d carry state between these
 * callbacks.
 */
package com.dordatec.health.other.inspect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约日期
 */
public class BookDataActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener, View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Read from the intent; the value "1" makes a successful booking go straight to order creation
     * in Submit.
     */
    String from = "";
    String comboId = ""; //检查项目/套餐Id
    SPUtil1 spUtil1;
    /**
     * Today's day of month padded to two digits, used only to build the first date labels.
     */
    String day_str = ""; //日
    /**
     * Selected date as year-MM-dd; sent as appointTime and passed to the time picker as "time".
     */
    String data_str = ""; //日期
    Calendar calendar;
    /**
     * Slot text returned by InpectTimeActivity; sent as appointTimeQuantum and shown in the
     * confirm dialog.
     */
    String time = ""; //时间
    /**
     * Status label of the selected day, using the same texts as the calendar marks: "可预约", "已约满",
     * or a single space for any other status.
     */
    String type = ""; //日期状态
    /**
     * Today's day of month; on first load getData reads list entry jilu_day - 1 to get today's
     * status.
     */
    int jilu_day;
    String jilu = "";
    String jilu2 = "";
    /**
     * m and d are the zero-padded month and day of the last selected calendar day; getData reads d
     * when it is not the first load.
     */
    String m = "";
    String d = "";
    /**
     * Month last requested, unpadded (for example "3"), so it compares directly with
     * Calendar.getMonth() and a refetch happens only when the month changes.
     */
    String months = "";

    @Override
    public int getResLayoutId() {
        return R.layout.activity_book_data;
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("记录");
        from = getIntent().getStringExtra("from");
        comboId = getIntent().getStringExtra("comboId");
        spUtil1 = SPUtil1.newInstance(BookDataActivity.this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this, false);
        // Time.month is zero-based, so month + 1 is the calendar month; t.month 2 gives "3".
        Time t = new Time("GMT+8");//创建一个GMT+8时区的时间
        t.setToNow();//设为当前时间
        int month = t.month;
        int year = t.year;
        int day = t.monthDay;
        months = month + 1 + "";
        jilu = (month + 1) + "";
        jilu_day = day;
        // Pads single-digit days: day 5 becomes "05".
        if (day < 10) {
            day_str = "0" + day;
        } else {
            day_str = "" + day;
        }
        // The month is padded for both the request and the labels; month 3, day 5 gives
        // getData(year, "03", 0, 1) and data_str "year-03-05".
        if (month + 1 < 10) {
            // The last argument 1 marks the first load, so the response sets type from today's
            // entry.
            getData(year, "0" + (month + 1), 0, 1);
            tv_date.setText(year + "年0" + (month + 1) + "月");
            tv_day.setText(year + "-0" + (month + 1) + "-" + day_str);
            data_str = year + "-0" + (month + 1) + "-" + day_str;
        } else {
            getData(year, "" + (month + 1), 0, 1);
            tv_date.setText(year + "年" + (month + 1) + "月");
            tv_day.setText(year + "-" + (month + 1) + "-" + day_str);
            data_str = year + "-" + (month + 1) + "-" + day_str;
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.ll_time})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back returns result code 100 with an empty intent before closing.
                Intent intent = new Intent();
                setResult(100, intent);
                finish();
                break;
            case R.id.btn_confirm:
                Log.e("mfwm.,gq.as/g", "--------" + type);
                // Checks run in order: no slot chosen yet (the placeholder text is still shown),
                // day fully booked, then rest day (single-space status). Only when none of these
                // applies does the confirm dialog open.
                if (tv_time.getText().toString().equals("请选择预约时间段")) {
                    ToastUtils.show(BookDataActivity.this, "请选择预约时间段");
                } else if ("已约满".equals(type)) {
                    ToastUtils.show(BookDataActivity.this, "当前日期已约满");
                } else if (" ".equals(type)) {
                    ToastUtils.show(BookDataActivity.this, "当前日期为休息日，不可预约");
                } else {
                    getDialog();
                }
                break;
            // Opens the slot picker for the current data_str; its result arrives under request 15.
            case R.id.ll_time:
                Intent intent1 = new Intent(BookDataActivity.this, InpectTimeActivity.class);
                intent1.putExtra("time", data_str);
                intent1.putExtra("comboId", comboId);
                startActivityForResult(intent1, 15);
                break;
        }
    }

    /**
     * Builds the custom confirm dialog. show() runs before setContentView because AlertDialog
     * installs its own layout when first shown, which would replace a view set earlier.
     */
    private void getDialog() {
        LinearLayout sure;
        LayoutInflater layoutInflater = LayoutInflater.from(BookDataActivity.this);
        sure = (LinearLayout) layoutInflater.inflate(R.layout.dialog_inspect_data, null);
        /*以下设置dialog的宽度为屏幕的4/5*/
        final Dialog dialog = new AlertDialog.Builder(BookDataActivity.this).create();
        dialog.show();
        dialog.getWindow().setContentView(sure);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Dialog width is 80% of the screen width; 1080 px gives 864.
        params.width = (int) (dm.widthPixels * 0.80);
        dialog.getWindow().setAttributes(params);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it finds no text input. Clearing that flag
        // lets the custom layout work with the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView tv_ti = sure.findViewById(R.id.tv_ti);
        tv_ti.setText("确认预约" + data_str + " " + time + "日吗？");
        Button btn1 = sure.findViewById(R.id.btn_cancel);
        Button btn2 = sure.findViewById(R.id.btn_true);
        /*监听用户点击取消按钮*/
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        /*监听用户点击确定按钮*/
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The booking request is asynchronous, so dismissing the dialog right after does
                // not stop it.
                SetTime();
                dialog.dismiss();
            }
        });
    }

    /**
     * Books the chosen date and slot for comboId with status 1. The JSON reply is read as a map,
     * and success means code printed as the string "0".
     */
    private void SetTime() {
        GetRequest<String> mGetRequest = OkGo.get(API.GET_SETTING_TIME);
        mGetRequest.params("userId", spUtil1.getId());
        mGetRequest.params("_token", spUtil1.getToken());
        mGetRequest.params("id", comboId);
        mGetRequest.params("appointTime", data_str); //预约日期
        mGetRequest.params("appointTimeQuantum", time); //预约时间段
        mGetRequest.params("status", 1);
        // Tagged with the activity so the request can be cancelled by that tag through OkGo.
        mGetRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String result = response.body();
                    Gson gson = new Gson();
                    Map<String, Object> map = gson.fromJson(result, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    Log.e("KSKSKFNWF11", "---" + map);
                    // On success, from "1" goes straight to Submit. Otherwise
                    // InspectOrderSubActivity opens under request 16, and its result 16 closes
                    // this screen with 17.
                    if (String.valueOf(map.get("code")).equals("0")) {
                        if (from.equals("1")) {
                            Submit();
                        } else {
                            Intent intent2 = new Intent(BookDataActivity.this, InspectOrderSubActivity.class);
                            intent2.putExtra("comboId", comboId);
                            startActivityForResult(intent2, 16);
                        }
                    } else {
                        // The server's description is shown as a toast; parse failures are only
                        // printed.
                        ToastUtils.show(BookDataActivity.this, String.valueOf(map.get("description")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates an order for comboId with orderType 1 and payMethod 1. On success it passes the
     * reply's result as orderId to TeamInformationAcitivty and closes this screen.
     */
    private void Submit() {
        GetRequest<String> mGetRequest = OkGo.get(API.GET_ADD_ORDER);
        mGetRequest.params("userId", spUtil1.getId());
        mGetRequest.params("_token", spUtil1.getToken());
        mGetRequest.params("id", comboId);
        mGetRequest.params("orderType", 1);
        mGetRequest.params("payMethod", 1);
        mGetRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String result = response.body();
                    Gson gson = new Gson();
                    Map<String, Object> map = gson.fromJson(result, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    Log.e("KSKSKFNWF11", "---" + map);
                    if (String.valueOf(map.get("code")).equals("0")) {
                        Intent intent = new Intent(BookDataActivity.this, TeamInformationAcitivty.class);
                        intent.putExtra("orderId", String.valueOf(map.get("result")));
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.show(BookDataActivity.this, String.valueOf(map.get("description")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * j is not read here. With day == 1 (first load) the status of today (jilu_day) is put into
     * type. Otherwise the status of the selected day (d) is used.
     */
    private void getData(int year, String month, final int j, final int day) {
        // Requests one month of day statuses. The result list is read by position, with entry n -
        // 1 taken as day n of the month.
        GetRequest<String> mGetRequest = OkGo.get(API.GET_DATA_DAY);
        mGetRequest.params("userId", spUtil1.getId());
        mGetRequest.params("_token", spUtil1.getToken());
        mGetRequest.params("recordId", comboId);
        mGetRequest.params("year", year);
        mGetRequest.params("month", month); //月份
        mGetRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String result = response.body();
                    Gson gson = new Gson();
                    Map<String, Object> map = gson.fromJson(result, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    Log.e("KSKSKFNWF11", "---" + map);
                    if (String.valueOf(map.get("code")).equals("0")) {
                        List<Map<String, Object>> s = (List<Map<String, Object>>) map.get("result");
                        Map<String, Calendar> map2 = new HashMap<>();
                        // On first load on the 5th, s.get(4) is read: status "1" gives "可预约", "2"
                        // gives "已约满", and anything else gives a single space.
                        if (day == 1) {
                            if (String.valueOf(s.get(jilu_day - 1).get("status")).equals("1")) {
                                type = "可预约";
                            } else if (String.valueOf(s.get(jilu_day - 1).get("status")).equals("2")) {
                                type = "已约满";
                            } else {
                                type = " ";
                            }
                        } else {
                            // d "07" parses to 7, so entry 6 gives the selected day's status.
                            int sel = Integer.parseInt(d) - 1;
                            if (String.valueOf(s.get(sel).get("status")).equals("1")) {
                                type = "可预约";
                            } else if (String.valueOf(s.get(sel).get("status")).equals("2")) {
                                type = "已约满";
                            } else {
                                type = " ";
                            }
                        }
                        // Statuses 1, 2 and 3 each become a calendar mark with their own color and
                        // text; any other status leaves the day unmarked. The map key is the
                        // Calendar's toString, so if a day appears twice only its last entry is
                        // kept.
                        for (int i = 0; i < s.size(); i++) {
                            if (String.valueOf(s.get(i).get("status")).equals("1")) {
                                map2.put(getSchemeCalendar(Integer.valueOf(String.valueOf(s.get(i).get("dateYear"))), Integer.valueOf(String.valueOf(s.get(i).get("dateMonth"))), Integer.valueOf(String.valueOf(s.get(i).get("dateDay"))), 0xff40db25, "可预约").toString(), getSchemeCalendar(Integer.valueOf(String.valueOf(s.get(i).get("dateYear"))), Integer.valueOf(String.valueOf(s.get(i).get("dateMonth"))), Integer.valueOf(String.valueOf(s.get(i).get("dateDay"))), 0xff40db25, "可预约"));

                            } else if (String.valueOf(s.get(i).get("status")).equals("2")) {
                                map2.put(getSchemeCalendar(Integer.valueOf(String.valueOf(s.get(i).get("dateYear"))), Integer.valueOf(String.valueOf(s.get(i).get("dateMonth"))), Integer.valueOf(String.valueOf(s.get(i).get("dateDay"))), 0xffe69138, "已约满").toString(), getSchemeCalendar(Integer.valueOf(String.valueOf(s.get(i).get("dateYear"))), Integer.valueOf(String.valueOf(s.get(i).get("dateMonth"))), Integer.valueOf(String.valueOf(s.get(i).get("dateDay"))), 0xffe69138, "已约满"));
                            } else if (String.valueOf(s.get(i).get("status")).equals("3")) {
                                map2.put(getSchemeCalendar(Integer.valueOf(String.valueOf(s.get(i).get("dateYear"))), Integer.valueOf(String.valueOf(s.get(i).get("dateMonth"))), Integer.valueOf(String.valueOf(s.get(i).get("dateDay"))), 0xff40db25, " ").toString(), getSchemeCalendar(Integer.valueOf(String.valueOf(s.get(i).get("dateYear"))), Integer.valueOf(String.valueOf(s.get(i).get("dateMonth"))), Integer.valueOf(String.valueOf(s.get(i).get("dateDay"))), 0xff40db25, " "));
                            }
                        }
                        // Replaces the calendar's marks with this month's map.
                        mCalendarView.setSchemeDate(map2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a marked Calendar and also stores it in the calendar field, overwriting it on each
     * call. In getData the key and value come from two separate calls with equal fields.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Resets the slot label to the placeholder so that confirming requires a slot chosen for
        // the new day.
        tv_time.setText("请选择预约时间段");
        // Example: selecting the 7th of March gives m "03" and d "07".
        if (calendar.getMonth() < 10) {
            m = "0" + calendar.getMonth();
        } else {
            m = "" + calendar.getMonth();
        }
        if (calendar.getDay() < 10) {
            d = "0" + calendar.getDay();
        } else {
            d = "" + calendar.getDay();
        }
        // The month changed, so its statuses are fetched. Passing 2 makes the reply set type from
        // day d. months is updated right away, before the reply arrives.
        if (!months.equals(""+calendar.getMonth())){
            getData(calendar.getYear(), m, 1, 2);
            months = ""+calendar.getMonth();
        }
        jilu2 = m;
        tv_date.setText(calendar.getYear() + "年" + m + "月");
        tv_day.setText(calendar.getYear() + "-" + m + "-" + d);
        data_str = calendar.getYear() + "-" + m + "-" + d;
        Log.e("mfwm.,gq.as/g", "  -- " + calendar.getScheme());
        // The scheme of an unmarked day is null; the confirm checks allow for that.
        type = calendar.getScheme();
        // The slot picker opens right after every selection, under request 15.
        Intent intent1 = new Intent(BookDataActivity.this, InpectTimeActivity.class);
        intent1.putExtra("time", data_str);
        intent1.putExtra("comboId", comboId);
        startActivityForResult(intent1, 15);
    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 15 with result 15 carries the chosen slot in "time". Request 16 with result 16
        // means the order screen finished, so this screen closes with result 17.
        if (requestCode == 15 && resultCode == 15) {
            time = data.getStringExtra("time");
            tv_time.setText(time);
        } else if (requestCode == 16 && resultCode == 16) {
            setResult(17, new Intent());
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
