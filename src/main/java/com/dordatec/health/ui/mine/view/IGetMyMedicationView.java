/*
 * View callbacks where success carries the MyMedicationListResponse and failure carries no data.
 */
package com.dordatec.health.ui.mine.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.MyMedicationListResponse;

public interface IGetMyMedicationView extends IBaseView {

    void getMyMedicationListSuccess(MyMedicationListResponse medicationListResponse);

    void getMyMedicationListFailed();
}
