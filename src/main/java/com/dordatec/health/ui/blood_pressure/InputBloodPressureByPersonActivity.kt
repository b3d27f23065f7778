/*
 * Screen where the user types systolic, diastolic and heart rate values, picks a measurement time
 * and saves the reading. Each field recolors its text green, yellow or red as it changes, using
 * level lookups from BloodPressureUtils and HeartBeatUtils. The time lives in mDate:
 * updateDateView sets it to now, and the picker replaces it. Saving passes the raw field strings
 * and the formatted date to the BloodPressurePresenter held by the screen presenter. On success,
 * addBloodPressureSuccess opens the hint screen with both pressures and closes this one.
 */
package com.dordatec.health.ui.blood_pressure

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.dordatec.health.R
import com.dordatec.health.base.BaseActivity
import com.dordatec.health.customclass.CustomTextWatcher
import com.dordatec.health.entity.BaseEntity
import com.dordatec.health.ui.health.view.IAddBloodPressureView
import com.dordatec.health.utils.BloodPressureUtils
import com.dordatec.health.utils.DateUtils
import com.dordatec.health.utils.HeartBeatUtils
import com.dordatec.health.views.TitleBar

import java.util.Calendar
import java.util.Date

class InputBloodPressureByPersonActivity : BaseActivity(), View.OnClickListener, IAddBloodPressureView {

    /**
     * Built on first use and then reused, so reopening the picker keeps the last chosen time.
     */
    private var pvTime: TimePickerView? = null
    /**
     * Null only until initView calls updateDateView; after that it always holds a time.
     */
    private var mDate: Date? = null
    /**
     * Created in initView; onClick dereferences it with !!, so saving depends on initView having
     * run.
     */
    var mInputBloodPressureByPersonPresenter: InputBloodPressureByPersonPresenter? = null

    override fun getResLayoutId(): Int {
        return R.layout.activity_input_blood_pressure_by_person
    }

