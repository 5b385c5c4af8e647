package com.cytevia.desktopdatecountdown;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.utils.CommonUtils;
import com.cytevia.desktopdatecountdown.utils.SharePreferencesUtils;
import com.cytevia.desktopdatecountdown.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in server for the run (the app is pointed at it through the
 * app.server.url setting, as the README's start does), and the waits a test needs while the main
 * looper and the network threads work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static final StubServer SERVER = StubServer.start(0);

    static {
        System.setProperty("app.server.url", SERVER.baseUrl());
    }

    private static final AtomicInteger USERS = new AtomicInteger();
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** A fresh e-mail address for a test's own account. */
    protected static String newEmail() {
        return "user" + USERS.incrementAndGet() + "@test.example";
    }

    /** POSTs a JSON body to the stand-in as the app does and returns the reply envelope. */
    protected static JsonObject post(String path, Object body) {
        RequestBody json = RequestBody.create(new Gson().toJson(body), MediaType.parse("application/json"));
        try (Response response = HTTP.newCall(new Request.Builder().url(SERVER.baseUrl() + path).post(json).build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Asks the stand-in for an e-mail code and reads it from the server's console, as a person would. */
    protected static String emailCode(String email) {
        PrintStream console = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            post("sendEmailCode", new Gson().fromJson("{\"email\":\"" + email + "\",\"codeLength\":\"6\"}", JsonObject.class));
        } finally {
            System.setOut(console);
        }
        Matcher matcher = Pattern.compile("code for " + Pattern.quote(email) + ": (\\w+)").matcher(seen.toString());
        assertTrue("no code printed for " + email, matcher.find());
        return matcher.group(1);
    }

    /** Registers an account on the stand-in (e-mail + code + password) and returns its user. */
    protected static UserModel registerUser(String email, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.addProperty("veriCode", emailCode(email));
        post("emailRegister", body);
        body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        return new Gson().fromJson(post("emailLogin", body).get("result"), UserModel.class);
    }

    /** A new registered user, stored as logged in the way the login screens do (setBaseData). */
    protected static UserModel loggedInUser() {
        UserModel user = registerUser(newEmail(), "secret123");
        CommonUtils.setBaseData(user);
        return user;
    }

    protected static SharePreferencesUtils prefs() {
        return SharePreferencesUtils.getInstance();
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, or fails. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending work on the main looper and the network threads settle for a moment. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app asked to start (or null). */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The popup (XPopup stand-in dialog) showing now, or null. */
    protected static Dialog popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WeChat answering an authorisation: it opens the app's wxapi.WXEntryActivity with the reply. */
    protected static void weChatReplies(String code, int errCode, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state; // WeChat returns the request's state
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + MMessageActV2.DEFAULT_ENTRY_CLASS_NAME;
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // WeChat's own side adds its token; the SDK checks it before reading the reply.
        Intent reply = nextStarted().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get().isFinishing());
    }
}
