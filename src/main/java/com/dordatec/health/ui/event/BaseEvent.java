package com.dordatec.health.ui.event;

/**
 * Empty marker type; this class is distinct from com.dordatec.health.base.BaseEvent.
 */
public class BaseEvent {
}
