package com.dordatec.health.base;

import android.content.Context;

/**
 * View side of the presenters: activities and fragments that a presenter reports back to.
 */
public interface IBaseView {
    /**
     * Fragments return null here while they are detached.
     */
    Context getContext();
}
