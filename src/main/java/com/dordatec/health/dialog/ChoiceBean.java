/*
 * Selectable list entry: a public checked flag and an abstract title.
 */
package com.dordatec.health.dialog;

public abstract class ChoiceBean {

    public boolean checked;

    public abstract String getLeftTitle();

}
