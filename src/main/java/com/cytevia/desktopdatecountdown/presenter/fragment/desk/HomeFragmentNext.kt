/*
 * Shows the signed-in user's countdown reminders in a swipeable list, loading them from the
 * "getMainInfo" request or from a cached response. Swipe menus pin, unpin or delete a row; each
 * server change is followed by a fresh "getMainInfo" request. EventBus events for login, type
 * change and added reminders also trigger reloads. The state shared across these paths is list,
 * intType, Constants.userId and Constants.appRemindId, with getList rebuilding list from each
 * response. onLazyLoad must run before any request callback arrives, because the callbacks use
 * mBinding and the adapter it creates.
 */
package com.cytevia.desktopdatecountdown.presenter.fragment.desk

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.Utils.SPUtils
import com.cytevia.desktopdatecountdown.activity.VipActivity
import com.cytevia.desktopdatecountdown.adapter.HomeDateAdapter
import com.cytevia.desktopdatecountdown.beans.UpdateType
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.beans.respone.service.GetMainInfoVO
import com.cytevia.desktopdatecountdown.beans.respone.service.LoginSuccessVO
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.FragmentHomeNextBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.LoginInfoUtils
import com.cytevia.desktopdatecountdown.library.utils.ToastUtils
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.library.view.refresh.OnRefreshListener
import com.cytevia.desktopdatecountdown.presenter.desk.EditDateDetailsActivity
import com.cytevia.desktopdatecountdown.presenter.desk.HelpActivity
import com.cytevia.desktopdatecountdown.presenter.desk.WebviewActivity
import com.cytevia.desktopdatecountdown.presenter.fragment.BaseFragment
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class HomeFragmentNext : BaseFragment(), View.OnClickListener, OnRefreshListener {
    /**
     * Pull-to-refresh handler. With no user (userId 0) it sends an empty JSON object. Otherwise it
     * sends the id, plus the type filter as a string when one is set. For example, userId 42 and
     * intType 3 send {"id":42,"type":"3"}.
     */
    override fun onRefresh() {
        val object1 = JSONObject()
        object1.put("id", Constants.userId)
        if (Constants.userId == 0L) {
            getMainInfoRequest(JSONObject())
        } else {
            val object1 = JSONObject()
            object1.put("id", Constants.userId)
            if (intType != 0) {
                object1.put("type", "" + intType)
            }
            getMainInfoRequest(object1)
        }
    }

    /**
     * Dispatches header taps by view id. The two web entries differ only in the WEBTYPE extra that
     * WebviewActivity receives, and the slide button only posts the string event "Open" for
     * another EventBus subscriber.
     */
    override fun onClick(v: View) {
        when (v.id) {
            //首页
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

            R.id.img_slide -> {
                EventBus.getDefault().post("Open")
            }

            R.id.img_vip -> {
                // VIP needs both a nonzero user id and a non-empty WeChat id. Otherwise it shows
                // the login toast and posts "Login" instead of opening VipActivity.
                if (Constants.userId == 0L || TextUtils.isEmpty(Constants.userWxId)) {
                    if (context != null) {
                        ToastUtils.shortToast(context!!, "请先登录")
                    }
                    EventBus.getDefault().post("Login")
                } else {
                    startActivity(Intent(context, VipActivity::class.java))
                }
            }

            R.id.img_help -> {
                startActivity(Intent(context, HelpActivity::class.java))
            }
        }
    }

    /**
     * Assigned in onCreateView. Reading it earlier, including from a network callback, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentHomeNextBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_next, container, false)
        return mBinding.root
    }

    /**
     * Preference file named "USERINFO" plus the user id. getList reopens it so it follows the
     * current Constants.userId.
     */
    var sharedPreferences: SharedPreferences? = null
    /**
     * Current reminder type filter, where 0 means no filter and no "type" key is sent. Only
     * updateType changes it.
     */
    var intType = 0
    /**
     * Backing list handed to HomeDateAdapter. When a reminder is pinned it sits at index 0, so
     * adapter positions index this list directly.
     */
    var list = ArrayList<AppRemind>()
    var adapter: HomeDateAdapter? = null
    /**
     * Registers this fragment on EventBus. onDestroy unregisters it, and EventBus rejects a second
     * register of the same subscriber, so this must run once per instance.
     */
    override fun onLazyLoad() {
        EventBus.getDefault().register(this)

        // Uses the measured status bar height when Utils.stateBar is known (nonzero) and the
        // common_dp20 dimension otherwise.
        statusHeight = if (Utils.stateBar == 0) {
            resources.getDimensionPixelOffset(R.dimen.common_dp20)
        } else {
            Utils.stateBar
        }

        mBinding.frame?.let {
            // From API 19 the header grows by the status bar height and pads its top by the same
            // amount so its content sits below the bar. For example, a 100px base with a 60px bar
            // gives 160px with 60px top padding.
            if (Build.VERSION.SDK_INT >= 19) {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                mBinding.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }

        mBinding.imgHomePhone.setOnClickListener(this)
        mBinding.imgHomeWx.setOnClickListener(this)
        mBinding.imgSlide.setOnClickListener(this)
        mBinding.imgVip.setOnClickListener(this)
        mBinding.imgHelp.setOnClickListener(this)

        // The creator builds the per-row pin and delete menus, and the listener acts on the side
        // that was tapped.
        mBinding.swipeTarget.setSwipeMenuCreator(swipeMenuCreator)
        mBinding.swipeTarget.setOnItemMenuClickListener(mMenuItemClickListener)
        mBinding.swipeToLoadLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is used, and the spinner starts off until onRefresh runs.
        mBinding.swipeToLoadLayout.setLoadMoreEnabled(false)
        mBinding.swipeToLoadLayout.setRefreshing(false)
        adapter = HomeDateAdapter(list)
        mBinding.swipeTarget.layoutManager = LinearLayoutManager(context)
        (mBinding.swipeTarget.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Removing the animator makes the full notifyDataSetChanged in getList redraw rows without
        // change animations.
        mBinding.swipeTarget.itemAnimator = null
        // Must come before the adapter is attached on the next line, since RecyclerView refuses
        // stable-id changes once an adapter has observers.
        adapter!!.setHasStableIds(true)
        mBinding.swipeTarget.adapter = adapter
        // Taps by a signed-out user only post "PleaseLogin". Otherwise the tapped AppRemind,
        // including a pinned one at row 0, is passed as the "remind" extra to the edit screen.
        adapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (Constants.userId == 0L) {
                    val eventBus = EventBus.getDefault()
                    eventBus.post("PleaseLogin")
                } else {
                    val intent = Intent(context, EditDateDetailsActivity::class.java)
                    intent.putExtra("remind", list[position])
                    if (context != null) {
                        context!!.startActivity(intent)
                    }
                }
            }
        }
        sharedPreferences = activity!!.getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
        // A cached login string restores the session through LoginInfoUtils. A cached "USEREVENT"
        // response then rebuilds the list without a network call. When login is cached but no
        // events are, no request is made here and the list stays empty until a refresh or an
        // event.
        if (sharedPreferences!!.getString("USERINFO" + Constants.userId, "") != "") {
            val resultString = sharedPreferences!!.getString("USERINFO" + Constants.userId, "");
            LoginInfoUtils.loginSuccess(resultString, context, activity!!.getSharedPreferences("USERID", Context.MODE_PRIVATE))

            if (sharedPreferences!!.getString("USEREVENT" + Constants.userId, null) != null) {
                val eventStr = sharedPreferences!!.getString("USEREVENT" + Constants.userId, null)
                getList(eventStr!!)
            }
        } else {
            // With no cached login, it fetches with an empty JSON object, the same request
            // onRefresh sends for user id 0.
            getMainInfoRequest(JSONObject())
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Reloads after a LoginSuccessVO event using the id carried by the event rather than
     * Constants.userId, keeping the current type filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMainInfo(login: LoginSuccessVO) {
        val jsonObject = JSONObject()
        jsonObject.put("id", login.id)
        if (intType != 0) jsonObject.put("type", "" + intType)
        getMainInfoRequest(jsonObject)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateType(updateType: UpdateType) {
        val object1 = JSONObject()
        object1.put("id", Constants.userId)
        // Type 7 sends an empty JSON object, without the id, and leaves intType unchanged. Any
        // other new type is stored and sent; repeating the current type sends nothing. For
        // example, with intType 2, type 5 stores 5 and sends {"id":u,"type":"5"}, and a second 5
        // does nothing.
        if (updateType.type == 7) {
            getMainInfoRequest(JSONObject())
        } else if (intType != updateType.type) {
            intType = updateType.type
            if (intType != 0) {
                object1.put("type", "" + intType)
            }
            getMainInfoRequest(object1)
        }
    }

    /**
     * Every list reload goes through here. Both outcomes stop the refresh spinner, and a failure
     * leaves list and the cache untouched.
     */
    fun getMainInfoRequest(json: JSONObject) {
        DataSubscribe.requstTwo("getMainInfo", "app", json, OnSuccessAndFaultSub(
                object :
                OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        mBinding.swipeToLoadLayout.isRefreshing = false
                        // getList dereferences activity with !!, so a response arriving after the
                        // fragment detached is dropped.
                        if (activity != null) getList(resultString)
                    }

                    override fun onFault(errorMsg: String) {
                        mBinding.swipeToLoadLayout.isRefreshing = false//刷新完成后关闭刷新状态
                    }
                }
        ))

    }


    /**
     * True only for row 0, and only when appRemindId is nonzero and equals the first row's id. For
     * example, with appRemindId 15 and list[0].id 15, position 0 is pinned and position 1 is not.
     * An appRemindId of 0 pins nothing.
     */
    private fun isPinned(position: Int): Boolean =
            position == 0 && list.size > 0 && Constants.appRemindId != null && Constants.appRemindId != 0L && list[0].id == Constants.appRemindId

    /**
     * Index 0 holds the pinned item when getList found one. Every other row gets a pin action
     * and a delete action. The pinned row never gets delete, and gets an unpin action instead,
     * since its id equals Constants.appRemindId.
     */
    private val swipeMenuCreator = SwipeMenuCreator { swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int ->
        val width = resources.getDimensionPixelSize(R.dimen.common_dp70)
        // Every menu item shares the common_dp70 width and matches the row height. For the pinned
        // row the else branch repeats the checks isPinned already made, so the unpin item is
        // always added there.
        if (!isPinned(position)) {
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            val addItem = SwipeMenuItem(context)
                    .setBackground(R.drawable.selector_green)
                    .setText("置顶")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeLeftMenu.addMenuItem(addItem)
        } else {
            if (list.size > 0) {
                val appRemind = list[position]
                if (Constants.appRemindId != null) {
                    if (appRemind.id == Constants.appRemindId) {
                        val deleteItem = SwipeMenuItem(context)
                                .setBackground(R.drawable.selector_green)
                                .setText("取消置顶")
                                .setTextColor(Color.WHITE)
                                .setWidth(width)
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        swipeLeftMenu.addMenuItem(deleteItem)
                    }
                }
            }
        }
        // Each side holds at most one item, so the click listener tells delete from pin by
        // direction alone.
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
    /**
     * Closes the menu before acting. adapterPosition indexes list directly, which holds because
     * the pinned row is stored at index 0 of the same list.
     */
    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
        menuBridge.closeMenu()
        val direction = menuBridge.direction // 左侧还是右侧菜单。
        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            val jsonObject1 = JSONObject()
            jsonObject1.put("id", Constants.userId)
            jsonObject1.put("itemId", list[adapterPosition].id)
            // Deletes by itemId for the current user. On success it reloads with the current
            // filter and posts "History" so other subscribers can refresh. On failure it toasts
            // the server message only while attached.
            DataSubscribe.requstTwo("deleteThings", "app", jsonObject1, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    val jsonObject = JSONObject()
                    jsonObject.put("id", Constants.userId)
                    if (intType != 0) jsonObject.put("type", "" + intType)
                    getMainInfoRequest(jsonObject)
                    EventBus.getDefault().post("History")
                }

                override fun onFault(errorMsg: String) {
                    context?.let { ToastUtils.shortToast(it, errorMsg) }
                }
            }))

        } else if (direction == SwipeRecyclerView.LEFT_DIRECTION) {
            val jsonObject1 = JSONObject()
            jsonObject1.put("id", Constants.userId)
            // Pins every row except the pinned item with isTop "1". The pinned item at row 0
            // sends isTop "0".
            when {
                // Pinning sends remindId and isTop "1". Unpinning sends only the user id and isTop
                // "0", with no remindId. For example, with appRemindId 15, swiping row 3 with id
                // 22 sends {"id":u,"remindId":22,"isTop":"1"}, and swiping row 0 sends
                // {"id":u,"isTop":"0"}.
                !isPinned(adapterPosition) -> {
                    jsonObject1.put("remindId", list[adapterPosition].id)
                    jsonObject1.put("isTop", "1")
                }
                list.size > 0 -> {
                    val id1 = list[adapterPosition].id
                    if (Constants.appRemindId != null) {
                        if (id1 == Constants.appRemindId) {
                            jsonObject1.put("isTop", "0")
                        }
                    }
                }
            }

            // The list is not reordered locally. The reload returns the new pinned item in
            // base.appRemind, and getList moves it to index 0.
            DataSubscribe.requstTwo("setTop", "app", jsonObject1, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    val jsonObject = JSONObject()
                    jsonObject.put("id", Constants.userId)
                    if (intType != 0) jsonObject.put("type", "" + intType)
                    getMainInfoRequest(jsonObject)
                }

                override fun onFault(errorMsg: String) {
                    context?.let { ToastUtils.shortToast(it, errorMsg) }
                }
            }))
        }
    }

    /**
     * Any AppRemind posted on the bus triggers a full reload with the current filter instead of
     * inserting the posted item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addRemind(appRemind: AppRemind) {
        val jsonObject = JSONObject()
        jsonObject.put("id", Constants.userId)
        if (intType != 0) jsonObject.put("type", "" + intType)
        getMainInfoRequest(jsonObject)
    }

    /**
     * Parses a getMainInfo response, whether fresh or cached. It expects JSON with a "data"
     * object: the "base" part goes to LoginInfoUtils.changeData and the whole of "data" maps to
     * GetMainInfoVO through Gson.
     */
    fun getList(resultString: String) {
        val gson = Gson()
        val jsonObject = JSONObject(resultString)
        val data = jsonObject.optString("data")
        val base = jsonObject.optJSONObject("data").optString("base")
        LoginInfoUtils.changeData(base, context, activity!!.getSharedPreferences("USERID", Context.MODE_PRIVATE))
        // Reopened after changeData so the cache key below uses the current Constants.userId.
        sharedPreferences = activity!!.getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
        val getMainInfo = gson.fromJson(data, GetMainInfoVO::class.java)
        if (getMainInfo != null) {
            // Stores the full response synchronously so onLazyLoad can rebuild the list offline
            // next time.
            sharedPreferences!!.edit().putString("USEREVENT" + Constants.userId, resultString).commit()
            // Cleared before rebuilding so repeated responses do not duplicate rows. For example,
            // a base.appRemind with id 15 and a list of ids 22 and 30 gives rows 15, 22, 30 and
            // appRemindId 15.
            list.clear()
            if (getMainInfo.base != null) {
                if (getMainInfo.base.appRemind != null) {
                    if (getMainInfo.base.appRemind.id != 0L) {
                        Constants.appRemindId = getMainInfo.base.appRemind.id
                        list.add(getMainInfo.base.appRemind)
                    } else {
                        // A missing base, missing appRemind or id 0 all reset appRemindId to 0,
                        // which makes isPinned false for every row.
                        Constants.appRemindId = 0L
                    }
                } else {
                    Constants.appRemindId = 0L
                }
            } else {
                Constants.appRemindId = 0L
            }
            Log.e("asd", "getList: " + getMainInfo.list?.size + ":")
            if (getMainInfo.list != null) {
                if (getMainInfo.list.size > 0) {
                    Log.e("asd", "1getList: " + getMainInfo.list[0].remindTitle)
                    list.addAll(getMainInfo.list)
                }
                // Saves the first unpinned reminder as JSON under HOME_TOP_DAY. An empty list
                // leaves the previously saved value in place.
                if (getMainInfo.list.size > 0) {
                    SPUtils.getInstance().put("HOME_TOP_DAY", gson.toJson(getMainInfo.list[0]))
                }
            }
            // A full refresh is needed because both the pinned row and the order of every row may
            // have changed.
            adapter!!.notifyDataSetChanged()
        }
    }
}
