/*
 * Robolectric tests of the app's push wiring. PushMessageService callbacks are called directly, in
 * the way the SDK calls them. The app's calls into JPushInterface and JCollectionAuth go to
 * shadows that only append strings to one shared static list, and the consent test checks the
 * exact order of those strings. forgetCalls empties that list after each test, because any
 * leftover entries would break the exact comparisons in the next test. The remaining test asks the
 * package manager which components answer each SDK's intents.
 */
package com.cytevia.desktopdatecountdown.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.EmailLoginActivity;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.service.PushMessageService;
import com.cytevia.desktopdatecountdown.service.PushService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * JPush (main version): its callback service driven as the SDK drives it, JCore's service, the
 * consent gate in MyApplication and MainActivity, and the manifest entries of all push parts.
 */
@Config(shadows = {JPushTest.JPushCalls.class, JPushTest.AuthCalls.class})
public class JPushTest extends AppTestSupport {

    /** Records the app's calls into the JPush SDK (the stand-in does nothing). */
    @Implements(JPushInterface.class)
    public static class JPushCalls {
        /**
         * Both shadow classes append to this one list, so calls to the two SDKs keep a single
         * order, for example "auth false" before "init".
         */
        static final List<String> CALLS = new ArrayList<>();

        @Implementation
        protected static void init(Context context) {
            CALLS.add("init");
        }

        @Implementation
        protected static void clearAllNotifications(Context context) {
            CALLS.add("clear");
        }

        @Implementation
        protected static void setBadgeNumber(Context context, int num) {
            // The badge number is part of the entry, so "badge 0" records a reset.
            CALLS.add("badge " + num);
        }
    }

    @Implements(JCollectionAuth.class)
    public static class AuthCalls {
        @Implementation
        protected static void setAuth(Context context, boolean auth) {
            // The flag is part of the entry: "auth true" after consent, "auth false" without it.
            JPushCalls.CALLS.add("auth " + auth);
        }
    }

    @After
    public void forgetCalls() {
        JPushCalls.CALLS.clear();
    }

    private final Context app = RuntimeEnvironment.getApplication();

    // Returns the most recent broadcast and throws if nothing was broadcast.
    private static Intent lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void registrationIdIsStoredAndSentAsRidAtLogin() {
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
        // The id is both stored and broadcast under the "rid" extra.
        service.onRegister(service, "13065ffa4e3b2d7a1d8");
        assertEquals("13065ffa4e3b2d7a1d8", prefs().getSP("SHARE_PREFERENCE_JPUSH_ID"));
        assertEquals("com.jiguang.demo.message", lastBroadcast().getAction());
        assertEquals("13065ffa4e3b2d7a1d8", lastBroadcast().getStringExtra("rid"));

        String email = newEmail();
        UserModel user = registerUser(email, "pass1234");
        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText("pass1234");
        click(login, R.id.tv_login);
        waitUntil("logged in", login::isFinishing);
        JsonObject who = new JsonObject();
        who.addProperty("uuid", user.getUuid());
        // The server's user record holds the same id as rid, which shows that login sent the
        // stored id.
        assertEquals("13065ffa4e3b2d7a1d8",
                post("getUserInfoOne", who).getAsJsonObject("result").get("rid").getAsString());
    }

    @Test
    public void customMessageIsBroadcastAndOpenedNotificationShowsMain() {
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
        CustomMessage custom = new CustomMessage();
        custom.message = "hello";
        service.onMessage(service, custom);
        assertEquals("com.jiguang.demo.message", lastBroadcast().getAction());
        assertEquals("hello", lastBroadcast().getStringExtra("msg"));

        NotificationMessage opened = new NotificationMessage();
        opened.notificationTitle = "倒数日";
        opened.notificationContent = "还有 3 天";
        // Opening a notification starts MainActivity in a new task that clears any screens above
        // it, with the notification text in the alert extra.
        service.onNotifyMessageOpened(service, opened);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        assertEquals("还有 3 天", main.getStringExtra("cn.jpush.android.ALERT"));
        // MainActivity must build from that intent without throwing.
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    @Test
    public void emptyRegistrationIdIsNotStoredButStillBroadcast() {
        prefs().putSP("SHARE_PREFERENCE_JPUSH_ID", "earlier");
        PushMessageService service = Robolectric.buildService(PushMessageService.class).create().get();
        // An empty id leaves the earlier stored value in place, but a broadcast is still sent.
        service.onRegister(service, "");
        assertEquals("earlier", prefs().getSP("SHARE_PREFERENCE_JPUSH_ID"));
        assertTrue(lastBroadcast().hasExtra("rid"));
    }

    @Test
    public void pushStartsOnlyAfterConsentAndMainClearsNotifications() {
        // The app started without consent: collection off, JPush not started.
        assertEquals(Arrays.asList("auth false"), JPushCalls.CALLS);
        // Cleared so the calls made by MainActivity alone are counted.
        JPushCalls.CALLS.clear();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity clears notifications and resets the badge to 0 even before consent.
        assertEquals(Arrays.asList("clear", "badge 0"), JPushCalls.CALLS);
        // Confirming the consent popup turns collection on and starts JPush.
        popup().findViewById(R.id.tv_confirm).performClick();
        settle();
        // containsAll is used because other calls may also have been recorded during the same
        // step.
        assertTrue(JPushCalls.CALLS.containsAll(Arrays.asList("auth true", "init")));
        main.finish();

        // The next process start finds the consent stored and starts JPush itself.
        JPushCalls.CALLS.clear();
        // Calling onCreate again on the application acts as a new process start that finds the
        // stored consent.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(Arrays.asList("auth true", "init"), JPushCalls.CALLS);
    }

    @Test
    public void pushPartsAreRegisteredTheWayTheirSdksExpect() {
        PackageManager pm = app.getPackageManager();
        // JPush looks for its service by this action plus a category equal to the package name.
        Intent jpush = new Intent("cn.jpush.android.intent.SERVICE_MESSAGE").addCategory(app.getPackageName()).setPackage(app.getPackageName());
        assertEquals(PushMessageService.class.getName(), only(pm.queryIntentServices(jpush, 0)).serviceInfo.name);
        ResolveInfo core = only(pm.queryIntentServices(new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0));
        assertEquals(PushService.class.getName(), core.serviceInfo.name);
        // JCore's service must run in the separate :pushcore process.
        assertEquals(app.getPackageName() + ":pushcore", core.serviceInfo.processName);
        // The service must create and destroy without throwing.
        Robolectric.buildService(PushService.class).create().destroy();

        Intent vivo = new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(app.getPackageName());
        // Named, not referenced: the other version's push classes build with the Kotlin sources.
        assertEquals(getClass().getPackage().getName() + ".PushMessageReceiverImpl",
                only(pm.queryBroadcastReceivers(vivo, 0)).activityInfo.name);
        try {
            // The click activity must be exported and singleTask so a vendor channel can start it
            // from outside the app.
            ActivityInfo click = pm.getActivityInfo(new ComponentName(app, getClass().getPackage().getName() + ".MipushHWActivity"), 0);
            assertTrue(click.exported);
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, click.launchMode);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing activity turns into a test failure rather than an error.
            throw new AssertionError(e);
        }
    }

    private static ResolveInfo only(List<ResolveInfo> found) {
        // Exactly one component must answer the intent.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
