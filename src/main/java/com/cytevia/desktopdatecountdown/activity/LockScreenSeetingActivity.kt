/*
 * Lets the user style the lock-screen countdown (text colour, text alpha, text size, background
 * image and its alpha), previews each change live and saves the result as JSON under
 * "LOCK_SETTING". onCreate builds the title bar and calls initDay, which loads the saved reminder
 * and style into the fields. It then sets the sliders from those fields, and their listeners write
 * back into the fields and the preview. A background goes through a permission request, the system
 * picker (request 1), a 9:16 crop (request 203) and setWidgetBg. The right title button stores the
 * fields and finishes with RESULT_OK.
 */
package com.cytevia.desktopdatecountdown.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.Utils.BitmapUtils
import com.cytevia.desktopdatecountdown.Utils.SPUtils
import com.cytevia.desktopdatecountdown.beans.LockSettingBean
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.beans.respone.service.GetMainInfoVO
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.ActivityLockScreenSeetingBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.AppManager
import com.cytevia.desktopdatecountdown.library.utils.FileUtils
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.presenter.BaseActivity
import com.cytevia.desktopdatecountdown.presenter.desk.HelpActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import org.json.JSONObject

class LockScreenSeetingActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate; any access before that throws.
     */
    lateinit var mBinding: ActivityLockScreenSeetingBinding
    /**
     * Size in sp. This default is replaced by initDay, whose fallback JSON gives 30.
     */
    var textSize = 50
    var textColor = -1275068416
    var textAlpha = 255
    var imageAlpha = 255
    /**
     * Path of the cropped background file. Empty means the built-in lock_screen_bg drawable is
     * shown.
     */
    var widgetBgFile = ""

    /**
     * Source of the preview texts. It stays null until loaded from the cache or the network, and
     * initView dereferences it with !!.
     */
    var appRemind: AppRemind? = null

    var dialog: Dialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lock_screen_seeting)

        // Falls back to a fixed dp value when Utils.stateBar has not been measured (is 0).
        setStatusHeight(if (Utils.stateBar == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.stateBar)

        if (mBinding.frame != null) {

            // On KitKat and later the bar grows by statusHeight and its content is pushed down by
            // the same amount, so the title stays below the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                mBinding.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }

        // This click, and the title_bar_right click, are routed through onClick below.
        mBinding.frame!!.findViewById<View>(R.id.li_back).visibility = View.VISIBLE
        mBinding.frame!!.findViewById<View>(R.id.li_back).setOnClickListener(this)

        mBinding!!.frame!!.findViewById<TextView>(R.id.title_bar_title).text = "设置锁屏样式"
        mBinding!!.frame!!.findViewById<TextView>(R.id.title_bar_right).text = "完成"
        (mBinding!!.frame!!.findViewById<View>(R.id.li_bar_right) as LinearLayout).visibility = View.VISIBLE
        mBinding!!.frame!!.findViewById<TextView>(R.id.title_bar_right).setOnClickListener(this)

        // Keeps the layout's bottom clear of an on-screen navigation bar.
        if (isNavigationBarShow) {
            mBinding.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
        }

        // The saved style is read first, so the sliders below start from it.
        initDay()

        // This bar controls only the background image alpha, not the text.
        mBinding.colorAlphaSeekbar.setBarHeight(13f)
        mBinding.colorAlphaSeekbar.setAlphaBarPosition(imageAlpha)

        mBinding.tvSetBg.setOnClickListener(this)
        mBinding.tvClearBg.setOnClickListener(this)

        mBinding.colorSlider.setBarHeight(13f)
        mBinding.colorSlider.setMaxPosition(100)
        mBinding.colorSlider.setShowAlphaBar(true)

        // The size bar's position is twice the size in sp (see the listener).
        mBinding.colorSlider.setColor(textColor)
        mBinding.colorSlider.setTextSize(textSize * 2)
        mBinding.colorSlider.setAlphaBarPosition(textAlpha)

        // Receives raw bar positions. The size position is halved here and stored in sp.
        mBinding.colorSlider.setOnColorChangeListener { colorBarPosition, alphaBarPosition, mTextSizeBarPosition, color ->
            mBinding.tvNumber44.setTextSize(TypedValue.COMPLEX_UNIT_SP, (mTextSizeBarPosition.toFloat() / 2))
            mBinding.tvNumber44.setTextColor(mBinding.colorSlider.getColor())
            textColor = mBinding.colorSlider.getColor()
            textAlpha = alphaBarPosition
            // Integer division, so an odd position such as 61 previews at 30.5sp but saves
            // textSize 30.
            textSize = mTextSizeBarPosition / 2

        }

        // Each move re-decodes and re-tints the whole background through setWidgetBg.
        mBinding.colorAlphaSeekbar.setOnColorChangeListener { alphaBarPosition ->
            imageAlpha = alphaBarPosition
            setWidgetBg()
        }

        mBinding.tvHelp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@LockScreenSeetingActivity, HelpActivity::class.java))
            }

        })
    }

    /**
     * Handles two independent loads. The reminder comes from the "HOME_TOP_DAY" cache or, if that
     * is empty, from an asynchronous request, so initView may run after this returns. The style
     * comes from "LOCK_SETTING" or a default literal.
     */
    private fun initDay() {

        var s = SPUtils.getInstance().getString("HOME_TOP_DAY")
        val gson = Gson()
        if (StringUtils.isEmpty(s)) {
            val json = JSONObject()
            json.put("id", Constants.userId)
            //发送请求
            getMainInfoRequest(json)
        } else {
            appRemind = gson.fromJson(s, AppRemind::class.java)
            initView()
        }

        var lockS = SPUtils.getInstance().getString("LOCK_SETTING")
        if (StringUtils.isEmpty(lockS)) {
            // Uses unquoted keys, which Gson's lenient parsing accepts. The keys must match
            // LockSettingBean's fields.
            lockS = "{textColor:-1275068416,textSize:30,imageAlpha:255,textAlpha:255,remindBgFile:\"\"}"
        }

        // Overwrites the field initialisers, which is why onCreate configures the sliders only
        // after this call.
        var lockSettingBean = gson.fromJson<LockSettingBean>(lockS, LockSettingBean::class.java)
        textColor = lockSettingBean.textColor
        textSize = lockSettingBean.textSize
        textAlpha = lockSettingBean.textAlpha
        widgetBgFile = lockSettingBean.remindBgFile
        imageAlpha = lockSettingBean.imageAlpha

        mBinding.tvNumber44.setTextColor(textColor)
        mBinding.tvNumber44.setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSize.toFloat()))
        // Must follow the assignments above, since it reads both widgetBgFile and imageAlpha.
        setWidgetBg()
    }

    /**
     * Precondition: appRemind is non-null. The title line joins remindTitle and remindHadMark with
     * no separator.
     */
    fun initView() {
        mBinding.tvTitle44.setText(appRemind!!.remindTitle + appRemind!!.remindHadMark)
        mBinding.tvNumber44.setText(appRemind!!.distanceTime)
        mBinding.tvTager44.setText(appRemind!!.stateTagerDay)
    }

    /**
     * 获取倒数时间和相关信息
     */
    fun getMainInfoRequest(json: JSONObject) {
        // Reads the response's "data" member as GetMainInfoVO and shows only the first list entry.
        // On an empty list or a fault the preview keeps its layout texts.
        DataSubscribe.requstTwo("getMainInfo", "app", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                val gson = Gson()
                val bean = gson.fromJson(JSONObject(resultString).optString("data"), GetMainInfoVO::class.java)
                if (bean != null && bean.list != null && bean.list.size > 0) {
                    appRemind = bean.list[0]
                    initView()
                }
            }

            override fun onFault(errorMsg: String) {

            }
        }))
    }

    /**
     * The title-bar back view, title_bar_right, tv_set_bg and tv_clear_bg all arrive here after
     * super.onClick.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.title_bar_right -> {
                val gson = Gson()
                var bean = LockSettingBean()
                bean.textColor = textColor
                bean.textSize = textSize
                bean.textAlpha = textAlpha
                bean.imageAlpha = imageAlpha
                bean.remindBgFile = widgetBgFile
                // Persists only on this tap. Leaving any other way discards slider and background
                // changes.
                SPUtils.getInstance().put("LOCK_SETTING", gson.toJson(bean))
                // Tells the caller the stored style changed, so it can reload it.
                setResult(Activity.RESULT_OK)
                AppManager.getAppManager().finishActivity()
            }
            R.id.tv_set_bg -> {
                try {
                    // The picker starts only once both storage permissions are granted. Its result
                    // returns with request code 1.
                    RxPermissions(this@LockScreenSeetingActivity)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe { granted ->
                                if (granted!!) {
                                    val getImgDir = Intent(Intent.ACTION_GET_CONTENT)
                                    getImgDir.type = "image/*"
                                    getImgDir.addCategory(Intent.CATEGORY_OPENABLE)
                                    startActivityForResult(getImgDir, 1)
                                } else {
                                    Toast.makeText(this@LockScreenSeetingActivity, "请前往权限中心打开相应的权限", Toast.LENGTH_SHORT).show()
                                }
                            }
                } catch (e: Exception) {
                }


            }
            R.id.tv_clear_bg -> {
                // Falls back to the default drawable. This is saved only if the user then taps the
                // finish button.
                widgetBgFile = ""
                setWidgetBg()
            }
        }
    }

    /**
     * Handles two stages: request 1 receives the picked image and starts the cropper, and request
     * 203 receives the crop.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val selectedImage = data.data

                    if (selectedImage != null) {
                        // The cropper returns to this activity under the library's own request
                        // code 203, handled in the branch below.
                        CropImage.activity(selectedImage)
                                .setAspectRatio(9, 16)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(this@LockScreenSeetingActivity)
                    } else {
                        Toast.makeText(this, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == 203) {    //剪切后的图片
            // resultCode is not checked here. A null result (for example, no data) leaves the
            // current background unchanged.
            val result = CropImage.getActivityResult(data)
            if (result != null) {
                val file = FileUtils.uriToFile(result.uri, this)
                Log.e("asd", file.path)
                // Only the path is kept. The file itself is decoded again on each setWidgetBg
                // call.
                widgetBgFile = file.path
                setWidgetBg()
            }

        }

    }

    /**
     * Decodes the file at full size and applies imageAlpha through BitmapUtils. It shows
     * lock_screen_bg when the path is empty or the decode returns null, for example when the file
     * has since been deleted.
     */
    fun setWidgetBg() {
        if (!StringUtils.isEmpty(widgetBgFile)) {
            val bitmap = BitmapFactory.decodeFile(widgetBgFile)
            if (bitmap != null) {
                val bitmap1 = BitmapUtils.getTransparentBitmap(bitmap, imageAlpha)
                mBinding.imgType4.setImageBitmap(bitmap1)
            } else {
                mBinding.imgType4.setImageResource(R.drawable.lock_screen_bg)
            }
        } else {
            mBinding.imgType4.setImageResource(R.drawable.lock_screen_bg)
        }
    }


}
