package com.dordatec.health.ui.main.event;

/**
 * RxBus event asking the "me" tab to load the user's profile again.
 */
public class RefreshMine {
}
