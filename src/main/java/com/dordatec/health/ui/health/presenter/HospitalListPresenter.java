/*
 * Searches hospitals by province, city, district and keywords through HospitalManage, passing the
 * presenter's context, and hands the result to an IGetHospitalListView. Success is judged by
 * whether the reply's getType() is non-null rather than by EntityUtils. A null value and a network
 * error both call getHospitalListFailed, so the view has one failure path.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.HospitalListResponse;
import com.dordatec.health.model.HospitalManage;
import com.dordatec.health.ui.health.view.IGetHospitalListView;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Call;
import okhttp3.Response;

// 医院列表
public class HospitalListPresenter extends BasePresenter {

    private HospitalManage mHospitalManage = new HospitalManage();

    public HospitalListPresenter(IBaseView baseView) {
        super(baseView);
    }

    // 获取医院列表
    public void getHospitalList(String province, String city, String district, String keywords) {
        // No request is started once the view is destroyed.
        if (isTargetDestroyed()) {
            return;
        }
        mHospitalManage.getHospitalList(getContext(), province, city, district, keywords, new SimpleCallBackWithToastOnErrorAndLoading<HospitalListResponse>(target) {
            @Override
            public HospitalListResponse parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the body as a string and maps it to HospitalListResponse with the shared
                // Gson instance.
                return GsonUtils.getGson().fromJson(response.body().string(), HospitalListResponse.class);
            }

            @Override
            public void onResponse(HospitalListResponse response, int id) {
                // Guards the cast below against a view destroyed while the search was pending.
                if (isTargetDestroyed()) {
                    return;
                }
                // A reply whose getType() returns null is reported as a failure even if it lists
                // hospitals; any non-null value passes the response on.
                String totalCount = response.getType();
                response.getNumber();
                if (totalCount != null) {
                    ((IGetHospitalListView) target).getHospitalListSuccess(response);
                } else {
                    ((IGetHospitalListView) target).getHospitalListFailed();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Base error handling runs first and even for a closed screen; only the view
                // callback is skipped once the view is gone.
                super.onError(call, e, id);
                if (isTargetDestroyed()) {
                    return;
                }
                ((IGetHospitalListView) target).getHospitalListFailed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any hospital search still pending on this presenter's HospitalManage.
        mHospitalManage.cancelAllRequestCall();
    }
}
