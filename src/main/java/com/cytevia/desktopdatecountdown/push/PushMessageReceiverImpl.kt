package com.cytevia.desktopdatecountdown.push

import android.content.Context
import android.content.Intent
import android.util.Log
import com.cytevia.desktopdatecountdown.library.utils.AppManager
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.presenter.desk.EditDateDetailsActivity
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

/**
 * Receives vivo push callbacks. A notification click is routed the same way as in
 * MipushHWActivity.
 */
class PushMessageReceiverImpl : OpenClientPushMessageReceiver() {

    val TAG: String = PushMessageReceiverImpl::class.java.simpleName

    /**
     * 通知点击回调。点击通知消息将会回调此方法。
     *
     * @param context 应用上下文
     * @param msg     通知栏消息实体类。可获取通知的标题，内容等。
     */
    override fun onNotificationMessageClicked(context: Context, msg: UPSNotificationMessage) {
        val customContent = msg.skipContent
        val notifyString = "通知点击 msgId " + msg.msgId + " ;customContent=" + customContent
        Log.d(TAG, "---------------------notify:$notifyString")

        // The home page is opened first, and only if absent, so the details screen started after
        // it sits on top. The receiver's context is no activity, so each start needs NEW_TASK.
        if (!AppManager.getAppManager().isExitActivity(HomePageActivity::class.java))
            context.startActivity(Intent(context, HomePageActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        // params can be null, so it is checked before reading remindId. A blank remindId leaves
        // only the home page.
        if (msg.params != null && !StringUtils.isEmpty(msg.params["remindId"])) {//带有remindId时跳转到倒计时详情
            val editDateIntent = Intent(context, EditDateDetailsActivity::class.java)
            editDateIntent.putExtra("remindId", msg.params["remindId"])
            editDateIntent.putExtra("pushType", 1)
            editDateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(editDateIntent)
        }
    }

    /**
     * 接收regId回调。
     *
     * @param context 应用上下文
     * @param regId   应用的regId。
     */
    override fun onReceiveRegId(context: Context, regId: String) {
        // The reg id is only logged.
        val responseString = "onReceiveRegId regId = $regId"
        Log.d(TAG, "---------------------onReceiveRegId:$responseString")
    }

}
