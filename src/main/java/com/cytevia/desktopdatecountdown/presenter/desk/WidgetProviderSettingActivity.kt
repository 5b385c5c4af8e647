/*
 * Lets the user restyle the countdown text of one home-screen widget, identified by the "appId"
 * extra, and saves that style to the server and to local storage. onCreate first shows a cached
 * AppRemind for the widget. initData then replays a cached main-info response through getList and
 * asks the server for a fresh one, which getList again matches against textId. The color slider
 * and the two preset rows edit the shared textColor, textAlpha and textSize fields. Tapping the
 * right title-bar button posts those fields with updateRemind and, on success, caches them,
 * broadcasts a widget update and closes the screen.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.beans.respone.service.GetMainInfoVO
import com.cytevia.desktopdatecountdown.beans.respone.service.LoginSuccessVO
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.WidgetProviderSettingBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.AppManager
import com.cytevia.desktopdatecountdown.library.utils.DIalogUtils
import com.cytevia.desktopdatecountdown.library.utils.LoginInfoUtils
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.library.view.ColorSeekBar
import com.cytevia.desktopdatecountdown.presenter.BaseActivity

import org.json.JSONObject

class WidgetProviderSettingActivity : BaseActivity() {

    /**
     * Assigned by setContentView in onCreate; every other method reads it, so none of them may run
     * before that call.
     */
    lateinit var mBinding: WidgetProviderSettingBinding
    /**
     * Text size in sp, applied to tvNumber and to the slider's size bar; reset to 80 in onCreate
     * unless a stored reminder has a color.
     */
    var textSize = 80
    //设置界面颜色，
    var textColor = 0xB4000000.toInt()
    /**
     * Alpha bar position, sent to the server as textAlpha; 255 unless a stored reminder says
     * otherwise.
     */
    var textAlpha = 255
    /**
     * Loading dialog shown while updateRemind is pending; set back to null once it is dismissed.
     */
    var dialog: Dialog? = null
    /**
     * Per-widget preference file "USERINFOAPPIDS", holding the reminder JSON under "appRemind"
     * plus the appId.
     */
    var sharedPreferences: SharedPreferences? = null
    /**
     * Per-user preference file named "USERINFOAPPIDSONE" plus Constants.userId, holding the last
     * main-info response under a key of that same name.
     */
    var sharedPreferencesInfo: SharedPreferences? = null
    /**
     * Id of the reminder this widget shows; getList picks the list entry with this id, and
     * updateRemind sends it as "id".
     */
    var textId: Long = 0

    var appRemind: AppRemind? = null

    /**
     * Reminders from the latest main-info response: the base reminder first, when its id is
     * nonzero, then the rest; cleared on each getList call.
     */
    var list = ArrayList<AppRemind>()
    /**
     * white and black are the two preset toggles; onClick keeps at most one of them true.
     */
    var white: Boolean = false
    var black: Boolean = false
    var selectBlack = 0xB4000000.toInt()
    var selectWhite = 0xB4FAFDFF.toInt()
    /**
     * Color a preset reverts to when it is toggled off: the color last loaded from a reminder, not
     * the slider's current one.
     */
    var lishi = 0xB4000000.toInt()

    var appWidgetIds: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs once per open activity, each time finishing the current top activity unless
        // isExitActivity reports NotifyWidgetProviderActivity; all of this happens before
        // super.onCreate.
        if (AppManager.getAppManager().sumActivity() > 0) {
            (AppManager.getAppManager().sumActivity() - 1).downTo(0).forEach {
                if (!AppManager.getAppManager().isExitActivity(NotifyWidgetProviderActivity::class.java)) {
                    AppManager.getAppManager().finishActivity(AppManager.getAppManager().currentActivity())
                }
            }
        }
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.widget_provider_setting)

        sharedPreferences = getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE)
        // Cached reminder JSON for this widget, or null if nothing has been stored yet.
        val string = sharedPreferences!!.getString("appRemind" + intent.getIntExtra("appId", 0), null)
        // User id stored for this appId, 0 if none; it names sharedPreferencesInfo's file, so it
        // must be read first.
        Constants.userId =
            sharedPreferences1!!.getLong("APPIDS" + intent.getIntExtra("appId", 0), 0)
        sharedPreferencesInfo = getSharedPreferences(
            "USERINFOAPPIDSONE" + Constants.userId, Context.MODE_PRIVATE
        )
        // The extra's key includes the appId, so appId 7 reads "textId7"; a missing extra gives 0.
        textId = intent.getLongExtra("textId" + intent.getIntExtra("appId", 0), 0)
        if (!StringUtils.isEmpty(string)) {
            appRemind = Gson().fromJson(string, AppRemind::class.java)
        }
        // Defaults restored on each creation, then overridden below by a cached reminder that has
        // a color.
        textAlpha = 255
        textColor = 0xB4000000.toInt()
        lishi = 0xB4000000.toInt()
        textSize = 80
        // Falls back to common_dp20 when Utils.stateBar is 0.
        statusHeight = if (Utils.stateBar == 0)
            resources.getDimensionPixelOffset(R.dimen.common_dp20)
            else Utils.stateBar
        if (mBinding.frame != null) {
            // From KitKat on, the bar grows by the status height and its content is padded down by
            // the same amount, so it sits below the status bar.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                mBinding.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        mBinding.frame!!.findViewById<View>(R.id.li_back).visibility = View.VISIBLE
        mBinding.frame!!.findViewById<View>(R.id.li_back).setOnClickListener(this@WidgetProviderSettingActivity)
        mBinding.frame!!.findViewById<TextView>(R.id.title_bar_title).text = "设置插件样式"
        mBinding.frame!!.findViewById<TextView>(R.id.title_bar_right).text = "完成"
        mBinding.frame!!.findViewById<LinearLayout>(R.id.li_bar_right).visibility = View.VISIBLE
        mBinding.frame!!.findViewById<TextView>(R.id.title_bar_right).setOnClickListener(this@WidgetProviderSettingActivity)
        if (isNavigationBarShow())
            // Keeps the bottom of the layout above a visible navigation bar.
            mBinding.liAll.setPadding(0,0,0,getNavigationBarHeight(this))
        if (appRemind != null) {
            // Style is taken only when textColor is present. It is stored as the decimal string of
            // a signed ARGB int, so 0xB4000000 is saved as "-1275068416" and parseInt returns the
            // same int.
            if (!StringUtils.isEmpty(appRemind!!.textColor)) {
                textAlpha = appRemind!!.textAlpha
                textColor = Integer.parseInt(appRemind!!.textColor)
                lishi = Integer.parseInt(appRemind!!.textColor)
                textSize = appRemind!!.textSize
            }
            mBinding.tvTitle.text = appRemind!!.remindTitle + "" + appRemind!!.remindHadMark
            mBinding.tvNumber.text = appRemind!!.distanceTime
            mBinding.tvTager.text = appRemind!!.stateTagerDay
        }
        mBinding.tvBottom.setOnClickListener(this@WidgetProviderSettingActivity)

        mBinding.colorSlider.setBarHeight(13f)                      //设置颜色条的高度
        mBinding.colorSlider.setMaxPosition(100)
        mBinding.colorSlider.setShowAlphaBar(true)
        mBinding.colorSlider.setColor(textColor)
        mBinding.colorSlider.setTextSize(textSize)
        mBinding.colorSlider.setAlphaBarPosition(textAlpha)
        mBinding.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        mBinding.tvNumber.setTextColor(textColor)
        mBinding.colorSlider.setOnColorChangeListener(object : ColorSeekBar.OnColorChangeListener {
            // The color is read from the slider itself rather than from the color argument; the
            // size position is used directly as sp.
            override fun onColorChangeListener(colorBarPosition: Int, alphaBarPosition: Int, mTextSizeBarPosition: Int, color: Int) {
                mBinding.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeBarPosition.toFloat())
                mBinding.tvNumber.setTextColor(mBinding.colorSlider.color)
                textColor = mBinding.colorSlider.color
                textAlpha = alphaBarPosition
                textSize = mTextSizeBarPosition
            }
        })
        mBinding.liOne.setOnClickListener(this@WidgetProviderSettingActivity)
        mBinding.liTwo.setOnClickListener(this@WidgetProviderSettingActivity)

        initData()
    }

    fun initData() {
        // Replays the cached response first, so the screen and the Constants fields (token, notify
        // settings) are filled before the network answers.
        if (sharedPreferencesInfo!!.getString("USERINFOAPPIDSONE" + Constants.userId, "") != "") {
             val string = sharedPreferencesInfo!!.getString("USERINFOAPPIDSONE" + Constants.userId, "")
             if (!StringUtils.isEmpty(string)) {
                 val vo = Gson().fromJson(string, LoginSuccessVO::class.java)
                 if (vo != null) {
                     // Writes the cached string back unchanged under the same key.
                     sharedPreferencesInfo!!.edit().putString("USERINFOAPPIDSONE" + Constants.userId, string).commit()
                     Constants.token = vo.userToken
                     Constants.userNotifyTime = vo.userNotifyTime
                     Constants.userNotifyWx = vo.isUserNotifyWx
                     Constants.userAutoTopTime = vo.isUserAutoTopTime
                     if (sharedPreferencesInfo!!.getString("USERINFOAPPIDSONE" + Constants.userId, null) != null) {
                         val string = sharedPreferencesInfo!!.getString("USERINFOAPPIDSONE" + Constants.userId, null)
                         // getList parses this same string and rewrites the same cache entry.
                         getList(string)
                     }
                 }
             }
        }
        val jsonObject = JSONObject()
        // Only a nonzero id is sent; with userId 0 the request goes out with an empty object.
        if (Constants.userId != 0.toLong())
            jsonObject.put("id",Constants.userId)
        getMainInfoRequest(jsonObject)
    }

    /**
     * 获取列表
     *
     * @param json
     */
    fun getMainInfoRequest(json: JSONObject) {
        // onFault does nothing, so on failure the screen keeps what the cache showed.
        DataSubscribe.requstTwo("getMainInfo", "app", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                getList(resultString)
            }
            override fun onFault(errorMsg: String) {
            }
        }))
    }

    fun getList(resultString: String) {
        val gson = Gson()
        val s = JSONObject(resultString).optString("data")
        val jsonObject1 = JSONObject(resultString)
        val name = jsonObject1.optJSONObject("data").optString("base")
        // The "base" part of data goes to LoginInfoUtils.changeData along with the "USERID"
        // preference file.
        LoginInfoUtils.changeData(name, this@WidgetProviderSettingActivity, getSharedPreferences("USERID", Context.MODE_PRIVATE))
        // Reopened with the current Constants.userId, so the cache write below lands in the file
        // named for the id set at this point.
        this@WidgetProviderSettingActivity.sharedPreferencesInfo = getSharedPreferences("USERINFOAPPIDSONE" + Constants.userId, Context.MODE_PRIVATE)
        val vo = gson.fromJson(s, GetMainInfoVO::class.java)
        if (vo != null) {
            // The raw response is cached under the key that initData reads back.
            sharedPreferencesInfo!!.edit().putString("USERINFOAPPIDSONE" + Constants.userId, resultString).commit()
            list.clear()
            if (vo.getBase() != null) {
                if (vo.getBase().appRemind != null)
                    // A base reminder with id 0 is skipped.
                    if (vo.getBase().appRemind.id != 0.toLong())
                        list.add(vo.getBase().appRemind)
            }
            if (vo.getList() != null && vo.getList().size > 0) {
                list.addAll(vo.getList())
            }
            // Every entry whose id equals textId refreshes the views, the style and the cached
            // widget JSON. If several match, the last one wins; if none match, nothing changes.
            for (appRemind in list) {
                if (textId == appRemind.id) {
                    this@WidgetProviderSettingActivity.appRemind = appRemind
                    mBinding.tvTitle.text = appRemind.remindTitle + "" + appRemind.remindHadMark
                    mBinding.tvNumber.text = appRemind.distanceTime
                    mBinding.tvTager.text = appRemind.stateTagerDay
                    // Without a stored color, the current style fields are kept and pushed to the
                    // slider as they are.
                    if (!StringUtils.isEmpty(appRemind.textColor)) {
                        textColor = Integer.parseInt(appRemind.textColor)
                        lishi = Integer.parseInt(appRemind.textColor)
                        textAlpha = appRemind.textAlpha
                        textSize = appRemind.textSize
                    }
                    mBinding.colorSlider.setColor(textColor)
                    mBinding.colorSlider.setTextSize(textSize)
                    mBinding.colorSlider.setAlphaBarPosition(textAlpha)
                    mBinding.tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                    mBinding.tvNumber.setTextColor(textColor)
                    val gson1 = Gson()
                    // Cache for this widget, read back by onCreate the next time the screen opens.
                    sharedPreferences!!.edit().putString("appRemind" + intent.getIntExtra("appId", 0), gson1.toJson(appRemind)).commit()
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.title_bar_right -> {
                dialog = DIalogUtils.createLoadingDialog(this, "", width, heigth)
                dialog!!.show()
                val jsonObject = JSONObject()
                jsonObject.put("id", textId)
                jsonObject.put("userId",Constants.userId)
                // textColor and textSize are sent as strings, textAlpha as a number.
                jsonObject.put("textColor", "" + textColor)
                jsonObject.put("textAlpha", textAlpha)
                jsonObject.put("textSize", "" + textSize)
                DataSubscribe.requstTwo("updateRemind", "app", jsonObject,
                    OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                        override fun onSuccess(resultString: String) {
                            Log.e("asd", "onSuccess: $resultString")
                            if (dialog != null) {
                                if (dialog!!.isShowing) {
                                    dialog!!.dismiss()
                                    dialog = null
                                }
                            }
                            // Saves the new style into the cached reminder; with no reminder
                            // loaded, null is written, which clears the entry.
                            sharedPreferences!!.edit().putString("appRemind" + intent.getIntExtra("appId", 0), if (appRemind !=
                                        null) {
                                        appRemind!!.textAlpha = textAlpha
                                        appRemind!!.textColor = "" + textColor
                                        appRemind!!.textSize = textSize
                                        Gson().toJson(appRemind)
                                    } else null).commit()
                            // The bundle is built before the local intent below shadows the
                            // activity's intent, so these reads still use the launching intent's
                            // extras.
                            val bundle = Bundle()
                            bundle.putInt("appId", intent.getIntExtra("appId", 0))
                            bundle.putBoolean("isClick" + intent.getIntExtra("appId", 0), true)
                            bundle.putString("WIDGET_TYPE", intent.getStringExtra("WIDGET_TYPE"))
                            val intent = Intent()
                            // Broadcast is limited to this package and carries appId, "isClick"
                            // plus appId set to true, and WIDGET_TYPE, so the receiver can redraw
                            // that widget.
                            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                            intent.setPackage(packageName)
                            intent.putExtras(bundle)
                            sendBroadcast(intent)
                            // The screen closes only after the save and the broadcast.
                            AppManager.getAppManager().finishActivity()
                        }

                        // On failure only the dialog is closed; nothing is saved and the screen
                        // stays open for another try.
                        override fun onFault(errorMsg: String) {
                            if (dialog != null) {
                                if (dialog!!.isShowing) {
                                    dialog!!.dismiss()
                                    dialog = null
                                }
                            }
                        }
                    })
                )
            }
            // Example: tapping li_one sets white and moves the slider to selectWhite. Tapping
            // li_two then sets black, clears white and moves it to selectBlack. Tapping li_two
            // again clears both and restores lishi.
            R.id.li_one -> if (white) {
                white = false
                mBinding.imgOne.setImageResource(R.mipmap.ic_edit_unselect)
                mBinding.imgTwo.setImageResource(R.mipmap.ic_edit_unselect)
                mBinding.colorSlider.setColor(lishi)
            } else {
                white = true
                black = false
                mBinding.imgOne.setImageResource(R.mipmap.ic_edit_select)
                mBinding.imgTwo.setImageResource(R.mipmap.ic_edit_unselect)
                mBinding.colorSlider.setColor(selectWhite)
            }
            R.id.li_two -> if (black) {
                black = false
                mBinding.imgOne.setImageResource(R.mipmap.ic_edit_unselect)
                mBinding.imgTwo.setImageResource(R.mipmap.ic_edit_unselect)
                mBinding.colorSlider.setColor(lishi)
            } else {
                white = false
                black = true
                mBinding.imgTwo.setImageResource(R.mipmap.ic_edit_select)
                mBinding.imgOne.setImageResource(R.mipmap.ic_edit_unselect)
                mBinding.colorSlider.setColor(selectBlack)
            }
        }
    }

    override fun onDestroy() {
        // Dismisses a dialog still showing from a pending update, so it is not left on a destroyed
        // activity.
        dialog?.dismiss()
        super.onDestroy()
    }
}
