/*
 * Shows a help page in a WebView beneath a custom title bar. onCreate sizes the top frame to
 * include the status bar, pads the root for the navigation bar, then picks the content from the
 * "WEBTYPE" intent extra. "HOMEPHONE" and "HOMEWX" fetch a help entry from the server through
 * initDate with type "1" or "2". "HELPTYPE" takes the title and HTML body directly from intent
 * extras. Both paths pass the body through WebViewUtils.getNewContent before loading it as HTML.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import androidx.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.databinding.ActivityWebviewBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.library.utils.WebViewUtils
import com.cytevia.desktopdatecountdown.presenter.BaseActivity

import org.json.JSONObject

class WebviewActivity : BaseActivity() {
    lateinit var mBinding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview)

        // The status height falls back to common_dp20 when Utils.getStateBar() returns 0, and it
        // must be set before the frame sizing below reads getStatusHeight().
        setStatusHeight(if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar())
        if (mBinding.frame != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                // The frame grows by the status height and pads its top by the same amount. For
                // example, with a 50 px bar height and a 24 px status height, the frame is 74 px
                // tall with 24 px of top padding.
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + getStatusHeight()
                mBinding.frame!!.setPadding(0, getStatusHeight(), 0, 0)
            } else {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        mBinding.frame!!.findViewById<View>(R.id.li_back).visibility = View.VISIBLE
        mBinding.frame!!.findViewById<View>(R.id.li_back).setOnClickListener(this)
        if (isNavigationBarShow()) {
            mBinding.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
        }
        // A missing or unmatched WEBTYPE leaves the title and the WebView untouched.
        var webType = intent.getStringExtra("WEBTYPE")
        if (webType != null) {
            when (webType) {
                "HOMEPHONE" -> initDate("1")
                "HOMEWX" -> initDate("2")
                "HELPTYPE" -> {
                    mBinding.frame!!.findViewById<TextView>(R.id.title_bar_title).text = intent.getStringExtra("HELPTITLE")
                    // Passing a null base URL means relative links in the HTML have no site to
                    // resolve against.
                    mBinding.webView.loadDataWithBaseURL(null, WebViewUtils.getNewContent(intent.getStringExtra("HELPCONTENT")), "text/html", "utf-8", null)

                }
            }
        }
    }

    override fun onResume() {
        // Both branches set the padding, so the padding returns to 0 when the navigation bar is
        // hidden after it was shown.
        if (isNavigationBarShow()) {
            mBinding.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
        } else {
            mBinding.liAll.setPadding(0, 0, 0, 0)
        }
        super.onResume()
    }

    /**
     * Sends {"type": type} to "getHelpByType" under "app" and fills the title and page in the
     * callback.
     */
    fun initDate(type: String) {
        var obj = JSONObject()
        obj.put("type", type)
        DataSubscribe.requstTwo("getHelpByType", "app", obj, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                // The payload must nest title and content under data.data. A missing key makes
                // getJSONObject or getString throw a JSONException.
                var jsonObject = JSONObject(resultString).getJSONObject("data").getJSONObject("data")
                var title = jsonObject.getString("title")
                var content = jsonObject.getString("content")
                mBinding.frame!!.findViewById<TextView>(R.id.title_bar_title).text = title
                mBinding.webView.loadDataWithBaseURL(null, WebViewUtils.getNewContent(content), "text/html", "utf-8", null)
            }

            override fun onFault(errorMsg: String) {}
        }))
    }

}
