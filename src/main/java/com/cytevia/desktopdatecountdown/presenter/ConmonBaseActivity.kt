/*
 * Common base activity that prepares a transparent status bar, measures the status bar height,
 * locks portrait orientation and registers each instance with AppManager so back presses close it
 * through that manager. Several private helpers read hidden platform values by reflection: the
 * internal status_bar_height dimen, the qemu.hw.mainkeys system property and
 * ActivityInfo.isTranslucentOrFloating. Each helper catches its own exceptions and falls back to
 * 0, null or false. It also keeps one loading dialog at a time and dismisses it when the activity
 * is destroyed.
 */
package com.cytevia.desktopdatecountdown.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.library.utils.AppManager
import com.cytevia.desktopdatecountdown.library.utils.AppUtils
import com.cytevia.desktopdatecountdown.library.utils.DIalogUtils

open class ConmonBaseActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * Set after the first back press, so further presses are ignored while the activity is
     * finishing.
     */
    protected var isBackClick: Boolean = false
    private var isFirstCommont: Int = 0
    protected var isSearch: Boolean = false
    private var editText: EditText? = null
    private var frame: View? = null
    private var dialog: Dialog? = null
    private var image_bar_right: ImageView? = null
    private var title_bar_right: TextView? = null
    private var li_bar_right: LinearLayout? = null
    private var liBackOne: LinearLayout? = null
    private var textViewOne: TextView? = null

    /**
     * Time of the last accepted tap on image_bar_right, used by onClick to space taps at least
     * 1000 ms apart.
     */
    private var startTime = System.currentTimeMillis()
    /**
     * Exposed as a raw field, so the JVM has no generated getter; getStatusHeight and
     * setStatusHeight supply the accessors without a signature clash.
     */
    @JvmField protected var statusHeight: Int = 0
    fun getStatusHeight(): Int = statusHeight
    fun setStatusHeight(height: Int) { statusHeight = height }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTranslucentStatus()
        // getStateBar returns 0 when reflection fails, and then the common_dp20 dimension is used
        // instead.
        statusHeight = if (getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else getStateBar()
        // On API 26, a translucent or floating activity that requests an orientation throws, so
        // those activities clear the orientation instead of forcing portrait.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating()) {
            fixOrientation()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Registering here lets onBackPressed finish activities through AppManager.
        AppManager.getAppManager().addActivity(this)
        frame = findViewById(R.id.frame)
    }

    /*
        对状态处理.
     */
    private fun initTranslucentStatus() {
        //5.X以上使用原生系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent flag is cleared and the system draws a transparent
            // bar background instead; KitKat only gets the translucent flag.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4以上~5.0以下使用原生系统
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * 获得虚拟按键的高度
     */
    fun getNavigationBarHeight(context: Context): Int {
        // Returns 0 when hasNavBar reports no navigation bar or when the platform has no
        // navigation_bar_height dimen.
        var result = 0
        if (hasNavBar(context)) {
            val res = context.resources
            val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    /**
     * 是否存在虚拟按键
     */
    fun isNavigationBarShow(): Boolean {
        // Below API 17 a bar is assumed only when the device has neither a hardware back key nor a
        // permanent menu key.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AppUtils.hasNavigationBar(this)
        } else {
            //低于 API 17 通过返回键和菜单键是否存在判断
            var hasBackKey: Boolean = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            var hasMenuKey: Boolean = ViewConfiguration.get(this).hasPermanentMenuKey()
            !hasMenuKey && !hasBackKey
        }
    }

    val isNavigationBarShow: Boolean
        @JvmName("navigationBarShown") get() = isNavigationBarShow()

    /**
     * The platform config_showNavigationBar flag is the default, and a qemu.hw.mainkeys value of
     * "1" or "0" overrides it. A null override, from reflection failure or API below 19, keeps the
     * config value. Without the config resource, the absence of a permanent menu key is taken to
     * mean a bar is present.
     */
    fun hasNavBar(context: Context): Boolean {
        val res = context.resources
        val resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android")
        if (resourceId != 0) {
            //获取系统资源
            var hasNav = res.getBoolean(resourceId);
            // qemu.hw.mainkeys 为 "1" 时无 navigation bar，为 "0" 时有
            val sNavBarOverride = getNavBarOverride();
            if ("1" == sNavBarOverride) {
                hasNav = false;
            } else if ("0" == sNavBarOverride) {
                hasNav = true;
            }
            return hasNav;
        } else {
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }

    }

    /**
     * SystemProperties.get is hidden API reached by reflection; any Throwable is swallowed and
     * null is returned.
     */
    private fun getNavBarOverride(): String? {
        var sNavBarOverride: String? = null;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                //反射调用
                val c = Class.forName("android.os.SystemProperties")
                val m = c.getDeclaredMethod("get", String::class.java)
                m.setAccessible(true)
                sNavBarOverride = m.invoke(null, "qemu.hw.mainkeys") as String
            } catch (e: Throwable) {
            }
        }

        return sNavBarOverride;
    }

    /**
     * Reads the int id of the internal status_bar_height dimen through reflection and resolves it
     * to pixels; any failure leaves 0.
     */
    private fun getStateBar(): Int {
        var statusHeight = 0
        try {
            val c = Class.forName("com.android.internal.R\$dimen")
            val o = c.newInstance()
            val height = Integer.parseInt(c.getField("status_bar_height").get(o).toString())
            statusHeight = resources.getDimensionPixelSize(height)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return statusHeight
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Dismisses any dialog still showing before the field is replaced, so only one loading dialog
     * is on screen at a time.
     */
    fun showDialog(text: String, width: Int, height: Int) {
        dismissCommonDialog()
        dialog = DIalogUtils.createLoadingDialog(this, text, width, height)
        dialog!!.show()
    }

    fun dismissCommonDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing)
                dialog!!.dismiss()
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            // A tap counts only when more than 1000 ms have passed since the last counted tap;
            // otherwise startTime stays unchanged.
            R.id.image_bar_right -> if (System.currentTimeMillis() - startTime > 1000) {
                startTime = System.currentTimeMillis()
            }
            R.id.li_back -> onBackPressed()

        }

    }

    /**
     * The dialog is dismissed before super.onDestroy so its window is not left attached to a
     * destroyed activity.
     */
    override fun onDestroy() {
        dismissCommonDialog()
        super.onDestroy()
    }

    /**
     * super.onBackPressed is not called, so closing goes only through AppManager, which finishes
     * its current activity.
     */
    override fun onBackPressed() {
        if (!isBackClick) {
            AppManager.getAppManager().finishActivity(AppManager.getAppManager().currentActivity())
            isBackClick = true
        }
    }

    /**
     * * 解决8.0系统透明主题时崩溃
     * * java.lang.IllegalStateException: Only fullscreen opaque activities can request orientation
     *
     */
    private fun fixOrientation(): Boolean {
        // Reflection changes the private mActivityInfo of Activity in place. It returns false and
        // leaves the orientation unchanged if the field cannot be read.
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }


    /**
     * Loads the internal Window styleable attributes for this activity's theme and passes them to
     * the hidden ActivityInfo.isTranslucentOrFloating; the TypedArray is always recycled, and any
     * failure gives false.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowStyle = styleableClass.getField("Window").get(null)
            val ta = obtainStyledAttributes(windowStyle as IntArray)
            try {
                val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                m.isAccessible = true
                isTranslucentOrFloating = m.invoke(null, ta) as Boolean
                m.isAccessible = false
            } finally {
                ta.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isTranslucentOrFloating
    }
}
