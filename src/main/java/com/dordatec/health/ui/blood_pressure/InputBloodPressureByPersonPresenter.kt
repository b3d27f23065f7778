/*
 * Presenter for the manual input screen that only wraps a BloodPressurePresenter built for the
 * same view, which the activity calls directly to save readings.
 */
package com.dordatec.health.ui.blood_pressure

import com.dordatec.health.base.BasePresenter
import com.dordatec.health.base.IBaseView
import com.dordatec.health.presenter.BloodPressurePresenter

class InputBloodPressureByPersonPresenter : BasePresenter {
    constructor(target: IBaseView?) : super(target) {
        mBloodPressurePresenter = BloodPressurePresenter(target)
    }

    val mBloodPressurePresenter: BloodPressurePresenter

    override fun onDestroy() {

    }

}
