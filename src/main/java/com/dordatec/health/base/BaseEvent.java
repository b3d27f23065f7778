package com.dordatec.health.base;

/**
 * Base of the RxBus events of the older screens; the same empty marker as ui.event.BaseEvent.
 */
public class BaseEvent extends com.dordatec.health.ui.event.BaseEvent {
}
