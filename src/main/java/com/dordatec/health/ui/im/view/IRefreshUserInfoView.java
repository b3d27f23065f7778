/*
 * Adds to the base view contract one success callback carrying an IMBaseEntity.
 */
package com.dordatec.health.ui.im.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.IMBaseEntity;

public interface IRefreshUserInfoView extends IBaseView {
    void refreshUserInfoSuccess(IMBaseEntity entity);
}
