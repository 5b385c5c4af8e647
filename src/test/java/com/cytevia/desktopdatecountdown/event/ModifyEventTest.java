/*
 * Edits and deletes events in ModifyEventActivity, reached either through the home list's share
 * card or by starting the activity with an EventModel in its "data" extra. Each save or delete is
 * checked two ways: by the latest toast, and by re-reading the server's lists, where events(user,
 * 0) holds live events and events(user, 1) deleted ones. settle is called after each save or
 * delete, before anything is read back.
 */
package com.cytevia.desktopdatecountdown.event;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.activity.ModifyEventActivity;
import com.cytevia.desktopdatecountdown.activity.ShareCountdownActivity;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ModifyEventTest extends EventTestSupport {

    /** Job: edit an event from the home list (share card → edit), then delete it into the recycle bin. */
    @Test
    public void editThenDeleteFromHomeList() {
        UserModel user = loggedInUser();
        // The event is stored with alarm type 11, which the edit screen shows as 提前一天提醒.
        serverEvent(user, "Bob入职纪念", "2030/05/20", 11, null);
        MainActivity main = home();
        tapAround(shows(main, "Bob入职纪念"));
        tap(follow(ShareCountdownActivity.class), R.id.ll_edit);
        ModifyEventActivity modify = follow(ModifyEventActivity.class);
        assertEquals("Bob入职纪念", label(modify, R.id.et_title));
        assertEquals("2030年05月20日", label(modify, R.id.tv_event_time));
        assertEquals("提前一天提醒", label(modify, R.id.tv_remind));

        ((EditText) modify.findViewById(R.id.et_title)).setText("Bob入职五周年");
        tap(modify, R.id.ll_remind);
        Dialog rule = popup();
        // This picks position 0 of the rule wheel. After saving, the server holds alarm type 10.
        turn(rule, R.id.wheel_view, 0);
        tap(rule, R.id.tv_confirm);
        tap(modify, R.id.tv_save_x);
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject ev = events(user, 0).get(0).getAsJsonObject();
        assertEquals("Bob入职五周年", ev.get("remindTitle").getAsString());
        assertEquals(10, ev.get("remindAlarmType").getAsInt());

        // After the save the app is back on the home activity, which lists the event under its new
        // title.
        main = follow(MainActivity.class);
        tapAround(shows(main, "Bob入职五周年"));
        tap(follow(ShareCountdownActivity.class), R.id.ll_edit);
        // Deleting from the edit screen moves the event to the deleted list; it is not erased.
        tap(follow(ModifyEventActivity.class), R.id.tv_delete);
        settle();
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(0, events(user, 0).size());
        assertEquals("Bob入职五周年", events(user, 1).get(0).getAsJsonObject().get("remindTitle").getAsString());
    }

    /**
     * An exact date stored as "yyyy-MM-dd" opens its picker on that date; after a one-off rule the
     * event is no longer sent as exact date (14), and daily goes out with its notify value.
     */
    @Test
    public void exactDateRuleReadsBackAndGivesWayToOtherRules() {
        UserModel user = loggedInUser();
        vip(user);
        // Using next year keeps both the event date and its reminder date ahead of today whenever
        // the test runs.
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        serverEvent(user, "体检", next + "/03/01", 14, next + "-01-10");
        // The event is rebuilt from the server's JSON with Gson, so the activity receives exactly
        // the stored fields.
        EventModel event = new Gson().fromJson(events(user, 0).get(0), EventModel.class);
        ModifyEventActivity modify = Robolectric.buildActivity(ModifyEventActivity.class,
                new Intent().putExtra("data", event)).setup().get();
        settle();
        assertEquals(next + "-01-10", label(modify, R.id.tv_remind));
        tap(modify, R.id.ll_remind);
        tap(popup(), R.id.ll_hour_minute_second);
        Dialog picker = popup();
        // Year index 1 is next year, so the year wheel starts at the current year. Month 0 and day
        // 9 give January 10.
        assertEquals(1, wheel(picker, R.id.wheel_view_year));
        assertEquals(0, wheel(picker, R.id.wheel_view_month));
        assertEquals(9, wheel(picker, R.id.wheel_view_day));
        String date = lastDayAfterYearRoundTrip(picker);
        tap(picker, R.id.tv_confirm);
        assertEquals(date, label(modify, R.id.tv_remind));

        tap(modify, R.id.ll_remind);
        Dialog rule = popup();
        // Choosing rule position 0 replaces the exact date, and the saved alarm type becomes 10.
        turn(rule, R.id.wheel_view, 0);
        tap(rule, R.id.tv_confirm);
        tap(modify, R.id.tv_save_x);
        settle();
        assertEquals(10, events(user, 0).get(0).getAsJsonObject().get("remindAlarmType").getAsInt());

        tap(modify, R.id.ll_remind);
        rule = popup();
        // Tapping ll_right before confirming saves a rule that the server stores as type 20 with
        // remindDateNotify "998".
        tap(rule, R.id.ll_right);
        tap(rule, R.id.tv_confirm);
        tap(modify, R.id.tv_save_x);
        settle();
        JsonObject ev = events(user, 0).get(0).getAsJsonObject();
        assertEquals(20, ev.get("remindAlarmType").getAsInt());
        assertEquals("998", ev.get("remindDateNotify").getAsString());
    }
}
