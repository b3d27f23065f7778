/*
 * Shows the blood pressure screen and asks BloodPressurePresenter for today's readings, which
 * arrive through the IGetBloodPressureLineDataView callbacks. initView registers with RxBus and
 * creates the presenter before initData issues the first request, and onDestroy undoes both. A
 * RefreshTodayBloodPressureEvent posted through the companion helper makes every registered
 * instance request the day again. The buttons lead to manual entry, device control and history
 * screens.
 */
package com.dordatec.health.ui.blood_pressure

import android.content.Context
import android.content.Intent
import android.view.View

import com.dordatec.health.R
import com.dordatec.health.base.BaseActivity
import com.dordatec.health.ble.DeviceControlActivity
import com.dordatec.health.entity.BloodPressureLineDataResponse
import com.dordatec.health.presenter.BloodPressurePresenter
import com.dordatec.health.ui.blood_pressure.event.RefreshTodayBloodPressureEvent
import com.dordatec.health.ui.health.view.IGetBloodPressureLineDataView
import com.dordatec.health.utils.DateUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe

import kotlinx.android.synthetic.main.activity_blood_pressure_manage.*

import java.util.Calendar

class BloodPressureManageActivity : BaseActivity(),
    View.OnClickListener, IGetBloodPressureLineDataView {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BloodPressureManageActivity::class.java))
        }

        /**
         * Lets other screens trigger a reload here without holding a reference to this activity;
         * the post does nothing unless an instance is registered.
         */
        fun sendRefreshTodayBloodPressureEvent(){
            RxBus.get().post(RefreshTodayBloodPressureEvent())
        }
    }

    /**
     * Set in initView; requestTodayBloodPressure and onDestroy use !! and so depend on initView
     * having run first.
     */
    var mBloodPressurePresenter: BloodPressurePresenter? = null

    override fun getResLayoutId(): Int {
        return R.layout.activity_blood_pressure_manage
    }

    override fun initView() {
        RxBus.get().register(this)
        mBloodPressurePresenter = BloodPressurePresenter(this)
        titlebar.setTitle("血压")
        titlebar.setRightTitle("历史")
        equipment_action.setOnClickListener(this)
        equipment_action2.setOnClickListener(this)

        titlebar.setRightOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                BloodPresureHistroyActivity.actionStart(getContext())
            }
        })
    }

    override fun initData() {
        requestTodayBloodPressure()
    }

    fun requestTodayBloodPressure() {
        val c = Calendar.getInstance()
        val today = c.time
        val date = DateUtils.getFormatDateString(today, "yyyy-MM-dd")
        // Passing the same string as start and end limits the query to the current calendar day,
        // formatted with the yyyy-MM-dd pattern.
        mBloodPressurePresenter!!.getBloodPressureLineData(date, date)
    }

    /**
     * RxBus finds this method through the annotation once register(this) has run in initView.
     */
    @Subscribe
    fun refreshTodayBloodPressure(refreshEvent: RefreshTodayBloodPressureEvent?){
        requestTodayBloodPressure()
    }

    override fun getBloodPressureLineDataSuccess(baseEntity: BloodPressureLineDataResponse?) {
        val dataList = baseEntity!!.data
        if (dataList != null && dataList.size > 0) {
            val last = dataList[dataList.size - 1]
        }
    }

    override fun getBloodPressureLineDataFailed() {
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.equipment_action -> {
                // 点击手动录入
                InputBloodPressureByPersonActivity.actionStart(getContext())
            }
            R.id.equipment_action2 -> {
                // 点击绑定或设备操作
                DeviceControlActivity.actionStart(getContext())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops refresh events from reaching a destroyed screen and its released
        // presenter.
        RxBus.get().unregister(this)
        mBloodPressurePresenter!!.onDestroy()
    }


}
