package com.dordatec.health.ui.mine;

import com.dordatec.health.base.BaseEvent;

/**
 * 刷新我的用药列表
 */
public class MyMedicationEvent extends BaseEvent {
}
