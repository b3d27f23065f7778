/*
 * Today's blood-pressure display that shows either a no-record image or a reading as text,
 * toggling which of the two children is visible. The children are looked up once after inflation
 * in each constructor, and the two show methods switch between them.
 */
package com.dordatec.health.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordatec.health.R;

public class TodayBloodPressureView extends FrameLayout {
    private ImageView iv_not_record;
    private TextView tv_record;

    public TodayBloodPressureView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TodayBloodPressureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TodayBloodPressureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflation must come first, since both findViewById calls search the children it adds.
        LayoutInflater.from(getContext()).inflate(R.layout.view_today_blood_pressure, this);
        iv_not_record = findViewById(R.id.iv_not_record);
        tv_record = findViewById(R.id.tv_record);
    }

    public void showNotRecord() {
        iv_not_record.setVisibility(VISIBLE);
        // GONE rather than INVISIBLE, so the hidden text takes no space in the frame.
        tv_record.setVisibility(GONE);
    }

    public void showTodayRecord(String high, String low) {
        iv_not_record.setVisibility(GONE);
        tv_record.setVisibility(VISIBLE);
        // The parts are joined as given: "120" and "80" give "120/80", and a null part shows as
        // "null".
        tv_record.setText(high + "/" + low);
    }
}
