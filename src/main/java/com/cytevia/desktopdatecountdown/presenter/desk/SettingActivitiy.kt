/*
 * Shows the settings screen: each row opens another screen or runs an action, the auto-top switch
 * syncs its value to the server, and the lock-screen switch is unlocked either by VIP status or by
 * watching a rewarded ad. onCreate binds the layout, wires the click rows and then calls initData,
 * which sets both switches' starting states before attaching their listeners. The listeners share
 * two flags: revertingAutoTop, which silences a rollback, and oneVip, which is set once an ad
 * completes. Logout clears the stored user data and the static Constants fields, posts an EventBus
 * event and closes through AppManager.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.boniu.adsdkother.RewardAdManager
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.Utils.SPUtils
import com.cytevia.desktopdatecountdown.activity.DesktopWidgetActivity
import com.cytevia.desktopdatecountdown.activity.FeedbackActivity
import com.cytevia.desktopdatecountdown.activity.LockScreenSeetingActivity
import com.cytevia.desktopdatecountdown.application.MainApplication
import com.cytevia.desktopdatecountdown.beans.UpdateType
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.ActivitySettingBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.AppManager
import com.cytevia.desktopdatecountdown.library.utils.AppUtils
import com.cytevia.desktopdatecountdown.library.utils.DIalogUtils
import com.cytevia.desktopdatecountdown.library.utils.ToastUtils
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.presenter.BaseActivity
import com.cytevia.desktopdatecountdown.view.LockRemindDialog

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

//设置页面
class SettingActivitiy : BaseActivity(), RewardAdManager.RewardAdManagerListener {
    /**
     * Assigned in onCreate, which Android runs before onResume or any click, so later uses find it
     * initialised.
     */
    lateinit var mBind: ActivitySettingBinding
    //是否已通过看广告解锁
    var oneVip: Boolean = false
    //正在回退自动置顶开关
    private var revertingAutoTop: Boolean = false


    /**
     * Runs on every resume so the bottom padding follows the navigation bar as it appears or
     * disappears; unlike onCreate, this also resets the padding to 0 when the bar is hidden.
     */
    override fun onResume() {
        if (isNavigationBarShow()) {
            mBind.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
        } else {
            mBind.liAll.setPadding(0, 0, 0, 0)
        }
        super.onResume()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Ids with no branch here fall through to the empty else, so this override does nothing
        // more for them.
        when (v.id) {
            //定时提醒
            R.id.re_alarm -> {
                startActivity(Intent(this@SettingActivitiy, AlarmSettingActivity::class.java))
            }

            //意见反馈
            R.id.re_feedback -> {
                startActivity(Intent(this@SettingActivitiy, FeedbackActivity::class.java))
            }

            //帮助
            R.id.re_help -> {
                startActivity(Intent(this@SettingActivitiy, HelpActivity::class.java))
            }
            //登录退出
            R.id.tv_login_out -> {
                DIalogUtils.showPopupDialog(this, "您即将要退出当前账号", "取消",
                        "确认", null, object : DIalogUtils.IkoneOnClick {
                    override fun onClick(type: Int) {
                        // Only type 2 runs the logout; any other value closes the dialog with all
                        // state left as it was.
                        if (type == 2) {
                            // The preference file name is built from the current userId, so this
                            // must run before userId is reset; afterwards it would clear
                            // "USERINFO0" instead.
                            getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE).edit().clear().commit()
                            // The !! throws if sharedPreferences1 is null.
                            sharedPreferences1!!.edit().remove("USERID").commit()
                            Constants.userId = 0
                            Constants.token = ""
                            Constants.userNotifyTime = ""
                            Constants.userNotifyWx = false
                            Constants.userAutoTopTime = false
                            Constants.reminderType = ""
                            // Uses userWxId before the next line clears it, so the order of these
                            // two lines matters.
                            MainApplication.deleteAlias(Constants.userWxId, "pingSmart")
                            Constants.userWxId = null
                            Constants.userName = ""
                            Constants.isVip = false
                            SPUtils.getInstance().put("IS_VIP", false)
                            Constants.headImg = ""
                            // Type 7 is posted so that EventBus subscribers elsewhere can react to
                            // the logout before this screen is finished.
                            val type = UpdateType()
                            type.type = 7
                            EventBus.getDefault().post(type)
                            AppManager.getAppManager().finishActivity()
                        }
                    }

                })
            }
            //前往应用市场
            R.id.tv_gomark -> {
                AppUtils.goToMarket(this)
            }
            //桌面
            R.id.rl_zhuomian -> {
                startActivity(Intent(this@SettingActivitiy, DesktopWidgetActivity::class.java))
            }

            else -> {
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // A state bar height of 0 falls back to the common_dp20 dimension.
        var state = Utils.getStateBar()
        setStatusHeight(if (state == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else state)
        if (mBind.frame != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The header grows by the status height and its content is padded down by the same
                // amount; with a status height of 60 px, the frame gets 60 px taller and its title
                // starts 60 px lower.
                mBind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + getStatusHeight()
                mBind.frame!!.setPadding(0, getStatusHeight(), 0, 0)
            } else {
                mBind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        mBind.frame!!.findViewById<View>(R.id.li_back).visibility = View.VISIBLE
        mBind.frame!!.findViewById<View>(R.id.li_back).setOnClickListener(this)
        (mBind.frame!!.findViewById<View>(R.id.title_bar_title) as TextView).text = "设置"
        // Only adds padding here, because onResume runs right after and handles both cases.
        if (isNavigationBarShow()) {
            mBind.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
        }
        mBind.reAlarm.setOnClickListener(this)
        mBind.reFeedback.setOnClickListener(this)
        mBind.reHelp.setOnClickListener(this)
        mBind.tvLoginOut.setOnClickListener(this)
        mBind.tvGomark.setOnClickListener(this)
        mBind.rlZhuomian.setOnClickListener(this)

        mBind.tvVersion.setText("版本（1.0.6）")
        initData()
        // Stores SHOW_TIPS as false every time this screen is created.
        SPUtils.getInstance().put("SHOW_TIPS",false)

    }

    //初始化数据
    fun initData() {
        // The starting state is set before the listener is attached below, so it sends no server
        // request.
        if (Constants.userAutoTopTime) {
            mBind.switchAutoDate.isChecked = true
        } else {
            mBind.switchAutoDate.isChecked = false
        }
        // Defaults to off when nothing has been stored yet.
        var lockIsOpen = SPUtils.getInstance().getBoolean("LOCK_IS_OPEN", false)
        mBind.switchSuoping.isChecked = lockIsOpen
        //自动置顶
        mBind.switchAutoDate.setOnCheckedChangeListener { buttonView, isChecked ->
            if (revertingAutoTop) return@setOnCheckedChangeListener
            val `object` = JSONObject()
            if (isChecked) {
                `object`.put("userAutoTopTime", true)
            } else {
                `object`.put("userAutoTopTime", false)
            }
            `object`.put("id", Constants.userId)
            // On success the new value is stored in Constants; on fault the switch is turned back.
            DataSubscribe.requstTwo("setAutoTime", "app", `object`, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    Constants.userAutoTopTime = isChecked
                }

                override fun onFault(errorMsg: String) {
                    Constants.userAutoTopTime = !isChecked
                    // The flag wraps the switch-back call so that the nested listener call returns
                    // early and sends no second request.
                    revertingAutoTop = true
                    buttonView.isChecked = !isChecked
                    revertingAutoTop = false
                }
            }))
        }
        //通知栏和锁屏
        mBind.switchSuoping.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!oneVip) {
                // Turning the switch on without VIP forces it back off. That re-enters this
                // listener with isChecked false, which skips this branch, opens nothing and stores
                // false. Only then does the dialog appear.
                if ((!Constants.isVip) && isChecked) {
                    //验证是否开通了VIP
                    mBind.switchSuoping.isChecked=false
                    // The ad is shown with this activity as its listener, so its results arrive at
                    // rewardError, rewardVideAdComplete and rewardVideAdClose.
                    LockRemindDialog(this,object : LockRemindDialog.DialogAdInterfaces{
                        override fun showAd() {
                            RewardAdManager().ShowSplashAd(this@SettingActivitiy,this@SettingActivitiy,
                                    "YOUR_REWARD_AD_ID")
                        }
                    }).show()
                } else {
                    // For VIP users, turning the switch on opens the lock-screen settings, and
                    // turning it off only stores the new state.
                    if (isChecked) {
                        startActivity(Intent(this@SettingActivitiy,LockScreenSeetingActivity::class.java))
                    }
                }
            }
            // Stores the switch's current state rather than isChecked, so a forced-off switch is
            // recorded as false.
            SPUtils.getInstance().put("LOCK_IS_OPEN", mBind.switchSuoping.isChecked)
        }
        //通知栏和锁屏点击
        mBind.rlSuoping.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Tapping the row only opens the settings while the switch is on; it never changes
                // the switch.
                if (mBind.switchSuoping.isChecked){
                    startActivity(Intent(this@SettingActivitiy,LockScreenSeetingActivity::class.java))
                }
            }
        })
    }

    /**
     * 看广告错误
     */
    override fun rewardError(errormsg: String?) {
        // Adding "" turns a null message into the text "null", so the toast always gets a string.
        ToastUtils.shortToast(this, errormsg+"")
    }

    /**
     * 看广告成功
     */
    override fun rewardVideAdComplete(rewardItem: String?) {
        // oneVip is set before the switch is turned on, so the listener call this triggers skips
        // the dialog and the redirect; the flag is also stored here. From then on the listener
        // only stores changes in this screen.
        oneVip = true
        mBind.switchSuoping.isChecked=true
        SPUtils.getInstance().put("LOCK_IS_OPEN", true)
    }

    /**
     * 看广告关闭
     */
    override fun rewardVideAdClose() {
        // Opens the settings only if an ad was completed and the switch is still on. oneVip never
        // resets while this activity lives, so any later close of an ad also redirects.
        if (oneVip){
            if (mBind.switchSuoping.isChecked){
                startActivity(Intent(this@SettingActivitiy,LockScreenSeetingActivity::class.java))
            }
        }
    }

}
