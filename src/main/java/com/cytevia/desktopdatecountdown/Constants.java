/*
 * Collects the app-wide constants in one static holder: server base addresses, network timeouts
 * and server response codes, the page size for list requests, key strings for local preference
 * storage and for Bundle extras, third-party app id strings, week-day labels, store package names
 * and two reminder-type tables. The static initializer fills both reminder tables, building the
 * code-to-label map from the label-to-code map, so only remindType needs editing when a type is
 * added. Screens read these values directly; for example a non-empty value stored under
 * SHARE_AGREEMENT makes MyApplication start push collection, and AboutActivity appends page paths
 * to BASE_URL_H5.
 */
package com.cytevia.desktopdatecountdown;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 这里存放所有的常量
 */
public class Constants {

    /*----------------------------------------------------------------------------------------------------------------*/
    /*-----------------------------------------------网络常量-----------------------------------------------------------*/
    /*----------------------------------------------------------------------------------------------------------------*/
    /**
     * 根网址
     */
    public static final String BASE_URL = "https://uat.app-server.example/api/";
    /**
     * Holds the same host as BASE_URL but without the trailing api/ segment, so callers that build
     * page links append their own path, as AboutActivity does with api/static/html/.
     */
    public static final String BASE_URL_H5 = "https://uat.app-server.example/";
    /**
     * 网络超时时间（毫秒）
     */
    public static final int NET_DEFAULT_CONNECT_TIME_OUT = 8 * 1000;
    public static final int NET_DEFAULT_READ_TIME_OUT = 8 * 1000;
    public static final int NET_DEFAULT_WRITE_TIME_OUT = 8 * 1000;
    /**
     * 服务器常量
     */
    public static final int NET_RESPONSE_CODE_SUCCESS = 200;
    public static final int NET_RESPONSE_CODE_NO_LOGIN = 301;
    public static final int NET_RESPONSE_CODE_LOGIN_FAILURE = 302;
    /**
     * Ten items per page; AddWidgetMiniActivity sends this one value as both limit and size of
     * each event-list request, and its paging stops by comparing the loaded count with the server
     * total, not with this size.
     */
    public static final int NET_PARAM_PAGE_SIZE = 10;

    /*----------------------------------------------------------------------------------------------------------------*/
    /*-----------------------------------------------存在本地常量---------------------------------------------------------*/
    /*----------------------------------------------------------------------------------------------------------------*/
    /**
     * 网页标题、网页地址、微信登录code
     */
    public static final String WEB_VIEW_TITLE = "WEB_VIEW_TITLE";
    public static final String WEB_VIEW_URL = "WEB_VIEW_URL";
    public static final String WX_LOGIN_CODE = "WX_LOGIN_CODE";

    /**
     * 是否播放引导页视频
     */
    public static final String SHARE_PREFERENCE_GUIDE_PAGE = "SHARE_PREFERENCE_GUIDE_PAGE";
    /**
     * 是否第一次进来
     */
    public static final String SHARE_PREFERENCE_FIRST_COME_IN = "SHARE_PREFERENCE_FIRST_COME_IN";
    /**
     * 用户名
     */
    public static final String SHARE_PREFERENCE_USER_NAME = "SHARE_PREFERENCE_USER_NAME";
    /**
     * 全局平台是哪里？
     */
    public static final String SHARE_PREFERENCE_PLATFORM = "platform";

    /**
     * 登录类型
     */
    public static final String SHARE_PREFERENCE_LOGIN_TYPE = "SHARE_PREFERENCE_LOGIN_TYPE";

    /**
     * 用户id
     */
    public static final String SHARE_PREFERENCE_USER_ID = "SHARE_PREFERENCE_USER_ID";

    /**
     * 是否同意隐私与协议
     */
    public static final String SHARE_AGREEMENT = "SHARE_AGREEMENT";

    /**
     * 主题
     */
    public static final String SHARE_PREFERENCE_THEME = "SHARE_PREFERENCE_THEME";

    /**
     * 主题的id
     */
    public static final String SHARE_PREFERENCE_THEME_ID = "SHARE_PREFERENCE_THEME_ID";

    /**
     * 是否第一次添加事件
     */
    public static final String SHARE_FIRST_ADD_EVENT = "SHARE_FIRST_ADD_EVENT";
    /**
     * 是否第一次检测是否需要升级
     */
    public static final String SHARE_FIRST_TIME_IN_FOR_CHECK_UPDATE = "SHARE_FIRST_TIME_IN_FOR_CHECK_UPDATE";

