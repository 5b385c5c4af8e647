/*
 * The current style lives in five fields: textColor, textAlpha, textSize, imageAlpha and
 * widgetBgFile. They start at defaults, onCreate overwrites them from the stored AppRemind, the
 * two sliders and the background buttons change them, and only save's success callback writes them
 * back. Each change redraws the preview through showTextStyle or setWidgetBg. Picking a background
 * takes three steps: a storage permission request, the system content picker (request code 1),
 * then the crop screen, whose output path becomes widgetBgFile. If the server call fails, nothing
 * is written locally and the screen stays open.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.Utils.BitmapUtils
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.WidgetProviderSettingNextBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.DIalogUtils
import com.cytevia.desktopdatecountdown.library.utils.FileUtils
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.presenter.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import org.json.JSONObject

/**
 * Style screen of the 1x1, 4x1, 4x2 and 4x4 widgets (widgets/MyWidgetProvider11/41/42/44), opened
 * by a tap on a widget with the extras appId, textId<appId> and WIDGET_TYPE (WIDGET_1x1/4x1/4x2/4x4).
 * It previews that widget type with the text colour, alpha and size of the colour bar and a
 * background picture with its alpha. "完成" sends the text style to the server (updateRemind),
 * keeps the whole style in the widget's stored reminder (USERINFOAPPIDS appRemind<appId>, which
 * the provider draws from) and asks that widget to redraw.
 */
class WidgetProviderSettingActivityNext : BaseActivity() {

