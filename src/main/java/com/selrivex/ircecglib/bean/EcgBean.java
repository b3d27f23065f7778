/*
 * Holds one decoded ECG packet: the packet number, the state byte, and arrays of raw and filtered
 * samples.
 */
package com.selrivex.ircecglib.bean;

/**
 * 心电数据bean
 */
public class EcgBean {

    private short number;
    private short state;
    /**
     * The arrays are stored and returned as the same instances, not copies, so callers share them
     * with the decoder that filled them.
     */
    private short[] ecgData;
    private short[] filterEcgData;


    public short getNumber() {
        return number;
    }

    public void setNumber(short number) {
        this.number = number;
    }

    public short getState() {
        return state;
    }

    public void setState(short state) {
        this.state = state;
    }

    public short[] getEcgData() {
        return ecgData;
    }

    public void setEcgData(short[] ecgData) {
        this.ecgData = ecgData;
    }

    public short[] getFilterEcgData() {
        return filterEcgData;
    }

    public void setFilterEcgData(short[] filterEcgData) {
        this.filterEcgData = filterEcgData;
    }
}
