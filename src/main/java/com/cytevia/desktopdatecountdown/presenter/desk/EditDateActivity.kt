/*
 * A screen that creates a new dated reminder or edits one passed in as the "remind" extra.
 * onCreate binds the layout, fills the form through initDate and builds the date picker, reading
 * the dateSelect and isLunar that initDate set. Row clicks open popups that set the dateNotiffy,
 * eventType and circleType fields, which saveRemind later checks and sends. A save sends addRemind
 * or updateRemind through DataSubscribe.requstTwo; on success it redraws widgets showing that
 * reminder, posts it on EventBus and finishes. Delete sends deleteThings, clears the matching
 * widget entries in USERINFOAPPIDS and broadcasts a widget update; the WeChat switch is gated by
 * VIP status or a completed rewarded ad.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.utils.ChinaDate
import com.bigkoo.pickerview.view.TimePickerView
import com.boniu.adsdkother.RewardAdManager
import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.ActivityEditDateBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.AppManager
import com.cytevia.desktopdatecountdown.library.utils.DIalogUtils
import com.cytevia.desktopdatecountdown.library.utils.DateUtils
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.library.utils.ToastUtils
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.library.utils.WidgetProviderUtils
import com.cytevia.desktopdatecountdown.library.view.SwitchButtonView
import com.cytevia.desktopdatecountdown.presenter.BaseActivity
import com.cytevia.desktopdatecountdown.widgets.MyAppWidgetProvider
import com.cytevia.desktopdatecountdown.Utils.SPUtils
import com.cytevia.desktopdatecountdown.view.WechatRemindDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Listens for rewarded ad results so that a finished ad can unlock the WeChat reminder switch for
 * the rest of this screen's life.
 */
class EditDateActivity :BaseActivity(), RewardAdManager.RewardAdManagerListener{

    /**
     * Checks title, date, category, alarm type and repeat type in that order; the first one
     * missing shows a toast and returns before any request. dateNotiffy and circleType start at 0,
     * so only an explicit -1 stops them, while eventType starts at -1 and must be picked for a new
     * reminder.
     */
    fun saveRemind() {
        if (mBinding!!.edTitle.text.toString().length == 0) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show()
            return
        }
        if (dateSelect == null) {
            Toast.makeText(this, "请选择日期", Toast.LENGTH_SHORT).show()
            return
        }
        if (eventType == -1) {
            Toast.makeText(this, "请选择事件分类", Toast.LENGTH_SHORT).show()
            return
        }
        if (dateNotiffy == -1) {
            Toast.makeText(this, "请选择日期提醒类型", Toast.LENGTH_SHORT).show()
            return
        }
        if (circleType == -1) {
            Toast.makeText(this, "请选择日期是否循环", Toast.LENGTH_SHORT).show()
            return
        }


        // remindDateCalander carries only the display text of the date; the exact day travels
        // separately as remindDateNotify, added after JSON conversion below.
        var mRequest = AppRemind()
        mRequest.userId = Constants.userId
        mRequest.remindTitle = mBinding!!.edTitle.text.toString()
        mRequest.remindTypeId = eventType.toLong()
        mRequest.remindContent = mBinding!!.edContent.text.toString()
        mRequest.isRemindDateType = isDateType
        mRequest.remindDateRoundId = circleType.toLong()
        mRequest.remindAlarmId = dateNotiffy.toLong()
        mRequest.isRemindWx = mBinding!!.isWxOpen.isChecked

        // Lunar mode splits dateSelect into year, month and day strings, converts them with
        // ChinaDate.oneDay and drops the "农历" marker from the result; solar mode formats the date
        // directly.
        if (isLunar) {
            mRequest.remindDateCalander = (ChinaDate.oneDay(
                    DateUtils.parseDateFrom13(dateSelect!!.time, "yyyy").toInt(),
                    DateUtils.parseDateFrom13(dateSelect!!.time, "MM").toInt(),
                    DateUtils.parseDateFrom13(dateSelect!!.time, "dd").toInt()).replace("农历", ""))
        } else {
            mRequest.remindDateCalander = (DateUtils.parseDateFrom13(dateSelect!!.time, "yyyy年MM月dd日"))
        }

