/*
 * Shared base activity that caches screen size, status-bar height and the stored user id in the
 * process-wide Constants, sets up push and MobclickAgent analytics hooks, and colors the status
 * bar. onCreate runs after ConmonBaseActivity.onCreate, which has already measured statusHeight,
 * so the value copied into Constants is valid. Subclasses call startStatus after building their
 * layout to apply the bar color and window fitting. onSaveInstanceState and onRestoreInstanceState
 * copy the same 13 Constants fields out to and back from the bundle, so the globals survive the
 * process being recreated.
 */
package com.cytevia.desktopdatecountdown.presenter

import android.os.Build
import android.os.Bundle
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup

import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.library.utils.SystemStyleStatusUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent

open class BaseActivity : ConmonBaseActivity() {

    /**
     * Pixel size of the display for this activity, taken either from the cached Constants values
     * or from displayMetrics; only this class and subclasses can set it.
     */
    var width: Int = 0
        protected set
    var heigth: Int = 0
        protected set
    /**
     * Handle to the private "USERID" preferences file, opened in onCreate; it stays null before
     * onCreate runs.
     */
    var sharedPreferences1: SharedPreferences? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PushAgent.getInstance(this).onAppStart()
        // A 0 in either cached dimension means nothing has been measured yet. For example, on a
        // first start with WIDTH 0, a 1080x2340 display fills both the fields and the cache; later
        // activities reuse 1080 and 2340 without measuring again.
        if (Constants.WIDTH == 0 || Constants.HEIGHT == 0) {
            val dm = resources.displayMetrics
            heigth = dm.heightPixels
            width = dm.widthPixels
            Constants.HEIGHT = dm.heightPixels
            Constants.WIDTH = dm.widthPixels
        } else {
            heigth = Constants.HEIGHT
            width = Constants.WIDTH

        }
        // statusHeight was set by the superclass onCreate, so this copy must stay after
        // super.onCreate.
        Constants.STATUSHEIGHT = statusHeight

        sharedPreferences1 = getSharedPreferences("USERID", Context.MODE_PRIVATE)

        // Gives 0 when no id has been stored. onRestoreInstanceState runs after onCreate, so on
        // recreation the bundle's userId overwrites this value.
        Constants.userId = sharedPreferences1!!.getLong("USERID", 0)

    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * process runs only when a saved state exists, so on a first launch only the bar color is
     * applied.
     */
    fun startStatus(savedInstanceState: Bundle?, color: Int) {
        savedInstanceState?.let { process(it) }
        setStatusBar(color)
    }

    protected fun isUserLightMode(): Boolean {
        return true
    }


    /**
     * The first child of the content view is made to fit system windows, so the system insets pad
     * it away from the status bar. isUseFullScreenMode is always false, so any non-null child on
     * API 23+ gets the flag.
     */
    protected fun process(savedInstanceState: Bundle) {
        if (Build.VERSION.SDK_INT >= 23) {
            val viewGroup = findViewById<View>(android.R.id.content) as ViewGroup
            val childView = viewGroup.getChildAt(0)
            if (childView != null && !isUseFullScreenMode) {
                childView.fitsSystemWindows = true
            }
        }
    }

    /**
     * Returns its argument unchanged, so setStatusBar applies the caller's color as given.
     */
    protected fun setStatusBarColor(statusBarColor: Int): Int {
        return statusBarColor
    }

    /**
     * 设置状态栏
     */
    fun setStatusBar(statusBarColor: Int) {
        // Both version branches make the same calls. Because isUseFullScreenMode is false and
        // isUserLightMode is true, every call colors the bar and then switches it to light mode.
        if (Build.VERSION.SDK_INT >= 23) {
            // 23及以上
            if (isUseFullScreenMode) {
                SystemStyleStatusUtils.transparencyBar(this)
            } else {
                SystemStyleStatusUtils.setStatusBarColor(this, setStatusBarColor(statusBarColor))
            }
            if (isUserLightMode()) {
                SystemStyleStatusUtils.setLightStatusBar(this, true)
            }
        } else {
            // 23以下
            if (isUseFullScreenMode) {
                SystemStyleStatusUtils.transparencyBar(this)
            } else {
                SystemStyleStatusUtils.setStatusBarColor(this, setStatusBarColor(statusBarColor))
            }
            if (isUserLightMode()) {
                SystemStyleStatusUtils.setLightStatusBar(this, true)
            }
        }

    }

    /**
     * Constant false, which selects the colored-bar branch in setStatusBar and enables fitting in
     * process.
     */
    protected val isUseFullScreenMode: Boolean
        get() = false


    /**
     * Each key written here has a matching read in onRestoreInstanceState; renaming a key on one
     * side only would load default values instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("height", com.cytevia.desktopdatecountdown.constants.Constants.HEIGHT)
        outState.putInt("width", com.cytevia.desktopdatecountdown.constants.Constants.WIDTH)
        outState.putInt("STATUSHEIGHT", com.cytevia.desktopdatecountdown.constants.Constants.STATUSHEIGHT)
        outState.putLong("userId", com.cytevia.desktopdatecountdown.constants.Constants.userId)
        outState.putString("token", com.cytevia.desktopdatecountdown.constants.Constants.token)
        outState.putString("userWxId", com.cytevia.desktopdatecountdown.constants.Constants.userWxId)
        outState.putString("reminderType", com.cytevia.desktopdatecountdown.constants.Constants.reminderType)
        outState.putString("userNotifyTime", com.cytevia.desktopdatecountdown.constants.Constants.userNotifyTime)
        outState.putBoolean("userNotifyWx", com.cytevia.desktopdatecountdown.constants.Constants.userNotifyWx)
        outState.putBoolean("userAutoTopTime", com.cytevia.desktopdatecountdown.constants.Constants.userAutoTopTime)
        outState.putLong("appRemindId", com.cytevia.desktopdatecountdown.constants.Constants.appRemindId)
        outState.putString("headImg", com.cytevia.desktopdatecountdown.constants.Constants.headImg)
        outState.putString("userName", com.cytevia.desktopdatecountdown.constants.Constants.userName)
    }


    /**
     * Bundle getters return 0, false or null for keys that are missing, and those values replace
     * the current Constants.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Constants.HEIGHT = savedInstanceState.getInt("height")
        com.cytevia.desktopdatecountdown.constants.Constants.WIDTH = savedInstanceState.getInt("width")
        Constants.appRemindId = savedInstanceState.getLong("appRemindId")
        com.cytevia.desktopdatecountdown.constants.Constants.STATUSHEIGHT = savedInstanceState.getInt("STATUSHEIGHT")
        com.cytevia.desktopdatecountdown.constants.Constants.userId = savedInstanceState.getLong("userId")
        com.cytevia.desktopdatecountdown.constants.Constants.token = savedInstanceState.getString("token")
        com.cytevia.desktopdatecountdown.constants.Constants.userWxId = savedInstanceState.getString("userWxId")
        Constants.reminderType = savedInstanceState.getString("reminderType")
        com.cytevia.desktopdatecountdown.constants.Constants.userNotifyTime = savedInstanceState.getString("userNotifyTime")
        Constants.userNotifyWx = savedInstanceState.getBoolean("userNotifyWx")
        Constants.userAutoTopTime = savedInstanceState.getBoolean("userAutoTopTime")
        Constants.headImg = savedInstanceState.getString("headImg")
        Constants.userName = savedInstanceState.getString("userName")

    }

}
