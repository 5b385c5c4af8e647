/*
 * Shows and edits the user's reminder settings: a daily notify time and an on/off reminder switch.
 * onCreate sizes the title bar for the status bar and fills both controls from
 * Constants.userNotifyTime and Constants.reminderType. It then attaches listeners that send each
 * change through DataSubscribe.requstTwo("updateCustomer", "app", json, ...) along with
 * Constants.userId. The stored time changes only after a successful request. For the switch,
 * success stores the new flag and failure restores the old one. The dialog field is shared by the
 * time request callbacks and onDestroy.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import android.app.Dialog
import androidx.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.ActivityAlarmSettingBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.DIalogUtils
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.presenter.BaseActivity
import com.suke.widget.SwitchButton

import org.json.JSONObject

/**
 * 闹钟设置
 */
class AlarmSettingActivity : BaseActivity() {


    var padding: Int = 0
    lateinit var mBinding: ActivityAlarmSettingBinding
    /**
     * Loading dialog for a notify-time update. Both request callbacks dismiss it and set it to
     * null, and onDestroy dismisses whatever is still held.
     */
    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_setting)
        // A nonzero Utils.stateBar is taken as the status bar height; otherwise the common_dp20
        // dimension is used as a fallback.
        if (Utils.stateBar != 0) {
            statusHeight = Utils.stateBar
        } else {
            statusHeight = resources.getDimensionPixelOffset(R.dimen.common_dp20)
        }

        if (mBinding.frame != null) {
            // From KitKat on, the bar is made taller by statusHeight and padded at the top by the
            // same amount, so its title and back button sit below the status bar. Older versions
            // get only the base height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                mBinding.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        mBinding.frame!!.findViewById<View>(R.id.li_back).visibility = View.VISIBLE
        mBinding.frame!!.findViewById<View>(R.id.li_back).setOnClickListener(this)
        mBinding.frame!!.findViewById<TextView>(R.id.title_bar_title).setText("设置")

        // Bottom padding keeps the content above a visible navigation bar. onResume works this out
        // again each time the activity returns.
        if (isNavigationBarShow()) {
            mBinding.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))

        }


        // Both time labels are updated as soon as a time is picked, before the server answers.
        mBinding.reTime.setOnClickListener {
            DIalogUtils.showPopupTimeNotify(this,object : DIalogUtils.IkoneOnClickString {
                override fun onClick(string: String,two:String,three:String) {
                    mBinding.tvTime.setText(string)
                    var twoOne=two
                    // The picker returns the period label, the hour and the minute. For "下午" the
                    // hour is shifted by 12 to get a 24-hour value, e.g. "下午", "3", "05" gives
                    // "15:05"; 下午 12 stays 12. Any other label keeps the hour unchanged.
                    if("下午".equals(string) && two.toInt() != 12){
                       twoOne= "" + (two.toInt()+12)
                    }
                    mBinding.tvTimeOne.setText(twoOne+":"+three)
                    val json = JSONObject()
                    json.put("id", Constants.userId)
                    json.put("userNotifyTime", twoOne+":"+three)
                    // The dialog is created and shown before the request is sent, so each callback
                    // has a dialog to close.
                    dialog = DIalogUtils.createLoadingDialog(this@AlarmSettingActivity, null, width, heigth)
                    dialog!!.show()
                    DataSubscribe.requstTwo("updateCustomer", "app", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                        override fun onSuccess(resultString: String) {
                            if (dialog != null && dialog!!.isShowing) {
                                dialog!!.dismiss()
                                dialog = null
                            }
                            // Only a successful request changes the stored time. onFault just
                            // closes the dialog.
                            Constants.userNotifyTime=twoOne+":"+three
                        }

                        override fun onFault(errorMsg: String) {
                            if (dialog != null && dialog!!.isShowing) {
                                dialog!!.dismiss()
                                dialog = null
                            }
                        }
                    }))
                }
            })
        }


        // Only "1" turns the switch on; an empty value or any other value leaves it off. The state
        // is set before the listener is attached, so this first setChecked sends no request.
        if (!StringUtils.isEmpty(Constants.reminderType)) {
            if ("1" == Constants.reminderType) {
                mBinding.switchButton.setChecked(true)
            } else {
                mBinding.switchButton.setChecked(false)
            }
        } else {
            mBinding.switchButton.setChecked(false)
        }
        // Each user toggle sends the new flag at once. The switch already shows the new state
        // while the request is pending.
        mBinding.switchButton.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                val json = JSONObject()
                if (isChecked) {
                    json.put("reminderType", "1")
                } else {
                    json.put("reminderType", "0")
                }
                json.put("id", Constants.userId)
                DataSubscribe.requstTwo("updateCustomer", "app", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        Constants.reminderType = if (isChecked) "1" else "0"
                    }

                    // On failure the stored flag and the switch are set back to the value they
                    // had before this toggle, the opposite of isChecked.
                    override fun onFault(errorMsg: String) {
                        if (isChecked) {
                            Constants.reminderType = "0"
                        } else {
                            Constants.reminderType = "1"
                        }
                        // Without the effect, setChecked flips the switch at once and tells no
                        // listener, so no second request is sent.
                        view.setEnableEffect(false)
                        view.setChecked(!isChecked)
                        view.setEnableEffect(true)
                    }
                }))
            }
        })

        // Parses the stored "hour:minute". An hour up to 12 is labelled 上午 and a higher one 下午,
        // and both parts are zero-padded. For example, "9:5" shows 上午 and "09:05", and "15:30"
        // shows 下午 and "15:30", so the hour stays in 24-hour form. A value without exactly two
        // parts is skipped, and a non-numeric part makes toInt throw NumberFormatException.
        if (!StringUtils.isEmpty(Constants.userNotifyTime)) {
            if (Constants.userNotifyTime.contains(":")) {
                val item = Constants.userNotifyTime.split(":")
                if (item.size == 2) {
                    val fristHour: Int = item[0].toInt()
                    val two: Int = item[1].toInt()
                    if (fristHour <= 12) {
                        mBinding.tvTime.setText("上午")
                    } else {
                        mBinding.tvTime.setText("下午")
                    }
                    mBinding.tvTimeOne.setText((if (fristHour < 10) {
                        "0" + fristHour
                    } else {
                        "" + fristHour
                    }) + ":" + if (two < 10) {
                        "0" + two
                    } else {
                        "" + two
                    })

                }
            }
        }

    }

   /**
    * The padding is worked out again on every resume, since the navigation bar may have been shown
    * or hidden since onCreate. When the bar is hidden, the padding is cleared.
    */
   override fun onResume() {
       if (isNavigationBarShow()) {
           mBinding.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
       } else {
           mBinding.liAll.setPadding(0, 0, 0, 0)
       }
       super.onResume()
   }

   override fun onDestroy() {
       // Closes a loading dialog that is still open if the activity ends before the request
       // answers, so the dialog's window does not outlive the activity.
       dialog?.dismiss()
       super.onDestroy()
   }
}
