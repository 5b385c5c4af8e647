/*
 * Hosts the main screen: a two-page view pager switched by a bottom radio group, a left sliding
 * menu, and the first-launch splash. onCreate pads the root layout for the navigation bar, caches
 * the screen size, sizes the bottom tabs and reads the stored user id; it then either shows the
 * splash and builds the home two seconds later through the handler, or builds it at once. initHome
 * attaches the pages and the menu, logs in from stored user info or prepares the WeChat API, and
 * checks for an app update. EventBus posts drive the menu, WeChat login and push-opened reminders;
 * registration runs from onCreate until onDestroy.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.Utils.SPUtils
import com.cytevia.desktopdatecountdown.WebActivity
import com.cytevia.desktopdatecountdown.adapter.viewpager.HomePageAdapter
import com.cytevia.desktopdatecountdown.application.MainApplication
import com.cytevia.desktopdatecountdown.beans.UpdateType
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.ActivityHomePageBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.AppUtils
import com.cytevia.desktopdatecountdown.library.utils.DIalogUtils
import com.cytevia.desktopdatecountdown.library.utils.LoginInfoUtils
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.library.utils.ToastUtils
import com.cytevia.desktopdatecountdown.lock.LockService
import com.cytevia.desktopdatecountdown.modle.view.HomePageModleView
import com.cytevia.desktopdatecountdown.presenter.fragment.BaseFragment
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.HomeFragment
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.MyFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.message.entity.UMessage

import android.support.v7.app.AppCompatActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class HomePageActivityNew : AppCompatActivity(), RadioGroup.OnCheckedChangeListener {


    /**
     * Assigned in onCreate before any other method reads it, so every later access relies on that
     * order.
     */
    lateinit var mBind: ActivityHomePageBinding

    /**
     * Holds the pages in pager order: index 0 is HomeFragment and index 1 is MyFragment, matching
     * the indexes that onCheckedChanged and the "PleaseLogin" event select.
     */
    lateinit var list:ArrayList<BaseFragment>
    /**
     * Set only in initSlidingMenu, which runs from initHome, so the "Open" event reaches a built
     * menu only after initHome has run.
     */
    lateinit var localSlidingMenu:SlidingMenu
    /**
     * Created either in initHome, when no stored user info exists, or in the "Login" event handler
     * just before it is used.
     */
    private lateinit var api: IWXAPI

    lateinit var img_top: ImageView
    /**
     * Per-user file named "USERINFO" plus the user id; it is opened in onCreate after
     * Constants.userId is loaded, so the name depends on that order.
     */
    var sharedPreferences: SharedPreferences? = null

    /**
     * Shared "USERID" file holding the current user id (0 when none) and the isHadFirst
     * first-launch flag.
     */
    var sharedPreferences1: SharedPreferences? = null

    /**
     * Screen width and height in pixels, copied from Constants when they are already known there,
     * otherwise measured in onCreate.
     */
    protected var width: Int = 0

    protected var heigth: Int = 0

    /**
     * Message 1 is the delayed initHome call posted by initStartLogo; onDestroy removes it so
     * initHome cannot run after the activity is gone.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> initHome()
            }
        }
    }

    override fun onResume() {
        // Padding is applied when a navigation bar is detected, and also on any non-Huawei device
        // whatever the detection says; only a Huawei device without a detected bar keeps zero
        // padding. getNavigationBarHeight can still return 0, which leaves no padding.
        if (this.isNavigationBarShow()) {
            mBind.liAll.setPadding(0, 0, 0, this.getNavigationBarHeight(this))
        } else if (!isHuawei()) {
            Log.e("asd", "onResume: ")
            mBind.liAll.setPadding(0, 0, 0, this.getNavigationBarHeight(this))
        }
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for the @Subscribe handlers below; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_home_page)
        if (this.isNavigationBarShow()) {
            mBind.liAll.setPadding(0, 0, 0, this.getNavigationBarHeight(this))
        } else if (!isHuawei()) {
            Log.e("asd", "onResume:2 ")
            mBind.liAll.setPadding(0, 0, 0, this.getNavigationBarHeight(this))
        }
        // The measured size is stored back into Constants, so later activities and initSlidingMenu
        // reuse it without measuring again.
        if (Constants.WIDTH != 0 && Constants.HEIGHT != 0) {
            width = Constants.WIDTH
            heigth = Constants.HEIGHT
        } else {
            val dm = resources.displayMetrics
            heigth = dm.heightPixels
            width = dm.widthPixels
            Constants.HEIGHT = dm.heightPixels
            Constants.WIDTH = dm.widthPixels
        }
        // initBottom and initStartLogo both read width, so they must run after the size is set
        // above.
        initBottom()
        sharedPreferences1 = getSharedPreferences("USERID", Context.MODE_PRIVATE)
        // The user id has to be read first, because the per-user preferences file name on the next
        // line is built from it.
        Constants.userId = sharedPreferences1!!.getLong("USERID", 0)
        sharedPreferences = getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
        initStartLogo()
        // Starts LockService again on each creation while the LOCK_IS_OPEN setting stays true.
        if (SPUtils.getInstance().getBoolean("LOCK_IS_OPEN", false)) {
            val mIntent = Intent(this, LockService::class.java)
            startService(mIntent)
        }
    }

    /**
     * On first launch the splash images are sized from the screen width and initHome is delayed
     * 2000 ms through the handler; on later launches initHome runs at once.
     */
    fun initStartLogo() {
        if (!sharedPreferences1!!.getBoolean("isHadFirst", false)) {
            // Integer arithmetic is applied left to right. For width 1080: 1080 / 2 = 540, 540 *
            // 170 / 160 = 573 wide, and 573 * 891 / 1143 = 446 high.
            val lp_bg = RelativeLayout.LayoutParams(width / 2 * 170 / 160, width / 2 * 170 / 160 * 891 / 1143)
            val lp_text = RelativeLayout.LayoutParams(width / 2 * 140 / 190, width / 2 * 140 / 190 * 153 / 834)
            lp_bg.addRule(RelativeLayout.CENTER_HORIZONTAL)
            lp_bg.setMargins(0, resources.getDimensionPixelOffset(R.dimen.common_dp110), 0, 0)
            lp_text.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            lp_text.addRule(RelativeLayout.CENTER_HORIZONTAL)
            lp_text.setMargins(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.common_dp50))
            mBind.imgStartOne.layoutParams = lp_bg
            mBind.imgStartTwo.layoutParams = lp_text
            // The flag is written synchronously with commit before the delayed message, so the
            // splash appears only on the first launch even if the app closes during the delay.
            sharedPreferences1!!.edit().putBoolean("isHadFirst", true).commit()
            handler.sendEmptyMessageDelayed(1, 2000)
        } else {
            initHome()
        }
    }

    /**
     * Builds the pager, radio group listener, binding model and sliding menu, then hides the
     * splash container reBg. Stored user info is passed to LoginInfoUtils.loginSuccess; without it
     * the WeChat API is registered for a later login. The update check runs last.
     */
    fun initHome() {
        list = ArrayList()
        list!!.add(HomeFragment())
        list!!.add(MyFragment())
        mBind!!.viewpager!!.adapter = HomePageAdapter(supportFragmentManager, list)
        mBind!!.raidoGroup!!.setOnCheckedChangeListener(this)
        mBind!!.jumpModle = HomePageModleView(mBind!!, this)
        initSlidingMenu()
        try {
            // The permission result is ignored, and any exception from the request is caught and
            // discarded, so home setup continues either way.
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { granted -> }
        } catch (e: Exception) {
        }

        mBind!!.reBg!!.visibility = View.GONE
        // An empty string, whether stored or the default, is treated as logged out.
        if (sharedPreferences!!.getString("USERINFO" + Constants.userId, "") != "") {
            var userData: String = sharedPreferences!!.getString("USERINFO" + Constants.userId, "")
            LoginInfoUtils.loginSuccess(userData,this,getSharedPreferences("USERID", Context.MODE_PRIVATE))
        } else {
            api = WXAPIFactory.createWXAPI(MainApplication.INSTANCE, "YOUR_WX_APP_ID", false)
            api!!.registerApp("YOUR_WX_APP_ID")
        }
        mBind!!.imgHomeWx!!.setOnClickListener { startActivity(Intent(this@HomePageActivityNew, WxOpenActivity::class.java)) }

        initVersion()

    }

    /**
     * Posts an empty JSON body to the updateVersion request. A reply without a "data" object is
     * dropped. update 1 shows a dialog with both cancel and confirm texts, while update 2 passes a
     * null cancel text. In both cases a click reporting 2 opens the market page; other values do
     * nothing.
     */
    fun initVersion(){
        val paramsJson = JSONObject()
        DataSubscribe.requstTwo("updateVersion", "app", paramsJson, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                Log.e("asd", "onSuccess: "+resultString )
                val jsonData = JSONObject(resultString)
                val jsonObject = jsonData.optJSONObject("data") ?: return
                if(jsonObject.optInt("update")==1){
                    var content = jsonObject.optString("content",null)
                    var cancleTip:String ? = jsonObject.optString("cancleTip",null)
                    var sureTip:String ? = jsonObject.optString("sureTip",null)
                    var title:String ? = jsonObject.optString("title",null)
                    DIalogUtils.showPopupDialog(this@HomePageActivityNew as Activity, content, cancleTip, sureTip,
                            title, object : DIalogUtils.IkoneOnClick {
                        override fun onClick(one: Int) {
                            if (one == 2) {
                                AppUtils .goToMarket(this@HomePageActivityNew as Context)
                            }

                        }
                    })
                }else if(jsonObject.optInt("update")==2){
                    var content = jsonObject.optString("content",null)
                    var sureTip:String ? = jsonObject.optString("sureTip",null)
                    var title:String ? = jsonObject.optString("title",null)
                    DIalogUtils.showPopupDialog(this@HomePageActivityNew as Activity, content, null, sureTip,
                            title, object : DIalogUtils.IkoneOnClick {
                        override fun onClick(one: Int) {
                            if (one == 2) {
                                AppUtils .goToMarket(this@HomePageActivityNew as Context)
                            }
                        }
                    })
                }
            }

            // Failures are only logged, so the home screen stays usable without an update answer.
            override fun onFault(errorMsg: String) {
                Log.e("asd", "onFault: "+errorMsg )
            }
        }))

    }
    /**
     * Pads the outer tabs of a bar split into thirds of the screen width. pad is half of the sum
     * of (w - common_dp22) and half of (w - common_dp36). mainOne gets it, minus common_dp20, as
     * left padding and mainThree gets the same as right padding, with common_dp10 at top and
     * bottom.
     */
    fun initBottom(){
        val w = this.width/3
        val pad = ((w-resources.getDimensionPixelOffset(R.dimen.common_dp22)+(w-resources.getDimensionPixelOffset(R.dimen.common_dp36))/2)/2)
        mBind!!.mainOne.setPadding(pad
                -resources.getDimensionPixelOffset(R.dimen.common_dp20),
                resources.getDimensionPixelOffset(R.dimen.common_dp10),0,
                resources.getDimensionPixelOffset(R.dimen.common_dp10))
        mBind!!.mainThree.setPadding(0,
                resources.getDimensionPixelOffset(R.dimen.common_dp10),
                pad-resources.getDimensionPixelOffset(R.dimen.common_dp20),
                resources.getDimensionPixelOffset(R.dimen.common_dp10))
    }

    /**
     * Attaches a left menu to the whole window, opened by an edge swipe. Items li_one to li_seven
     * each close the menu and post an UpdateType whose type runs from 0 to 6 in item order; the
     * help, user-agreement ("1") and privacy ("2") items open other screens.
     */
    fun initSlidingMenu(): SlidingMenu {
        localSlidingMenu = SlidingMenu(this)
        localSlidingMenu!!.mode = SlidingMenu.LEFT
        localSlidingMenu!!.touchModeAbove = SlidingMenu.TOUCHMODE_MARGIN
        localSlidingMenu!!.setShadowWidthRes(R.dimen.common_dp63)
        localSlidingMenu!!.setBehindOffsetRes(R.dimen.common_dp63)
        localSlidingMenu!!.setFadeDegree(0.35f)
        localSlidingMenu!!.attachToActivity(this, SlidingMenu.SLIDING_WINDOW)
        localSlidingMenu!!.setMenu(R.layout.slide_menu_content)

        localSlidingMenu!!.findViewById(R.id.li_one).setOnClickListener {
            val updateType = UpdateType()
            updateType.type= 0
            localSlidingMenu!!.toggle()
            EventBus.getDefault().post(updateType)
        }

        localSlidingMenu!!.findViewById(R.id.li_two).setOnClickListener {
            val updateType = UpdateType()
            updateType.type= 1
            localSlidingMenu!!.toggle()
            EventBus.getDefault().post(updateType)
        }

        localSlidingMenu!!.findViewById(R.id.li_three).setOnClickListener {
            val updateType = UpdateType()
            updateType.type= 2
            localSlidingMenu!!.toggle()
            EventBus.getDefault().post(updateType)
        }
        localSlidingMenu!!.findViewById(R.id.li_four).setOnClickListener {
            val updateType = UpdateType()
            updateType.type= 3
            localSlidingMenu!!.toggle()
            EventBus.getDefault().post(updateType)
        }
        localSlidingMenu!!.findViewById(R.id.li_five).setOnClickListener {
            val updateType = UpdateType()
            updateType.type= 4
            localSlidingMenu!!.toggle()
            EventBus.getDefault().post(updateType)
        }
        localSlidingMenu!!.findViewById(R.id.li_six).setOnClickListener {
            val updateType = UpdateType()
            updateType.type= 5
            localSlidingMenu!!.toggle()
            EventBus.getDefault().post(updateType)
        }
        localSlidingMenu!!.findViewById(R.id.li_seven).setOnClickListener {
            val updateType = UpdateType()
            updateType.type= 6
            localSlidingMenu!!.toggle()
            EventBus.getDefault().post(updateType)
        }

        localSlidingMenu!!.findViewById(R.id.li_help).setOnClickListener {
            startActivity(Intent(this@HomePageActivityNew, HelpActivity::class.java))
        }

        localSlidingMenu!!.findViewById(R.id.li_yonghu).setOnClickListener {
            WebActivity.actionStart(this@HomePageActivityNew,"1")
        }

        localSlidingMenu!!.findViewById(R.id.li_yinsi).setOnClickListener {
            WebActivity.actionStart(this@HomePageActivityNew,"2")
        }

        img_top = localSlidingMenu!!.findViewById(R.id.img_slide_top) as ImageView
        // Header height is Constants.WIDTH * 423 / 1125 plus two dimens. For WIDTH 1080 the first
        // term is 456840 / 1125 = 406 px; onCreate has already set WIDTH to a nonzero value.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Constants.WIDTH*423/1125+resources.getDimensionPixelOffset(R.dimen.common_dp3)+
                        resources.getDimensionPixelOffset(R.dimen.common_top_height_lower))
        img_top!!.layoutParams = params

        return localSlidingMenu
    }

    /**
     * Called on the main thread for a posted push message; it opens EditDateDetailsActivity only
     * when the extras hold a non-empty remindId, and marks the start with pushType 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getUMessage(msg: UMessage) {
        if (msg.extra!=null && !StringUtils.isEmpty(msg.extra.get("remindId"))){
            val intent = Intent(this, EditDateDetailsActivity::class.java)
            intent.putExtra("remindId", msg.extra.get("remindId"))
            intent.putExtra("pushType", 1)
            startActivity(intent)
        }
    }

    /**
     * Dispatches string events: "Open" shows the menu with animation, "Login" sends a WeChat
     * authorization request, "CheckWX" does nothing, and "PleaseLogin" shows a toast and moves to
     * page 1. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openSlideMenu(open:String) {

        if("Open" == open){
            localSlidingMenu!!.showMenu(true)
        }else if("Login" == open){
            api = WXAPIFactory.createWXAPI(MainApplication.INSTANCE, "YOUR_WX_APP_ID", false)
            api!!.registerApp("YOUR_WX_APP_ID")
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact" //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
            req.state = "none"
            api!!.sendReq(req)
        }else if("CheckWX" == open){
        }else if("PleaseLogin" == open){
            ToastUtils.shortToast(this,"请先登录")
            // Checking mainThree also fires onCheckedChanged, which sets page 1 again, keeping the
            // tab and the page in step.
            mBind.viewpager.currentItem = 1
            mBind.mainThree.isChecked = true
        }
    }

    /**
     * Maps the two tabs to pager pages 0 and 1; any other id leaves the page unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.main_one -> mBind!!.viewpager!!.currentItem = 0
            R.id.main_three -> mBind!!.viewpager!!.currentItem = 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(1)
        EventBus.getDefault().unregister(this)
    }


    /**
     * From API 17 the answer comes from AppUtils.hasNavigationBar; on older devices a bar is
     * assumed only when there is neither a hardware back key nor a permanent menu key.
     */
    fun isNavigationBarShow(): Boolean {
        var display: Boolean = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display = AppUtils.hasNavigationBar(this)

        } else {
            val hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey()
            val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            display = !hasBackKey && !hasMenuKey
        }
        return display
    }

    /**
     * Looks up the platform navigation_bar_height dimen; returns 0 when hasNavBar is false or the
     * resource does not exist.
     */
    fun getNavigationBarHeight(context: Context): Int {
        var navigationBarHeight = 0
        val rs = context.resources
        if (hasNavBar(context)) {
            //获取NavigationBar的高度
            val id = rs.getIdentifier("navigation_bar_height", "dimen", "android")
            if (id > 0) {
                navigationBarHeight = rs.getDimensionPixelSize(id)
            }
        }
        return navigationBarHeight
    }

    /**
     * Reads the platform config_showNavigationBar flag, which the qemu.hw.mainkeys property can
     * override: "1" forces false and "0" forces true, while null or other values keep the config.
     * Without the resource it falls back to having no permanent menu key.
     */
    fun hasNavBar(context: Context): Boolean {
        val res = context.resources
        val resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android")
        if (resourceId != 0) {
            var hasNav = res.getBoolean(resourceId)
            // check override flag
            val sNavBarOverride = this.getNavBarOverride()
            if ("1" == sNavBarOverride) {
                hasNav = false
            } else if ("0" == sNavBarOverride) {
                hasNav = true
            }
            return hasNav
        } else { // fallback
            return !ViewConfiguration.get(context).hasPermanentMenuKey()
        }
    }

    /**
     * Reads the system property by reflection, since SystemProperties is not public API. Any
     * failure, and any API level below KitKat, yields null, which hasNavBar treats as no override.
     */
    private fun getNavBarOverride(): String? {
        var sNavBarOverride: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                val c = Class.forName("android.os.SystemProperties")
                val m = c.getDeclaredMethod("get", String::class.java!!)
                m.isAccessible = true
                sNavBarOverride = m.invoke(null, "qemu.hw.mainkeys") as String
            } catch (e: Throwable) {
            }

        }
        return sNavBarOverride
    }

    /**
     * Compares Build.MANUFACTURER with "huawei" ignoring case, so "HUAWEI" also matches.
     */
    fun isHuawei(): Boolean {
        val manufacturer = Build.MANUFACTURER
        Log.e("asd", "isMIUI: " + manufacturer)
        return "huawei".equals(manufacturer, ignoreCase = true)
    }
}
