package com.dordatec.health.utils;

import com.dordatec.health.base.BasePresenter;

public class PresenterUtils {

    /**
     * Lets a presenter cancel its requests; a presenter never created is skipped.
     */
    public static void destroyPresenter(BasePresenter presenter) {
        // A presenter that was never created is null and is skipped.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
