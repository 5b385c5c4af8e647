/*
 * Builds the app's modal UI: a sized, non-cancelable loading Dialog and several full-screen
 * PopupWindows (a confirm/cancel prompt, a share card, an AM/PM hour-minute picker, a six-way
 * category chooser and two wheel option lists). The share card can render itself to a bitmap and
 * send that image to WeChat or save it. Each popup method inflates a layout, fills and wires its
 * views, stores the window in the single shared popupWindow field, then centers it over the
 * activity view with id li_all. Selections live in local variables captured by the listeners and
 * reach the caller's callback only on a confirm tap; that handler then dismisses the popup and
 * clears the shared field. getWXApi lazily creates one WeChat API handle, and both share buttons
 * reuse it.
 */
package com.cytevia.desktopdatecountdown.library.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.application.MainApplication
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.library.view.RoundedCornersTransform
import com.cytevia.desktopdatecountdown.library.view.wheel.picker.WheelPicker
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds only the callback interfaces. All behaviour lives in the companion object, so callers use
 * its functions without creating an instance.
 */
class DIalogUtils {
    /**
     * Single-code callback whose meaning depends on the caller. showPopupDialog sends 1 for the
     * confirm button and 2 for cancel. showPopupShare sends 1, 2 or 3 for the chat, timeline and
     * save buttons before acting on them. As a fun interface it can be passed as a lambda.
     */
    fun interface IkoneOnClick {
        fun onClick(type: Int)
    }

    /**
     * Callback for the chooser popups: an integer code plus the label shown for that choice, e.g.
     * (3, "学习") from the third category row in showPopupEvent.
     */
    interface IkoneOnClickType {
        fun onClick(type: Int, msg: String)
    }

    /**
     * Receives the time picker's three selections as their displayed strings, for example "下午",
     * "12", "05"; parsing is left to the callee.
     */
    interface IkoneOnClickString {
        fun onClick(one: String, two: String, three: String)
    }

    /**
     * The popupWindow field is shared by every popup method. Each call overwrites it with its new
     * window. Every dismiss handler closes whatever window the field holds at click time, then
     * sets the field to null, so repeated taps do nothing.
     */
    companion object {

        /**
         * Sizes the dialog from caller-supplied dimensions, not from the layout. The window gets
         * 60% of height and 40% of width, truncated, so width 1080 and height 1920 give a 432 x
         * 1152 window. The dialog has no title and is non-cancelable, so the caller must dismiss
         * it. A null message keeps the layout's own text in tv1.
         */
        fun createLoadingDialog(context: Context,message:String?,width: Int,height: Int): Dialog { // 获取LayoutInflater对象
            val inflater = LayoutInflater.from(context)
            // 加载布局文件
            val layout = inflater.inflate(R.layout.loading_dialog, null)
            if(message!=null){
                val content = layout.findViewById<TextView>(R.id.tv1)
                content.text = message
            }
            // 创建对话框
            val loadingDialog = Dialog(context, R.style.transparentFrameWindowStyle)
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            loadingDialog.setCancelable(false)
            // The content is asked to fill the dialog; the real size comes from the window
            // attributes applied just below.
            loadingDialog.setContentView(layout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT))
            val window: Window = loadingDialog.window!!
            val lp: WindowManager.LayoutParams = window.attributes
            lp.height = (height*0.6).toInt()
            lp.width = (width*0.4).toInt()
            loadingDialog.window!!.setAttributes(lp)
            return loadingDialog
        }


