/*
 * Drives the app's mini, small and middle home-screen widgets end to end in Robolectric, against
 * the server that the support class's post helper talks to. Each test logs a user in and creates
 * events and template bindings over the HTTP API. It then places widgets with the shadow
 * AppWidgetManager, taps their drawn views and picks a binding in the select screen the tap opens.
 * Refresh services are started with the exact intent their provider queued and kept in a list.
 * After each test they are torn down together with their background loops, so no thread outlives
 * its test.
 */
package com.cytevia.desktopdatecountdown.widget;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.LoginActivity;
import com.cytevia.desktopdatecountdown.activity.WidgetMiddleSelectActivity;
import com.cytevia.desktopdatecountdown.activity.WidgetMiniSelectActivity;
import com.cytevia.desktopdatecountdown.activity.WidgetSmallSelectActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.model.WidgetEventModel;
import com.cytevia.desktopdatecountdown.utils.TimeUtils;
import com.cytevia.desktopdatecountdown.widgets.middle.WidgetMiddleProvider;
import com.cytevia.desktopdatecountdown.widgets.middle.WidgetMiddleService;
import com.cytevia.desktopdatecountdown.widgets.mini.WidgetMiniProvider;
import com.cytevia.desktopdatecountdown.widgets.mini.WidgetMiniService;
import com.cytevia.desktopdatecountdown.widgets.small.WidgetSmallProvider;
import com.cytevia.desktopdatecountdown.widgets.small.WidgetSmallService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home-screen widgets of the three sizes: Robolectric's AppWidgetManager plays the launcher (it
 * places widgets and hands the provider APPWIDGET_ENABLED/UPDATE), the tests tap the drawn views,
 * and run the refresh services with the intent the provider started them with.
 */
public class HomeScreenWidgetsTest extends AppTestSupport {

