/*
 * Shows the home list of countdown reminders with a title bar, swipe menus to pin, unpin and
 * delete rows, and pull-to-refresh. Rows come from the "getMainInfo" request or, on first load,
 * from a response cached in per-user SharedPreferences. getList parses either source, passes the
 * "base" part to LoginInfoUtils, rebuilds list with any pinned reminder first and hands it to the
 * adapter. Pin, unpin and delete go through "setTop" and "deleteThings" and then reload with the
 * type filter in intType. EventBus events for login, type changes and new reminders also trigger
 * reloads, and the code reads and writes the globals Constants.userId and Constants.appRemindId.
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
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.Utils.SPUtils
import com.cytevia.desktopdatecountdown.activity.VipActivity
import com.cytevia.desktopdatecountdown.adapter.recycle.RecyclerHomeAdapter
import com.cytevia.desktopdatecountdown.beans.UpdateType
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.beans.respone.service.GetMainInfoVO
import com.cytevia.desktopdatecountdown.beans.respone.service.LoginSuccessVO
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.FragmentHomeBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.LoginInfoUtils
import com.cytevia.desktopdatecountdown.library.utils.ToastUtils
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.library.view.refresh.OnRefreshListener
import com.cytevia.desktopdatecountdown.presenter.desk.HelpActivity
import com.cytevia.desktopdatecountdown.presenter.desk.SettingActivitiy
import com.cytevia.desktopdatecountdown.presenter.desk.WebviewActivity
import com.cytevia.desktopdatecountdown.presenter.fragment.BaseFragment
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Serves as the click listener for the title bar buttons and the two home images, and as the
 * refresh listener of swipeToLoadLayout; onLazyLoad wires up both roles.
 */
class HomeFragment : BaseFragment(), View.OnClickListener, OnRefreshListener {
    lateinit var mBinding: FragmentHomeBinding
    var adapter: RecyclerHomeAdapter? = null
    /**
     * Rows backing the adapter, which gets this same instance at construction. getList clears and
     * refills it with the pinned reminder at index 0 when there is one, so menu adapter positions
     * index straight into it.
     */
    var list = ArrayList<AppRemind>()
    /**
     * Current type filter, where 0 means no filter. Only updateType changes it, and reloads add it
     * as the string "type".
     */
    var intType: Int = 0
    var sharedPreferences: SharedPreferences? = null

    /**
     * With user id 0, main info is requested with an empty body. Otherwise the user's list is
     * reloaded with the current filter. Either way the spinner stops in getMainInfoRequest's
     * callbacks.
     */
    override fun onRefresh() {
        var json = JSONObject()
        json.put("id", Constants.userId)
        if (Constants.userId == 0L) {
            getMainInfoRequest(JSONObject())
        } else {
            getFilteredMainInfo(Constants.userId)
        }
    }

