/*
 * Screen with one button that saves a bundled image to storage and then hands off to
 * AppUtils.getWechatApi. onCreate sets up the title bar, sizes it for the status bar, pads the
 * root for the navigation bar, and stores false under "WX_TIXING" through SPUtils. Tapping
 * tv_wx_open first requests the read and write storage permissions through RxPermissions. Only
 * when both are granted does the handler show a loading dialog, save the image as
 * "exampleCode.jpg" with FileUtils.saveBitmap, and dismiss the dialog. The click handler and
 * onDestroy share mDialog, so a dialog still open when the screen is destroyed is dismissed.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import android.Manifest
import android.app.Dialog
import androidx.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.Utils.SPUtils
import com.cytevia.desktopdatecountdown.databinding.ActivityWxOpenBinding
import com.cytevia.desktopdatecountdown.library.utils.AppUtils
import com.cytevia.desktopdatecountdown.library.utils.DIalogUtils
import com.cytevia.desktopdatecountdown.library.utils.FileUtils
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.presenter.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions

class WxOpenActivity : BaseActivity() {
    lateinit var mBinding: ActivityWxOpenBinding
    /**
     * Holds the loading dialog only while a save is in progress and is null otherwise.
     */
    var mDialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wx_open)
        // The status height falls back to common_dp20 when Utils.getStateBar() returns 0, and the
        // frame height and padding below depend on it.
        setStatusHeight(if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar())
        if (mBinding.frame != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + getStatusHeight()
                mBinding.frame!!.setPadding(0, getStatusHeight(), 0, 0)
            } else {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        mBinding.frame!!.findViewById<View>(R.id.li_back).visibility = View.VISIBLE
        mBinding.frame!!.findViewById<View>(R.id.li_back).setOnClickListener(this)
        mBinding.frame!!.findViewById<TextView>(R.id.title_bar_title).text = "关注微信公众号"
        if (isNavigationBarShow()) {
            mBinding.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
        }
        mBinding.tvWxOpen.setOnClickListener(this)
        // Writes false under "WX_TIXING" each time this screen is created.
        SPUtils.getInstance().put("WX_TIXING", false)

    }

    override fun onClick(v: View) {
        // Every click goes to BaseActivity first, and only tv_wx_open is handled here.
        super.onClick(v)
        when (v.id) {
            R.id.tv_wx_open -> {
                // RxPermissions emits a single true only when every requested permission is
                // granted, so denying either one reaches the else branch.
                RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe({ aBoolean ->
                            if (aBoolean!!) {
                                mDialog = DIalogUtils.createLoadingDialog(this@WxOpenActivity, "", width, heigth)
                                mDialog!!.show()
                                // The image is decoded and saved synchronously inside the
                                // callback. The dialog is dismissed and nulled in both outcomes.
                                if (FileUtils.saveBitmap(this@WxOpenActivity, BitmapFactory.decodeResource(resources, R.mipmap.ic_code_day), "exampleCode.jpg")) {
                                    if (mDialog != null && mDialog!!.isShowing) {
                                        mDialog!!.dismiss()
                                        mDialog = null
                                    }
                                    Toast.makeText(this@WxOpenActivity, "保存成功", Toast.LENGTH_SHORT).show()
                                    // The hand-off runs only after a successful save, and a failed
                                    // save shows no message.
                                    AppUtils.getWechatApi(this)
                                } else {
                                    if (mDialog != null && mDialog!!.isShowing) {
                                        mDialog!!.dismiss()
                                        mDialog = null
                                    }
                                }
                            } else {
                                // This toast is shown when either permission is refused.
                                Toast.makeText(this@WxOpenActivity, "请开启相关权限", Toast.LENGTH_SHORT).show()
                            }
                        })
            }

        }
    }

    override fun onDestroy() {
        // Dismisses a dialog left open, such as one created when the activity is destroyed
        // mid-save.
        mDialog?.dismiss()
        super.onDestroy()
    }
}
