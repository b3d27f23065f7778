/*
 * Mutable x and y pair for one point of the drawn curve.
 */
package com.selrivex.ircecglib.ecg.bean;

public class ECGPoint {
    public float pointX;
    public float pointY;


}
