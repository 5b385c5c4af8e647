/*
 * Robolectric tests of what a vendor notification click starts, on two paths: the Umeng path
 * through MipushHWActivity.onMessage and the vivo path through
 * PushMessageReceiverImpl.onNotificationMessageClicked. A reminder is first created on the server
 * through HTTP posts, and then the click is delivered. The started intents are read back in launch
 * order and checked: home first, then EditDateDetailsActivity with pushType 1. Whether home is
 * already open changes what a click starts, so AppManager is emptied before each test. Every
 * controller built through open is torn down after each test.
 */
package com.cytevia.desktopdatecountdown.push;

import android.content.Intent;

import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.library.utils.AppManager;
import com.cytevia.desktopdatecountdown.presenter.desk.EditDateDetailsActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity;
import com.google.gson.JsonObject;
import com.vivo.push.model.UPSNotificationMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Notification clicks of the other version, delivered as the SDKs deliver them: Umeng's vendor
 * channel calls MipushHWActivity.onMessage with the payload in "body"; vivo's SDK calls the
 * receiver's onNotificationMessageClicked.
 */
// Umeng's classes (and the Taobao/Alibaba ones under them) lack stack map frames; instrumenting
// adds them.
@Config(instrumentedPackages = {"com.umeng", "com.taobao", "com.alibaba.sdk"})
public class VendorClickTest extends AppTestSupport {

    // Holds the controllers built by open so closeScreens can tear them down.
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void noScreensOpen() {
        // Removes screens left over from earlier tests, since a click does not start home again
        // while one is open.
        AppManager.Companion.getAppManager().finishAllActivity();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Pause, stop and destroy follow the lifecycle order.
            screen.pause().stop().destroy();
        }
    }

    /** A reminder of a new account on the stand-in, added through the old API as the app adds it. */
    private static String newRemind(String title) {
        JsonObject code = new JsonObject();
        // A unique code gives each reminder a fresh account.
        code.addProperty("code", "push" + newEmail());
        long userId = post("wechat/auth", code).getAsJsonObject("result").get("id").getAsLong();
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.addProperty("remindTitle", title);
        data.addProperty("remindTypeId", 1);
        // Three days ahead in milliseconds: 3 × 86,400,000 = 259,200,000.
        data.addProperty("remindDateNotify", System.currentTimeMillis() + 3 * 86_400_000L);
        JsonObject env = new JsonObject();
        env.add("data", data);
        // This endpoint nests its result under data.remind, not result.
        return post("../app/addRemind", env).getAsJsonObject("data").getAsJsonObject("remind").get("id").getAsString();
    }

    private static UPSNotificationMessage vivoMessage(Map<String, String> params) {
        UPSNotificationMessage msg = new UPSNotificationMessage();
        ReflectionHelpers.setField(msg, "msgId", 7L);
        // params may be null, which models a click that carries no extras.
        ReflectionHelpers.setField(msg, "params", params);
        return msg;
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, started).setup();
        // Recorded so the screen is torn down after the test.
        screens.add(controller);
        return controller.get();
    }

    /** The screens the click started, in the order it started them. */
    private static List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        // nextStarted returns the most recent start first, so inserting each intent at index 0
        // rebuilds launch order: popping details and then home gives [home, details].
        for (Intent next; (next = nextStarted()) != null; ) {
            all.add(0, next);
        }
        return all;
    }

    private static List<String> names(List<Intent> started) {
        List<String> names = new ArrayList<>();
        for (Intent intent : started) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    /** Home, then the details screen above it, which fetches and shows the reminder. */
    private void homeThenDetails(String title) {
        List<Intent> started = started();
        assertEquals(Arrays.asList(HomePageActivity.class.getName(), EditDateDetailsActivity.class.getName()), names(started));
        // pushType defaults to 0 here, so a missing extra fails the check.
        assertEquals(1, started.get(1).getIntExtra("pushType", 0));
        open(HomePageActivity.class, started.get(0));
        EditDateDetailsActivity details = open(EditDateDetailsActivity.class, started.get(1));
        // The title may carry more text after the reminder's name, so only its start is compared.
        waitUntil("the reminder", () -> details.mBind.tvTitle.getText().toString().startsWith(title));
    }

    @Test
    public void umengVendorClickOpensHomeThenTheReminder() {
        String id = newRemind("生日");
        Intent click = new Intent(RuntimeEnvironment.getApplication(), MipushHWActivity.class)
                .putExtra("body", "{\"display_type\":\"notification\",\"body\":{\"title\":\"倒数日\",\"text\":\"生日\"},"
                        + "\"extra\":{\"remindId\":\"" + id + "\"}}");
        // The controller stops at create, and onMessage is called directly, as the vendor channel
        // calls it.
        ActivityController<MipushHWActivity> controller = Robolectric.buildActivity(MipushHWActivity.class, click).create();
        controller.get().onMessage(click);
        // The click activity finishes itself after starting the other screens.
        assertTrue(controller.get().isFinishing());
        homeThenDetails("生日");
    }

    @Test
    public void vivoClickOpensHomeThenTheReminder() {
        String id = newRemind("考试");
        new PushMessageReceiverImpl().onNotificationMessageClicked(RuntimeEnvironment.getApplication(),
                vivoMessage(Collections.singletonMap("remindId", id)));
        homeThenDetails("考试");
    }

    @Test
    public void openHomeIsNotStartedAgainAndNoRemindIdOpensOnlyHome() {
        // Home is already open, so the click should start only the details screen.
        open(HomePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class));
        new PushMessageReceiverImpl().onNotificationMessageClicked(RuntimeEnvironment.getApplication(),
                vivoMessage(Collections.singletonMap("remindId", "42")));
        List<Intent> started = started();
        assertEquals(Arrays.asList(EditDateDetailsActivity.class.getName()), names(started));
        // The remindId is passed on unchanged as a string extra.
        assertEquals("42", started.get(0).getStringExtra("remindId"));

        // No screen open, and no remindId: the click opens only home, on both channels.
        AppManager.Companion.getAppManager().finishAllActivity();
        // Null params means no remindId, so only home starts.
        new PushMessageReceiverImpl().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), vivoMessage(null));
        assertEquals(Arrays.asList(HomePageActivity.class.getName()), names(started()));
        // An empty remindId is treated like a missing one.
        Intent click = new Intent().putExtra("body", "{\"display_type\":\"notification\",\"extra\":{\"remindId\":\"\"}}");
        MipushHWActivity umeng = Robolectric.buildActivity(MipushHWActivity.class, click).create().get();
        umeng.onMessage(click);
        assertEquals(Arrays.asList(HomePageActivity.class.getName()), names(started()));
    }

    @Test
    public void clickInAFreshProcessOpensHome() {
        // A vendor click often starts the process: no screen has been opened yet.
        ReflectionHelpers.setStaticField(AppManager.class, "instance", null);
        // With the AppManager singleton reset to null, the manager holds no screens, so the click
        // starts both home and the details screen.
        new PushMessageReceiverImpl().onNotificationMessageClicked(RuntimeEnvironment.getApplication(),
                vivoMessage(Collections.singletonMap("remindId", "42")));
        assertEquals(Arrays.asList(HomePageActivity.class.getName(), EditDateDetailsActivity.class.getName()), names(started()));
    }
}
