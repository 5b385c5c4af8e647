/*
 * Runs the app's main screen: a two-page ViewPager (HomeFragment and MyFragment) switched by a
 * bottom RadioGroup, plus a left SlidingMenu. onCreate binds the layout and pads it for the
 * navigation bar, then initStartLogo either shows a splash layout on first launch and delays
 * initHome by two seconds through the handler, or calls initHome at once. initHome builds the
 * pages and the menu, asks for storage permissions, restores a cached login or registers a WeChat
 * API, and checks for an app update. Menu clicks post UpdateType events, and String and UMessage
 * events come back here on the main thread. The EventBus registration made in onCreate is removed
 * in onDestroy.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.databinding.DataBindingUtil
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.Utils.SPUtils
import com.cytevia.desktopdatecountdown.WebActivity
import com.cytevia.desktopdatecountdown.activity.AccountCancellationActivity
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
import com.cytevia.desktopdatecountdown.library.utils.DateUtils
import com.cytevia.desktopdatecountdown.library.utils.LoginInfoUtils
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.library.utils.ToastUtils
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.lock.LockService
import com.cytevia.desktopdatecountdown.modle.view.HomePageModleView
import com.cytevia.desktopdatecountdown.presenter.BaseActivity
import com.cytevia.desktopdatecountdown.presenter.fragment.BaseFragment
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.HomeFragment
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.MyFragment
import com.cytevia.desktopdatecountdown.view.CancellationDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.message.entity.UMessage

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class HomePageActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {
    /**
     * Per-user preferences file named "USERINFO" plus Constants.userId. It is assigned in onCreate
     * before initStartLogo runs, and initHome reads it with !!, so initHome must not run before
     * that assignment.
     */
    var sharedPreferences: SharedPreferences? = null
    override fun onResume() {
        // The bottom padding equals the navigation bar height when isNavigationBarShow is true, or
        // on any non-Huawei device. On a Huawei device with the bar hidden, the padding is left as
        // it was.
        if (isNavigationBarShow) {
            mBind.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
        } else if (!isHuawei()) {
            mBind.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
        }
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Falls back to the 20dp dimension when Utils.getStateBar reports 0; statusHeight later
        // sizes the sliding menu's top image.
        statusHeight = if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar()
        // mBind must be set here, before initBottom and the padding calls, because reading a
        // lateinit property earlier throws.
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_home_page)
        initBottom()
        if (isNavigationBarShow) {
            mBind.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
        } else if (!isHuawei()) {
            mBind.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
        }
        sharedPreferences = getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
        initStartLogo()
        // The lock service is started only when the stored LOCK_IS_OPEN flag is true.
        if (SPUtils.getInstance().getBoolean("LOCK_IS_OPEN", false)) {
            startService(Intent(this, LockService::class.java))
        }
    }

    fun initStartLogo() {
        // The isHadFirst flag makes the splash sizing and the delayed start happen only on the
        // first launch; later launches go straight to initHome.
        if (!sharedPreferences1!!.getBoolean("isHadFirst", false)) {

            // Integer math runs left to right: with width 1080, 540*170/160 gives 573 and
            // 573*891/1143 gives 446, so the image is 573x446 px.
            val params = RelativeLayout.LayoutParams(width / 2 * 170 / 160, width / 2 * 170 / 160 * 891 / 1143)
            // With width 1080: 540*140/190 gives 397 and 397*153/834 gives 72, so the bottom image
            // is 397x72 px, 50dp above the bottom.
            val params1 = RelativeLayout.LayoutParams(width / 2 * 140 / 190, width / 2 * 140 / 190 * 153 / 834)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params.setMargins(0, resources.getDimensionPixelOffset(R.dimen.common_dp110), 0, 0)
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params1.setMargins(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.common_dp50))
            mBind.imgStartOne.layoutParams = params
            mBind.imgStartTwo.layoutParams = params1
            // commit writes synchronously, so the flag is stored before the delayed start fires.
            sharedPreferences1!!.edit().putBoolean("isHadFirst", true).commit()
            // Message 1 reaches the handler below after 2000 ms and calls initHome; onDestroy
            // clears it if the screen closes first.
            handler.sendEmptyMessageDelayed(1, 2000)
        } else {
            initHome()
        }

    }

    /**
     * The no-argument Handler uses the looper of the thread that created it, which is the main
     * thread here, so initHome runs on the UI thread. Only what == 1 does anything.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                initHome()
            }
        }
    }
    lateinit var mBind: ActivityHomePageBinding
    /**
     * Set only inside initHome; reading list or localSlidingMenu before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var list: ArrayList<BaseFragment>
    lateinit var localSlidingMenu: SlidingMenu

    fun initHome() {
        // The list order sets the page indexes: 0 is HomeFragment and 1 is MyFragment, matching
        // onCheckedChanged and the "PleaseLogin" event.
        list = ArrayList()
        list.add(HomeFragment())
        list.add(MyFragment())
        mBind.viewpager.adapter = HomePageAdapter(supportFragmentManager, list)
        mBind.raidoGroup.setOnCheckedChangeListener(this)
        mBind.jumpModle = HomePageModleView(mBind, this)
        initSlidingMenu()
        try {
            // The grant result is ignored; the try block only absorbs exceptions thrown while
            // making the request.
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { }
        } catch (e: Exception) {
        }

        // Hides the splash background once the real home content is built.
        mBind.reBg.visibility = View.GONE
        // A non-empty cached login string under the per-user key restores the session through
        // LoginInfoUtils. Otherwise a WeChat API is created, so api is assigned only in this
        // branch or by the "Login" event.
        if (sharedPreferences!!.getString("USERINFO" + Constants.userId, "") != "") {
            val obj = sharedPreferences!!.getString("USERINFO" + Constants.userId, "")
            LoginInfoUtils.loginSuccess(obj, this, getSharedPreferences("USERID", Context.MODE_PRIVATE))
        } else {
            api = WXAPIFactory.createWXAPI(MainApplication.INSTANCE, Constants.WX_APP_ID, false)
            api.registerApp(Constants.WX_APP_ID)
        }
        // Clicks go to onClick below, which opens WxOpenActivity.
        mBind.imgHomeWx.setOnClickListener(this)
        initVersion()

    }

    fun initVersion() {
        // Version check: "update" 1 shows a dialog with cancel and confirm, 2 shows one with
        // confirm only (cancel text null), and any other value shows nothing. Button index 2 opens
        // the app market. Failures are ignored.
        DataSubscribe.requstTwo("updateVersion", "app", JSONObject(), OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                val obj = JSONObject(resultString)
                // A response without a "data" object ends the check silently.
                val data = obj.optJSONObject("data") ?: return
                val state = data.optInt("update")
                if (state == 1) {
                    // optString with a null fallback yields null for a missing key, so the dialog
                    // receives null text.
                    val content = data.optString("content", null)
                    val cancelTip = data.optString("cancleTip", null)
                    val sureTip = data.optString("sureTip", null)
                    val title = data.optString("title", null)
                    DIalogUtils.showPopupDialog(this@HomePageActivity, content, cancelTip, sureTip, title) { i: Int ->
                        if (i == 2) {
                            //跳转商店
                            AppUtils.goToMarket(this@HomePageActivity)
                        }
                    }
                } else if (state == 2) {
                    val content = data.optString("content", null)
                    val sureTip = data.optString("sureTip", null)
                    val title = data.optString("title", null)
                    DIalogUtils.showPopupDialog(this@HomePageActivity, content, null, sureTip, title) { i: Int ->
                        if (i == 2) {
                            //跳转商店
                            AppUtils.goToMarket(this@HomePageActivity)
                        }
                    }
                }
            }

            override fun onFault(errorMsg: String) {}
        }))
    }

    fun initBottom() {
        val tab = width / 3
        // Operator precedence groups this as (tab - 22dp + (tab - 36dp)/2)/2. Assuming 1dp = 3px
        // and width 1080: tab 360, (294 + 126)/2 = 210, and after subtracting 20dp the padding is
        // 150 px.
        val padding = (tab - resources.getDimensionPixelOffset(R.dimen.common_dp22) + (tab - resources.getDimensionPixelOffset(R.dimen.common_dp36)) / 2) / 2
        // The left tab gets left padding and the right tab gets right padding, mirroring each
        // other, with 10dp at top and bottom.
        mBind.mainOne.setPadding(padding - resources.getDimensionPixelOffset(R.dimen.common_dp20), resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, resources.getDimensionPixelOffset(R.dimen.common_dp10))
        mBind.mainThree.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp10), padding - resources.getDimensionPixelOffset(R.dimen.common_dp20), resources.getDimensionPixelOffset(R.dimen.common_dp10))

    }

    lateinit var img_top: ImageView
    /**
     * Builds a left-side menu opened by edge swipes (TOUCHMODE_MARGIN), with a 63dp shadow and
     * behind offset, attached to the whole window.
     */
    fun initSlidingMenu(): SlidingMenu {
        //设置滑动菜单的属性值
        localSlidingMenu = SlidingMenu(this)
        localSlidingMenu.setMode(SlidingMenu.LEFT)
        localSlidingMenu.touchModeAbove = SlidingMenu.TOUCHMODE_MARGIN
        localSlidingMenu.setShadowWidthRes(R.dimen.common_dp63)
        localSlidingMenu.setBehindOffsetRes(R.dimen.common_dp63)
        localSlidingMenu.setFadeDegree(0.35f)
        localSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW)
        localSlidingMenu.setMenu(R.layout.slide_menu_content)
        // Items li_one to li_seven post UpdateType values 0 to 6; each closes the menu with toggle
        // before posting, and subscribers outside this class act on the type.
        localSlidingMenu.findViewById<View>(R.id.li_one).setOnClickListener {
            val type = UpdateType()
            type.type = 0
            localSlidingMenu.toggle()
            EventBus.getDefault().post(type)
        }
        localSlidingMenu.findViewById<View>(R.id.li_two).setOnClickListener {
            val type = UpdateType()
            type.type = 1
            localSlidingMenu.toggle()
            EventBus.getDefault().post(type)
        }
        localSlidingMenu.findViewById<View>(R.id.li_three).setOnClickListener {
            val type = UpdateType()
            type.type = 2
            localSlidingMenu.toggle()
            EventBus.getDefault().post(type)
        }
        localSlidingMenu.findViewById<View>(R.id.li_four).setOnClickListener {
            val type = UpdateType()
            type.type = 3
            localSlidingMenu.toggle()
            EventBus.getDefault().post(type)
        }
        localSlidingMenu.findViewById<View>(R.id.li_five).setOnClickListener {
            val type = UpdateType()
            type.type = 4
            localSlidingMenu.toggle()
            EventBus.getDefault().post(type)
        }
        localSlidingMenu.findViewById<View>(R.id.li_six).setOnClickListener {
            val type = UpdateType()
            type.type = 5
            localSlidingMenu.toggle()
            EventBus.getDefault().post(type)
        }
        localSlidingMenu.findViewById<View>(R.id.li_seven).setOnClickListener {
            val type = UpdateType()
            type.type = 6
            localSlidingMenu.toggle()
            EventBus.getDefault().post(type)

        }
        localSlidingMenu.findViewById<View>(R.id.li_help).setOnClickListener { startActivity(Intent(this@HomePageActivity, HelpActivity::class.java)) }
        // WebActivity is opened with "1" or "2" to pick the page it shows.
        localSlidingMenu.findViewById<View>(R.id.li_yonghu).setOnClickListener { WebActivity.actionStart(this, "1") }
        localSlidingMenu.findViewById<View>(R.id.li_yinsi).setOnClickListener { WebActivity.actionStart(this, "2") }
        //权限
        localSlidingMenu.findViewById<View>(R.id.ll_quanxian).setOnClickListener {
            // Opens the system app-details settings page for the hard-coded package name so the
            // user can change permissions.
            val packageURI = Uri.parse("package:" + "com.cytevia.desktopdatecountdown")
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
            startActivity(intent)
        }
        //注销
        localSlidingMenu.findViewById<View>(R.id.ll_zhuxiao).setOnClickListener {
            // Once IS_ZHUXIAO is true, the cancellation screen opens. Before that, a confirmation
            // dialog shows and, on confirm, stores the flag and today's date as yyyy-MM-dd.
            if (SPUtils.getInstance().getBoolean("IS_ZHUXIAO", false)) {
                startActivity(Intent(this@HomePageActivity, AccountCancellationActivity::class.java))
            } else {
                CancellationDialog(this@HomePageActivity, object : CancellationDialog.CancellationInterfaces {
                    override fun cancelUser() {
                        SPUtils.getInstance().put("IS_ZHUXIAO", true)
                        SPUtils.getInstance().put("ZHUXIAO_TIME", "" + DateUtils.getNowTime("yyyy-MM-dd"))
                    }

                }).show()
            }
        }

        img_top = localSlidingMenu.findViewById(R.id.img_slide_top)
        // Height is Constants.WIDTH*423/1125 plus 3dp, the top bar height and statusHeight; with
        // WIDTH 1125 the first term is 423 px.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constants.WIDTH * 423 / 1125 + resources.getDimensionPixelOffset(R.dimen.common_dp3) + resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight)
        img_top.layoutParams = params
        return localSlidingMenu
    }

    private lateinit var api: IWXAPI

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getUMessage(msg: UMessage) {
        if (msg.extra != null && !StringUtils.isEmpty(msg.extra["remindId"]))
            startActivity(Intent(this, EditDateDetailsActivity::class.java).putExtra("remindId", msg.extra["remindId"]).putExtra("pushType", 1))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openSlideMenu(open: String) {
        if ("Open" == open) {
            localSlidingMenu.showMenu(true)
        } else if ("Login" == open) {
            // The API is recreated and registered on each login request, replacing any earlier
            // instance.
            api = WXAPIFactory.createWXAPI(MainApplication.INSTANCE, Constants.WX_APP_ID, false)
            api.registerApp(Constants.WX_APP_ID)
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact"
            req.state = "none"
            api.sendReq(req)
        } else if ("CheckWX" == open) {
        } else if ("PleaseLogin" == open) {
            ToastUtils.shortToast(this, "请先登录")
            mBind.viewpager.currentItem = 1
            // Checking mainThree keeps the bottom tab in step with the page change made just
            // above.
            mBind.mainThree.isChecked = true
        }
    }

    /**
     * Maps the checked radio id to a page index; any other id leaves the page unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.main_one -> {
                mBind.viewpager.currentItem = 0
            }
            R.id.main_three -> {
                mBind.viewpager.currentItem = 1
            }
        }
    }

    override fun onDestroy() {
        // Removes the pending splash message so initHome cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onClick(v: View) {
        // The base class handles the click first, then only img_home_wx is handled here.
        super.onClick(v)
        when (v.id) {
            R.id.img_home_wx -> {
                startActivity(Intent(this, WxOpenActivity::class.java))
            }
        }
    }

    fun isHuawei(): Boolean {
        //先获取手机厂商
        val manufacturer = Build.MANUFACTURER
        Log.e("asd", "isMIUI: $manufacturer")

        // Compares Build.MANUFACTURER with "huawei" ignoring case; every call also logs the
        // manufacturer.
        return "huawei".equals(manufacturer, ignoreCase = true)
    }

}
