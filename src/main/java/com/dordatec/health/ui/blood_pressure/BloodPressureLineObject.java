/*
 * Holds four lists for a blood pressure line series: date labels, high and low pressure readings,
 * and pulse values.
 */
package com.dordatec.health.ui.blood_pressure;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureLineObject {
    private List<String> date ;

    /**
     * 高压
     */
    private List<Integer> hyper ;

    /**
     * 低压
     */
    private List<Integer> hypo ;

    /**
     * 脉搏
     */
    private List<Integer> beat ;

    /**
     * Each list starts empty rather than null, so a caller can add to it right away. The setters
     * store the given list reference as is, so setting null makes the getter return null.
     */
    public BloodPressureLineObject() {
        date = new ArrayList<>();
        hyper = new ArrayList<>();
        hypo = new ArrayList<>() ;
        beat = new ArrayList<>() ;
    }

    public List<String> getDate() {
        return date;
    }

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
