package com.cytevia.desktopdatecountdown.constants;

/**
 * Session state of the other version (presenter/, library/): the screen size, the status bar
 * height and the logged-in user, kept in static fields for the whole process. BaseActivity saves
 * and restores them through the instance-state bundle. The root Constants holds the main
 * version's constants.
 */
public class Constants {

    /** Screen width and height in pixels, read once from the display metrics (0 = not read yet). */
    public static int WIDTH;
    public static int HEIGHT;
    /** Status bar height in pixels. */
    public static int STATUSHEIGHT;

    /** The logged-in user's id; 0 when nobody is logged in. */
    public static long userId;
    /** Id of the pinned reminder shown first on the home list; 0 when none is pinned. */
    public static long appRemindId;
    public static String token;
    public static String userWxId;
    /** "1" when the daily reminder is on, "0" when off. */
    public static String reminderType;
    /** Daily reminder time as "H:mm". */
    public static String userNotifyTime;
    public static String headImg;
    public static String userName;
    public static boolean userNotifyWx;
    public static boolean userAutoTopTime;
    public static boolean isVip;

    /** WeChat open-platform app id used for the WeChat sign-in. */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
