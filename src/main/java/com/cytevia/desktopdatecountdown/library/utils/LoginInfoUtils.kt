/*
 * Parses a login response JSON with Gson into a LoginSuccessVO, copies its fields into the global
 * Constants and saves the raw JSON. Both methods write the JSON to a per-user SharedPreferences
 * file whose name and key are "USERINFO" plus the user id, store that id under USERID in the
 * passed preferences, and call ApiHelper.getViptype and MainApplication.setALias. Only
 * loginSuccess also posts the parsed object on the default EventBus. Both context and shared must
 * be non-null, or the !! operators throw.
 */
package com.cytevia.desktopdatecountdown.library.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.cytevia.desktopdatecountdown.application.MainApplication
import com.cytevia.desktopdatecountdown.beans.respone.service.LoginSuccessVO
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.request.ApiHelper
import org.greenrobot.eventbus.EventBus


class LoginInfoUtils{

    companion object {

        fun loginSuccess(result:String, context:Context?,shared:SharedPreferences?) {
            // If parsing yields null, the method does nothing at all.
            var loginSuccessVO = Gson().fromJson(result, LoginSuccessVO::class.java)
            if (loginSuccessVO != null) {
                Constants.userId = loginSuccessVO.id
                Constants.token = loginSuccessVO.userToken
                Constants.userNotifyTime = loginSuccessVO.userNotifyTime
                Constants.userNotifyWx = loginSuccessVO.isUserNotifyWx
                Constants.userAutoTopTime = loginSuccessVO.isUserAutoTopTime
                Constants.reminderType = loginSuccessVO.reminderType
                Constants.userWxId = loginSuccessVO.userWxId
                // The stored name falls back to userWxName when userName is empty.
                Constants.userName =
                    if (StringUtils.isEmpty(loginSuccessVO.userName)) loginSuccessVO.userWxName else loginSuccessVO.userName
                Constants.headImg = loginSuccessVO.userHead
                ApiHelper.getViptype()
                MainApplication.setALias(loginSuccessVO.userWxId, "pingSmart")
                // The file name and key both use Constants.userId, which is set a few lines above,
                // so each user id gets its own file.
                val userInfo = context!!.getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
                userInfo.edit().putString("USERINFO" + Constants.userId, result).commit()
                shared!!.edit().putLong("USERID", loginSuccessVO.id).commit()
                // The object is posted last, so subscribers run after Constants and the stored
                // data have been updated.
                EventBus.getDefault().post(loginSuccessVO)
            }

        }
        fun changeData(result:String, context:Context?,shared:SharedPreferences?) {
            var loginSuccessVO = Gson().fromJson(result, LoginSuccessVO::class.java)
            // The file is opened before Constants.userId is updated, so its name uses the previous
            // id while the key written below uses the new one; for example, a previous id of 5 and
            // a response id of 7 give file USERINFO5 and key USERINFO7.
            val userInfo = context!!.getSharedPreferences("USERINFO" + Constants.userId, Context.MODE_PRIVATE)
            if (loginSuccessVO != null) {
                Constants.userId = loginSuccessVO.id
                Constants.token = loginSuccessVO.userToken
                Constants.userNotifyTime = loginSuccessVO.userNotifyTime
                Constants.userNotifyWx = loginSuccessVO.isUserNotifyWx
                Constants.userAutoTopTime = loginSuccessVO.isUserAutoTopTime
                Constants.reminderType = loginSuccessVO.reminderType
                Constants.userWxId = loginSuccessVO.userWxId
                Constants.userName =
                    if (StringUtils.isEmpty(loginSuccessVO.userName)) loginSuccessVO.userWxName else loginSuccessVO.userName
                Constants.headImg = loginSuccessVO.userHead
                MainApplication.setALias(loginSuccessVO.userWxId, "pingSmart")
                userInfo.edit().putString("USERINFO" + Constants.userId, result).commit()
                shared!!.edit().putLong("USERID", loginSuccessVO.id).commit()
                // Here ApiHelper.getViptype runs after saving, whereas loginSuccess calls it
                // before saving.
                ApiHelper.getViptype()
            }

        }

    }

}
