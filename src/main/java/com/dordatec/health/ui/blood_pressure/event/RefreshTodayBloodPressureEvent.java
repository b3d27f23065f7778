package com.dordatec.health.ui.blood_pressure.event;

import com.dordatec.health.base.BaseEvent;

/**
 * Description:
 * 血压首页刷新今日检测数据事件
 */

public class RefreshTodayBloodPressureEvent extends BaseEvent {


}