        /**
         * 弹出
         * @param msg
         */
        var popupWindow: PopupWindow? = null
        /**
         * Shows a centered message with an optional title and up to two buttons. Ok reports 1 and
         * cancel reports 2 through ikone, after the popup has been dismissed. button is written
         * into tv_ok before the visibility checks, so a null button just leaves that view empty
         * until it is hidden below.
         */
        fun showPopupDialog(context: Activity, msg: String, button: String?,cancle:String?,
                            title: String?, ikone: IkoneOnClick) {
            val contentView = context.getLayoutInflater().inflate(R.layout.dialog_popup, null)
            // Registered right after inflation, so the shared field is cleared however this
            // content leaves its window, not only through a button handler.
            clearOnDetach(contentView)
            val tv1 = contentView.findViewById<TextView>(R.id.tv1)
            val tv_ok = contentView.findViewById<TextView>(R.id.btn_i_ok)
            val tv_cancle = contentView.findViewById<TextView>(R.id.btn_i_cancle)
            tv1.text = msg
            tv1.gravity=Gravity.CENTER
            contentView.findViewById<View>(R.id.tv).visibility = View.GONE
            tv_ok.text = button
            // Starts from the no-cancel state. The cancel button and the view1 divider stay hidden
            // until a non-empty cancle label turns them back on.
            tv_cancle.visibility=View.GONE
            contentView.findViewById<View>(R.id.view1).visibility=View.GONE
            // A null cancle and an empty one both leave cancel hidden; only a non-empty label
            // shows it.
            if(cancle!=null){
                if(cancle!=""){
                    tv_cancle.visibility=View.VISIBLE
                    tv_cancle.text=cancle
                    contentView.findViewById<View>(R.id.view1).visibility=View.VISIBLE
                }
            }else{
                tv_cancle.visibility=View.GONE
                contentView.findViewById<View>(R.id.view1).visibility=View.GONE
            }

            // This check runs after the cancel check, so its view1 setting wins. A null button
            // hides view1 even when cancel is shown, and a non-null button shows view1 even when
            // cancel is hidden.
            if(button!=null){
                tv_ok.visibility = View.VISIBLE
                tv_ok.text=button
                contentView.findViewById<View>(R.id.view1).visibility=View.VISIBLE
            }else{
                tv_ok.visibility=View.GONE
                contentView.findViewById<View>(R.id.view1).visibility=View.GONE
            }

            // The title view was hidden earlier; it reappears only for a non-empty title.
            if (title != null&&title!="") {
                contentView.findViewById<View>(R.id.tv).visibility = View.VISIBLE
                val tv = contentView.findViewById<TextView>(R.id.tv)
                tv.text = title
            }
            // The new window replaces whatever the shared field held. MATCH_PARENT for both
            // dimensions makes it cover the whole anchor window.
            popupWindow = PopupWindow(context)
            popupWindow!!.contentView = contentView
            popupWindow!!.setWindowLayoutMode(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            popupWindow!!.setBackgroundDrawable(BitmapDrawable())
            // Not focusable, unlike the other popups here, so the window does not take key focus
            // and key presses go to the activity.
            popupWindow!!.isFocusable = false
            tv_cancle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (popupWindow != null) {
                        popupWindow!!.dismiss()
                        popupWindow = null
                    }
                    // Dismissal happens before the callback, so a callback that opens another
                    // popup stores it after this one has been cleared from the field.
                    ikone.onClick(2)
                }
            })

            tv_ok.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (popupWindow != null) {
                        popupWindow!!.dismiss()
                        popupWindow = null
                    }
                    ikone.onClick(1)
                }
            })
            // Precondition: the activity's layout must contain a view with id li_all. It only
            // anchors the window, which is centered with no offset.
            val rootView = context.findViewById<View>(R.id.li_all)
            popupWindow!!.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }

        /**
         * Lazily created WeChat API handle. getWXApi fills it on first use, and every later share
         * reuses it.
         */
        var api: IWXAPI? = null
        /**
         * Shows a share card built from appRemind and either the given image uri or the remind's
         * background URL. The card offers three actions: send it as an image to a WeChat chat,
         * post it to the WeChat timeline, or save it as a PNG when isPemission is true. The card
         * view li_all is rendered to a bitmap at tap time. padding is applied as bottom padding on
         * re_out and also subtracted from the card's top margin.
         */
        fun showPopupShare(context: Activity, uri: Uri?, isPemission: Boolean,padding: Int, appRemind: AppRemind,
                           ikoneOnClick: IkoneOnClick) {
            // A Utils.stateBar value of 0 is treated as unknown and replaced by the common_dp20
            // dimension.
            var statusBarHeight: Int = Utils.stateBar
            if (statusBarHeight == 0) {
                statusBarHeight = context.resources.getDimensionPixelOffset(R.dimen.common_dp20)
            }
            // From API 19 the top offset adds the status bar height to the top bar height; below
            // that, only the top bar height is used.
            val toheight: Int = if (Build.VERSION.SDK_INT >= 19) {
                statusBarHeight + context.resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            } else {
                context.resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }

            val contentView = context.getLayoutInflater().inflate(R.layout.dialog_edit_img, null)
            clearOnDetach(contentView)
            val li_all = contentView.findViewById<RelativeLayout>(R.id.re_dialog_bg)
            val reout = contentView.findViewById<RelativeLayout>(R.id.re_out)
            reout.setPadding(0,0,0,padding)
            val li_select_bg = contentView.findViewById<ImageView>(R.id.img_dialog_bg)
            val img_one = contentView.findViewById<ImageView>(R.id.img_one)
            val img_two = contentView.findViewById<ImageView>(R.id.img_two)
            val img_three = contentView.findViewById<ImageView>(R.id.img_three)
            val tv_title = contentView.findViewById<TextView>(R.id.tv_title)
            val tv_content = contentView.findViewById<TextView>(R.id.tv_content)
            val tv_remark = contentView.findViewById<TextView>(R.id.tv_remark)
            // Card width is Constants.WIDTH minus common_dp60, and height keeps a 897:1332 ratio.
            // Multiplication happens before integer division, so an 897 px width gives exactly
            // 1332 px, and 600 px gives 600*1332/897 = 890.
            var lp = RelativeLayout.LayoutParams(Constants.WIDTH
                    - context.resources.getDimensionPixelOffset(R.dimen.common_dp60),
                    (Constants.WIDTH
                            - context.resources.getDimensionPixelOffset(R.dimen.common_dp60)) * 1332/897)
            // Horizontal margins use common_dp30. The top margin is the status-bar-aware offset
            // plus common_dp40 minus padding, so a larger padding moves the card up by the same
            // amount.
            lp.setMargins(context.resources.getDimensionPixelOffset(R.dimen.common_dp30),
                    toheight+context.resources.getDimensionPixelOffset(R.dimen.common_dp40)-padding,
                    context.resources.getDimensionPixelOffset(R.dimen.common_dp30),0)
            li_all.layoutParams =lp
            // The image view uses the same width with a 897:846 ratio, so an 897 px width gives a
            // height of 846 px.
            var lp2 = RelativeLayout.LayoutParams(Constants.WIDTH
                    - context.resources.getDimensionPixelOffset(R.dimen.common_dp60),
                    (Constants.WIDTH
                            - context.resources.getDimensionPixelOffset(R.dimen.common_dp60)) * 846/897)
            li_select_bg.layoutParams=lp2
            // A picked uri takes priority over the remind's background URL. With neither, the
            // image view keeps whatever its layout defines.
            if (uri != null) {
                val options = RequestOptions()
                val cornersTransform = RoundedCornersTransform(context,
                        context.resources.getDimensionPixelOffset(R.dimen.common_dp50))
                cornersTransform.setNeedCorner(false, false, true, true)
                // The decode size matches the image view's layout size computed above, so the
                // loaded image is sized for that view.
                options.override(Constants.WIDTH
                        - context.resources.getDimensionPixelOffset(R.dimen.common_dp60), (Constants.WIDTH
                        - context.resources.getDimensionPixelOffset(R.dimen.common_dp60)) * 846/897)
                options.centerCrop()
                options.transform(cornersTransform)
                // Loading through the application context binds the request to the application's
                // lifecycle instead of this activity's.
                Glide.with(context.getApplicationContext())
                        .load(uri).apply(options).into(li_select_bg)
            } else {
                if (!StringUtils.isEmpty(appRemind.backgroundUrl)) {
                    val options = RequestOptions()
                    val cornersTransform = RoundedCornersTransform(context,
                            context.resources.getDimensionPixelOffset(R.dimen.common_dp50))
                    cornersTransform.setNeedCorner(false, false, true, true)
                    options.override(Constants.WIDTH
                            - context.resources.getDimensionPixelOffset(R.dimen.common_dp60), (Constants.WIDTH
                            - context.resources.getDimensionPixelOffset(R.dimen.common_dp60)) * 846/897)
                    options.centerCrop()
                    options.transform(cornersTransform)
                    Glide.with(context.getApplicationContext())
                            .load(appRemind.backgroundUrl).apply(options).into(li_select_bg)
                }
            }
            // The title is remindTitle followed directly by remindHadMark, with no separator.
            tv_title.text = appRemind.remindTitle+appRemind.remindHadMark
            tv_content.text = appRemind.distanceTime
            tv_remark.text = appRemind.stateTagerDay

            popupWindow = PopupWindow(context)
            popupWindow!!.contentView = contentView
            popupWindow!!.setWindowLayoutMode(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            popupWindow!!.setBackgroundDrawable(BitmapDrawable())
            // Focusable and unclipped. The popup takes key focus, and disabling clipping lets the
            // full-screen window extend past the screen bounds, such as under the status bar.
            popupWindow!!.isFocusable = true
            popupWindow!!.isClippingEnabled = false
            // Each share button reports its code to the caller first, then captures li_all as
            // currently drawn. Code 1 sends to a WeChat chat.
            img_one.setOnClickListener {
                ikoneOnClick.onClick(1)
                // A null bitmap means the capture failed. In that case the popup closes and a
                // retry toast is shown instead of sending.
                val bitmap: Bitmap? = ImageCompress.viewConversionBitmap(li_all)
                //初始化WXImageObject和WXMediaMessage对象
                if (bitmap != null) {
                    val imgObj = WXImageObject(bitmap)
                    val msg = WXMediaMessage()
                    msg.mediaObject = imgObj
                    // The full bitmap goes into the image object, while a compressed copy becomes
                    // the thumbnail bytes the message carries.
                    val thumbBmp = ImageCompress.ImageCompress(bitmap)
                    val bytes: ByteArray? = ImageCompress.getBytesByBitmap(thumbBmp)
                    msg.thumbData = bytes
                    //构造一个Req
                    val req = SendMessageToWX.Req()
                    // The transaction id is "img" plus the current millisecond time, giving each
                    // request its own id.
                    req.transaction = buildTransaction("img")
                    req.message = msg
                    // WXSceneSession targets a chat. The timeline button below differs only in
                    // this scene value and its reported code.
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    req.userOpenId = "YOUR_WECHAT_OPEN_ID"
                    //调用api接口发送数据到微信
                    getWXApi().sendReq(req)
                    if (popupWindow != null) {
                        popupWindow!!.dismiss()
                        popupWindow = null
                    }
                } else {
                    if (popupWindow != null) {
                        popupWindow!!.dismiss()
                        popupWindow = null
                    }
                    Toast.makeText(context, "截图出错，请重新尝试", Toast.LENGTH_SHORT).show()
                }

            }
            // Same flow as the chat button, but it reports 2 and posts to the timeline scene. On
            // capture failure, the toast is shown before dismissing.
            img_two.setOnClickListener {
                ikoneOnClick.onClick(2)
                val bitmap: Bitmap? = ImageCompress.viewConversionBitmap(li_all)
                //初始化WXImageObject和WXMediaMessage对象
                if (bitmap != null) {
                    val imgObj = WXImageObject(bitmap)
                    val msg = WXMediaMessage()
                    msg.mediaObject = imgObj
                    val thumbBmp = ImageCompress.ImageCompress(bitmap)
                    val bytes: ByteArray? = ImageCompress.getBytesByBitmap(thumbBmp)
                    msg.thumbData = bytes
                    //构造一个Req
                    val req = SendMessageToWX.Req()
                    req.transaction = buildTransaction("img")
                    req.message = msg
                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                    req.userOpenId = "YOUR_WECHAT_OPEN_ID"
                    //调用api接口发送数据到微信
                    getWXApi().sendReq(req)
                    if (popupWindow != null) {
                        popupWindow!!.dismiss()
                        popupWindow = null
                    }
                } else {
                    Toast.makeText(context, "截图出错，请重新尝试", Toast.LENGTH_SHORT).show()
                    if (popupWindow != null) {
                        popupWindow!!.dismiss()
                        popupWindow = null
                    }
                }
            }
            // Save reports 3, then writes the captured card under a millisecond-timestamp name
            // ending in ".PNG". Without permission nothing is captured; the popup closes and a
            // toast points to the permission settings.
            img_three.setOnClickListener {
                ikoneOnClick.onClick(3)
                if (isPemission) {
                    // The popup is closed and the success toast shown only when saveBitmap returns
                    // true.
                    if (FileUtils.saveBitmap(context, ImageCompress.viewConversionBitmap(li_all),
                                    System.currentTimeMillis().toString() + ".PNG")) {
                        if (popupWindow != null) {
                            popupWindow!!.dismiss()
                            popupWindow = null
                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    if (popupWindow != null) {
                        popupWindow!!.dismiss()
                        popupWindow = null
                    }
                    Toast.makeText(context, "请前往权限中心打开相应的权限", Toast.LENGTH_SHORT).show()
                }
            }
            val rootView = context.findViewById<View>(R.id.li_all)
            popupWindow!!.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }

        /**
         * 弹出时间的选择控件
         * @param context
         */
        fun showPopupTimeNotify(context: Activity,
                                ikoneOnClick: IkoneOnClickString) {
            // 一个自定义的布局，作为显示的内容
            val contentView = context.getLayoutInflater().inflate(R.layout.dialog_show_select_time, null)
            clearOnDetach(contentView)
            val rl_all = contentView.findViewById<RelativeLayout>(R.id.li_dialog)
            val picker_one = contentView.findViewById<WheelPicker>(R.id.wheel_one)
            val picker_two = contentView.findViewById<WheelPicker>(R.id.wheel_two)
            val picker_three = contentView.findViewById<WheelPicker>(R.id.wheel_three)
            val tv_select = contentView.findViewById<TextView>(R.id.tv_compelet)
            // Three wheels offer AM/PM, hours 1-12 and minutes 00-59. The current strings start at
            // each list's first entry ("上午", "1", "00"), so confirming without scrolling returns
            // those defaults.
            val li_two: MutableList<String> = ArrayList()
            val li_thre: MutableList<String> = ArrayList()
            var li_one: MutableList<String> = ArrayList()
            var one:String="上午"
            var two:String="1"
            var three:String="00"
            li_one.add("上午")
            li_one.add("下午")
            for (i in 1..12) {
                //添加hour信息
                li_two.add("" + i)
            }

            run {
                var i = 0
                // Minutes below 10 get a leading zero, so 7 becomes "07" and 42 stays "42", giving
                // 60 two-character entries.
                while (i < 60) {
                    //添加minute信息
                    if (i < 10) {
                        li_thre.add("0$i")
                    } else {
                        li_thre.add("" + i)
                    }
                    i++
                }
            }
            // The second argument selects index 0 on each wheel, matching the default strings
            // above.
            picker_one.setData(li_one, 0)
            picker_two.setData(li_two, 0)
            picker_three.setData(li_thre, 0)
            // Each listener stores the selected entry's text. The cast relies on each wheel
            // holding the String lists set above.
            picker_one.setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
                    one = data as String
                }
            })
            picker_two.setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
                    two = data as String
                }
            })
            picker_three.setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
                    three = data as String
                }
            })
            // Confirm passes the three most recent selections, then closes the popup.
            tv_select.setOnClickListener {
                ikoneOnClick.onClick(one,two,three)
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                }
            }
            // The box width is Constants.WIDTH minus common_dp100, with height in a 205:241 ratio.
            // A 780 px width gives 780*241/205 = 916 after integer division. The box is centered
            // in its parent.
            val lp: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(Constants.WIDTH-context.resources
                            .getDimensionPixelOffset(R.dimen.common_dp100),
                            (Constants.WIDTH-context.resources
                                    .getDimensionPixelOffset(R.dimen.common_dp100))*241/205)
            lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            rl_all.setLayoutParams(lp)
            // 创建一个PopupWindow
            popupWindow = PopupWindow(context)
            popupWindow!!.setContentView(contentView)
            popupWindow!!.setWindowLayoutMode(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            popupWindow!!.setBackgroundDrawable(BitmapDrawable())
            popupWindow!!.isFocusable = true // 获取焦点
            popupWindow!!.isClippingEnabled = false
            val rootView = context.findViewById<View>(R.id.li_all)
            popupWindow!!.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }

        /**
         * Six category rows act as a single choice. Tapping one sets type to 1-6 with its label
         * and swaps icons so only that row shows ic_edit_select. Before any tap, confirm passes
         * type -1 with the default label "生活", so callers must handle -1.
         */
        fun showPopupEvent(context: Activity,padding: Int,
                                ikoneOnClick: IkoneOnClickType) {
            // 一个自定义的布局，作为显示的内容
            val contentView = context.getLayoutInflater().inflate(R.layout.dialog_show_event, null)
            clearOnDetach(contentView)
            val img_one = contentView.findViewById<ImageView>(R.id.img_one)
            val li_bottom = contentView.findViewById<LinearLayout>(R.id.li_bottom)
            val img_two = contentView.findViewById<ImageView>(R.id.img_two)
            val img_three = contentView.findViewById<ImageView>(R.id.img_three)
            val img_four = contentView.findViewById<ImageView>(R.id.img_four)
            val img_five = contentView.findViewById<ImageView>(R.id.img_five)
            val img_six = contentView.findViewById<ImageView>(R.id.img_six)
            val re_one = contentView.findViewById<RelativeLayout>(R.id.re_one)
            val re_two = contentView.findViewById<RelativeLayout>(R.id.re_two)
            val re_three = contentView.findViewById<RelativeLayout>(R.id.re_three)
            val re_four = contentView.findViewById<RelativeLayout>(R.id.re_four)
            val re_five = contentView.findViewById<RelativeLayout>(R.id.re_five)
            val re_six = contentView.findViewById<RelativeLayout>(R.id.re_six)
            val tv_select = contentView.findViewById<TextView>(R.id.tv_compelet)
            var msg="生活"
             var  type=-1
            // The caller-supplied padding is applied to the bottom of li_bottom.
            li_bottom.setPadding(0,0,0,padding)
            // Here the window is built before the listeners are wired. The listeners reach it
            // through the shared field at click time, so that order does not affect them.
            popupWindow = PopupWindow(context)
            popupWindow!!.setContentView(contentView)
            popupWindow!!.setWindowLayoutMode(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            popupWindow!!.setBackgroundDrawable(BitmapDrawable())
            popupWindow!!.isFocusable = true // 获取焦点
            popupWindow!!.isClippingEnabled = false
            // Reads type and msg at tap time, so it reports the last row tapped.
            tv_select.setOnClickListener {
                ikoneOnClick.onClick(type,msg)
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                }
            }
            // Each row handler sets all six icons, not just the old and new ones, so no previous
            // selection needs tracking.
            re_one.setOnClickListener {
                type=1
                msg="生活"
                img_one.setImageResource(R.mipmap.ic_edit_select)
                img_two.setImageResource(R.mipmap.ic_edit_unselect)
                img_three.setImageResource(R.mipmap.ic_edit_unselect)
                img_four.setImageResource(R.mipmap.ic_edit_unselect)
                img_five.setImageResource(R.mipmap.ic_edit_unselect)
                img_six.setImageResource(R.mipmap.ic_edit_unselect)
            }
            re_two.setOnClickListener {
                type=2
                msg="工作"
                img_one.setImageResource(R.mipmap.ic_edit_unselect)
                img_two.setImageResource(R.mipmap.ic_edit_select)
                img_three.setImageResource(R.mipmap.ic_edit_unselect)
                img_four.setImageResource(R.mipmap.ic_edit_unselect)
                img_five.setImageResource(R.mipmap.ic_edit_unselect)
                img_six.setImageResource(R.mipmap.ic_edit_unselect)
            }
            re_three.setOnClickListener {
                type=3
                msg="学习"
                img_one.setImageResource(R.mipmap.ic_edit_unselect)
                img_two.setImageResource(R.mipmap.ic_edit_unselect)
                img_three.setImageResource(R.mipmap.ic_edit_select)
                img_four.setImageResource(R.mipmap.ic_edit_unselect)
                img_five.setImageResource(R.mipmap.ic_edit_unselect)
                img_six.setImageResource(R.mipmap.ic_edit_unselect)
            }
            re_four.setOnClickListener {
                type=4
                msg="生日"
                img_one.setImageResource(R.mipmap.ic_edit_unselect)
                img_two.setImageResource(R.mipmap.ic_edit_unselect)
                img_three.setImageResource(R.mipmap.ic_edit_unselect)
                img_four.setImageResource(R.mipmap.ic_edit_select)
                img_five.setImageResource(R.mipmap.ic_edit_unselect)
                img_six.setImageResource(R.mipmap.ic_edit_unselect)
            }
            re_five.setOnClickListener {
                type=5
                msg="纪念日"
                img_one.setImageResource(R.mipmap.ic_edit_unselect)
                img_two.setImageResource(R.mipmap.ic_edit_unselect)
                img_three.setImageResource(R.mipmap.ic_edit_unselect)
                img_four.setImageResource(R.mipmap.ic_edit_unselect)
                img_five.setImageResource(R.mipmap.ic_edit_select)
                img_six.setImageResource(R.mipmap.ic_edit_unselect)
            }
            re_six.setOnClickListener {
                type=6
                msg="其他"
                img_one.setImageResource(R.mipmap.ic_edit_unselect)
                img_two.setImageResource(R.mipmap.ic_edit_unselect)
                img_three.setImageResource(R.mipmap.ic_edit_unselect)
                img_four.setImageResource(R.mipmap.ic_edit_unselect)
                img_five.setImageResource(R.mipmap.ic_edit_unselect)
                img_six.setImageResource(R.mipmap.ic_edit_select)
            }

            val rootView = context.findViewById<View>(R.id.li_all)
            popupWindow!!.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }

        /**
         * 弹出底部微信图片分享介绍的选择控件
         * @param context
         */
        fun showPopupSharedWx(context: Activity,
                                   ikoneOnClick: IkoneOnClick) {
            // 一个自定义的布局，作为显示的内容
            val contentView = context.getLayoutInflater().inflate(R.layout.dialog_show_save_photo, null)
            clearOnDetach(contentView)
            // Shows the save-photo layout without wiring any of its views here. Like the other
            // full-screen popups, it is focusable and unclipped.
            popupWindow = PopupWindow(context)
            popupWindow!!.setContentView(contentView)
            popupWindow!!.setWindowLayoutMode(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            popupWindow!!.setBackgroundDrawable(BitmapDrawable())
            popupWindow!!.isFocusable = true // 获取焦点
            popupWindow!!.isClippingEnabled = false
            val rootView = context.findViewById<View>(R.id.li_all)
            popupWindow!!.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }


        /**
         * 弹出底部提醒时间的选择
         * @param context
         */
        fun showPopupBottomAlarmNotify(context: Activity,padding: Int,
                                ikoneOnClick: IkoneOnClickType) {
            // 一个自定义的布局，作为显示的内容
            val contentView = context.getLayoutInflater().inflate(R.layout.dialog_alarm_notify_bottom, null)
            clearOnDetach(contentView)
            // A five-entry wheel of reminder timings. The confirm button reports a code and the
            // chosen label.
            val tv_select = contentView.findViewById<TextView>(R.id.tv_compelet)
            val li_bottom = contentView.findViewById<LinearLayout>(R.id.li_bottom)
            // type stays -1 until the wheel reports a selection, while msg already holds the first
            // entry's label. Confirming untouched therefore sends (-1, "当天提醒").
            var  type=-1
            var  msg="当天提醒"
            li_bottom.setPadding(0,0,0,padding)
            val picker = contentView.findViewById<WheelPicker>(R.id.picker1)
            val sharedStr: MutableList<String> = ArrayList()
            sharedStr.add("当天提醒")
            sharedStr.add("每日提醒")
            sharedStr.add("提前一天提醒")
            sharedStr.add("提前三天提醒")
            sharedStr.add("不提醒")
            picker.setData(sharedStr, 0)
            picker.setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
                    // Codes do not follow list order: position 1 maps to 100, 2 to 1, 3 to 3 and 4
                    // to 2, and -1 is folded into 0. Picking "提前三天提醒" at index 3 yields (3,
                    // "提前三天提醒"); "不提醒" at index 4 yields code 2.
                    when (position) {
                        -1, 0 -> {
                            type = 0
                        }
                        1 -> {
                            type = 100
                        }
                        2 -> {
                            type = 1
                        }
                        3 -> {
                            type = 3
                        }
                        4 -> {
                            type = 2
                        }
                    }
                    // The label is taken from the selected data, so it matches the visible entry
                    // text.
                    msg= data as String
                }
            })
            tv_select.setOnClickListener {
                ikoneOnClick.onClick(type,msg)
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                }
            }
            popupWindow = PopupWindow(context)
            popupWindow!!.contentView = contentView
            popupWindow!!.setWindowLayoutMode(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            popupWindow!!.setBackgroundDrawable(BitmapDrawable())
            popupWindow!!.isFocusable = true // 获取焦点
            popupWindow!!.isClippingEnabled = false
            val rootView = context.findViewById<View>(R.id.li_all)
            popupWindow!!.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }

        /**
         *
         * 弹出底部重复周期的选择
         * @param context
         */
        fun showPopupBottomShechuedNotify(context: Activity,padding: Int,
                                       ikoneOnClick: IkoneOnClickType) {
            // 一个自定义的布局，作为显示的内容
            val contentView = context.getLayoutInflater().inflate(R.layout.dialog_shechued_notify_bottom, null)
            clearOnDetach(contentView)
            // A four-entry repeat-cycle wheel. Codes equal list positions, from 0 for "不重复" to 3
            // for "每年", and -1 is treated as 0.
            val tv_select = contentView.findViewById<TextView>(R.id.tv_compelet)
            val li_bottom = contentView.findViewById<LinearLayout>(R.id.li_bottom)
            // As in the reminder picker, type is -1 until the wheel reports a selection, while msg
            // starts at "不重复".
            var  type=-1
            var  msg="不重复"
            li_bottom.setPadding(0,0,0,padding)
            val picker = contentView.findViewById<WheelPicker>(R.id.picker1)
            val sharedStr: MutableList<String> = ArrayList()
            sharedStr.add("不重复")
            sharedStr.add("每周")
            sharedStr.add("每月")
            sharedStr.add("每年")
            picker.setData(sharedStr, 0)
            picker.setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
                    when (position) {
                        -1, 0 -> {
                            type = 0
                        }
                        1 -> {
                            type = 1
                        }
                        2 -> {
                            type = 2
                        }
                        3 -> {
                            type = 3
                        }
                        4 -> {
                            type = 4
                        }
                    }
                    msg= data as String
                }
            })
            // Confirm reports the latest code and label, then closes whichever popup the shared
            // field holds.
            tv_select.setOnClickListener {
                ikoneOnClick.onClick(type,msg)
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                }
            }
            popupWindow = PopupWindow(context)
            popupWindow!!.contentView = contentView
            popupWindow!!.setWindowLayoutMode(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            popupWindow!!.setBackgroundDrawable(BitmapDrawable())
            popupWindow!!.isFocusable = true // 获取焦点
            popupWindow!!.isClippingEnabled = false
            val rootView = context.findViewById<View>(R.id.li_all)
            popupWindow!!.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }




        /**
         * Ties the shared field to the content's lifetime. When this content detaches, the field
         * is cleared only if it still points at a window showing this exact view. The identity
         * check prevents a newer popup, stored after this one, from being dropped when the older
         * content goes away.
         */
        private fun clearOnDetach(contentView: View) {
            contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    if (popupWindow?.contentView === v) popupWindow = null
                }
            })
        }

        /**
         * String唯一标识
         * @param type
         * @return
         */
        private fun buildTransaction(type: String?): String {
            // A null or empty type yields only the millisecond time string. Otherwise the type is
            // prefixed, so "img" gives "img" followed by the digits.
            return if (TextUtils.isEmpty(type)) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
        }

        /**
         * 向微信发送分享图片
         * @return
         */
        fun getWXApi(): IWXAPI {
            // The API is created against the application instance, not an activity, and registered
            // once with the app id. Later calls return the same object.
            if (api == null) {
                api = WXAPIFactory.createWXAPI(MainApplication.INSTANCE, "YOUR_WECHAT_APP_ID")
                api!!.registerApp("YOUR_WECHAT_APP_ID")
            }
            return api!!
        }
    }
}
