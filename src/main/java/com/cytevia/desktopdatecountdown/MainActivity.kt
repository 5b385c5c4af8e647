/*
 * Inflates the main layout through data binding, binds a new TestVO as the name variable,
 * registers with the default EventBus, attaches a left sliding menu and sends a hotProduct request
 * through DataSubscribe with a listener wrapped in OnSuccessAndFaultSub. Registration in onCreate
 * is paired with unregistration in onDestroy, so getString receives String events only while the
 * activity is alive.
 */
package com.cytevia.desktopdatecountdown

import android.databinding.DataBindingUtil
import android.os.Bundle

import com.google.gson.Gson
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import com.cytevia.desktopdatecountdown.beans.TestVO
import com.cytevia.desktopdatecountdown.databinding.ActivityMainBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.presenter.BaseActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {

    lateinit var mBind: ActivityMainBinding
    lateinit var localSlidingMenu: SlidingMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mBind is lateinit, so it has to be assigned here before setName reads it.
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_main)
        var vo: TestVO = TestVO()
        mBind.setName(vo)
        // EventBus expects the registered object to have at least one @Subscribe method, and
        // getString is that method.
        EventBus.getDefault().register(this)
        initSlidingMenu()

        DataSubscribe.requstThree("hotProduct","intf","product",null,
                OnSuccessAndFaultSub(object : OnSuccessAndFaultListener{
                    override fun onSuccess(resultString: String) {

                    }

                    override fun onFault(errorMsg: String) {
                    }

                }))

    }

    /**
     * Stores the new menu in localSlidingMenu and also returns that same instance.
     */
    fun initSlidingMenu(): SlidingMenu {
        localSlidingMenu = SlidingMenu(this)
        localSlidingMenu.setMode(SlidingMenu.LEFT)
        // 设置触摸屏幕的模式
        localSlidingMenu.setTouchModeAbove(0)
        // The shadow width and the behind offset use the same dimension resource.
        localSlidingMenu.setShadowWidthRes(R.dimen.common_dp40)
        // 设置滑动菜单视图的偏移量
        localSlidingMenu.setBehindOffsetRes(R.dimen.common_dp40)
        //滑动菜单渐变成动画
        localSlidingMenu.setFadeDegree(0.35f)
        //把滑动菜单附加到当前Activity
        localSlidingMenu.attachToActivity(this, 0)
        //为侧滑菜单设置布局
        localSlidingMenu.setMenu(R.layout.slide_menu_content)
        //设置打开与关闭监听
        localSlidingMenu.setOnOpenedListener(SlidingMenu.OnOpenedListener {

        })

        localSlidingMenu.setOnClosedListener(SlidingMenu.OnClosedListener {

        })

        return localSlidingMenu
    }

    /**
     * Runs on the main thread for any String posted to the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getString(string: String){

    }

    override fun onDestroy() {
        super.onDestroy()
        // This is the counterpart to the register call in onCreate.
        EventBus.getDefault().unregister(this)
        val  gson = Gson()


    }

}
