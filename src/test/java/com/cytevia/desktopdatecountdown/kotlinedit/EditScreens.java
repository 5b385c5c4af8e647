package com.cytevia.desktopdatecountdown.kotlinedit;

import com.cytevia.desktopdatecountdown.kotlinversion.KotlinVersionScreens;

/**
 * Screens of the other version's editor/help/lock-style tests: built per test and destroyed after
 * it; a WeChat account on the stand-in, logged in as HomePageActivity restores it; the old API.
 */
abstract class EditScreens extends KotlinVersionScreens {

    /** A new WeChat account, stored on the phone as a finished login leaves it; its user id. */
    static long loggedInWeChatUser(String code) {
        long id = wechatUser(code).get("id").getAsLong();
        loggedIn(id);
        return id;
    }
}
