/*
 * Sets up the desktop widget screen. The top title frame is sized to include the status bar on API
 * 19 and later, and a back control passes its clicks to this activity as listener. A help text
 * view opens HelpActivity. The root container's bottom padding follows whether the navigation bar
 * is shown. That padding is set in onCreate and checked again in onResume.
 */
package com.cytevia.desktopdatecountdown.activity

import androidx.databinding.DataBindingUtil
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.databinding.ActivityDesktopWidgetBinding
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.presenter.BaseActivity
import com.cytevia.desktopdatecountdown.presenter.desk.HelpActivity

class DesktopWidgetActivity : BaseActivity() {
    lateinit var mBinding: ActivityDesktopWidgetBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_desktop_widget)
        //设置状态栏高度
        var h_status: Int = Utils.stateBar
        // A status bar height of 0 from Utils falls back to the 20dp dimension.
        if (h_status == 0) {
            h_status = resources.getDimensionPixelOffset(R.dimen.common_dp20)
        }
        // This must run before the frame sizing below, because that code reads statusHeight.
        setStatusHeight(h_status)
        if (mBinding.frame != null) {
            // On API 19 and later, a 60px status bar and a 90px lower top height give a 150px
            // frame with 60px top padding. On older versions the frame is only 90px.
            if (Build.VERSION.SDK_INT >= 19) {
                mBinding.frame!!.layoutParams.height = statusHeight + resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
                mBinding.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        mBinding.frame!!.findViewById<View>(R.id.li_back).setVisibility(View.VISIBLE)
        // Passes the activity itself as the click listener for the back control.
        mBinding.frame!!.findViewById<View>(R.id.li_back).setOnClickListener(this)
        (mBinding.frame!!.findViewById(R.id.title_bar_title) as TextView).setText("桌面小部件")

        if (isNavigationBarShow()) {
            mBinding.liAll.setPadding(0,0,0, getNavigationBarHeight(this))
        }

        mBinding.tvHelp.setOnClickListener { startActivity(Intent(this,HelpActivity::class.java)) }
    }

    override fun onResume() {
        if (isNavigationBarShow()) {
            mBinding.liAll.setPadding(0,0,0, getNavigationBarHeight(this))
        } else {
            // When the bar is hidden, the padding is reset to 0 so a value from an earlier pass
            // does not stay.
            mBinding.liAll.setPadding(0,0,0,0)
        }
        super.onResume()
    }
}
