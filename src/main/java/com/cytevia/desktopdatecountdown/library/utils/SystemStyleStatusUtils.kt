/*
 * Styles an Activity's status bar. setStatusBarColor paints the bar: on API 21+ it sets the color
 * on the window directly, and on 19–20 it first makes the bar translucent through transparencyBar
 * and then tints it with SystemBarTintManager. setLightStatusBar asks RomUtils for the ROM type
 * and sends the call to the MIUI reflection path, the Flyme reflection path or the native
 * light-status-bar flag; any other type, and any device below API 19, is left unchanged. The two
 * reflection paths catch exceptions and return a Boolean for success, which setLightStatusBar
 * ignores.
 */
package com.cytevia.desktopdatecountdown.library.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

import com.readystatesoftware.systembartint.SystemBarTintManager

/**
 * 状态栏工具类
 */
class SystemStyleStatusUtils {

    companion object {
        /**
         * 设置状态栏颜色
         *
         * @param activity    需要的activity
         * @param colorId 颜色
         */
        fun setStatusBarColor(activity: Activity, colorId: Int) {
            // setStatusBarColor has no visible effect while FLAG_TRANSLUCENT_STATUS is set, and
            // the window draws the color only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on, so both
            // flags change first.
            if (Build.VERSION.SDK_INT >= 21) {
                val window = activity.window
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // colorId is a color resource id, not a color value; the same id goes to
                // setStatusBarTintResource on the older path.
                window.setStatusBarColor(activity.getResources().getColor(colorId))
            } else if (Build.VERSION.SDK_INT >= 19) {
                //使用SystemBarTint库使4.4版本状态栏变色，需要先将状态栏设置为透明
                transparencyBar(activity)
                //重点
                val tintManager = SystemBarTintManager(activity)
                //开启状态栏统的
                tintManager.setStatusBarTintEnabled(true)
                //重点：给这个根布局设置状态状态栏的颜色-即自己定义的color.xml文件夹下面的color
                tintManager.setStatusBarTintResource(colorId)
            }
        }

        /**
         * dark = true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark icons for light
         * backgrounds; both branches replace the whole systemUiVisibility value, so any other
         * flags already set on the decor view are cleared.
         */
        private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
            val decor = activity.getWindow().getDecorView()
            if (dark) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            }

        }

        /**
         * 设置MIUI的状态栏模式
         *
         * @param activity
         * @param dark             true为暗色，适用于亮色背景；false为亮色，适用于暗色主题
         * @return
         */
        fun MIUISetStatusBarLightMode(activity: Activity, dark: Boolean): Boolean {
            var result = false
            val window = activity.window
            if (window != null) {
                val clazz = window.javaClass
                try {
                    val darkModeFlag: Int
                    // Reflection finds the flag constant at run time; where the class or field is
                    // missing, the catch below returns false before the window is touched.
                    val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    darkModeFlag = field.getInt(layoutParams)
                    // setExtraFlags is looked up on the window's runtime class; both branches pass
                    // darkModeFlag as the second argument and only the first argument changes, the
                    // flag or 0.
                    val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    if (dark) {
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag)//状态栏透明且黑色字体
                    } else {
                        extraFlagField.invoke(window, 0, darkModeFlag)//清除黑色字体
                    }
                    result = true
                } catch (e: Exception) {
                    return false
                }

                // On API 23+ with RomUtils reporting V7 or above, the native flags are set as
                // well; an exception here is swallowed and leaves result true, since the
                // reflection call above already succeeded.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomUtils.isMiUIV7OrAbove()) {
                        if (dark) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                        }
                    }
                } catch (e: Exception) {

                }

            }
            return result
        }

        /**
         * 设置魅族的状态栏模式
         */
        private fun setFlymeLightStatusBar(activity: Activity?, dark: Boolean): Boolean {
            // The static constant MEIZU_FLAG_DARK_STATUS_BAR_ICON supplies one bit, which is set
            // or cleared in the meizuFlags field of the window's LayoutParams; for example value
            // 0b0100 with bit 0b0010 becomes 0b0110 when dark and stays 0b0100 otherwise.
            var result = false
            if (activity != null) {
                try {
                    val window = activity.window
                    val lp = window.attributes
                    val darkFlag = WindowManager.LayoutParams::class.java
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    val meizuFlags = WindowManager.LayoutParams::class.java
                            .getDeclaredField("meizuFlags")
                    darkFlag.isAccessible = true
                    meizuFlags.isAccessible = true
                    val bit = darkFlag.getInt(null)
                    var value = meizuFlags.getInt(lp)
                    if (dark) {
                        value = value or bit
                    } else {
                        value = value and bit.inv()
                    }
                    meizuFlags.setInt(lp, value)
                    // Assigning the attributes back makes the window apply the edited params;
                    // changing lp alone does not.
                    window.attributes = lp
                    result = true
                } catch (e: Exception) {

                }

            }
            return result
        }

        /**
         * On API 21+ the bar becomes fully transparent and layout extends under it; LAYOUT_STABLE
         * keeps the insets steady. On 19–20, setFlags with the same value and mask turns on
         * translucency without touching other flags.
         */
        fun transparencyBar(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = activity.window
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.setStatusBarColor(Color.TRANSPARENT)
                val decorView = window.getDecorView()
                var option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                decorView.setSystemUiVisibility(option)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }

        /**
         * 设置状态栏黑色字体图标，
         * 适配4.4以上版本MIUIV、Flyme和6.0以上版本其他Android
         *
         * @param activity
         */
        fun setLightStatusBar(activity: Activity, dark: Boolean) {
            // Below API 19 nothing is changed, and a null or unknown ROM type also falls through
            // with no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val type = RomUtils.getLightStatusBarAvailableRomType()
                if (type == RomUtils.AvailableRomType.MIUI) {
                    MIUISetStatusBarLightMode(activity, dark)
                } else if (type == RomUtils.AvailableRomType.FLYME) {
                    setFlymeLightStatusBar(activity, dark)
                } else if (type == RomUtils.AvailableRomType.ANDROID_NATIVE) {
                    setAndroidNativeLightStatusBar(activity, dark)
                }
            }
        }
    }
}
