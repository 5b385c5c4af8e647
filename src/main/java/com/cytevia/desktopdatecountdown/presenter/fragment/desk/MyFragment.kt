/*
 * Shows the user's profile and a swipe-to-delete list of reminder history, switching between a
 * logged-out and a logged-in layout. onLazyLoad registers with EventBus, sets up the title bar and
 * list, and replays any stored login string through LoginInfoUtils. A LoginSuccessVO event then
 * shows the logged-in layout, binds a push alias and calls getHistory. A successful delete posts
 * the string "History", which addRemind turns into another getHistory, so rows are reloaded from
 * the server rather than removed locally. An UpdateType of type 7 clears the list and restores the
 * logged-out layout.
 */
package com.cytevia.desktopdatecountdown.presenter.fragment.desk

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.adapter.recycle.RecyclerMyAdapter
import com.cytevia.desktopdatecountdown.application.MainApplication
import com.cytevia.desktopdatecountdown.beans.UpdateType
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.beans.respone.service.GetMainInfoVO
import com.cytevia.desktopdatecountdown.beans.respone.service.LoginSuccessVO
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.FragmentMyBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.LoginInfoUtils
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.library.utils.ToastUtils
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.presenter.desk.SettingActivitiy
import com.cytevia.desktopdatecountdown.presenter.fragment.BaseFragment
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MyFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView. Every other method reads it, so none may run before the view is
     * created.
     */
    lateinit var mBinding: FragmentMyBinding

    var adapter: RecyclerMyAdapter? = null

    var sharedPreferences: SharedPreferences? = null
    /**
     * The same instance is handed to the adapter and to setData; getHistory clears and refills it
     * in place.
     */
    var myList: ArrayList<AppRemind> = ArrayList()


    /**
     * Gives each row a single right-side delete item, 70dp-resource wide and as tall as the row;
     * nothing is added to the left menu.
     */
    private val swipeMenuCreator = SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, position ->
        val width = resources.getDimensionPixelSize(R.dimen.common_dp70)


        // 各种文字和图标属性设置。
        val deleteItem = SwipeMenuItem(context)

                .setBackground(R.drawable.selector_red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        swipeRightMenu.addMenuItem(deleteItem) // 添加一个按钮到右侧侧菜单。
    }


    /**
     * Only right-menu clicks act, sending deleteThings with the user id, the row's item id from
     * myList and delType 2. The row stays visible until the reload triggered by the success
     * callback.
     */
    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        val direction = menuBridge.direction // 左侧还是右侧菜单。
        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。


        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            val jsonObject = JSONObject()
            jsonObject.put("id", Constants.userId)
            jsonObject.put("itemId", myList.get(adapterPosition).id)
            jsonObject.put("delType", 2)
            DataSubscribe.requstTwo("deleteThings", "app", jsonObject, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    // Any String subscriber receives this; addRemind in this fragment reacts by
                    // calling getHistory.
                    EventBus.getDefault().post("History")
                }

                override fun onFault(errorMsg: String) {

                }
            }))
        }
    }

    override fun onClick(v: View?) {
        // The non-null assertion throws if the listener is ever invoked with a null view.
        when (v!!.id) {
            R.id.image_bar_right -> {
                context!!.startActivity(Intent(context, SettingActivitiy::class.java))
            }
            R.id.re_login -> {
                // The "Login" event is posted only while the agreement checkbox is ticked;
                // otherwise a toast asks the user to tick it first.
                if (mBinding.checkbox.isChecked) {
                    EventBus.getDefault().post("Login")
                } else {
                    ToastUtils.longToast(context!!, "请先勾选用户协议与隐私政策")
                }
            }

        }
    }

    override fun onLazyLoad() {
        EventBus.getDefault().register(this)
        // Falls back to the common_dp20 dimension when Utils.stateBar is still 0.
        setStatusHeight(if (Utils.stateBar == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.stateBar)
        if (mBinding.frame != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                // The bar grows by the status height and top padding pushes its content below the
                // status bar; with a 100px base and a 60px status bar, height is 160px and padding
                // 60px.
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + getStatusHeight()
                mBinding.frame!!.setPadding(0, getStatusHeight(), 0, 0)
            } else {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        mBinding.frame!!.findViewById<ImageView>(R.id.image_bar_right).setOnClickListener(this)
        mBinding.frame!!.findViewById<TextView>(R.id.title_bar_title).text = ""

        mBinding.frame!!.findViewById<View>(R.id.li_back).visibility = View.GONE
        mBinding.frame!!.findViewById<ImageView>(R.id.title_bar_return).setImageResource(R.mipmap.ic_back)
        mBinding.reLogin.setOnClickListener(this)

        mBinding.swipeTarget.setSwipeMenuCreator(swipeMenuCreator)
        mBinding.swipeTarget.setOnItemMenuClickListener(mMenuItemClickListener)
        adapter = RecyclerMyAdapter(myList, context!!)
        mBinding.swipeTarget.layoutManager = LinearLayoutManager(context)
        (mBinding.swipeTarget.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // With no item animator, setData redraws rows without any animation.
        mBinding.swipeTarget.itemAnimator = null
        // Must come before the adapter is attached, because RecyclerView throws if stable ids are
        // changed once the adapter has observers.
        adapter!!.setHasStableIds(true)
        mBinding.swipeTarget.adapter = adapter

        // Preferences file and key are both "USERINFO" plus the user id. An empty string means
        // nothing is stored, so loginSuccess is skipped.
        sharedPreferences = activity!!.getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
        if (sharedPreferences!!.getString("USERINFO" + Constants.userId, "") != "") {
            LoginInfoUtils.loginSuccess(sharedPreferences!!.getString("USERINFO" + Constants.userId, ""), context, activity!!.getSharedPreferences("USERID", Context.MODE_PRIVATE))
        }

        // Pull-to-refresh and load-more are off; the list changes only through getHistory and
        // loginOut.
        mBinding.swipeToLoadLayout.setRefreshEnabled(false)
        mBinding.swipeToLoadLayout.setLoadMoreEnabled(false)

        // Tapping the label text toggles the checkbox, so the label acts as part of it.
        mBinding.tvCheck.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mBinding.checkbox.isChecked = !mBinding.checkbox.isChecked
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        // Pairs with the registration in onLazyLoad.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * Switches to the logged-in layout: removes the bar background, pads reMy by the status height
     * and shows the settings icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMainInfo(login: LoginSuccessVO) {
        mBinding.liLoginOut.visibility = View.GONE
        mBinding.liLoginIn.visibility = View.VISIBLE

        mBinding.frame!!.background = null
        mBinding.reMy.setPadding(0, getStatusHeight(), 0, 0)

        mBinding.frame!!.findViewById<ImageView>(R.id.image_bar_right).visibility = View.VISIBLE
        mBinding.frame!!.findViewById<ImageView>(R.id.image_bar_right).setImageResource(R.mipmap.ic_bar_top_setting)

        var options = RequestOptions()
        options.circleCrop()
        // circleCrop makes the avatar render as a circle.
        Glide.with(this)
                .load(login.userHead)
                .apply(options)
                .into(mBinding.imgHead)


        // Falls back to userWxName when userName is empty.
        if (StringUtils.isEmpty(login.userName)) {
            mBinding.tvName.text = login.userWxName
        } else {
            mBinding.tvName.text = login.userName
        }

        // Binds userWxId as the push alias; loginOut unbinds using Constants.userWxId.
        PushClient.getInstance(MainApplication.INSTANCE).bindAlias(login.userWxId, object : IPushActionListener {
            override fun onStateChanged(state: Int) {
            }
        })

        getHistory()
    }

    /**
     * Requests getAppRemindHistory for the current user and parses the response's "data" field
     * into GetMainInfoVO. On fault, both the list and the empty view stay as they were.
     */
    fun getHistory() {
        val jsonObject = JSONObject()
        jsonObject.put("id", Constants.userId)
        DataSubscribe.requstTwo("getAppRemindHistory", "app", jsonObject, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                val resultJob = JSONObject(resultString)
                val result = Gson().fromJson<GetMainInfoVO>(resultJob.optString("data"), GetMainInfoVO::class.java)
                // Clearing before the checks means a null result or a null or empty list leaves
                // the display empty. For example, three items hide the empty view, while zero
                // items show it.
                myList.clear()
                if (result != null) {
                    if (result!!.list != null) {
                        if (result!!.list.size > 0) {
                            myList.addAll(result!!.list)
                            mBinding!!.view.visibility = View.GONE
                        } else {
                            mBinding!!.view.visibility = View.VISIBLE
                        }
                    } else {
                        mBinding!!.view.visibility = View.VISIBLE
                    }
                } else {
                    mBinding!!.view.visibility = View.VISIBLE
                }
                // The same myList reference is passed, so the adapter sees the refilled contents.
                adapter!!.setData(myList)
            }

            override fun onFault(errorMsg: String) {
            }

        }))
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a VIP change made elsewhere shows when the user returns
        // here.
        if (Constants.isVip) {
            mBinding.imgVipLogo.visibility = View.VISIBLE
        } else {
            mBinding.imgVipLogo.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addRemind(history: String) {
        // Other string events, including "Login", are ignored here.
        if ("History" == history) {
            getHistory()
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOut(updateType: UpdateType) {
        // Only type 7 is handled; every other type does nothing.
        when (updateType.type) {
            // 退出登录
            7 -> {
                // Clearing and handing the empty list to the adapter removes all rows, and the
                // empty view is shown.
                myList.clear()
                adapter!!.setData(myList)
                mBinding!!.view.visibility = View.VISIBLE

                mBinding.liLoginOut.visibility = View.VISIBLE
                mBinding.liLoginIn.visibility = View.GONE

                // Restores the solid bar colour that getMainInfo removed.
                mBinding.frame!!.setBackgroundColor(Color.parseColor("#6a87fc"))
                mBinding!!.frame!!.findViewById<ImageView>(R.id.image_bar_right).visibility = View.GONE
                PushClient.getInstance(MainApplication.INSTANCE).unBindAlias(Constants.userWxId, object : IPushActionListener {
                    override fun onStateChanged(state: Int) {
                    }
                })

            }


        }

    }
}
