/*
 * A list reply ends either in the success method with the parsed list or in the no-argument
 * failure method.
 */
package com.dordatec.health.ui.doctor.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.RecommendDoctorListResponse;

public interface IGetRecommendDoctorListView extends IBaseView{
    void getRecommendDoctorListSuccess(RecommendDoctorListResponse response);
    void getRecommendDoctorListFailed();
}
