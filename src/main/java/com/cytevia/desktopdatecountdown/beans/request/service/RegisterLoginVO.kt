/*
 * Holds the request fields for register and login calls, with paging defaults of page 1 and size
 * 100. Every other field starts as null or false.
 */
package com.cytevia.desktopdatecountdown.beans.request.service

import java.util.Date

class RegisterLoginVO {
    var page: Int = 1
    var size: Int = 100
    var userDateCreate: Date? = null
    var userWxDateCreate: Date? = null
    var userAutoTopTime: Boolean = false
    var userPassword: String? = null
    var userBirth: Date? = null
    var userToken: String? = null
    var userName: String? = null
    var addWxType: Boolean = false
    var userPhone: String? = null
    /**
     * Nullable, unlike the other Boolean fields, so "not set" is different from false.
     */
    var userNotifyWx: Boolean? = null
    var userWxName: String? = null
    var IMEI: String? = null
    var userSex: Int? = null
    var userNotifyTime: String? = null
    var userWxPhone: String? = null
    var userWxId: String? = null
    var userHead: String? = null
}