        // The top flag is sent as the string "1" or "0", not as a boolean.
        if (mBinding!!.isTop.isChecked) {
            mRequest.setIsTop("1")
        } else {
            mRequest.setIsTop("0")
        }
        // When editing, the server id and the widget look (background, text color, size, alpha)
        // are copied from the loaded reminder; only non-empty or non-zero values are copied, so
        // unset ones keep AppRemind's defaults.
        if (appRemind != null) {
            mRequest.id = appRemind!!.id
            if (!StringUtils.isEmpty(appRemind!!.backgroundUrl)) {
                mRequest.backgroundUrl=(appRemind!!.backgroundUrl)
            }
            if (!StringUtils.isEmpty(appRemind!!.textColor)) {
                mRequest.textColor=(appRemind!!.textColor)
            }
            if (appRemind!!.textSize != 0) {
                mRequest.textSize=(appRemind!!.textSize)
            }
            if (appRemind!!.textAlpha != 0) {
                mRequest.textAlpha=(appRemind!!.textAlpha)
            }
        }
        // Gson serializes the bean and JSONObject wraps it so remindDateNotify can be added as the
        // Date's millisecond value; the action name depends on whether a reminder was loaded.
        var mo = JSONObject(Gson().toJson(mRequest))
        mo!!.put("remindDateNotify",dateSelect!!.time)
        // The dialog is kept in mDialog so either callback or onDestroy can dismiss it.
        mDialog = DIalogUtils.createLoadingDialog(this, null, width, heigth)
        mDialog!!.show()
        DataSubscribe.requstTwo(if (appRemind != null) "updateRemind" else "addRemind", "app", mo, OnSuccessAndFaultSub( object:OnSuccessAndFaultListener{
            override fun onSuccess(resultString:String ) {
                if (mDialog != null && mDialog!!.isShowing) {
                    mDialog!!.dismiss()
                    mDialog = null
                }
                var gsonRemind = Gson()
                var appRem: AppRemind? = null
                var mjoon = JSONObject(resultString)
                // The response differs by action: for an add (no "remind" extra) the reminder sits
                // under data.remind, for an update data itself is the reminder. The extra is the
                // same one onCreate stored in appRemind.
                if (this@EditDateActivity.getIntent().getSerializableExtra("remind") == null) {
                    appRem = gsonRemind.fromJson<AppRemind>(mjoon.optJSONObject("data").optString("remind"), AppRemind::class.java)
                }else{
                    appRem = gsonRemind.fromJson<AppRemind>(mjoon.optString("data"), AppRemind::class.java)
                }
                if (appRem != null) {
                    // Only widgets showing the saved reminder are redrawn. Other widgets are left
                    // as they are.
                    // 更新widget
                    for (i in widgetsShowing(appRem.id)) {
                        WidgetProviderUtils.updateWidget(appRem.id, i, getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE), this@EditDateActivity)
                    }

                    // Only a notify time with a colon that splits into exactly two parts, e.g.
                    // "08:30" giving hour 8 and minute 30, reaches the alarm id check.
                    if(!StringUtils.isEmpty( Constants.userNotifyTime)) {
                        var time = Constants.userNotifyTime
                        if(time!!.contains(":")) {
                            val timeArr = time!!.split(":")
                            if (timeArr.size == 2) {
                                //得到小时和分钟
                                val timeHour = timeArr[0].toLong()
                                val timeMin = timeArr[1].toLong()
                                val remindAlarmId= appRem.remindAlarmId
                                if (remindAlarmId != 0L) {
                                    //提前1天
                                    if (remindAlarmId.toInt() == 1) {

                                    }else{

                                    }
                                }
                            }
                        }
                    }
                    // When the server reports isFirst as "1" in data, the WeChat guide screen
                    // opens before this one finishes.
                    if(!StringUtils.isEmpty(mjoon.optJSONObject("data").optString("isFirst"))&&"1"==(mjoon.optJSONObject("data").optString("isFirst"))){
                        val intent  = Intent(this@EditDateActivity, WxOpenActivity::class.java)
                        startActivity(intent)
                    }
                        // Subscribers receive the saved reminder so lists can refresh; AppManager
                        // then finishes the current activity.
                        EventBus.getDefault().post(appRem)
                        AppManager.getAppManager().finishActivity()
                } else {
                    // A response that parses to no reminder keeps the screen open with a failure
                    // toast.
                    ToastUtils.shortToast(this@EditDateActivity, "请求失败")
                }
            }

            // A failed request only closes the loading dialog; the form stays filled and no
            // message is shown.
            override fun onFault(errorMsg:String ) {
                if (mDialog != null && mDialog!!.isShowing) {
                    mDialog!!.dismiss()
                    mDialog = null
                }
            }

        } ))

    }

    lateinit var mBinding : ActivityEditDateBinding
    /**
     * Alarm id as labelled in initDate: 0 same day, 1 one day before, 2 none, 3 three days before,
     * 100 daily.
     */
    var dateNotiffy: Int = 0
    /**
     * Repeat id as labelled in initDate: 0 none, 1 weekly, 2 monthly, 3 yearly, 4 lunar yearly.
     */
    var circleType: Int = 0
    /**
     * Stays null for a new reminder until the picker returns a date; saving is refused while null.
     */
    var dateSelect: Date? = null
    /**
     * Category id; -1 means none chosen and blocks saving.
     */
    var eventType = -1
    /**
     * Non-null means edit mode; it decides the request action, the visible buttons and whether
     * delete works.
     */
    var appRemind: AppRemind? = null

    /**
     * The resizable widgets (MyAppWidgetProvider) whose saved reminder, "appRemind" plus the widget
     * id in USERINFOAPPIDS, has this id.
     */
    private fun widgetsShowing(remindId: Long): List<Int> {
        val remindPrefs = getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE)
        // Each widget id is looked up under "appRemind<id>"; a missing key parses to null and that
        // widget is skipped. E.g. ids [5, 9] where only appRemind9 holds id 42 give [9] for
        // remindId 42.
        return AppWidgetManager.getInstance(this).getAppWidgetIds(ComponentName(this, MyAppWidgetProvider::class.java))
            .filter { Gson().fromJson(remindPrefs.getString("appRemind$it", null), AppRemind::class.java)?.id == remindId }
    }
    /**
     * Built once in initLunarPicker; the date row click needs it to exist.
     */
    var pvCustomLunar: TimePickerView? = null
    /**
     * Drives the date label format and the picker mode; isDateType mirrors it and is what the
     * request sends.
     */
    var isLunar = false
    var mDialog: Dialog? = null
    var sharedPreferences: SharedPreferences? = null
    /**
     * Set after a completed rewarded ad and skips the VIP check on the WeChat switch.
     */
    var oneVip = false
    /**
     * Navigation bar height, or 0 when none is shown; reused by the scroll view, the picker layout
     * and the bottom popups.
     */
    var padding= 0

    /**
     * The picker's custom layout, captured in customLayout so column weights can be set each time
     * the picker opens.
     */
    var viewLunar: View? = null

    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            when (msg!!.what) {

            }
        }
    }
    var isDateType = false
    var isWxOpen  = false //是否开启微信提醒
    var isTop  = 0 //是否置顶

    /**
     * Order matters: initDate must run before listeners are attached and before initLunarPicker,
     * which reads dateSelect and isLunar.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_date) as ActivityEditDateBinding
        // Falls back to a fixed dimension when Utils.stateBar is 0.
        statusHeight= if(Utils.stateBar==0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.stateBar
        if (mBinding!!.frame != null) {
            // On KitKat and later the title bar is grown by the status bar height and padded so
            // its content sits below the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mBinding!!.frame.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                mBinding!!.frame.setPadding(0, statusHeight, 0, 0)
            } else {
                mBinding!!.frame.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        mBinding!!.frame.findViewById<View>(R.id.li_back).visibility = View.VISIBLE
        mBinding!!.frame.findViewById<View>(R.id.li_back).setOnClickListener(this)
        mBinding!!.frame.findViewById<TextView>(R.id.title_bar_title).text = "编辑日期"
        //如果有虚拟按键，设置虚拟按键高度
        if ( isNavigationBarShow()) {
            padding= getNavigationBarHeight(this)
            mBinding!!.sc.setPadding(0,0,0,padding)
        }

        appRemind = intent.getSerializableExtra("remind") as AppRemind?//用来判断是否是修改
        // initDate runs before the switch listeners are attached, so showing a saved WeChat
        // setting offers no ad; it also fills dateSelect and isLunar for the picker below.
        initDate()

        mBinding!!.reEvent.setOnClickListener(this)
        mBinding!!.reAlarmNotify.setOnClickListener(this)
        mBinding!!.reSheshuedNotify.setOnClickListener(this)
        mBinding!!.reSelectDate.setOnClickListener(this)
        mBinding!!.tvSave.setOnClickListener(this)
        mBinding!!.tvSaveOne.setOnClickListener(this)
        mBinding!!.tvDelete.setOnClickListener(this)

        mBinding!!.edTitle.setOnClickListener(this)
        mBinding!!.edContent.setOnClickListener(this)

        // Only the mode flags change here; the date label keeps its old format until a date is
        // picked again, though saving already uses the new mode.
        mBinding!!.switchButton.setOnStatusChangedListener(object:SwitchButtonView.OnStatusChangedListener{
            override fun onStatusChanged(status: Int) {
                if (status == 0) {//公历
                    isLunar=false
                    isDateType = false
                }  else if (status == 1){//农历
                    isLunar = true
                    isDateType = true
                }
            }
        })
        // A non-VIP user turning the switch on has it reverted and gets a dialog offering a
        // rewarded ad. The reset to false re-enters this listener with checked false and does
        // nothing; after the ad, rewardVideAdComplete sets oneVip and re-checks the switch, which
        // lands in the oneVip branch.
        mBinding!!.isWxOpen.setOnCheckedChangeListener(object:CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                if(!oneVip) {
                    if (!Constants.isVip && checked) {
                        mBinding!!.isWxOpen.isChecked = false
                        val wechatRemindDialog = WechatRemindDialog(this@EditDateActivity, object : WechatRemindDialog.DialogAdInterfaces {
                            override fun showAd() {
                                var adRewaradManager = RewardAdManager()
                                adRewaradManager.ShowSplashAd(this@EditDateActivity, this@EditDateActivity, "YOUR_REWARD_AD_ID")

                            }

                        })
                        wechatRemindDialog.show()
                    } else if (checked) {
                        // The WX_TIXING preference, true when absent, decides whether each enable
                        // opens the WeChat guide screen.
                        if(SPUtils.getInstance().getBoolean( "WX_TIXING",true) == true){
                            var intent = Intent(this@EditDateActivity, WxOpenActivity::class.java)
                            this@EditDateActivity.startActivity(intent)
                        }
                    }
                }else if (checked) {
                    if(SPUtils.getInstance().getBoolean( "WX_TIXING",true) == true){
                        var intent = Intent(this@EditDateActivity, WxOpenActivity::class.java)
                        this@EditDateActivity.startActivity(intent)
                    }
                }

            }

        })

        initLunarPicker()
    }

    /**
     * Sets default labels first; edit mode overwrites them from the reminder, new mode hides
     * delete and the edit save button and shows the single save button.
     */
    fun initDate(){
        mBinding!!.tvDateNotify.text= "当天提醒"
        mBinding!!.tvCircle.text= "不重复"
        if (appRemind != null) {
            mBinding!!.edTitle.setText(appRemind!!.remindTitle)
            mBinding!!.edContent.setText(appRemind!!.remindContent)
            dateNotiffy = appRemind!!.remindAlarmId.toInt()
            circleType = appRemind!!.remindDateRoundId.toInt()

            mBinding!!.switchButton.setmStatus(if (appRemind!!.isRemindDateType) 1 else 0)
            isLunar = appRemind!!.isRemindDateType
            isDateType = isLunar
            mBinding!!.tvDate.text=(appRemind!!.remindDateCalander)
            // remindDateNotify holds milliseconds as text and becomes the picker's starting date.
            dateSelect = Date(appRemind!!.remindDateNotify.toLong())
            mBinding!!.isWxOpen.isChecked=(appRemind!!.isRemindWx)
            // The top box is ticked only when the global top reminder id is non-zero and equals
            // this reminder's id.
            if (Constants.appRemindId != 0L && Constants.appRemindId == appRemind!!.id) {
                mBinding!!.isTop.isChecked=(true)
            }
            //当天提醒 1 提前一天。2 不提醒 3提前三天
            when (appRemind!!.remindAlarmId) {
                0L -> mBinding!!.tvDateNotify.text=( "当天提醒")
                1L -> mBinding!!.tvDateNotify.text=( "提前一天提醒")
                2L -> mBinding!!.tvDateNotify.text=( "不提醒")
                3L -> mBinding!!.tvDateNotify.text=( "提前三天提醒")
                100L -> mBinding!!.tvDateNotify.text=( "每日提醒")
            }

            when (appRemind!!.remindDateRoundId) {
                0L -> mBinding!!.tvCircle.text=( "不重复")
                1L -> mBinding!!.tvCircle.text=( "每周")
                2L -> mBinding!!.tvCircle.text=( "每月")
                3L -> mBinding!!.tvCircle.text=( "每年")
                4L -> mBinding!!.tvCircle.text=( "农历每年")
            }

            eventType = appRemind!!.remindTypeId.toInt()
            // Ids 0 and 1 share a label; an unlisted id leaves the label as laid out while
            // eventType still takes the id.
            when (appRemind!!.remindTypeId) {
                0L -> mBinding!!.tvType.text=( "生活")
                1L -> mBinding!!.tvType.text=( "生活")
                2L -> mBinding!!.tvType.text=( "工作")
                3L -> mBinding!!.tvType.text=( "学习")
                4L -> mBinding!!.tvType.text=( "生日")
                5L -> mBinding!!.tvType.text=( "纪念日")
                6L -> mBinding!!.tvType.text=( "其他")
            }


        } else {
            mBinding!!.tvDelete.visibility= View.GONE
            mBinding!!.tvSave.visibility= View.GONE
            mBinding!!.tvSaveOne.visibility= View.VISIBLE
        }
    }

    /**
     * The navigation bar can appear or disappear while the screen is away, so padding is only
     * reapplied when that state changed; a padding of 0 also stands for "not applied".
     */
    override fun onResume() {
        //如果有虚拟按键，设置虚拟按键高度
        if ( isNavigationBarShow()) {
            if (padding == 0) {
                padding= getNavigationBarHeight(this)
                mBinding!!.sc.setPadding(0,0,0,padding)
            }
        }else{
            if(padding != 0){
                padding = 0
                mBinding!!.sc.setPadding(0,0,0,padding)
            }
        }
        super.onResume()
    }

    /**
     * The picker opens on dateSelect or, when that is null, on the current time, limited to 1 Jan
     * 1900 through 31 Dec 2100 (Calendar months count from 0, so 11 is December).
     */
    private fun initLunarPicker() {

        val selectedDate = Calendar.getInstance()//系统当前时间
        if (dateSelect != null) {
            selectedDate.time = dateSelect
            if (isLunar) {
                mBinding!!.tvDate.text=(ChinaDate.oneDay(DateUtils.parseDateFrom13(dateSelect!!.getTime(),"yyyy").toInt(),DateUtils.parseDateFrom13(dateSelect!!.getTime(),"MM").toInt(),DateUtils.parseDateFrom13(dateSelect!!.getTime(),"dd").toInt()).replace("农历", ""))
            } else {
                mBinding!!.tvDate.text=(DateUtils.parseDateFrom13(dateSelect!!.getTime(),"yyyy年MM月dd日"))
            }
        }
        val startDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2100, 11, 31)

        //时间选择器 ，自定义布局
        pvCustomLunar = TimePickerBuilder(this, object : OnTimeSelectListener {
            // Stores the picked day and reformats the label in the mode active at that moment.
            override fun onTimeSelect(date: Date, v: View?) {
                dateSelect = date
                Log.d(EditDateActivity::class.java.name, "------------------------EditDateActivity___year:" + ChinaDate.cyclical(DateUtils.parseDateFrom13(date.getTime(),"yyyy").toInt())+":"+ChinaDate.oneDay(DateUtils.parseDateFrom13(date.getTime(),"yyyy").toInt(),DateUtils.parseDateFrom13(date.getTime(),"MM").toInt(),DateUtils.parseDateFrom13(date.getTime(),"dd").toInt()))
                if (isLunar) {
                    mBinding!!.tvDate.text=(ChinaDate.oneDay(DateUtils.parseDateFrom13(date.getTime(),"yyyy").toInt(),DateUtils.parseDateFrom13(date.getTime(),"MM").toInt(),DateUtils.parseDateFrom13(date.getTime(),"dd").toInt()).replace("农历", ""))
                } else {
                    mBinding!!.tvDate.text=(DateUtils.parseDateFrom13(date.getTime(),"yyyy年MM月dd日"))
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, object : CustomListener {

                    // The bottom padding uses the navigation bar height known when the layout is
                    // built. Confirm calls returnData, which delivers the date to onTimeSelect
                    // above, then dismisses.
                    override fun customLayout(v: View) {
                        val btn_confire = v.findViewById<TextView>(R.id.tv_compelet)
                        val timepicker = v.findViewById<LinearLayout>(R.id.timepicker)
                        timepicker.setPadding(0, 0, 0, padding)
                        btn_confire.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                pvCustomLunar!!.returnData()
                                pvCustomLunar!!.dismiss()
                            }
                        })
                        viewLunar = v
                    }


                }).setType(booleanArrayOf(true, true, true, false, false, false))
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#cccccc"))
                .build()
    }

    /**
     * The first child of the timepicker row is the year wheel and gets yearWeight; every later
     * child gets weight. Lunar mode passes 0.8 and 1, solar mode 1 and 1.1.
     */
    private fun setTimePickerChildWeight(v: View?, yearWeight: Float, weight: Float) {
        val timepickerview = v!!.findViewById<View>(R.id.timepicker) as ViewGroup
        var layoutParams: LinearLayout.LayoutParams
        val year = timepickerview.getChildAt(0)
        layoutParams = year.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = yearWeight
        year.layoutParams = layoutParams
        for (i in 1 until timepickerview.childCount) {
            val child = timepickerview.getChildAt(i)
            layoutParams = child.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = weight
            child.layoutParams = layoutParams
        }
    }

    /**
     * Formats in the default locale and time zone, e.g. "2024-03-05 14:07:00" style text.
     */
    private fun getTime(date: Date): String {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.time)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.format(date)
    }

    /**
     * super runs first; li_back, which also routes its clicks here, is not matched in this when.
     */
    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            R.id.tv_save, R.id.tv_save_one -> saveRemind()

            // Tapping a text field focuses it and raises the keyboard explicitly.
            R.id.ed_title ->{
                mBinding!!.edTitle.requestFocus()
                showKeyboard(true)
            }

            R.id.ed_content ->{
                mBinding!!.edContent.requestFocus()
                showKeyboard(true)
            }

        // Each popup row hides the keyboard first. Here a -1 result falls back to alarm id 0,
        // same-day reminder.
        R.id.re_alarm_notify ->{
            showKeyboard(false)
            DIalogUtils.showPopupBottomAlarmNotify(this,padding,object : DIalogUtils.IkoneOnClickType{
                override fun onClick(type: Int, value: String) {
                    if (type==-1) {
                        dateNotiffy=(0)
                    } else {
                        dateNotiffy=(type)
                    }
                    mBinding!!.tvDateNotify.text=( value)
                }
            })
        }

        // A -1 result falls back to category 1.
        R.id.re_event ->{
            showKeyboard(false)
            DIalogUtils.showPopupEvent(this,padding,object : DIalogUtils.IkoneOnClickType{
                override fun onClick(type: Int, value: String) {
                    if (type==-1){
                        eventType = 1
                    }else{
                        eventType = type
                    }
                    mBinding!!.tvType.text=(value)
                }

            })
        }

        // setLunarCalendar and the weight change run after show, using viewLunar captured when the
        // picker was built.
        R.id.re_select_date ->{
            showKeyboard(false)
            pvCustomLunar!!.show()
            pvCustomLunar!!.setLunarCalendar(isLunar)
            setTimePickerChildWeight(viewLunar, (if (isLunar) 0.8f else 1f), (if (!isLunar) 1.1f else 1f))
        }

        // A -1 result falls back to repeat id 0, no repeat.
        R.id.re_sheshued_notify ->{
            showKeyboard(false)
            DIalogUtils.showPopupBottomShechuedNotify(this,padding,object : DIalogUtils.IkoneOnClickType{
                override fun onClick(type: Int, value: String) {
                    if (type==-1) {
                        circleType = 0
                    }else {
                        circleType=(type)
                    }
                    mBinding!!.tvCircle.text=(value)
                }

            })
        }

        // Only a loaded reminder can be deleted; the request sends the user id and the reminder's
        // id as itemId.
        R.id.tv_delete ->{
            if (appRemind == null) {
                ToastUtils.shortToast(this, "沒有要刪除的事件")
                return
            }
            mDialog = DIalogUtils.createLoadingDialog(this, null, width, heigth)
            mDialog!!.show()
            var mo = JSONObject()
            mo!!.put("id",Constants.userId)
            mo!!.put("itemId",appRemind!!.id)
            DataSubscribe.requstTwo("deleteThings", "app", mo,OnSuccessAndFaultSub(object :  OnSuccessAndFaultListener {
                override fun onSuccess(resultString:String ) {
                    if (mDialog != null && mDialog!!.isShowing) {
                        mDialog!!.dismiss()
                        mDialog = null
                    }

                    // The deleted reminder is posted so lists drop it; the details screen is also
                    // closed if AppManager still holds it.
                    ToastUtils.shortToast(this@EditDateActivity, "刪除成功")
                    EventBus.getDefault().post(appRemind)
                    AppManager.getAppManager().finishActivity()
                    if (AppManager.getAppManager().isExitActivity(EditDateDetailsActivity::class.java!!)) {
                        AppManager.getAppManager().finishActivity(EditDateDetailsActivity::class.java!!)
                    }
                    // Widgets showing the deleted reminder get isSet cleared and the reminder
                    // removed, and are redrawn by the app's own provider so none keeps showing it.
                    val remindPrefs = getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE)
                    val clearedIds = widgetsShowing(appRemind!!.id)
                    if (clearedIds.isNotEmpty()) {
                        for (i in clearedIds) {
                            // commit writes synchronously, so the cleared entries are stored
                            // before the update broadcast below is sent.
                            remindPrefs.edit().putBoolean("isSet$i",false).remove("appRemind$i").commit()
                        }
                        var bundle = Bundle()
                        // isClick false travels with the update broadcast for the provider to
                        // read.
                        bundle.putBoolean("isClick",false)

                        var intent= Intent(this@EditDateActivity, MyAppWidgetProvider::class.java)
                        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE;
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, clearedIds.toIntArray())

                        intent.putExtras(bundle)
                        sendBroadcast(intent)

                    }
                }

                override fun onFault(errorMsg:String ) {
                    if (mDialog != null && mDialog!!.isShowing) {
                        mDialog!!.dismiss()
                        mDialog = null
                    }

                }

            }))

        }

        }
    }

    /**
     * Showing targets the focused view when there is one and otherwise toggles the keyboard
     * forcibly; hiding acts only when a view has focus and then clears focus from both text
     * fields.
     */
    protected fun showKeyboard(isShow: Boolean) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if(isShow){
            if (getCurrentFocus() != null) {
                imm.showSoftInput(getCurrentFocus(), 0)
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }else{
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                mBinding!!.edTitle.clearFocus()
                mBinding!!.edContent.clearFocus()
            }
        }
    }

    /**
     * A null message is shown as the text "null" because of the string concatenation.
     */
    override fun rewardError(errormsg: String?) {
        ToastUtils.shortToast(this, errormsg + "")
    }

    override fun rewardVideAdClose() {

    }

    /**
     * Setting oneVip before checking the switch makes its listener take the unlocked branch
     * instead of reopening the ad dialog.
     */
    override fun rewardVideAdComplete(rewardItem: String?) {
        oneVip = true
        mBinding!!.isWxOpen.isChecked=(true)

    }

    /**
     * A loading dialog still open when the screen is destroyed is dismissed so it does not outlive
     * the activity window.
     */
    override fun onDestroy() {
        mDialog?.dismiss()
        super.onDestroy()
    }
}
