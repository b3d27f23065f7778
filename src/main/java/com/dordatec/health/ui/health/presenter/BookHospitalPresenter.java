/*
 * Books a hospital appointment by sending the hospital id, year, month, name and phone through
 * HospitalManage, and reports the outcome to an IBookHospitalView. A reply counts as success only
 * when EntityUtils.isRequestSuccess accepts it. A rejected reply and a network error both end in
 * bookHospitalError, so the view has a single failure path.
 */
package com.dordatec.health.ui.health.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.model.HospitalManage;
import com.dordatec.health.ui.health.view.IBookHospitalView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Call;
import okhttp3.Response;

// 医院预约
public class BookHospitalPresenter extends BasePresenter {

    private HospitalManage mHospitalManage = new HospitalManage();

    public BookHospitalPresenter(IBaseView baseView) {
        super(baseView);
    }

    // 预约医院
    public void bookHospital(String id, String yearTime, String monthTime, String name, String phone) {
        // Nothing is sent once the view is destroyed, so the casts to IBookHospitalView below are
        // never reached for a closed screen through this path.
        if (isTargetDestroyed()) {
            return;
        }
        mHospitalManage.bookHospital(id, yearTime,  monthTime, name, phone,new SimpleCallBackWithToastOnErrorAndLoading<BaseEntity>(target) {
            @Override
            public BaseEntity parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), BaseEntity.class);
            }

            @Override
            public void onResponse(BaseEntity response, int id) {
                // The reply can arrive after the screen has closed; this guard keeps the cast
                // below from calling into a destroyed view.
                if (isTargetDestroyed()) {
                    return;
                }
                // Success is decided by EntityUtils.isRequestSuccess, not by the parse alone, so a
                // well-formed reply the server marks as failed still goes to bookHospitalError.
                if (EntityUtils.isRequestSuccess(response)) {
                    ((IBookHospitalView) target).bookHospitalSuccess(response);
                } else {
                    ((IBookHospitalView) target).bookHospitalError();
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                // The base class's error handling runs first; the view is then told the booking
                // failed, the same call a rejected reply gets.
                super.onError(call, e, id);
                ((IBookHospitalView) target).bookHospitalError();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any booking request still pending on this presenter's HospitalManage.
        mHospitalManage.cancelAllRequestCall();
    }
}
