package com.cytevia.desktopdatecountdown.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.LoginActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Screens of the account tests: built, kept and destroyed per test; codes read as a person would. */
@Config(instrumentedPackages = "com.tencent.mm.opensdk") // the SDK's classes lack stack map frames; instrumenting adds them
abstract class AccountScreens extends AppTestSupport {

    /** Screens built by a test; destroyed after it, so their "WX_LOGIN_CODE" observers end with them. */
    static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : SCREENS) screen.pause().stop().destroy();
        SCREENS.clear();
    }

    static <T extends Activity> ActivityController<T> build(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.add(controller);
        return controller;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return build(screen, null).get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return build(screen, started).get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the screen's "send code" and reads the code the server mailed, from its console. */
    static String sendCode(Activity a, String email) {
        PrintStream console = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            type(a, R.id.et_email, email);
            click(a, R.id.tv_send_verify_code);
            waitUntil("the cooldown", () -> !a.findViewById(R.id.tv_send_verify_code).isEnabled());
        } finally {
            System.setOut(console);
        }
        Matcher m = Pattern.compile("code for " + Pattern.quote(email) + ": (\\w+)").matcher(seen.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    /** WeChat answering the main version's authorisation (its state). */
    static void weChatReplies(String code, int errCode) {
        weChatReplies(code, errCode, "wechat_sdk_demo_test");
    }

    static Activity loginScreenTicked() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ll_select);
        return login;
    }
}
