/*
 * Holds the series for a blood pressure chart as four parallel lists: one of time labels and three
 * of integers.
 */
package com.dordatec.health.other.equipment.bean;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureLineObject {

    /** 时间轴 */
    private List<String> date = new ArrayList<String>();

    /** 高压 */
    private List<Integer> hyper = new ArrayList<Integer>();

    /** 地压 */
    private List<Integer> hypo = new ArrayList<Integer>();
    /** 脉搏 */
    private List<Integer> beat = new ArrayList<Integer>();


    public List<String> getDate() {
        return date;
    }

    /**
     * Each setter replaces the default empty list with whatever is passed, including null. Nothing
     * keeps the four lists the same length, so entries only line up by index if callers fill them
     * together.
     */
    public void setDate(List<String> date) {
        this.date = date;
    }

    public List<Integer> getHyper() {
        return hyper;
    }

    public void setHyper(List<Integer> hyper) {
        this.hyper = hyper;
    }

    public List<Integer> getHypo() {
        return hypo;
    }

    public void setHypo(List<Integer> hypo) {
        this.hypo = hypo;
    }

    public List<Integer> getBeat() {
        return beat;
    }

    public void setBeat(List<Integer> beat) {
        this.beat = beat;
    }
}
