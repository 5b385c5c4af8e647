/*
 * Handles a tap on a push notification routed through Umeng's click activity. It parses the
 * message body JSON into a UMessage, starts the home page if it is not already open, and opens the
 * countdown details screen when a remindId is present. It then closes itself.
 */
package com.cytevia.desktopdatecountdown.push

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.library.utils.AppManager
import com.cytevia.desktopdatecountdown.library.utils.StringUtils
import com.cytevia.desktopdatecountdown.presenter.desk.EditDateDetailsActivity
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage

/**
 * 点击推送消息跳转到指定页面Activity
 */
class MipushHWActivity : UmengNotifyClickActivity() {

    private val TAG = MipushHWActivity::class.java.name

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val body = intent.getStringExtra("body")
        val uMessage = Gson().fromJson(body, UMessage::class.java)

        // The home page is started first, so the details screen started after it sits on top of
        // it.
        if (!AppManager.getAppManager().isExitActivity(HomePageActivity::class.java))
            startActivity(Intent(this, HomePageActivity::class.java))

        // A null extra map or an empty remindId skips the details screen, leaving only the home
        // page.
        uMessage.extra?.let { extra ->
            if (!StringUtils.isEmpty(extra["remindId"])) {//带有remindId时跳转到倒计时详情
                val editDateIntent = Intent(this, EditDateDetailsActivity::class.java)
                editDateIntent.putExtra("remindId", extra["remindId"])
                editDateIntent.putExtra("pushType", 1)
                startActivity(editDateIntent)
            }
        }
        // finish runs after both starts, so this activity does not stay behind them in the back
        // stack.
        finish()
    }
}
