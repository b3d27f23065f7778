/*
 * View notified with the parsed reply when a chat check returns code "0".
 */
package com.dordatec.health.ui.doctor.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.BaseEntity_M;

public interface ICanGoChatView extends IBaseView{
    void getCanGoChatSuccess(BaseEntity_M response);
}
