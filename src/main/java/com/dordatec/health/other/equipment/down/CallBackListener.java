/*
 * Single-method callback that hands back an int state and an untyped result object.
 */
package com.dordatec.health.other.equipment.down;

public interface CallBackListener
{
    void CallBack(int state, Object object);
}
