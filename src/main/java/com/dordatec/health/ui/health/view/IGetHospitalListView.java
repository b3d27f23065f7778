/*
 * Callback contract for a hospital list request, with separate success and argument-free failure
 * methods.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.HospitalListResponse;

public interface IGetHospitalListView extends IBaseView {

    void getHospitalListSuccess(HospitalListResponse response);

    void getHospitalListFailed();

}
