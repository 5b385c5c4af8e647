package com.cytevia.desktopdatecountdown.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.presenter.desk.NotifyWidgetProviderActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.WidgetProviderSettingActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.WidgetProviderSettingActivityNext;
import com.cytevia.desktopdatecountdown.widgets.MyAppWidgetProvider;
import com.cytevia.desktopdatecountdown.widgets.MyWidgetProvider11;
import com.cytevia.desktopdatecountdown.widgets.MyWidgetProvider41;
import com.cytevia.desktopdatecountdown.widgets.MyWidgetProvider42;
import com.cytevia.desktopdatecountdown.widgets.MyWidgetProvider44;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.LocalDate;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other version's home-screen widgets: the resizable one (MyAppWidgetProvider) and the fixed
 * 1x1/4x1/4x2/4x4 ones. A Kotlin-version user (old /app/* API) picks one of their reminders for a
 * placed widget, as the launcher's tap on the "add" layout leads them to.
 */
// The WeChat and Umeng SDKs' classes lack stack map frames; instrumenting adds them.
@Config(instrumentedPackages = {"com.tencent.mm.opensdk", "com.umeng", "com.alibaba.sdk"})
public class OldWidgetsTest extends AppTestSupport {

    @Test
    public void resizableWidgetPicksAReminderOpensItsStyleScreenAndResizes() {
        long user = kotlinUser("oldWidgetResizable");
        long remind = addRemind(user, "纪念日", 3);
        int w = launcher().createWidget(MyAppWidgetProvider.class, R.layout.layout_widget);
        Intent pick = tap(w, R.id.image);
        assertEquals(NotifyWidgetProviderActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("WIDGET_OTHER", pick.getStringExtra("WIDGET_TYPE"));

        // Renamed elsewhere while the list is open: the pick draws the listed copy, then the
        // refresh from the server redraws the widget with the new title.
        RecyclerView list = pickScreen(pick);
        JsonObject rename = new JsonObject();
        rename.addProperty("id", remind);
        rename.addProperty("remindTitle", "结婚纪念日");
        app("updateRemind", rename);
        list.getChildAt(0).findViewById(R.id.li).performClick();
        waitUntil("refreshed title", () -> "结婚纪念日还有".equals(text(w, R.id.tv_title)));
        assertEquals("3", text(w, R.id.tv_content));
        assertEquals(0xB4000000, view(w, R.id.tv_content).getCurrentTextColor());
        assertTrue(text(w, R.id.tv_tager).startsWith("目标日：" + LocalDate.now().plusDays(3) + " 星期"));
        // The pick's and the refresh's update broadcasts are limited to the app (targetSdk 30).
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.getPackage());
        }

        Intent style = tap(w, R.id.li);
        assertEquals(WidgetProviderSettingActivity.class.getName(), style.getComponent().getClassName());
        assertEquals(remind, style.getLongExtra("textId" + w, 0));
        WidgetProviderSettingActivity styleScreen = Robolectric.buildActivity(WidgetProviderSettingActivity.class, style).setup().get();

        // The launcher reports sizes in dp: one row, then two rows of three and four columns.
        int[][] sizes = {{250, 110, R.id.li_small}, {300, 220, R.id.li_midle}, {400, 220, R.id.li_big}};
        for (int[] size : sizes) {
            Bundle options = new Bundle();
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, size[0]);
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, size[1]);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                    .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MyAppWidgetProvider.class))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, w).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
            settle();
            for (int group : new int[]{R.id.li_small, R.id.li_midle, R.id.li_big}) {
                assertEquals(group == size[2] ? View.VISIBLE : View.GONE, launcher().getViewFor(w).findViewById(group).getVisibility());
            }
        }

        // The style screen's 完成 redraws the big widget (drawn anew, as after a launcher restart),
        // which keeps its group; its broadcast is limited to the app.
        launcher().setAlwaysRecreateViewsDuringUpdate(true);
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        styleScreen.findViewById(R.id.title_bar_right).performClick();
        waitUntil("the style saved", styleScreen::isFinishing);
        settle();
        Intent done = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertTrue(done.getBooleanExtra("isClick" + w, false));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), done.getPackage());
        assertEquals(View.VISIBLE, launcher().getViewFor(w).findViewById(R.id.li_big).getVisibility());
    }

    @Test
    public void fixedSizeWidgetsPickAReminderAndOpenTheirStyleScreen() {
        long user = kotlinUser("oldWidgetFixed");
        long remind = addRemind(user, "考试", 5);
        Object[][] widgets = {
                {MyWidgetProvider11.class, R.layout.widget_provide_layout_1x1_add, "WIDGET_1x1"},
                {MyWidgetProvider41.class, R.layout.widget_provide_layout_4x1_add, "WIDGET_4x1"},
                {MyWidgetProvider42.class, R.layout.widget_provide_layout_4x2_add, "WIDGET_4x2"},
                {MyWidgetProvider44.class, R.layout.widget_provide_layout_4x4_add, "WIDGET_4x4"}};
        for (Object[] widget : widgets) {
            @SuppressWarnings("unchecked")
            int w = launcher().createWidget((Class<? extends AppWidgetProvider>) widget[0], (Integer) widget[1]);
            Intent pick = tap(w, R.id.rl_all);
            assertEquals(widget[2], pick.getStringExtra("WIDGET_TYPE"));
            pickScreen(pick).getChildAt(0).findViewById(R.id.li).performClick();
            waitUntil("drawn " + widget[2], () -> "考试还有".equals(text(w, R.id.tv_title)));
            assertEquals("5", text(w, R.id.tv_content));
            if (!"WIDGET_1x1".equals(widget[2]) && !"WIDGET_4x1".equals(widget[2])) {
                assertTrue(text(w, R.id.tv_tager).startsWith("目标日：" + LocalDate.now().plusDays(5) + " 星期"));
            }

            Intent style = tap(w, R.id.rl_all);
            assertEquals(WidgetProviderSettingActivityNext.class.getName(), style.getComponent().getClassName());
            assertEquals(widget[2], style.getStringExtra("WIDGET_TYPE"));
            assertEquals(remind, style.getLongExtra("textId" + w, 0));
        }
    }

    // --- the launcher and the old API ---

    private static ShadowAppWidgetManager launcher() {
        return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    /** Taps a view of the placed widget and returns the activity intent its PendingIntent started. */
    private static Intent tap(int widgetId, int viewId) {
        launcher().getViewFor(widgetId).findViewById(viewId).performClick();
        return nextStarted();
    }

    /** Opens the reminder list the tap started and waits for the user's reminders. */
    private static RecyclerView pickScreen(Intent started) {
        NotifyWidgetProviderActivity screen = Robolectric.buildActivity(NotifyWidgetProviderActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        waitUntil("reminders listed", () -> list.getChildCount() > 0);
        return list;
    }

    private static TextView view(int widgetId, int id) {
        return launcher().getViewFor(widgetId).findViewById(id);
    }

    /** The text of the widget's view, or null while the widget shows no such view. */
    private static String text(int widgetId, int id) {
        TextView view = view(widgetId, id);
        return view == null ? null : view.getText().toString();
    }

    /** POST {data} to the old API as the app's JsonParams does. */
    private static JsonObject app(String method, JsonObject data) {
        JsonObject env = new JsonObject();
        env.addProperty("method", method);
        env.add("data", data);
        JsonObject reply = post("../app/" + method, env);
        assertEquals(reply.toString(), "success", reply.get("code").getAsString());
        return reply;
    }

    /** A WeChat account, left on the phone the way a finished login leaves it; returns its id. */
    private static long kotlinUser(String code) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        long id = post("wechat/auth", body).getAsJsonObject("result").get("id").getAsLong();
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        JsonObject base = app("getMainInfo", d).getAsJsonObject("data").getAsJsonObject("base");
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("USERID", Context.MODE_PRIVATE).edit().putLong("USERID", id).commit();
        c.getSharedPreferences("USERINFO" + id, Context.MODE_PRIVATE).edit().putString("USERINFO" + id, base.toString()).commit();
        return id;
    }

    /** A reminder of the user's on the day fromToday days ahead; returns its id. */
    private static long addRemind(long user, String title, int fromToday) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", user);
        d.addProperty("remindTitle", title);
        d.addProperty("remindTypeId", 1);
        d.addProperty("remindDateNotify", LocalDate.now().plusDays(fromToday).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return app("addRemind", d).getAsJsonObject("data").getAsJsonObject("remind").get("id").getAsLong();
    }
}
