/*
 * View callback for a successful profile edit, given the server's base reply; there is no failure
 * method here.
 */
package com.dordatec.health.ui.setting.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.BaseEntity;

public interface IEditUserInfoView extends IBaseView {
    void editUserInfoSuccess(BaseEntity baseEntity);
}
