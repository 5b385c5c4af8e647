/*
 * Shows a feedback form. onCreate sizes the title bar, then initData fetches the feedback types
 * and addTextType builds one TextView for each type inside liAdd. The first type starts out
 * selected, and its id is stored in feedbackTypeId. Tapping a type stores that view's tag as the
 * id, and changeColor restyles every child. Submitting sends userId, the chosen type id and the
 * text to "addFeedback", then calls AppManager's finishActivity. If the types never load,
 * feedbackTypeId stays 0 and is sent as it is.
 */
package com.cytevia.desktopdatecountdown.presenter.desk

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.beans.respone.service.AppFeedBackTypeList
import com.cytevia.desktopdatecountdown.beans.respone.service.AppFeedbackType
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.ActivityFeedbackBinding
import com.cytevia.desktopdatecountdown.library.net.subscribe.DataSubscribe
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultListener
import com.cytevia.desktopdatecountdown.library.net.utils.OnSuccessAndFaultSub
import com.cytevia.desktopdatecountdown.library.utils.AppManager
import com.cytevia.desktopdatecountdown.library.utils.Utils
import com.cytevia.desktopdatecountdown.presenter.BaseActivity

import org.json.JSONObject

class FeedbackActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other member reads it. onResume and onClick depend on that
     * order.
     */
    lateinit var mBinding: ActivityFeedbackBinding

    /**
     * Starts at 0. It takes the first type's id once the list loads, and each tap on a type
     * replaces it.
     */
    var feedbackTypeId = 0L

    /**
     * The bottom padding is reapplied only while the bar shows. When the bar is hidden, the
     * padding is left as it was.
     */
    override fun onResume() {
        if (isNavigationBarShow) {
            mBinding.liAll.setPadding(
                0,
                0,
                0,
                getNavigationBarHeight(this)
            )
        }
        super.onResume()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Only the commit button is handled here. Other ids, such as li_back, are left to
        // super.onClick.
        if (v.id == R.id.tv_commit) {
            // length() counts characters, so text made only of spaces still passes this check.
            if (mBinding.etContent.length()==0){
                Toast.makeText(this,"请输入内容",Toast.LENGTH_SHORT).show()
                return
            }
            // For type id 7 the body looks like {"userId":…, "feedbackTypeId":7, "content":"…"}.
            val json = JSONObject()
            json.put("userId", Constants.userId)
            json.put("feedbackTypeId", feedbackTypeId)
            json.put("content", mBinding.etContent.text.toString())
            DataSubscribe.requstTwo("addFeedback", "app", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    Toast.makeText(this@FeedbackActivity, "反馈成功", Toast.LENGTH_SHORT).show()
                    AppManager.getAppManager().finishActivity()
                }

                // A failure shows nothing, and the form stays open with its text.
                override fun onFault(errorMsg: String) {

                }
            }))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        // Uses common_dp20 as the status bar height when Utils.stateBar is 0.
        statusHeight = if (Utils.stateBar == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.stateBar

        if (mBinding.frame != null) {
            // From API 19 the bar grows by statusHeight, and the top padding pushes its contents
            // below the status bar. For example, a top height of 120px plus a status height of
            // 60px gives 180px.
            if (Build.VERSION.SDK_INT >= 19) {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                mBinding.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                mBinding.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        mBinding.frame!!.findViewById<View>(R.id.li_back).visibility = View.VISIBLE
        mBinding.frame!!.findViewById<View>(R.id.li_back).setOnClickListener(this)
        mBinding.frame!!.findViewById<TextView>(R.id.title_bar_title).text = "反馈"
        if (isNavigationBarShow) {
            mBinding.liAll.setPadding(
                0,
                0,
                0,
                getNavigationBarHeight(this)
            )
        }
        mBinding.tvCommit.setOnClickListener(this)
        initData()
    }

    /**
     * Holds the view being built in addTextType. After the loop it refers to the last type's view.
     */
    var textView: TextView? = null

    fun initData() {
        DataSubscribe.requstTwo("getFeedbackType", "app", JSONObject(), OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                // Only the "data" field of the response is parsed. Both the object and its list
                // are checked before any views are built.
                val appFeedBackTypeList = Gson().fromJson(JSONObject(resultString).optString("data"), AppFeedBackTypeList::class.java)
                if (appFeedBackTypeList != null && appFeedBackTypeList.list != null) {
                    addTextType(appFeedBackTypeList.list)
                }
            }

            override fun onFault(errorMsg: String) {

            }
        }))
    }

    /**
     * Views are appended to liAdd in list order. Calling this method again adds a second set
     * alongside the first.
     */
    fun addTextType(appFeedBackTypeList: List<AppFeedbackType>) {
        var i = 0
        if (appFeedBackTypeList.isNotEmpty()) {
            for (item in appFeedBackTypeList) {
                textView = TextView(this)
                textView!!.text = item.content
                textView!!.tag = item.id
                // i counts the views already built, so only the first item is preselected. For
                // types [A(id 5), B(id 7)], A is highlighted and feedbackTypeId becomes 5.
                if (i == 0) {
                    feedbackTypeId = item.id
                    textView!!.setTextColor(resources.getColor(R.color.commont_fff))
                    textView!!.setBackgroundResource(R.drawable.shape_bg_fdc05f)
                } else {
                    textView!!.setTextColor(resources.getColor(R.color.common_989898))
                    textView!!.setBackgroundResource(R.drawable.shape_bg_9a9b9d)
                }
                textView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                textView!!.setPadding(
                        resources.getDimensionPixelOffset(
                            R.dimen.common_dp5
                        ), resources.getDimensionPixelOffset(R.dimen.common_dp5), resources.getDimensionPixelOffset(
                            R.dimen.common_dp5
                        ), resources.getDimensionPixelOffset(R.dimen.common_dp5)
                )
                i++
                textView!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The tag holds item.id as a Long. That is the same value changeColor
                        // compares against.
                        feedbackTypeId = v.tag as Long
                        changeColor(feedbackTypeId)
                    }
                })
                mBinding.liAdd.addView(textView)
            }
        }
    }

    // Highlights the type whose tag matches id and greys out the others
    fun changeColor(id: Long) {
        if (mBinding.liAdd != null) {
            // Every child is cast to TextView and its tag to Long. liAdd must therefore hold only
            // views built by addTextType.
            for (i in 0..mBinding!!.liAdd.childCount - 1) {
                val textView1 = mBinding!!.liAdd.getChildAt(i) as TextView
                // For id 7 with [A(5), B(7)], B gets the highlight colors and A gets the grey
                // ones.
                if (textView1.tag as Long == id) {
                    textView1.setTextColor(resources.getColor(R.color.commont_fff))
                    textView1.setBackgroundResource(R.drawable.shape_bg_fdc05f)
                } else {
                    textView1.setTextColor(resources.getColor(R.color.common_989898))
                    textView1.setBackgroundResource(R.drawable.shape_bg_9a9b9d)
                }
            }
        }
    }
}
