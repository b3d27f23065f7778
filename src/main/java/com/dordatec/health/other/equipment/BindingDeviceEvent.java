/*
 * Carries the decoded QR text from the scanner screen to RxBus subscribers as a mutable id_device
 * string.
 */
package com.dordatec.health.other.equipment;

public class BindingDeviceEvent {
    private String id_device;

    public String getId_device() {
        return id_device;
    }

    public void setId_device(String id_device) {
        this.id_device = id_device;
    }

    public BindingDeviceEvent(String id_device){
        this.id_device = id_device;
    }
}
