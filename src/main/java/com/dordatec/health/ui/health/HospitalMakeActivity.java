/*
 * A booking form for one hospital, whose id arrives in the intent under "ID". initView pre-fills
 * the phone from the app's user data, the name from SPUtil1, and the time with the moment one day
 * ahead. The picker bounds start at today and end at endDate. Picking a time checks that it lies
 * far enough after now, and reopens the picker if it does not. Submitting validates the fields,
 * then sends the booking through BookHospitalPresenter. The success and failure callbacks show a
 * dialog with the chosen time.
 */
package com.dordatec.health.ui.health;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.health.presenter.BookHospitalPresenter;
import com.dordatec.health.ui.health.view.IBookHospitalView;
import com.dordatec.health.utils.DateUtils1;
import com.dordatec.health.utils.KeyBordUtil;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HospitalMakeActivity extends BaseActivity implements IBookHospitalView {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.host_time_selector)
    TextView host_time_selector;
    @BindView(R.id.host_up_data)
    TextView host_up_data;
    @BindView(R.id.host_input_phone)
    EditText host_input_phone;
    @BindView(R.id.host_input_name)
    EditText host_input_name;

    /**
     * The keyboard is hidden before either action. On submit, checks run in order: name non-empty,
     * time not the literal placeholder text, then phone. Only the first failing check shows its
     * message.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.host_time_selector, R.id.host_up_data})
    public void click(View v) {
        KeyBordUtil.hideSoftKeyboard(this);
        switch (v.getId()) {
            case R.id.host_time_selector:
                getCurrent();
                break;
            case R.id.host_up_data:
                String name = host_input_name.getText().toString();
                String time = host_time_selector.getText().toString();
                String phone = host_input_phone.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastShow.showMessage("请输入姓名！");
                } else if ("请选择预约时间".equals(time)) {
                    ToastShow.showMessage("请选择预约时间！");
                } else if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastShow.showMessage("手机号输入有误！");
                } else {
                    // The time is sent as displayed, in the "yyyy-MM-dd HH:mm" form that getTime
                    // and initView produce.
                    mBookHospitalPresenter.bookHospital(hostId, time, name, phone, spUtil1.getId());
                }
                break;
        }
    }


    // 设置可选择的开始时间和结束时间，默认是当前时间
    Calendar startDate;
    /**
     * Upper bound for the picker, set in initView.
     */
    Calendar endDate;
    Calendar selectedDate;

    /**
     * Each call builds and shows a new picker limited to startDate through endDate. A pick is
     * accepted only if its DateUtils1.data value is more than 150 above that of the current
     * minute. Otherwise a toast is shown and the picker reopens, so the user can try again.
     */
    private void getCurrent() {

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 判断所选时间是否晚于当前时间5分钟以上
                String t = getTime(date);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置时间格式
                Date date2 = new Date(System.currentTimeMillis());//获取当前时间
                int dstr = Integer.parseInt(DateUtils1.data(t));//所选时间
                int mdstr = Integer.parseInt(DateUtils1.data(sdf.format(date2)));//当前获取时间
                if (dstr > (mdstr + 150)) { //大于5分钟
                    host_time_selector.setText(getTime(date));
                } else {  //小于5分钟
                    ToastUtils.show(HospitalMakeActivity.this, "请选择大于当前时间5分钟以上");
                    getCurrent();
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * Parses a "yyyy-MM-dd hh:mm" string into epoch milliseconds, returned as a decimal string. It
     * returns null when parsing fails.
     */
    public static String getT(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        String times = null;
        try {
            Date date = sdr.parse(time);
            long l = date.getTime();
            times = String.valueOf(l);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    private BookHospitalPresenter mBookHospitalPresenter;
    private String hostId;

    /**
     * The caller must be an Activity, since the context is cast for startActivityForResult with
     * request code 1001.
     */
    public static void actionActivity(Context context, String hospitalId) {
        Intent intent = new Intent(context, HospitalMakeActivity.class);
        intent.putExtra("ID", hospitalId);
        ((Activity) context).startActivityForResult(intent, 1001);
    }


    SPUtil1 spUtil1;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        titlebar.setTitle("填写信息");
        mBookHospitalPresenter = new BookHospitalPresenter(this);
        // The hospital id sent with the booking; it is null if the extra is absent.
        hostId = getIntent().getStringExtra("ID");
        spUtil1 = SPUtil1.newInstance(this);

        host_input_phone.setText(HealthApp.getUserData().getPhoneNo());
        //  Instance start from the current time:
        startDate = Calendar.getInstance();
        // Determine the end time Get the current year month:
        endDate = Calendar.getInstance();
        selectedDate = Calendar.getInstance();

        //  Need reformatting system time
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");//设置时间格式
        SimpleDateFormat sdfM = new SimpleDateFormat("MM");//设置时间格式
        SimpleDateFormat sdfD = new SimpleDateFormat("dd");//设置时间格式
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        String year = sdf.format(date);
        String month = sdfM.format(date);
        String day = sdfD.format(date);
        // Calendar months count from 0, so the parsed month is lowered by one; month "03" becomes
        // 2. The hour and minute stay at the moment of getInstance, since set(year, month, day)
        // leaves them unchanged.
        startDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day)); // 起始时间
        endDate.set(2030, 12, 31); // 结束时间
        // 1000*60*60*24 = 86,400,000 ms, one day, which fits in an int. The default time is
        // therefore tomorrow at this minute.
        long time = new Date().getTime() + (1000 * 60 * 60 * 24);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String newTime = simpleDateFormat.format(time);
        host_time_selector.setText(newTime);
        host_input_name.setText(spUtil1.getRealName());
    }

    /**
     * Minute precision in the same pattern used for display, for submission and for the picker
     * check.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);

    }

    @Override
    public void initData() {

    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_hospital_make;
    }

    @Override
    public void bookHospitalSuccess(BaseEntity baseEntity) {
        // The dialog shows the time that was booked.
        DialogUtils.makeDialog(this, "恭喜您！预约成功", 1, host_time_selector.getText().toString());
    }

    @Override
    public void bookHospitalError() {
        // The failure dialog also shows the time that was attempted.
        DialogUtils.makeDialog(this, "预约失败", 2, host_time_selector.getText().toString());

    }
}