    /**
     * 用户头像地址
     */
    public static final String SHARE_PREFERENCE_AVATAR_PATH = "SHARE_PREFERENCE_AVATAR_PATH";
    /**
     * 用户账号
     */
    public static final String SHARE_PREFERENCE_EMAIL = "SHARE_PREFERENCE_EMAIL";
    /**
     * 用户密码
     */
    public static final String SHARE_PREFERENCE_PASSWORD = "SHARE_PREFERENCE_PASSWORD";
    /**
     * 用户手机号
     */
    public static final String SHARE_PREFERENCE_USER_PHONE_NUMBER = "SHARE_PREFERENCE_USER_PHONE_NUMBER";
    /**
     * 极光推送的id
     */
    public static final String SHARE_PREFERENCE_JPUSH_ID = "SHARE_PREFERENCE_JPUSH_ID";
    /**
     * VIP类型
     */
    public static final String SHARE_PREFERENCE_VIP_TYPE = "SHARE_PREFERENCE_VIP_TYPE";
    /**
     * 支付成功事件
     */
    public static final String EVENT_PAY_SUCCESS = "EVENT_PAY_SUCCESS";

    /**
     * 小图widget的id
     */
    public static final String SHARE_WIDGET_ID_EVENT_ID_IMG_MINI = "SHARE_WIDGET_ID_EVENT_ID_IMG_MINI";

    /**
     * 小组件手动刷新
     */
    public static final String SHARE_WIDGET_MINI_MANUAL_UPDATE = "SHARE_WIDGET_MINI_MANUAL_UPDATE";

    /**
     * 中图widget的id
     */
    public static final String SHARE_WIDGET_ID_EVENT_ID_IMG_SMALL = "SHARE_WIDGET_ID_EVENT_ID_IMG_SMALL";

    /**
     * 中组件手动刷新
     */
    public static final String SHARE_WIDGET_SMALL_MANUAL_UPDATE = "SHARE_WIDGET_SMALL_MANUAL_UPDATE";

    /**
     * 大图widget的id
     */
    public static final String SHARE_WIDGET_ID_EVENT_ID_IMG_MIDDLE = "SHARE_WIDGET_ID_EVENT_ID_IMG_MIDDLE";

    /**
     * 大组件手动刷新
     */
    public static final String SHARE_WIDGET_MIDDLE_MANUAL_UPDATE = "SHARE_WIDGET_MIDDLE_MANUAL_UPDATE";

    /**
     * 巨型widget的id
     */
    public static final String SHARE_WIDGET_ID_EVENT_ID_IMG_BIG = "SHARE_WIDGET_ID_EVENT_ID_IMG_BIG";

    /**
     * 巨型组件手动刷新
     */
    public static final String SHARE_WIDGET_BIG_MANUAL_UPDATE = "SHARE_WIDGET_BIG_MANUAL_UPDATE";

    /**
     * 支付结果事件
     */
    public static final String EVENT_PAY_RESULT = "EVENT_PAY_RESULT";

    /**
     * 提醒类型
     */
    public static final HashMap<String, Integer> remindType = new HashMap<>();
    /**
     * Reverse of remindType, mapping each code back to its label; the static block rebuilds it
     * from remindType, so it stays complete only while every code in remindType is unique.
     */
    public static final HashMap<Integer, String> remindTypeCovert = new HashMap<>();

    /**
     * 活动id
     */
    public static final String ACTIVITY_ID = "ACTIVITY_ID";


    /**
     * 微信appid
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * QQappId
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * 微博 APP Key
     */
    public static final String WB_APP_ID = "YOUR_WEIBO_APP_KEY";

    /**
     * 星期
     */
    public static final List<String> weekNames = new ArrayList<>(Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日"));

    static {
        // Single reminders use codes 10 to 15 and repeating ones 20 to 23; the label strings are
        // the map keys, so a lookup by label must pass the exact text.
        remindType.put("当天提醒", 10);
        remindType.put("提前一天提醒", 11);
        remindType.put("提前三天提醒", 12);
        remindType.put("提前一周提醒", 13);
        remindType.put("自定义单次提醒", 14);
        remindType.put("不提醒", 15);
        remindType.put("每日", 20);
        remindType.put("每周提醒", 21);
        remindType.put("每两周提醒", 22);
        remindType.put("每月", 23);
        // Copies each pair into the reverse map; if two labels shared a code, the label kept would
        // depend on HashMap iteration order, which is not defined.
        for (String s : remindType.keySet()) {
            remindTypeCovert.put(remindType.get(s), s);
        }
    }


    /*
     * 小米商店信息
     */
    public static final String XIAOMISHOP = "com.xiaomi.market";
    /**
     * 华为商店信息
     */
    public static final String HWSHOP = "com.huawei.appmarket";
    /**
     * oppo商店信息
     */
    public static final String OPPOSHOP = "com.oppo.market";
    /**
     * vivo商店信息
     */
    public static final String VIVOSHOP = "com.bbk.appstore";
    /**
     * 魅族商店信息
     */
    public static final String MEIZUSHOP = "com.meizu.mstore";
    /**
     * uc商店信息
     */
    public static final String UCSHOP = "com.UCMobile";
    /**
     * 应用宝商店信息
     */
    public static final String TENCENTSHOP = "com.tencent.android.qqdownloader";
}