    lateinit var mBinding: WidgetProviderSettingNextBinding
    /**
     * Default size-bar value. The preview draws the number at 3/4 of it, so 80 shows as 60sp.
     */
    var textSize = 80
    /**
     * Default ARGB colour: alpha 0xB4 (180 of 255) over black. The literal is above Int.MAX_VALUE,
     * so toInt() keeps the same 32 bits as the negative Int -1275068416.
     */
    var textColor = 0xB4000000.toInt()
    var textAlpha = 255
    /**
     * Background alpha. Each redraw hands it to BitmapUtils.getTransparentBitmap, and a successful
     * save stores it as the reminder's imageAlpha.
     */
    var imageAlpha = 255
    /**
     * Path of the chosen background file. Empty means none: the preview then shows each type's
     * default drawable, and an empty path is saved.
     */
    var widgetBgFile = ""
    /**
     * Id of the widget being styled, 0 when the extra is missing. It keys the stored reminder
     * appRemind<appId>, the user entry APPIDS<appId> and the isClick<appId> extra of the update
     * broadcast.
     */
    var appId = 0
    /**
     * Any value other than the four known types, including the empty default, hides all four
     * previews.
     */
    var widgetType = ""
    var textId: Long = 0
    /**
     * Null when nothing is stored for this widget. The previews then keep their layout texts, and
     * a successful save updates only the server and the widget.
     */
    var appRemind: AppRemind? = null
    /**
     * Loading dialog shown while updateRemind is running. dismissDialog sets it back to null.
     */
    var dialog: Dialog? = null
    var sharedPreferences: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.widget_provider_setting_next)
        appId = intent.getIntExtra("appId", 0)
        widgetType = intent.getStringExtra("WIDGET_TYPE") ?: ""
        // The key contains appId, so this read must come after appId is set.
        textId = intent.getLongExtra("textId$appId", 0)
        sharedPreferences = getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE)
        // The widget keeps the user it was set up for under APPIDS<appId>.
        Constants.userId = sharedPreferences1!!.getLong("APPIDS$appId", Constants.userId)
        // A JSON AppRemind stored per widget. If it is missing or empty, appRemind stays null and
        // the defaults stand.
        val stored = sharedPreferences!!.getString("appRemind$appId", null)
        if (!StringUtils.isEmpty(stored)) {
            appRemind = Gson().fromJson(stored, AppRemind::class.java)
        }

        // Uses the measured status bar height when Utils.stateBar holds one, otherwise
        // common_dp20. The title frame grows by that height and is padded by it, so its content
        // sits below the status bar.
        statusHeight = if (Utils.stateBar == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.stateBar
        mBinding.frame.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
        mBinding.frame.setPadding(0, statusHeight, 0, 0)
        mBinding.frame.findViewById<View>(R.id.li_back).visibility = View.VISIBLE
        mBinding.frame.findViewById<View>(R.id.li_back).setOnClickListener(this)
        mBinding.frame.findViewById<TextView>(R.id.title_bar_title).text = "设置插件样式"
        mBinding.frame.findViewById<TextView>(R.id.title_bar_right).text = "完成"
        mBinding.frame.findViewById<LinearLayout>(R.id.li_bar_right).visibility = View.VISIBLE
        mBinding.frame.findViewById<TextView>(R.id.title_bar_right).setOnClickListener(this)
        // Pads the bottom so the content is not hidden behind a visible navigation bar.
        if (isNavigationBarShow()) {
            mBinding.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
        }

        // A stored text colour means the widget was styled before; its style replaces the defaults.
        if (appRemind != null && !StringUtils.isEmpty(appRemind!!.textColor)) {
            // save stores the colour as the decimal text of the signed ARGB Int, so parseInt
            // restores the same value; for example, "-1275068416" gives back 0xB4000000.
            textColor = Integer.parseInt(appRemind!!.textColor)
            textAlpha = appRemind!!.textAlpha
            textSize = appRemind!!.textSize
        }
        // The background and its alpha come from any stored reminder, even one without a text
        // colour. A null remindBgFile becomes empty, meaning no picture.
        if (appRemind != null) {
            widgetBgFile = appRemind!!.remindBgFile ?: ""
            imageAlpha = appRemind!!.imageAlpha
        }
        // Runs after the stored style is loaded. It only chooses the visible preview and fills its
        // texts, while colour and background are applied by the two calls at the end of onCreate.
        initPreview()

        mBinding.colorSlider.setBarHeight(13f)
        mBinding.colorSlider.setMaxPosition(100)
        mBinding.colorSlider.setShowAlphaBar(true)
        mBinding.colorSlider.setColor(textColor)
        mBinding.colorSlider.setTextSize(textSize)
        mBinding.colorSlider.setAlphaBarPosition(textAlpha)
        // Each move of the slider reports all bar positions. The colour is read back from the
        // slider itself, the alpha bar's position becomes textAlpha, and the size bar's position
        // becomes textSize.
        mBinding.colorSlider.setOnColorChangeListener { colorBarPosition, alphaBarPosition, textSizeBarPosition, color ->
            textColor = mBinding.colorSlider.color
            textAlpha = alphaBarPosition
            textSize = textSizeBarPosition
            showTextStyle()
        }
        // This second bar controls only the background alpha, and each move decodes and redraws
        // the background again.
        mBinding.colorAlphaSeekbar.setBarHeight(13f)
        mBinding.colorAlphaSeekbar.setAlphaBarPosition(imageAlpha)
        mBinding.colorAlphaSeekbar.setOnColorChangeListener { alphaBarPosition ->
            imageAlpha = alphaBarPosition
            setWidgetBg()
        }
        mBinding.tvSetBg.setOnClickListener(this)
        mBinding.tvClearBg.setOnClickListener(this)
        // Applies the loaded or default style once, so the preview matches before any bar is
        // moved.
        showTextStyle()
        setWidgetBg()
    }

    /** Shows only the preview of this widget's type, with the reminder's texts. */
    private fun initPreview() {
        // Exact string matches, so for a known type exactly one preview is visible.
        mBinding.rlType1.visibility = if (widgetType == "WIDGET_1x1") View.VISIBLE else View.GONE
        mBinding.rlType2.visibility = if (widgetType == "WIDGET_4x1") View.VISIBLE else View.GONE
        mBinding.rlType3.visibility = if (widgetType == "WIDGET_4x2") View.VISIBLE else View.GONE
        mBinding.rlType4.visibility = if (widgetType == "WIDGET_4x4") View.VISIBLE else View.GONE
        // Without a stored reminder the previews keep the texts from the layout.
        val remind = appRemind ?: return
        // The mark is appended to the title, and a null mark adds nothing; for example, title
        // "Exam" with mark "!" gives "Exam!".
        val title = remind.remindTitle + (remind.remindHadMark ?: "")
        for (tv in arrayOf(mBinding.tvTitle11, mBinding.tvTitle41, mBinding.tvTitle42, mBinding.tvTitle44)) {
            tv.text = title
        }
        // All four number views are filled, hidden ones included, so the text is the same
        // whichever preview is shown.
        for (tv in arrayOf(mBinding.tvNumber11, mBinding.tvNumber41, mBinding.tvNumber42, mBinding.tvNumber44)) {
            tv.text = remind.distanceTime
        }
        for (tv in arrayOf(mBinding.tvTager, mBinding.tvTager42, mBinding.tvTager44)) {
            tv.text = remind.stateTagerDay
        }
    }

    /** The day count in the chosen colour, at the size the widgets draw it (3/4 of the bar's value). */
    private fun showTextStyle() {
        for (tv in arrayOf(mBinding.tvNumber11, mBinding.tvNumber41, mBinding.tvNumber42, mBinding.tvNumber44)) {
            tv.setTextColor(textColor)
            // Integer division truncates: textSize 80 gives 60sp, and 50 gives 37sp, not 37.5.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSize * 3 / 4).toFloat())
        }
    }

    /** The picked background at its alpha, or the type's default picture when none is picked. */
    private fun setWidgetBg() {
        val images = arrayOf(mBinding.imgType1, mBinding.imgType2, mBinding.imgType3, mBinding.imgType4)
        val defaults = intArrayOf(R.drawable.widget_type1, R.drawable.widget_type2, R.drawable.widget_type3, R.drawable.widget_type4)
        // Decoded once per call and shared by all four previews. decodeFile returns null for a
        // path it cannot read, so the default pictures are used.
        val bitmap = if (StringUtils.isEmpty(widgetBgFile)) null else BitmapFactory.decodeFile(widgetBgFile)
        for (i in images.indices) {
            val image: ImageView = images[i]
            if (bitmap != null) {
                image.setImageBitmap(BitmapUtils.getTransparentBitmap(bitmap, imageAlpha))
            } else {
                // defaults is indexed in step with images, so previews 1 to 4 get widget_type1 to
                // widget_type4.
                image.setImageResource(defaults[i])
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.title_bar_right -> save()
            // Both storage permissions are requested, and RxPermissions emits true only when all
            // of them are granted. Otherwise a toast asks the user to open them in the permission
            // settings.
            R.id.tv_set_bg -> RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            val pick = Intent(Intent.ACTION_GET_CONTENT)
                            pick.type = "image/*"
                            pick.addCategory(Intent.CATEGORY_OPENABLE)
                            // Request code 1 is matched in onActivityResult, which starts the
                            // cropper.
                            startActivityForResult(pick, 1)
                        } else {
                            Toast.makeText(this, "请前往权限中心打开相应的权限", Toast.LENGTH_SHORT).show()
                        }
                    }
            R.id.tv_clear_bg -> {
                // Only the path is reset. The preview returns to the default pictures, and
                // completing the screen saves the empty path.
                widgetBgFile = ""
                setWidgetBg()
            }
        }
    }

    private fun save() {
        dialog = DIalogUtils.createLoadingDialog(this, "", width, heigth)
        dialog!!.show()
        val json = JSONObject()
        // Only the text style goes to the server, while the background path and image alpha stay
        // local. textColor and textSize are sent as decimal text and textAlpha as a number; for
        // example, the default colour goes as "-1275068416".
        json.put("id", textId)
        json.put("userId", Constants.userId)
        json.put("textColor", "" + textColor)
        json.put("textAlpha", textAlpha)
        json.put("textSize", "" + textSize)
        DataSubscribe.requstTwo("updateRemind", "app", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                dismissDialog()
                // With no stored reminder nothing is written locally, but the widget refresh below
                // still happens.
                val remind = appRemind
                if (remind != null) {
                    remind.textColor = "" + textColor
                    remind.textAlpha = textAlpha
                    remind.textSize = textSize
                    remind.remindBgFile = widgetBgFile
                    remind.imageAlpha = imageAlpha
                    // commit writes synchronously, so the new style is stored before the broadcast
                    // asks the widget to redraw from appRemind<appId>.
                    sharedPreferences!!.edit().putString("appRemind$appId", Gson().toJson(remind)).commit()
                }
                // Addressed to this app, so the widget providers declared in the manifest get it.
                val bundle = Bundle()
                bundle.putInt("appId", appId)
                // The flag's key carries the appId, so only this widget's entry is marked, and
                // WIDGET_TYPE names which kind of widget it is.
                bundle.putBoolean("isClick$appId", true)
                bundle.putString("WIDGET_TYPE", widgetType)
                val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                update.setPackage(packageName)
                update.putExtras(bundle)
                sendBroadcast(update)
                // The screen closes only on success. On failure it stays open with the chosen
                // style, so the user can retry.
                finish()
            }

            override fun onFault(errorMsg: String) {
                dismissDialog()
                // Shows the server's message, or a generic save-failed text when the message is
                // empty.
                Toast.makeText(this@WidgetProviderSettingActivityNext, if (StringUtils.isEmpty(errorMsg)) "保存失败" else errorMsg, Toast.LENGTH_SHORT).show()
            }
        }))
    }

    private fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        // Clearing the reference means a later call or onDestroy does nothing to an already closed
        // dialog.
        dialog = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // A cancelled pick, or a result without a URI, leaves the current background
            // unchanged.
            if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                // The cropper reports back under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, which
                // the branch below handles.
                CropImage.activity(data.data)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this)
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (result != null && result.uri != null) {
                // Keeps the cropped image's file path. It reaches the stored reminder only through
                // a successful save.
                widgetBgFile = FileUtils.uriToFile(result.uri, this).path
                setWidgetBg()
            }
        }
    }

    override fun onDestroy() {
        // Closes a loading dialog that is still open when the screen is destroyed during a
        // request, so its window is not left attached to a finished activity.
        dialog?.dismiss()
        super.onDestroy()
    }
}