    override fun initView() {
        mInputBloodPressureByPersonPresenter = InputBloodPressureByPersonPresenter(this)
        (findViewById<View>(R.id.titlebar) as TitleBar).setTitle("输入血压")
        (findViewById<View>(R.id.tv_save) as TextView).setOnClickListener(this)
        // 监听录入的数值，按等级设置文字颜色。
        (findViewById<View>(R.id.etv_max) as EditText).addTextChangedListener(object : CustomTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Empty text, or text that does not parse such as "-", leaves the previous color
                // as it was.
                if (!TextUtils.isEmpty(s!!.toString()) && s.toString().toDoubleOrNull() != null) {
                    // The systolic field is graded on the high-pressure scale.
                    val level = BloodPressureUtils.getBloodPressureLevel_High(s.toString().toDouble())
                    setEditTextColorByLevel(level, findViewById<View>(R.id.etv_max) as EditText)
                }
            }
        })
        (findViewById<View>(R.id.etv_min) as EditText).addTextChangedListener(object : CustomTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s!!.toString()) && s.toString().toDoubleOrNull() != null) {
                    // The diastolic field is graded on the low-pressure scale.
                    val level = BloodPressureUtils.getBloodPressureLevel_Low(s.toString().toDouble())
                    setEditTextColorByLevel(level, findViewById<View>(R.id.etv_min) as EditText)
                }
            }
        })
        (findViewById<View>(R.id.etv_heart) as EditText).addTextChangedListener(object : CustomTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s!!.toString()) && s.toString().toDoubleOrNull() != null) {
                    // toInt truncates, so "72.9" is graded as 72.
                    val level = HeartBeatUtils.getLevelByHeartBeat(s.toString().toDouble().toInt())
                    setHeartBeatEditTextColorByLevel(level, findViewById<View>(R.id.etv_heart) as EditText)
                }
            }
        })
        // Runs before any picker exists, filling mDate with the current time so a save has a date
        // even if the user never picks one.
        updateDateView()
        (findViewById<View>(R.id.tv_time) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showSelectDateDialog()
            }
        })
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_save -> {
                // Saved with seconds precision in a fixed 24-hour pattern, although the screen
                // shows only minutes.
                val strDate = DateUtils.getFormatDateString(mDate, "yyyy-MM-dd HH:mm:ss")
                val presenter = mInputBloodPressureByPersonPresenter!!.mBloodPressurePresenter
                // Field text is passed as strings without checks here; any validation is left to
                // addBloodPressureAddCheckValue.
                presenter.addBloodPressureAddCheckValue((findViewById<View>(R.id.etv_max) as EditText).text.toString(),
                        (findViewById<View>(R.id.etv_min) as EditText).text.toString(),
                        (findViewById<View>(R.id.etv_heart) as EditText).text.toString(), strDate)
            }
        }
    }

    fun showSelectDateDialog() {
        if (pvTime == null) {
            // selectedDate and endDate are both the current time, so the picker opens at now and
            // cannot go past it.
            val selectedDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // Calendar months are zero-based, so 0 here is January.
            startDate.set(1970, 0, 1)
            pvTime = TimePickerBuilder(this,
                    OnTimeSelectListener { date, v ->
                        mDate = date
                        updateDateView()
                    })
                    .setType(booleanArrayOf(true, true, true, true, true, false))
                    .setCancelText("取消")
                    .setSubmitText("完成")
                    .setTitleSize(20)
                    .setTitleText("")
                    .setTitleBgColor(Color.WHITE)
                    .setOutSideCancelable(false)
                    .isCyclic(false)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(ContextCompat.getColor(context, R.color.blue))
                    .setCancelColor(ContextCompat.getColor(context, R.color.blue))
                    .setBgColor(Color.WHITE)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .isDialog(false)
                    .build()
        }
        // Shown inside the root layout rather than as a dialog, because isDialog is false.
        pvTime!!.show(findViewById<View>(R.id.llayout_root) as LinearLayout, true)
    }

    /**
     * 更新UI上显示的时间
     */
    private fun updateDateView() {
        // Fills in a default only; a time already chosen in the picker is kept.
        if (mDate == null) {
            val calendar = Calendar.getInstance()
            mDate = calendar.time
        }
        val view = findViewById<View>(R.id.tv_time) as TextView
        view.text = DateUtils.getFormatDateString(mDate, "yyyy年MM月dd日 HH:mm")
    }

    /**
     * Maps a blood pressure level to a text color: ideal and normal give green, low and
     * normal-high give yellow, and mild, moderate and severe give red. Any other level leaves the
     * color unchanged.
     */
    fun setEditTextColorByLevel(num: Int, edittext: EditText) {
        when (num) {
            BloodPressureUtils.LEVEL_IDEAL, BloodPressureUtils.LEVEL_NORMAL -> {
                edittext.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
            BloodPressureUtils.LEVEL_LOW, BloodPressureUtils.LEVEL_NORMAL_HIGH -> {
                edittext.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            }
            BloodPressureUtils.LEVEL_MILD, BloodPressureUtils.LEVEL_MODERATE, BloodPressureUtils.LEVEL_SEVERE -> {
                edittext.setTextColor(ContextCompat.getColor(context, R.color.red))
            }
        }
    }

    /**
     * Heart rate version: high gives red, low gives yellow, normal gives green, and any other
     * level leaves the color unchanged.
     */
    fun setHeartBeatEditTextColorByLevel(num: Int, edittext: EditText) {
        if (num == HeartBeatUtils.LEVEL_HIGH) {
            edittext.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else if (num == HeartBeatUtils.LEVEL_LOW) {
            edittext.setTextColor(ContextCompat.getColor(context, R.color.yellow))
        } else if (num == HeartBeatUtils.LEVEL_NORMAL) {
            edittext.setTextColor(ContextCompat.getColor(context, R.color.green))
        }
    }
    companion object {
        /**
         * Starts the screen with no extras; the time and fields begin empty or at now.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, InputBloodPressureByPersonActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun addBloodPressureSuccess(baseEntity: BaseEntity?) {
        // The fields are read again when the save succeeds, not taken from the values that were
        // submitted.
        val valueMax  = (findViewById<View>(R.id.etv_max) as EditText).text.toString()
        val valueMin  = (findViewById<View>(R.id.etv_min) as EditText).text.toString()
        // Both pressures are parsed as doubles and passed to the hint screen.
        BloodPressureHintActivity2.actionActivity(context,valueMax.toDouble(),valueMin.toDouble())
        // Finishing after the hint screen starts removes this form from the back stack.
        finish()
    }
}
