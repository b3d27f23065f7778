/*
 * Form screen whose add or edit mode comes from the isAdd extra; in edit mode the passed bean
 * prefills the four fields and its id is sent with the save. Frequency and dose are picked from
 * fixed-option dialogs and the start date from a date picker. The save button checks all four
 * fields before handing them to AddMedicationPresenter. On the presenter's success callback the
 * activity posts MyMedicationEvent on RxBus and closes, and the presenter is released in
 * onDestroy.
 */
package com.dordatec.health.ui.mine;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.dialog.ChoiceBean;
import com.dordatec.health.dialog.SingleChoiceListDialog;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.MyMedicationListResponse;
import com.dordatec.health.ui.mine.presenter.AddMedicationPresenter;
import com.dordatec.health.ui.mine.view.IAddMedicationView;
import com.dordatec.health.utils.ToastShow;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adds a medication, or edits the one passed in: name, how often (FrequencyBean), dose per time
 * (DoseBean) and start date. A saved entry makes My Medication reload.
 */
public class InputMedicationActivity extends BaseActivity implements IAddMedicationView, View.OnClickListener {
    /**
     * These labels are written verbatim into the field and later sent as the frequency value, so
     * the server receives these exact strings.
     */
    private static final String[] FREQUENCIES = {"每日一次", "每日两次", "每日三次", "每日四次"};
    /**
     * Tablet counts, shown and sent as plain digits.
     */
    private static final String[] DOSES = {"1", "2", "3", "4"};

    private EditText mName;
    private TextView mFrequency;
    private TextView mDose;
    private TextView mTime;
    /**
     * Non-null only in edit mode; its presence decides whether save sends an id.
     */
    private MyMedicationListResponse.MyMedicationBean mBean;
    private AddMedicationPresenter mPresenter;

    /**
     * The bean travels as a serializable extra and is read back with getSerializableExtra; in add
     * mode pass true, and the bean is never read.
     */
    public static void actionStart(Context context, boolean isAdd, MyMedicationListResponse.MyMedicationBean bean) {
        Intent intent = new Intent(context, InputMedicationActivity.class);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.c3_activity_input_medication;
    }

    @Override
    public void initView() {
        // Defaults to add mode when the extra is missing.
        boolean isAdd = getIntent().getBooleanExtra("isAdd", true);
        ((TextView) findViewById(R.id.app_title)).setText(isAdd ? "添加用药" : "修改用药");
        findViewById(R.id.app_title_back).setOnClickListener(this);
        mName = findViewById(R.id.c3_medicine_name);
        mFrequency = findViewById(R.id.c3_medicine_frequency);
        mDose = findViewById(R.id.c3_medicine_dose);
        mTime = findViewById(R.id.c3_medicine_time);
        mFrequency.setOnClickListener(this);
        mDose.setOnClickListener(this);
        mTime.setOnClickListener(this);
        findViewById(R.id.c3_button).setOnClickListener(this);
        // In add mode the extra is not read even if one was passed, so mBean stays null.
        mBean = isAdd ? null : (MyMedicationListResponse.MyMedicationBean) getIntent().getSerializableExtra("bean");
        if (mBean != null) {
            mName.setText(mBean.getMedicine_name());
            // Prefilled text is sent unchanged by save unless the user picks a new value.
            mFrequency.setText(mBean.getDdds());
            mDose.setText(mBean.getSingle_dose());
            mTime.setText(mBean.getMedicine_time());
        }
    }

    @Override
    public void initData() {
        mPresenter = new AddMedicationPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.c3_medicine_frequency:
                // The option list is rebuilt on every tap; nothing is kept between dialogs.
                List<FrequencyBean> frequencies = new ArrayList<>();
                for (String title : FREQUENCIES) {
                    frequencies.add(new FrequencyBean(title));
                }
                // choiceDialog writes the chosen label into mFrequency and dismisses itself.
                SingleChoiceListDialog frequencyDialog = choiceDialog("服用频次", mFrequency);
                frequencyDialog.setFrequencyChoiceBeanList(frequencies);
                frequencyDialog.show();
                break;
            case R.id.c3_medicine_dose:
                List<DoseBean> doses = new ArrayList<>();
                for (String title : DOSES) {
                    doses.add(new DoseBean(title));
                }
                SingleChoiceListDialog doseDialog = choiceDialog("单次剂量（片）", mDose);
                doseDialog.setDoseChoiceBeanList(doses);
                doseDialog.show();
                break;
            case R.id.c3_medicine_time:
                Calendar c = Calendar.getInstance();
                // Opens at the current date from Calendar.getInstance, and the chosen date
                // overwrites mTime.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at 0, hence month + 1; month 0 is written as 01
                        // and day 5 as 05.
                        mTime.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.c3_button:
                save();
                break;
        }
    }

    /**
     * Shared by both pickers. The listener writes the chosen item's left title into the given
     * TextView, so the dialog needs no knowledge of which field it fills.
     */
    private SingleChoiceListDialog choiceDialog(String title, final TextView target) {
        final SingleChoiceListDialog dialog = new SingleChoiceListDialog(this, title);
        dialog.setOnChoiceSelectListener(new SingleChoiceListDialog.OnChoiceSelectListener() {
            @Override
            public void onChoiceSelect(ChoiceBean choiceBean) {
                target.setText(choiceBean.getLeftTitle());
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Whitespace-only text counts as filled, since only emptiness is tested.
     */
    private void save() {
        String name = mName.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mFrequency.getText()) || TextUtils.isEmpty(mDose.getText())
                || TextUtils.isEmpty(mTime.getText())) {
            ToastShow.showMessage("请填写完整的用药信息");
            return;
        }
        // The name goes inside a one-element JSON array of maps, while date, dose and frequency go
        // as separate parameters. A new entry carries only medicine_name; an edit also carries id.
        Map<String, String> medicine = new HashMap<>();
        medicine.put("medicine_name", name);
        // The id is added only in edit mode.
        if (mBean != null) {
            medicine.put("id", mBean.getId());
        }
        List<Map<String, String>> medicines = new ArrayList<>();
        medicines.add(medicine);
        mPresenter.addUserMedicine(new Gson().toJson(medicines), mTime.getText().toString(),
                mDose.getText().toString(), mFrequency.getText().toString());
    }

    @Override
    public void addMedicationListSuccess(BaseEntity baseEntity) {
        // The event is posted before finish so a listening list screen can reload.
        RxBus.get().post(new MyMedicationEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData assigned the presenter.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * A dose per time, in tablets.
     */
    public static class DoseBean extends ChoiceBean {
        /**
         * The label is the only state; it is shown in the dialog and copied into the dose field
         * when selected.
         */
        private final String title;

        public DoseBean(String title) {
            this.title = title;
        }

        @Override
        public String getLeftTitle() {
            return title;
        }
    }

    /**
     * How often a day the medication is taken.
     */
    public static class FrequencyBean extends ChoiceBean {
        /**
         * Same shape as DoseBean, but kept as a separate type because the dialog takes frequency
         * options through its own setter.
         */
        private final String title;

        public FrequencyBean(String title) {
            this.title = title;
        }

        @Override
        public String getLeftTitle() {
            return title;
        }
    }
}