    override fun onClick(v: View?) {
        // li_back posts the "Open" string event and image_bar_right opens help. The two home
        // images both open WebviewActivity and differ only in the WEBTYPE extra.
        when (v!!.id) {
            R.id.li_back -> {
                EventBus.getDefault().post("Open")
            }
            R.id.image_bar_right_two -> {
                // Login gate, repeated for the VIP tips image: user id 0 or an empty
                // Constants.userWxId counts as logged out, so a toast shows if attached, "Login"
                // is posted and no screen opens.
                if (Constants.userId == 0L || TextUtils.isEmpty(Constants.userWxId)) {
                    if (context != null) {
                        ToastUtils.shortToast(context!!, "请先登录")
                    }
                    EventBus.getDefault().post("Login")
                    return
                }
                val intent = Intent(context, VipActivity::class.java)
                startActivity(intent)
            }

            R.id.img_home_phone -> {
                val intent = Intent(context, WebviewActivity::class.java)
                intent.putExtra("WEBTYPE", "HOMEPHONE")
                startActivity(intent)
            }
            R.id.img_home_wx -> {
                val intent = Intent(context, WebviewActivity::class.java)
                intent.putExtra("WEBTYPE", "HOMEWX")
                startActivity(intent)
            }
            R.id.image_bar_right -> {
                val intent = Intent(context, HelpActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onLazyLoad() {
        // onDestroy unregisters this; the @Subscribe methods below get events only after this
        // call.
        EventBus.getDefault().register(this)
        // Falls back to the common_dp20 dimension when Utils.getStateBar() reports 0.
        statusHeight = if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar()
        if (mBinding.frame != null) {
            // On API 19 and up the frame grows by statusHeight and gets the same top padding. For
            // example, a 60 px status bar and a 150 px bar height give a 210 px frame with 60 px
            // padding. Older versions use the bar height alone.
            if (Build.VERSION.SDK_INT >= 19) {
                mBinding.frame!!.layoutParams.height = statusHeight +
                        resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
                mBinding.frame!!.setPadding(0, statusHeight, 0, 0)
                mBinding.frame!!.setBackgroundResource(R.mipmap.ic_home_top)

            } else {
                mBinding.frame!!.layoutParams.height =
                        resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
                mBinding.frame!!.setBackgroundResource(R.mipmap.ic_home_top)

            }
        }
        mBinding.frame!!.findViewById<View>(R.id.li_back).visibility = View.VISIBLE
        // Wrap-width, full-height params for the return icon; the common_dp15 left margin is set
        // on them before they are applied below.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val imgLeft = mBinding.frame!!.findViewById<ImageView>(R.id.title_bar_return)
        val imgRight = mBinding.frame!!.findViewById<ImageView>(R.id.image_bar_right)
        imgRight.setImageResource(R.mipmap.ic_help_main)
        imgRight.visibility = View.VISIBLE
        val imgUser = mBinding.frame!!.findViewById<ImageView>(R.id.image_bar_right_two)
        imgUser.setImageResource(R.mipmap.icon_home_vip)
        imgUser.visibility = View.VISIBLE
        mBinding.frame!!.findViewById<View>(R.id.image_bar_right_two).setOnClickListener(this)
        mBinding.frame!!.findViewById<View>(R.id.li_back).setOnClickListener(this)
        mBinding.frame!!.findViewById<View>(R.id.image_bar_right).setOnClickListener(this)
        mBinding.imgHomePhone.setOnClickListener(this)
        mBinding.imgHomeWx.setOnClickListener(this)
        val d = resources.getDimensionPixelOffset(R.dimen.common_dp15)
        layoutParams.leftMargin = d
        imgLeft.layoutParams = layoutParams
        imgLeft.setImageResource(R.mipmap.ic_home_classify_icon)
        val tvTitle = mBinding.frame!!.findViewById<TextView>(R.id.title_bar_title)
        tvTitle.setText("桌面日期倒计时")
        // Swipe menus and their click handler are attached before the adapter is set.
        mBinding.swipeTarget.setSwipeMenuCreator(swipeMenuCreator)
        mBinding.swipeTarget.setOnItemMenuClickListener(mMenuItemClickListener)
        mBinding.swipeToLoadLayout.setOnRefreshListener(this)
        mBinding.swipeToLoadLayout.setLoadMoreEnabled(false)
        mBinding.swipeToLoadLayout.setRefreshing(false)
        adapter = RecyclerHomeAdapter(list, context!!)

        mBinding.swipeTarget.setLayoutManager(LinearLayoutManager(context))
        (mBinding.swipeTarget.getItemAnimator() as DefaultItemAnimator).setSupportsChangeAnimations(false)
        mBinding.swipeTarget.setItemAnimator(null)
        // This must stay before setAdapter, because RecyclerView rejects changing stable ids once
        // the adapter has registered observers.
        adapter!!.setHasStableIds(true)
        mBinding.swipeTarget.setAdapter(adapter)
        // Cache is keyed by user id: for id 42 the file and user key are "USERINFO42" and the
        // event key is "USEREVENT42". getList writes the event entry.
        sharedPreferences = activity!!.getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
        if (sharedPreferences!!.getString("USERINFO" + Constants.userId, "") != "") {
            var json = sharedPreferences!!.getString("USERINFO" + Constants.userId, "")
            // Restores login state from cached user info, and getList renders any cached response
            // directly, so this path makes no list request.
            LoginInfoUtils.loginSuccess(json, context, activity!!.getSharedPreferences("USERID", Context.MODE_PRIVATE))
            if (sharedPreferences!!.getString("USEREVENT" + Constants.userId, null) != null) {
                var userMain = sharedPreferences!!.getString("USEREVENT" + Constants.userId, null)
                getList(userMain)
            }
        } else {
            // No cached user info, so main info is requested with an empty body.
            getMainInfoRequest(JSONObject())
        }
        // Same login gate as the VIP button, but this image opens the settings screen.
        mBinding.imgVipTips.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (Constants.userId == 0L || TextUtils.isEmpty(Constants.userWxId)) {
                    if (context != null) {
                        ToastUtils.shortToast(context!!, "请先登录")
                    }
                    EventBus.getDefault().post("Login")
                    return
                }
                val intent = Intent(context, SettingActivitiy::class.java)
                startActivity(intent)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // SHOW_TIPS defaults to true when absent, so non-VIP users see the tips image until it is
        // set false. Checking on every resume picks up changes made on other screens.
        if (SPUtils.getInstance().getBoolean("SHOW_TIPS", true) && !Constants.isVip) {
            mBinding.imgVipTips.visibility = View.VISIBLE
        } else {
            mBinding.imgVipTips.visibility = View.GONE
        }
    }

    /**
     * Row 0 is pinned only if its id matches a nonzero Constants.appRemindId. For example,
     * appRemindId 5 with list[0].id 5 is pinned, while appRemindId 0 never pins anything.
     */
    private fun isPinned(position: Int): Boolean =
            position == 0 && list.size > 0 && Constants.appRemindId != 0L && list[0].id == Constants.appRemindId

    /**
     * The left menu pins or unpins and the right menu deletes. mMenuItemClickListener picks the
     * request from the side that was clicked.
     */
    private val swipeMenuCreator: SwipeMenuCreator = object : SwipeMenuCreator {
        override fun onCreateMenu(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int) {
            // Every menu item is common_dp70 wide and fills the row height.
            val width = resources.getDimensionPixelSize(R.dimen.common_dp70)
            when {
                isPinned(position) -> {

                    // Row 0 holds the pinned reminder only when getList put it there. That row
                    // gets an "unpin" item. Every other row gets "pin".
                    if (list.size > 0 && list.get(position).id == Constants.appRemindId) {
                        val top = SwipeMenuItem(context)
                                .setBackground(R.drawable.selector_green)
                                .setText("取消置顶")
                                .setTextColor(Color.WHITE)
                                .setWidth(width)
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        swipeLeftMenu.addMenuItem(top)
                    }
                }
                else -> {
                    val top = SwipeMenuItem(context)
                            .setBackground(R.drawable.selector_green)
                            .setText("置顶")
                            .setTextColor(Color.WHITE)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    swipeLeftMenu.addMenuItem(top)
                }
            }
            // The pinned row never gets a delete item; every other row can be deleted.
            if (!isPinned(position)) {
                val deleteItem = SwipeMenuItem(context)
                        .setBackground(R.drawable.selector_red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                swipeRightMenu.addMenuItem(deleteItem)
            }

        }
    }
    /**
     * The menu closes first, then the swipe side decides the request. adapterPosition indexes
     * list, which matches the adapter rows.
     */
    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        val direction = menuBridge.direction
        val swipePosition = menuBridge.position
        // The right menu only holds delete, so this sends the row's id as "itemId". A failure
        // shows the server message only while attached.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            var json = JSONObject()
            json.put("id", Constants.userId)
            json.put("itemId", list.get(adapterPosition).id)
            DataSubscribe.requstTwo("deleteThings", "app",
                    json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(json: String) {
                    getFilteredMainInfo(Constants.userId)
                    // After a delete succeeds, the list is reloaded with the type filter and a
                    // "History" event is posted.
                    EventBus.getDefault().post("History")
                }

                override fun onFault(msg: String) {
                    context?.let { ToastUtils.shortToast(it, msg) }
                }
            }))
        } else if (direction == SwipeRecyclerView.LEFT_DIRECTION) {
            // Both pin and unpin send the user id; the branch below adds the rest.
            val json = JSONObject()
            json.put("id", Constants.userId)
            // Rows other than the pinned one are pinned by sending remindId with isTop "1". The
            // pinned row 0 sends isTop "0" without remindId.
            if (!isPinned(adapterPosition)) {
                json.put("remindId", list.get(adapterPosition).id)
                json.put("isTop", "1")
            } else {
                if (list.size > 0 && list.get(adapterPosition).id == Constants.appRemindId) {
                    json.put("isTop", "0")
                }
            }
            // On success the list reloads with the current filter, which rebuilds row 0 and
            // Constants.appRemindId from the response.
            DataSubscribe.requstTwo("setTop", "app",
                    json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(json: String) {
                    getFilteredMainInfo(Constants.userId)
                }

                override fun onFault(msg: String) {
                    context?.let { ToastUtils.shortToast(it, msg) }
                }
            }))
        }
    }

    /**
     * mBinding is assigned only here, and every other method reads it, so none may run before
     * this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        return mBinding.root

    }

    /**
     * Pairs with the register call in onLazyLoad.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMainInfo(loginSuccessVO: LoginSuccessVO) {
        getFilteredMainInfo(loginSuccessVO.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateType(event: UpdateType) {
        Log.e("asd", "updateType: " + event.type + "::" + intType)
        val json = JSONObject()
        json.put("id", Constants.userId)
        if (event.type == 7) {
            getMainInfoRequest(JSONObject())
        } else {
            if (intType != event.type) {
                intType = event.type
                if (intType != 0) {
                    json.put("type", "" + intType)
                }
                getMainInfoRequest(json)
            }
        }
    }

    /** Reloads the user's list with the current type filter (type 0 means none, so no "type"). */
    private fun getFilteredMainInfo(id: Long) {
        val json = JSONObject()
        json.put("id", id)
        if (intType != 0) {
            json.put("type", "" + intType)
        }
        getMainInfoRequest(json)
    }

    /**
     * Sends "getMainInfo" with the given body. Success and failure both stop the refresh spinner;
     * a failure adds no message.
     */
    fun getMainInfoRequest(json: JSONObject) {
        DataSubscribe.requstTwo("getMainInfo", "app",
                json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(json: String) {
                mBinding.swipeToLoadLayout.setRefreshing(false)
                // A response arriving after the fragment leaves its activity is dropped, since
                // getList needs activity.
                if (activity == null) return
                getList(json)

            }

            override fun onFault(msg: String) {
                mBinding.swipeToLoadLayout.setRefreshing(false)
            }
        }))
    }

    /**
     * Expects an object whose "data" holds "base" and the event list. The same full string arrives
     * from the network and from the "USEREVENT" cache.
     */
    fun getList(json: String) {
        val gson = Gson()
        val obj = JSONObject(json)
        var jsonMain = obj.optString("data")
        Log.e("asd", "getList: " + jsonMain)
        // The "base" part goes to LoginInfoUtils.changeData with the "USERID" preferences before
        // the list is built.
        var base = obj.optJSONObject("data").optString("base")

        LoginInfoUtils.changeData(base, context, activity!!.getSharedPreferences("USERID", Context.MODE_PRIVATE))
        // The preferences file is looked up again from Constants.userId as it stands after
        // changeData, so the cache goes under the id current at this point.
        sharedPreferences = activity!!.getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
        val homeinfo = gson.fromJson(jsonMain, GetMainInfoVO::class.java)

        if (homeinfo != null) {
            // Stores the full response rather than just "data", which is the form onLazyLoad later
            // passes back into getList. commit() writes it before returning.
            sharedPreferences!!.edit().putString("USEREVENT" + Constants.userId, json).commit()

            // Rebuilds rows from scratch. A base.appRemind with a nonzero id goes first and
            // becomes Constants.appRemindId; otherwise the id resets to 0 so no row is pinned. For
            // example, appRemind id 9 plus 3 list items gives 4 rows, with row 0 id 9.
            list.clear()
            if (homeinfo.base != null) {
                if (homeinfo.base.appRemind != null && homeinfo.base.appRemind.id != 0L) {
                    Constants.appRemindId = homeinfo.base.appRemind.id
                    list.add(homeinfo.base.appRemind)
                } else {
                    Constants.appRemindId = 0L
                }
            } else {
                Constants.appRemindId = 0L
            }

            if (homeinfo.list != null) {
                if (homeinfo.list.size > 0) {
                    list.addAll(homeinfo.list)
                }
                if (homeinfo.list.size > 0) {
                    // Saves the first server list item as JSON under "HOME_TOP_DAY", not the
                    // pinned reminder. An empty list leaves the old value in place.
                    SPUtils.getInstance().put("HOME_TOP_DAY", gson.toJson(homeinfo.list.get(0)))
                }
            }
            // Passes the same list instance the adapter was built with.
            adapter!!.setData(list)

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addRemind(appRemind: AppRemind) {
        getFilteredMainInfo(Constants.userId)
    }
}
