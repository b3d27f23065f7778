/*
 * Runs the blood pressure tab: a title bar with a history link, two buttons for manual or device
 * input, and a panel showing today's latest reading. initView registers with RxBus and creates the
 * presenter, then initData asks the presenter for today's data. The presenter answers through the
 * success or failure callback of IGetBloodPressureLineDataView. Posting a
 * RefreshTodayBloodPressureEvent on the bus repeats the request. onDestroy unregisters from the
 * bus and destroys the presenter, both of which initView sets up.
 */
package com.dordatec.health.ui.blood_pressure;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseFragment;
import com.dordatec.health.ble.DeviceControlActivity;
import com.dordatec.health.entity.BloodPressureLineDataResponse;
import com.dordatec.health.presenter.BloodPressurePresenter;
import com.dordatec.health.ui.blood_pressure.event.RefreshTodayBloodPressureEvent;
import com.dordatec.health.ui.health.view.IGetBloodPressureLineDataView;
import com.dordatec.health.utils.DateUtils;
import com.dordatec.health.views.TitleBar;
import com.dordatec.health.views.TodayBloodPressureView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description: 血压管理Fragment
 */
public class BloodPressureManageFragment extends BaseFragment implements View.OnClickListener,
        IGetBloodPressureLineDataView{
    public static BloodPressureManageFragment newInstance() {
        Bundle args = new Bundle();
        BloodPressureManageFragment fragment = new BloodPressureManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_input_by_person)
    TextView mTvInputByPerson;

    @BindView(R.id.tv_input_by_smart)
    TextView mTvInputBySmart;

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    @BindView(R.id.today_blood_pressure)
    TodayBloodPressureView mTodayBloodPressure;

    @BindView(R.id.tv_hint)
    TextView mTvHint ;
    /**
     * Created in initView and released in onDestroy; every data request goes through it.
     */
    private BloodPressurePresenter mBloodPressurePresenter ;

    @Override
    public void initView() {
        RxBus.get().register(this);
        mBloodPressurePresenter = new BloodPressurePresenter(this) ;
        mTitlebar.getIvBack().setVisibility(View.GONE);
        mTitlebar.setTitle("血压");
        mTitlebar.setRightTitle("历史");
        mTvInputByPerson.setOnClickListener(this);
        mTvInputBySmart.setOnClickListener(this);
        mTitlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BloodPresureHistroyActivity.actionStart(getContext());
            }
        });
    }

    @Override
    public void initData() {
        requestTodayBloodPressure();
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_blood_pressure_manage;
    }

    @Override
    public void onClick(View v) {
        // Only the two input buttons use this listener; the history link in the title bar has its
        // own.
        switch (v.getId()){
            case R.id.tv_input_by_person :
                InputBloodPressureByPersonActivity.Companion.actionStart(getContext());
                break ;
            case R.id.tv_input_by_smart :
                DeviceControlActivity.actionStart(getContext());
                break ;
        }
    }

    @Override
    public void getBloodPressureLineDataSuccess(BloodPressureLineDataResponse data) {
        List<BloodPressureLineDataResponse.BloodPressure> dataList = data.getData();
        // A null or empty list means there is no reading today, so the panel shows its empty
        // state.
        if (dataList!=null&&dataList.size()>0){
            // Only the last entry of the list is shown; with three records, that is the one at
            // index 2.
            BloodPressureLineDataResponse.BloodPressure bloodPressure = dataList.get(dataList.size()-1);
            mTodayBloodPressure.showTodayRecord(bloodPressure.getHyper()+"",bloodPressure.getHypo()+"");
        }else {
            mTodayBloodPressure.showNotRecord();
        }
    }

    @Override
    public void getBloodPressureLineDataFailed() {
        // A failed request shows the same empty state as a day with no records.
        mTodayBloodPressure.showNotRecord();
    }

    @Subscribe
    public void refreshTodayBloodPressure(RefreshTodayBloodPressureEvent event){
        requestTodayBloodPressure();
    }

    public void requestTodayBloodPressure(){
        Date date = Calendar.getInstance().getTime();
        // The start and end are both today's date string, so the request covers only the current
        // day.
        String today = DateUtils.getFormatDateString(date,"yyyy-MM-dd");
        mBloodPressurePresenter.getBloodPressureLineData(today,today);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        mBloodPressurePresenter.onDestroy();
    }
}
