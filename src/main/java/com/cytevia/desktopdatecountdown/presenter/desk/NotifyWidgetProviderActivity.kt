/*
 * Shows a list of reminders in a centred card. The list is filled first from a cached server
 * response and then refreshed by the "getMainInfo" request. onCreate finishes other tracked
 * activities, builds the binding and adapter, and then restores login values into the global
 * Constants from a cached JSON string in SharedPreferences. Every successful response goes through
 * getList(String). That method caches the raw text under "USEREVENT" plus the user id, rebuilds
 * the list and pushes it to the adapter. The adapter must be created before any response is
 * handled, because it is dereferenced with !!.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import android.content.Context
import android.content.SharedPreferences
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.util.Log
import android.widget.RelativeLayout

import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.adapter.recycle.RecyclerNotifyWidgetAdapter
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.beans.respone.service.GetMainInfoVO
import com.cytevia.desktopdatecountdown.beans.respone.service.LoginSuccessVO
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.WidgetProviderNotifyBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.AppManager
import com.cytevia.desktopdatecountdown.library.utils.LoginInfoUtils
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.presenter.BaseActivity

import java.util.ArrayList

import org.json.JSONObject

class NotifyWidgetProviderActivity : BaseActivity() {
    var adapter: RecyclerNotifyWidgetAdapter? = null
    lateinit var mBinding: WidgetProviderNotifyBinding
    var sharedPreferences: SharedPreferences? = null
    private var list = ArrayList<AppRemind>()


    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("asd", "onCreate: 1234")
        // The range end is read once, so the loop runs as many times as activities were counted
        // beforehand. Each pass finishes the current activity only while isExitActivity for this
        // class returns false.
        if (AppManager.getAppManager().sumActivity() > 0) {
            for (index in 0 until AppManager.getAppManager().sumActivity()) {
                if (!AppManager.getAppManager().isExitActivity(NotifyWidgetProviderActivity::class.java)) {
                    AppManager.getAppManager().finishActivity(AppManager.getAppManager().currentActivity())
                }
            }
        }
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.widget_provider_notify)
        // The width is the screen width minus 60dp, and the height keeps a 435:274 ratio,
        // truncated by integer division. For example, 548 px gives (548 * 435) / 274 = 870 px.
        mBinding.re.layoutParams = RelativeLayout.LayoutParams(Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp60), (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp60)) * 435 / 274).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        adapter = RecyclerNotifyWidgetAdapter(list, this)
        // appId falls back to 0 when the extra is missing.
        adapter!!.setAppIdDs(intent.getIntExtra("appId", 0), intent.getStringExtra("WIDGET_TYPE"))
        mBinding.swipeTarget.layoutManager = LinearLayoutManager(mBinding.swipeTarget.context)
        mBinding.swipeTarget.adapter = adapter
        mBinding.swipeToLoadLayout.setRefreshEnabled(false)
        mBinding.swipeToLoadLayout.setLoadMoreEnabled(false)
        mBinding.liBack.setOnClickListener {
            finish()
        }
        // The file and the key are both "USERINFO" plus whatever Constants.userId holds at this
        // point.
        sharedPreferences = getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
        // A missing or empty cached login means there is no known id, so the request is sent with
        // an empty JSON body.
        if (sharedPreferences!!.getString("USERINFO" + Constants.userId, "") == "") {
            getMainInfoRequest(JSONObject())
        } else {
            val loginSuccessVo = sharedPreferences!!.getString("USERINFO" + Constants.userId, "")
            if (!StringUtils.isEmpty(loginSuccessVo)) {
                val userInfoBean = Gson().fromJson(loginSuccessVo, LoginSuccessVO::class.java)
                if (userInfoBean != null) {
                    sharedPreferences!!.edit().putString("USERINFO" + Constants.userId, loginSuccessVo).commit()
                    // From here on, the USEREVENT key and the request id use the id restored from
                    // the cache.
                    Constants.userId = userInfoBean.id
                    Constants.token = userInfoBean.userToken
                    Constants.userNotifyTime = userInfoBean.userNotifyTime
                    Constants.userNotifyWx = userInfoBean.isUserNotifyWx
                    Constants.userAutoTopTime = userInfoBean.isUserAutoTopTime
                    // A cached response is rendered immediately, and the network request below
                    // then replaces it.
                    if (sharedPreferences!!.getString("USEREVENT" + Constants.userId, null) != null) {
                        //本地读取
                        getList(sharedPreferences!!.getString("USEREVENT" + Constants.userId, null)!!)
                    }
                    getMainInfoRequest(JSONObject().apply { this.put("id", Constants.userId) })
                } else {
                    getMainInfoRequest(JSONObject())
                }
            } else {
                getMainInfoRequest(JSONObject())
            }
        }
    }

    fun getList(): ArrayList<AppRemind> {
        return list
    }

    fun setList(list: ArrayList<AppRemind>) {
        this.list = list
    }

    fun getMainInfoRequest(json: JSONObject) {
        // onFault does nothing, so a failed request leaves whatever list is already shown.
        DataSubscribe.requstTwo("getMainInfo", "app", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                getList(resultString)
            }

            override fun onFault(errorMsg: String) {
            }


        }))
    }

    /**
     * Parses a full response, whether from the network or the cache. The "base" object inside
     * "data" is handed to LoginInfoUtils along with the "USERID" preferences.
     */
    fun getList(resultString: String) {
        val gson = Gson()
        val json = JSONObject(resultString)
        val resultMsg = json.optString("data")
        LoginInfoUtils.changeData(json.optJSONObject("data").optString("base"), this, getSharedPreferences("USERID", Context.MODE_PRIVATE))
        // The preferences are reopened with the current Constants.userId, so the cache write goes
        // to that id's file.
        this.sharedPreferences = getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
        val mainInfoBean = gson.fromJson(resultMsg, GetMainInfoVO::class.java)
        if (mainInfoBean != null) {
            sharedPreferences!!.edit().putString("USEREVENT" + Constants.userId, resultString).commit()
            // This is the same list instance the adapter was built with, so it is cleared and
            // refilled rather than replaced. A base reminder whose id is 0 is left out.
            list.clear()
            mainInfoBean.base?.appRemind?.let {
                if (it.id != 0L)
                    list.add(it)
            }
            if (mainInfoBean.list != null && mainInfoBean.list.size > 0) {
                list.addAll(mainInfoBean.list)
            }
            adapter!!.setData(list)
        }
    }
}
