package com.cytevia.desktopdatecountdown.kotlinedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.constants.Constants;
import com.cytevia.desktopdatecountdown.library.utils.AppManager;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Screens of the other version's editor/help/lock-style tests: built per test and destroyed after
 * it; a WeChat account on the stand-in, logged in as HomePageActivity restores it; the old API.
 */
@Config(instrumentedPackages = {"com.tencent.mm.opensdk", "com.umeng", "com.alibaba.sdk"})
abstract class EditScreens extends AppTestSupport {

    static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    @Before
    public void coldStart() {
        // Constants and AppManager live for the process, as on a phone after a cold start.
        Constants.userId = 0;
        Constants.appRemindId = 0;
        Constants.userNotifyTime = null;
        Constants.isVip = false;
        AppManager.Companion.getAppManager().finishAllActivity();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : SCREENS) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        SCREENS.clear();
        EventBus.clearCaches();
    }

    static <T extends Activity> T open(Class<T> screen, Intent started) {
        if (started != null) assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, started).setup();
        SCREENS.add(controller);
        return controller.get();
    }

    /** The next started activity's class name (null when none was started). */
    static String nextScreen() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /** POST {data} to the old API (/app/&lt;method&gt;) as JsonParams does; the whole reply. */
    static JsonObject app(String method, JsonObject data) {
        JsonObject env = new JsonObject();
        env.addProperty("method", method);
        env.add("data", data);
        return post("../app/" + method, env);
    }

    /** A new WeChat account, stored on the phone as a finished login leaves it; its user id. */
    static long loggedInWeChatUser(String code) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        long id = post("wechat/auth", body).getAsJsonObject("result").get("id").getAsLong();
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        String base = app("getMainInfo", d).getAsJsonObject("data").getAsJsonObject("base").toString();
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("USERID", Context.MODE_PRIVATE).edit()
                .putLong("USERID", id).putBoolean("isHadFirst", true).commit();
        c.getSharedPreferences("USERINFO" + id, Context.MODE_PRIVATE).edit()
                .putString("USERINFO" + id, base).commit();
        return id;
    }
}
