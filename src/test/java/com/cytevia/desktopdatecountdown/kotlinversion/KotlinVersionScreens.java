package com.cytevia.desktopdatecountdown.kotlinversion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.constants.Constants;
import com.cytevia.desktopdatecountdown.library.utils.AppManager;
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Screens of the other version's tests: built per test and destroyed after it (so their EventBus
 * subscriptions end with them); the session a finished WeChat login leaves on the phone; and the
 * stand-in server's old API (/app/&lt;method&gt;) called as the app calls it.
 */
// The WeChat and Umeng SDKs' classes (and the Alibaba HttpDns that Umeng push uses) lack stack
// map frames; instrumenting adds them.
@Config(instrumentedPackages = {"com.tencent.mm.opensdk", "com.umeng", "com.alibaba.sdk"})
public abstract class KotlinVersionScreens extends AppTestSupport {

    static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    @Before
    public void freshSession() {
        // Constants and AppManager are process-wide, as on a phone after a cold start.
        Constants.userId = 0;
        Constants.appRemindId = 0;
        Constants.token = null;
        Constants.userWxId = null;
        Constants.reminderType = null;
        Constants.userNotifyTime = null;
        Constants.userName = null;
        Constants.headImg = null;
        Constants.userNotifyWx = false;
        Constants.userAutoTopTime = false;
        Constants.isVip = false;
        Constants.WIDTH = 0;
        Constants.HEIGHT = 0;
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

    /** Records the String events posted on the app's EventBus ("Login", "Open", "History", ...). */
    public static class BusEvents {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            seen.add(event);
        }
    }

    /** The tab screen as a restored session shows it, with the My tab open. */
    static HomePageActivity homeOnMyTab() {
        HomePageActivity home = start(HomePageActivity.class);
        waitUntil("the home screen", () -> home.mBind.reBg.getVisibility() == android.view.View.GONE);
        home.mBind.mainThree.performClick();
        settle();
        return home;
    }

    static <T extends Activity> ActivityController<T> build(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.add(controller);
        return controller;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return build(screen, null).get();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return build(screen, started).get();
    }

    /** The next started activity's class name (fails when none was started). */
    protected static String nextScreen() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /** POST {data} to the old API as JsonParams does; returns the whole reply. */
    protected static JsonObject app(String method, JsonObject data) {
        JsonObject env = new JsonObject();
        env.addProperty("method", method);
        env.add("data", data);
        return post(SERVER.baseUrl().replace("api/", "app/") + method, env);
    }

    /** A WeChat account on the server (the sign-in stand-in: one account per code); returns it. */
    protected static JsonObject wechatUser(String code) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        JsonObject reply = post(SERVER.baseUrl() + "wechat/auth", body);
        assertEquals(reply.toString(), 200, reply.get("returnCode").getAsInt());
        return reply.getAsJsonObject("result");
    }

    /** Adds a reminder as EditDateActivity does; returns its id. */
    static long addRemind(long userId, String title, int typeId, long dayMillis) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", userId);
        d.addProperty("remindTitle", title);
        d.addProperty("remindContent", "");
        d.addProperty("remindTypeId", typeId);
        d.addProperty("remindDateType", false);
        d.addProperty("remindDateRoundId", 0);
        d.addProperty("remindAlarmId", 0);
        d.addProperty("remindWx", false);
        d.addProperty("isTop", "0");
        d.addProperty("remindDateNotify", dayMillis);
        JsonObject reply = app("addRemind", d);
        assertEquals(reply.toString(), "success", reply.get("code").getAsString());
        return reply.getAsJsonObject("data").getAsJsonObject("remind").get("id").getAsLong();
    }

    /** The account's LoginSuccessVO as getMainInfo returns it now. */
    static JsonObject base(long userId) {
        JsonObject d = new JsonObject();
        d.addProperty("id", userId);
        return app("getMainInfo", d).getAsJsonObject("data").getAsJsonObject("base");
    }

    /**
     * What a finished WeChat login leaves on the phone: USERID in the "USERID" preferences and the
     * LoginSuccessVO under USERINFO&lt;id&gt;; HomePageActivity restores the session from them.
     */
    protected static void loggedIn(long userId) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("USERID", Context.MODE_PRIVATE).edit()
                .putLong("USERID", userId).putBoolean("isHadFirst", true).commit();
        c.getSharedPreferences("USERINFO" + userId, Context.MODE_PRIVATE).edit()
                .putString("USERINFO" + userId, base(userId).toString()).commit();
    }

    static JsonObject post(String url, JsonObject body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                in.transferTo(buf);
            }
            return JsonParser.parseString(buf.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
