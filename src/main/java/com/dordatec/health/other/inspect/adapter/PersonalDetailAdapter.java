package com.dordatec.health.other.inspect.adapter;

import android.content.Context;

/**
 * The items the user added to a check-up package, shown like the package's own items.
 */
public class PersonalDetailAdapter extends TeamDetailAdapter {

    /**
     * Same rows and layout as TeamDetailAdapter; nothing is overridden.
     */
    public PersonalDetailAdapter(Context context) {
        super(context);
    }
}
