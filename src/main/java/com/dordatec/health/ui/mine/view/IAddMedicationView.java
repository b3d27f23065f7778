/*
 * Callback a view implements to receive the BaseEntity from a successful add.
 */
package com.dordatec.health.ui.mine.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.BaseEntity;

public interface IAddMedicationView extends IBaseView {
    void addMedicationListSuccess(BaseEntity baseEntity);
}
