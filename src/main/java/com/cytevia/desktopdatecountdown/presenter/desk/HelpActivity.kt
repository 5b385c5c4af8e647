/*
 * Shows the help center. onCreate sizes the title bar under the status bar, sets the title and
 * pads the root for the navigation bar. It then requests "getHelpList" and passes a non-empty list
 * to the binding's helpData variable for the layout to display. Failures and empty lists leave
 * helpData unset.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import androidx.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.beans.respone.service.AppHelp
import com.cytevia.desktopdatecountdown.beans.respone.service.AppListHelp
import com.cytevia.desktopdatecountdown.databinding.ActivityHelpBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.presenter.BaseActivity

import org.json.JSONObject

class HelpActivity : BaseActivity() {

    /**
     * Assigned in onCreate. onResume and the request callback use it afterwards.
     */
    lateinit var mBinding: ActivityHelpBinding

    /**
     * The bottom padding is also reset to 0 when the bar is hidden, so it follows the bar's
     * current state on every resume.
     */
    override fun onResume() {
        if (isNavigationBarShow) {
            mBinding.liAll.setPadding(
                0,
                0,
                0,
                getNavigationBarHeight(this)
            )
        } else {
            mBinding.liAll.setPadding(0, 0, 0, 0)
        }
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_help)
        // Falls back to common_dp20 when Utils.stateBar is 0.
        statusHeight = if (Utils.stateBar == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.stateBar

        if (mBinding.frame != null) {
            // From API 19 the bar is taller by statusHeight and padded at the top by the same
            // amount. Below API 19 it keeps only the base height.
            if (Build.VERSION.SDK_INT >= 19) {
                mBinding.frame!!.getLayoutParams().height = resources.getDimensionPixelOffset(
                        R.dimen.common_top_height_lower
                ) + statusHeight
                mBinding.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                mBinding.frame!!.getLayoutParams().height = resources.getDimensionPixelOffset(
                        R.dimen.common_top_height_lower
                )
            }
        }
        mBinding.frame!!.findViewById<View>(R.id.li_back).setVisibility(View.VISIBLE)
        mBinding.frame!!.findViewById<View>(R.id.li_back).setOnClickListener(this)
        mBinding.frame!!.findViewById<TextView>(R.id.title_bar_title).setText("帮助中心")
        if (isNavigationBarShow) {
            mBinding.liAll.setPadding(
                0,
                0,
                0,
                getNavigationBarHeight(this)
            )
        }
        initData()
    }

    fun initData() {
        // The request carries an empty JSON body.
        DataSubscribe.requstTwo("getHelpList", "app", JSONObject(), OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                val appListHelp = Gson().fromJson(JSONObject(resultString).optString("data"), AppListHelp::class.java)
                // Requires a non-null list with at least one item. Otherwise the binding keeps
                // whatever helpData it already had.
                if (appListHelp != null && appListHelp.list != null
                        && appListHelp.list!!.size > 0) {
                    // Gson fills List fields with ArrayList instances, and this cast relies on
                    // that.
                    mBinding.helpData = appListHelp.list as ArrayList<AppHelp>
                }
            }

            // Errors are ignored, so the screen stays open without help items.
            override fun onFault(errorMsg: String) {

            }
        }))
    }


}
