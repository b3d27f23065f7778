/*
 * Callback contract for a hospital booking, with one method for success and an argument-free one
 * for error.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.BaseEntity;

public interface IBookHospitalView extends IBaseView {

    /**
     * 医院预约
     */
    void bookHospitalSuccess(BaseEntity baseEntity);

    void bookHospitalError();

}