    /**
     * Every service controller that start builds, in the order built, so the teardown can destroy
     * each one. A test that never calls start leaves the list empty.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    /**
     * Runs after every test: destroys the services first, then interrupts each live thread
     * executing code from the widgets package. It waits up to three seconds for each such thread
     * and fails if one is still alive, so a loop cannot redraw into the next test's widgets.
     */
    @After
    public void stopServices() throws InterruptedException {
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        // The loops read their stop flags after each sleep; waking them ends them now.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                // The prefix ends in widgets with an s, so frames of this test's own widget
                // package never match and the test thread itself is not interrupted.
                if (frame.getClassName().startsWith("com.cytevia.desktopdatecountdown.widgets.")) {
                    thread.interrupt();
                    thread.join(3000);
                    assertFalse("service loop still running", thread.isAlive());
                    // One matching frame is enough; leaving the frame loop keeps the same thread
                    // from being joined twice.
                    break;
                }
            }
        }
    }

    @Test
    public void placedWidgetOpensSelectScreenAndDrawsThePickedBinding() {
        // Logged out, the tap leads to the login screen.
        int early = launcher().createWidget(WidgetMiniProvider.class, R.layout.mini_appwidget_layout_init);
        // Creating the widget already makes the provider queue its refresh service, before any
        // select screen has been opened.
        assertEquals(WidgetMiniService.class.getName(), app().getNextStartedService().getComponent().getClassName());
        ActivityController<WidgetMiniSelectActivity> first = Robolectric.buildActivity(WidgetMiniSelectActivity.class, tap(early)).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitUntil("nothing listed", () -> first.get().findViewById(R.id.tv_empty_view).getVisibility() == View.VISIBLE);

        // The user logs in only now, after the select screen was opened while logged out, so that
        // screen must re-query on resume to list anything.
        UserModel user = loggedInUser();
        String ev = event(user, "生日", 3);
        // The expected target day in ISO form, as the small and middle widgets print it after
        // their label.
        String date = LocalDate.now().plusDays(3).toString();
        // Three templates bound to one event: each placeAndPick below waits for its own select
        // screen to list a binding, and only one row is ever picked per size.
        bind(user, "201", ev);
        bind(user, "302", ev);
        bind(user, "402", ev);
        // Back from the login, that select screen lists the user's bindings.
        first.pause().resume();
        RecyclerView firstList = first.get().findViewById(R.id.recycler_view);
        waitUntil("bindings listed after the login", () -> firstList.getChildCount() > 0);

        int mini = placeAndPick(WidgetMiniProvider.class, R.layout.mini_appwidget_layout_init, WidgetMiniSelectActivity.class);
        assertEquals("生日还有", text(mini, R.id.tv_ten_title));
        assertEquals("3", text(mini, R.id.tv_ten_days));
        assertEquals(Color.WHITE, view(mini, R.id.tv_ten_title).getCurrentTextColor());
        assertEquals(Color.WHITE, view(mini, R.id.tv_ten_day_tips).getCurrentTextColor());
        // The pick stored a record for this widget in the mini prefs list, naming the widget id
        // and an image file that must exist on disk.
        WidgetEventModel link = stored("MINI").get(0);
        assertEquals(mini, link.getWidgetId());
        assertTrue(new File(link.getImgUrl()).isFile());
        // The select screen also raised the mini manual-update flag, which the refresh service
        // clears on its first pass (see manualUpdateFlagRefreshesAtOnce).
        assertTrue(prefs().getBoolean("SHARE_WIDGET_MINI_MANUAL_UPDATE"));
        // The select screen woke the app's providers with a broadcast limited to the app.
        Intent wake = app().getBroadcastIntents().get(app().getBroadcastIntents().size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, wake.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), wake.getPackage());

        int small = placeAndPick(WidgetSmallProvider.class, R.layout.small_appwidget_layout_init, WidgetSmallSelectActivity.class);
        assertEquals("生日还有", text(small, R.id.tv_twenty_title));
        assertEquals("目标日：" + date, text(small, R.id.tv_twenty_aim_time));
        assertEquals(Color.parseColor("#EEEEEE"), view(small, R.id.tv_twenty_aim_time).getCurrentTextColor());

        int middle = placeAndPick(WidgetMiddleProvider.class, R.layout.middle_appwidget_layout_init, WidgetMiddleSelectActivity.class);
        assertEquals("3", text(middle, R.id.tv_twenty_one_days));
        // Only the prefix is asserted, because the weekday name that follows depends on today's
        // date.
        assertTrue(text(middle, R.id.tv_twenty_one_aim_time).startsWith("目标日：" + date + " 周"));
        // Each size keeps a separate stored list, so the small and middle picks each add exactly
        // one entry to their own list.
        assertEquals(1, stored("SMALL").size());
        assertEquals(1, stored("MIDDLE").size());
    }

    @Test
    public void serviceRedrawsPlacedWidgetsFromTheServer() {
        UserModel user = loggedInUser();
        String ev = event(user, "考试", 5);
        bind(user, "301", ev);
        // With template 301 the small widget draws into the tv_ten views, while the 302 binding in
        // the first test drew into tv_twenty ones.
        int bound = placeAndPick(WidgetSmallProvider.class, R.layout.small_appwidget_layout_init, WidgetSmallSelectActivity.class);
        // Placed but never picked, so it keeps the init layout for the whole test.
        int unbound = launcher().createWidget(WidgetSmallProvider.class, R.layout.small_appwidget_layout_init);

        // The event is changed elsewhere (another phone); the next poll shows it.
        post("userRemind/editRemind", body(user, "id", ev, "remindTitle", "期末考试", "remindTypeId", "1",
                "remindDate", day(1) + " 10:00:00"));
        // Replays the intent the provider queued when the widgets were placed; the service's poll
        // then reads the edited event from the server.
        start(WidgetSmallService.class);
        waitUntil("redrawn from the server", () -> "期末考试还有".equals(text(bound, R.id.tv_ten_title)));
        // The date moved from five days ahead to one, so the count reads 1 and the target day is
        // tomorrow.
        assertEquals("1", text(bound, R.id.tv_ten_days));
        assertEquals("目标日：" + LocalDate.now().plusDays(1), text(bound, R.id.tv_ten_aim_time));
        // A widget nobody picked for keeps the "tap to choose" layout, and its tap names it.
        assertNull(launcher().getViewFor(unbound).findViewById(R.id.tv_ten_title));
        assertEquals(unbound, tap(unbound).getIntExtra("SHARE_APP_WIDGET_ID", -1));
    }

    @Test
    public void randomTimesIsFiveToFifteenSecondsInMilliseconds() {
        long min = Long.MAX_VALUE, max = 0;
        // Over 500 draws every result must lie in 5000 to 15000 and the spread must reach 5000,
        // which shows the arguments are seconds and the result is milliseconds.
        for (int i = 0; i < 500; i++) {
            long wait = TimeUtils.randomTimes(5, 15);
            min = Math.min(min, wait);
            max = Math.max(max, wait);
        }
        assertTrue(min >= 5000 && max <= 15000 && max - min >= 5000);
    }

    @Test
    public void manualUpdateFlagRefreshesAtOnce() {
        UserModel user = loggedInUser();
        bind(user, "201", event(user, "旅行", 2));
        int mini = placeAndPick(WidgetMiniProvider.class, R.layout.mini_appwidget_layout_init, WidgetMiniSelectActivity.class);
        // Taken before the service starts, so the five-second bound at the end covers both the
        // first refresh and the flag-driven one.
        long started = System.currentTimeMillis();
        start(WidgetMiniService.class);
        // The flag the select screen set is taken at once, next to the first poll.
        waitUntil("first refresh", () -> !prefs().getBoolean("SHARE_WIDGET_MINI_MANUAL_UPDATE"));
        // Lets pending work from the first refresh finish before the binding is removed, so the
        // later redraw can only come from the flag.
        settle();

        // The user deletes the binding in the app, which sets the flag: the widget goes back to
        // "tap to choose" well before the next 5-15 s poll.
        JsonObject binding = post("userRemindWidget/queryUserRemindWidget", body(user, "page", 0, "size", 10, "widgetSize", "mini"))
                .getAsJsonObject("result").getAsJsonArray("records").get(0).getAsJsonObject();
        // Removes the only mini binding, so the next refresh has nothing to draw and puts the
        // widget back on its init layout.
        post("userRemindWidget/delUserRemindWidget", body(user, "id", binding.get("id").getAsString()));
        prefs().putBoolean("SHARE_WIDGET_MINI_MANUAL_UPDATE", true);
        waitUntil("reset to the select layout", () -> launcher().getViewFor(mini).findViewById(R.id.tv_ten_title) == null);
        // Five seconds is the shortest poll wait, so finishing below it shows the raised flag, not
        // a scheduled poll, caused the reset.
        assertTrue(System.currentTimeMillis() - started < 5000);
        assertFalse(prefs().getBoolean("SHARE_WIDGET_MINI_MANUAL_UPDATE"));
    }

    @Test
    public void removedWidgetsArePrunedAndLastRemovalStopsTheService() {
        UserModel user = loggedInUser();
        bind(user, "201", event(user, "搬家", 4));
        int kept = placeAndPick(WidgetMiniProvider.class, R.layout.mini_appwidget_layout_init, WidgetMiniSelectActivity.class);
        // Both widgets pick the same first binding, so the mini list holds two records that differ
        // only in widget id.
        int removed = placeAndPick(WidgetMiniProvider.class, R.layout.mini_appwidget_layout_init, WidgetMiniSelectActivity.class);
        assertEquals(2, stored("MINI").size());

        // The removed widget leaves the manager before the service runs; its pass must then drop
        // the stored record for that id and keep the other.
        remove(removed);
        start(WidgetMiniService.class);
        waitUntil("removed widget pruned", () -> stored("MINI").size() == 1);
        assertEquals(kept, stored("MINI").get(0).getWidgetId());

        remove(kept);
        // Clearing the queue means any start seen after the disable broadcast was caused by it.
        app().clearStartedServices();
        // ACTION_APPWIDGET_DISABLED is what the system sends to a provider once its last widget is
        // gone.
        application().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(miniProvider()));
        settle();
        assertEquals(WidgetMiniService.class.getName(), app().getNextStoppedService().getComponent().getClassName());
        assertNull("restarted after the last widget went", app().getNextStartedService());
    }

    @Test
    public void middleCountdownTypesTickEverySecond() {
        UserModel user = loggedInUser();
        bind(user, "405", event(user, "婚礼", 2));
        int middle = placeAndPick(WidgetMiddleProvider.class, R.layout.middle_appwidget_layout_init, WidgetMiddleSelectActivity.class);
        // Clears the flag the pick raised, so no forced refresh runs and every redraw counted
        // below comes from the one-second loop.
        prefs().putBoolean("SHARE_WIDGET_MIDDLE_MANUAL_UPDATE", false);
        long started = System.currentTimeMillis();
        start(WidgetMiddleService.class);

        // Three new second values in a row, well within one 5-15 s poll: the 1 s loop redraws.
        for (int tick = 0; tick < 3; tick++) {
            String before = text(middle, R.id.tv_twenty_six_second);
            waitUntil("seconds tick", () -> !before.equals(text(middle, R.id.tv_twenty_six_second)));
        }
        assertTrue(System.currentTimeMillis() - started < 5000);
        // Folds the four fields back into seconds, e.g. day 1, hour 23, minute 59, second 30 gives
        // 86400 + 82800 + 3540 + 30 = 172770.
        long shown = Long.parseLong(text(middle, R.id.tv_twenty_six_day)) * 86400
                + Long.parseLong(text(middle, R.id.tv_twenty_six_hour)) * 3600
                + Long.parseLong(text(middle, R.id.tv_twenty_six_minute)) * 60
                + Long.parseLong(text(middle, R.id.tv_twenty_six_second));
        // Seconds left until 10:00 on the event day in the device's zone, truncated by integer
        // division; three seconds of slack covers the loop's step and the time between the two
        // reads.
        long left = (LocalDate.now().plusDays(2).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                - System.currentTimeMillis()) / 1000;
        assertTrue("shown " + shown + " s, left " + left + " s", Math.abs(shown - left) <= 3);
    }

    // --- the launcher, the server and the screens ---

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    private static org.robolectric.shadows.ShadowApplication app() {
        return shadowOf(application());
    }

    private static ShadowAppWidgetManager launcher() {
        return shadowOf(AppWidgetManager.getInstance(application()));
    }

    /** Taps the widget's root and returns the activity intent its PendingIntent started. */
    private static Intent tap(int widgetId) {
        // R.id.fl is the root in both the init layout and the drawn layouts; its click fires the
        // PendingIntent set on it, which Robolectric records as an activity start.
        launcher().getViewFor(widgetId).findViewById(R.id.fl).performClick();
        return nextStarted();
    }

    /** Places a widget, taps it and picks the user's first binding in the select screen it opens. */
    private static int placeAndPick(Class<? extends AppWidgetProvider> provider, int initLayout, Class<? extends Activity> select) {
        // createWidget also delivers the provider's first update, which installs the tap intent
        // this helper relies on.
        int id = launcher().createWidget(provider, initLayout);
        Intent intent = tap(id);
        assertEquals(select.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("SHARE_APP_WIDGET_ID", -1));
        // setup runs create, start and resume, which starts the screen's query for the user's
        // bindings.
        Activity screen = Robolectric.buildActivity(select, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitUntil("bindings listed", () -> list.getChildCount() > 0);
        // tv_add_to_desk_x on the first row confirms the pick; the screen finishes only once the
        // widget has been drawn, which the next wait detects.
        list.getChildAt(0).findViewById(R.id.tv_add_to_desk_x).performClick();
        waitUntil("picked binding drawn", screen::isFinishing);
        return id;
    }

    private static ComponentName miniProvider() {
        return new ComponentName(application(), WidgetMiniProvider.class);
    }

    /** The launcher drops a mini widget: it leaves the manager and the provider gets APPWIDGET_DELETED. */
    private static void remove(int widgetId) {
        // Takes the id out of the shadow's widgetInfos map by reflection, so the manager no longer
        // reports the widget, as the system does before it notifies the provider.
        ReflectionHelpers.<Map<Integer, ?>>getField(launcher(), "widgetInfos").remove(widgetId);
        // The broadcast always targets the mini provider, so this helper only suits mini widgets.
        application().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(miniProvider())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        settle();
    }

    /** Starts the refresh service with the intent its provider asked the system to start. */
    private <T extends android.app.Service> void start(Class<T> service) {
        // Drains the started-service queue until an intent for this service appears; intents for
        // other services ahead of it are consumed and lost.
        Intent started = app().getNextStartedService();
        while (started != null && !started.getComponent().getClassName().equals(service.getName())) {
            started = app().getNextStartedService();
        }
        assertTrue("provider never started " + service.getSimpleName(), started != null);
        // Flags 0 and start id 1 match a first onStartCommand; the controller is kept so the
        // teardown can destroy it.
        services.add(Robolectric.buildService(service, started).create().startCommand(0, 1));
    }

    private static TextView view(int widgetId, int id) {
        return launcher().getViewFor(widgetId).findViewById(id);
    }

    private static String text(int widgetId, int id) {
        return view(widgetId, id).getText().toString();
    }

    private static List<WidgetEventModel> stored(String size) {
        // Each size's records live under one prefs key as a JSON array, which fastjson maps back
        // to WidgetEventModel.
        return JSON.parseArray(prefs().getSP("SHARE_WIDGET_ID_EVENT_ID_IMG_" + size), WidgetEventModel.class);
    }

    private static String day(int fromToday) {
        // Slash-separated yyyy/MM/dd, the form remindDate takes before a time of day is appended.
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }

    /**
     * pairs alternates keys and values and must have even length; each value goes in as its
     * String.valueOf, so body(user, "page", 0) yields uuid plus page "0".
     */
    private static JsonObject body(UserModel user, Object... pairs) {
        JsonObject body = new JsonObject();
        body.addProperty("uuid", user.getUuid());
        for (int i = 0; i < pairs.length; i += 2) {
            body.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return body;
    }

    /** A new event of the user's at 10:00, fromToday days ahead; returns its id. */
    private static String event(UserModel user, String title, int fromToday) {
        // The id is read from the first record of a one-item first page of the user's events.
        post("userRemind/addRemind", body(user, "remindTitle", title, "remindTypeId", "1", "remindDate", day(fromToday) + " 10:00:00"));
        return post("userRemind/queryRemind", body(user, "page", 0, "size", 1)).getAsJsonObject("result")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Binds the event to a widget template, as the app's "add widget" screens do. */
    private static void bind(UserModel user, String template, String eventId) {
        // Fails the test unless the server answers with returnCode 200.
        assertEquals(200, post("userRemindWidget/addUserRemindWidget", body(user, "widgetId", template, "remindId", eventId))
                .get("returnCode").getAsInt());
    }
}
