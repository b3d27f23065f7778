/*
 * Sends a new medication record through UserManage.addUserMedicine and routes the outcome. A
 * successful entity goes to the IAddMedicationView target; any other parsed response shows its
 * message through showFailedDialog.
 */
package com.dordatec.health.ui.mine.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.model.UserManage;
import com.dordatec.health.ui.mine.view.IAddMedicationView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Response;

public class AddMedicationPresenter extends BasePresenter {
    private UserManage mUserManage = new UserManage();

    public AddMedicationPresenter(IBaseView target) {
        super(target);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The four strings are passed on unchanged. The view given to the constructor must implement
     * IAddMedicationView, or the cast on success throws ClassCastException.
     */
    public void addUserMedicine(String medicineJson, String medicineTime,
                                String dosage, String one_daytime) {
        mUserManage.addUserMedicine(medicineJson, medicineTime, dosage, one_daytime, new SimpleCallBackWithToastOnErrorAndLoading<BaseEntity>(this) {
            @Override
            public BaseEntity parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the whole body as a string and maps it to BaseEntity with the shared Gson;
                // a parse exception propagates out of this method.
                return GsonUtils.getGson().fromJson(response.body().string(), BaseEntity.class);
            }

            @Override
            public void onResponse(BaseEntity response, int id) {
                if (EntityUtils.isRequestSuccess(response)) {
                    ((IAddMedicationView) target).addMedicationListSuccess(response);
                } else {
                    showFailedDialog(response.getMessage());
                }
            }
        });
    }
}
