/*
 * View callback receiving a BaseEntity when the password reset succeeds.
 */
package com.dordatec.health.ui.register;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.BaseEntity;

public interface IResetPwdView extends IBaseView {

    void resetPwdSuccess(BaseEntity baseEntity);
}
