/*
 * Connects the blood-pressure views to BloodPressureManage. It checks a new reading on the device
 * and then sends it, and it fetches chart (line) data and paged list data for a time range. Each
 * request checks isTargetDestroyed before sending and again in its callback. It parses the body
 * into an entity with the shared Gson, and EntityUtils.isRequestSuccess decides between the view's
 * success method and a failure dialog. The target is cast to a view interface per request, so it
 * must implement the interface of every method it triggers. onDestroy cancels the manager's
 * outstanding calls.
 */
package com.dordatec.health.presenter;

import android.text.TextUtils;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.BloodPressureLineDataResponse;
import com.dordatec.health.model.BloodPressureManage;
import com.dordatec.health.ui.health.view.IAddBloodPressureView;
import com.dordatec.health.ui.health.view.IGetBloodPressureLineDataView;
import com.dordatec.health.ui.health.view.IGetBloodPressureListDataView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;
import com.dordatec.health.utils.ToastShow;

import okhttp3.Response;

public class BloodPressurePresenter extends BasePresenter {
    private BloodPressureManage mBloodPressureManage = new BloodPressureManage();

    public BloodPressurePresenter(IBaseView target) {
        super(target);
    }

    /**
     * Systolic and diastolic values are required; heart rate and time are optional. A non-numeric
     * string shows a warning and no request is sent.
     */
    public void addBloodPressureAddCheckValue(String heightText, String lowText,String hartRateText, String timeText) {
        // Validation stops at the first failing rule, so each call shows at most one warning
        // dialog.
        if (TextUtils.isEmpty(heightText)||TextUtils.isEmpty(lowText)) {
            showWarnDialog("添加高压/低压/数据不能为空!");
            return;
        }
        // Both pressures share the same 240 ceiling: for example, systolic "250" with diastolic
        // "80" is rejected with the maximum-240 warning.
        int TargetHeight = 240;
        int TargetLow = 240;
        try {
        if (Double.parseDouble(heightText) > TargetHeight|| Double.parseDouble(lowText) > TargetLow) {
            showWarnDialog("高压或低压最大240");
            return;
        }
        // Equal values pass. Systolic "80" with diastolic "120" is rejected, because 80 < 120.
        if (Double.parseDouble(heightText) < Double.parseDouble(lowText)) {
            showWarnDialog("低压不可大于高压,请重新填写");
            return;
        }
        // A null heart rate becomes "", so the request always receives a non-null string for it.
        // timeText is passed on as given.
        if (TextUtils.isEmpty(hartRateText)) {
            hartRateText = "";
        }

        int hartRateTarget = 180;
        // The empty check comes first so that an omitted heart rate is never parsed. "181" is
        // rejected and "180" is accepted.
        if (!TextUtils.isEmpty(hartRateText)&&Double.parseDouble(hartRateText) > hartRateTarget) {
            showWarnDialog("心率输入不能大于" + hartRateTarget);
            return;
        }
        } catch (NumberFormatException e) {
            showWarnDialog("请输入有效的数字");
            return;
        }

        // Checked after validation, so warnings still appear, but no request starts for a
        // destroyed view.
        if (isTargetDestroyed()) {
            return;
        }
        // The original strings are sent, not the parsed doubles, so "120.0" reaches the server as
        // typed.
        mBloodPressureManage.addBloodPressure(getContext(), heightText, lowText, hartRateText,timeText, new SimpleCallBackWithToastOnErrorAndLoading<BaseEntity>(target) {
            @Override
            public BaseEntity parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), BaseEntity.class);
            }

            @Override
            public void onResponse(BaseEntity response, int id) {
                // The response can arrive after the view is gone. Returning here keeps a destroyed
                // view from being cast and called.
                if (isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    ToastShow.showMessage("添加成功");
                    ((IAddBloodPressureView) target).addBloodPressureSuccess(response);
                } else {
                    // Only a dialog is shown on failure. Unlike the fetch methods below, the add
                    // view gets no failure callback.
                    showFailedDialog(response.getMessage());
                }
            }
        });
    }


    /**
     * Fetches the chart series for the startTime to endTime range, which is passed to the manager
     * unchanged.
     */
    public void getBloodPressureLineData(String startTime, String endTime) {
        if (isTargetDestroyed()) {
            return;
        }
        mBloodPressureManage.getBloodPressureLineData(getContext(), startTime, endTime, new SimpleCallBackWithToastOnErrorAndLoading<BloodPressureLineDataResponse>(target) {
            @Override
            public BloodPressureLineDataResponse parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), BloodPressureLineDataResponse.class);
            }

            @Override
            public void onResponse(BloodPressureLineDataResponse response, int id) {
                if (isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    ((IGetBloodPressureLineDataView) target).getBloodPressureLineDataSuccess(response);
                } else {
                    // The failed callback runs after the dialog, so the view can clear its chart
                    // state.
                    showFailedDialog(response.getMessage());
                    ((IGetBloodPressureLineDataView) target).getBloodPressureLineDataFailed();
                }
            }
        });
    }

    /**
     * start is final so that the callback can pass it back, letting the view know which page
     * offset the result belongs to.
     */
    public void getBloodPressureListData(final String startTime, final String endTime, final int start) {
        if (isTargetDestroyed()) {
            return;
        }
        // The list request reuses BloodPressureLineDataResponse as its response type.
        mBloodPressureManage.getBloodPressureListData(getContext(), startTime, endTime, start, new SimpleCallBackWithToastOnErrorAndLoading<BloodPressureLineDataResponse>(target) {
            @Override
            public BloodPressureLineDataResponse parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), BloodPressureLineDataResponse.class);
            }

            @Override
            public void onResponse(BloodPressureLineDataResponse response, int id) {
                if (isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    ((IGetBloodPressureListDataView) target).getBloodPressureListDataSuccess(response, start);
                } else {
                    showFailedDialog(response.getMessage());
                    ((IGetBloodPressureListDataView) target).getBloodPressureListDataFailed();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the manager's pending requests when the presenter is destroyed.
        mBloodPressureManage.cancelAllRequestCall();
    }
}
