package com.cytevia.desktopdatecountdown.event;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.AddEventActivity;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.activity.ModifyEventActivity;
import com.cytevia.desktopdatecountdown.activity.ShareCountdownActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class AddEventTest extends EventTestSupport {

    /** Job: add an event from the main screen's "+" (a VIP user, so every field is open). */
    @Test
    public void addedEventIsListedOnMainAndReadsBackInEdit() {
        UserModel user = loggedInUser();
        account(user, "type", 3);
        MainActivity main = home();
        tap(main, R.id.iv_add);
        AddEventActivity add = follow(AddEventActivity.class);

        tap(add, R.id.tv_save);
        assertEquals("请输入事件标题", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("Alice的生日聚会");
        ((EditText) add.findViewById(R.id.et_content)).setText("订蛋糕");

        // Date: next year, 03月12日, at 08:00:00.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        tap(add, R.id.ll_event_time);
        Dialog date = popup();
        turn(date, R.id.wheel_view_year, year - 1901);
        turn(date, R.id.wheel_view_month, 2);
        turn(date, R.id.wheel_view_day, 11);
        tap(date, R.id.ll_hour_minute_second);
        Dialog time = popup();
        turn(time, R.id.wheel_view_h, 8);
        turn(time, R.id.wheel_view_m, 0);
        turn(time, R.id.wheel_view_s, 0);
        tap(time, R.id.tv_confirm);
        tap(date, R.id.tv_confirm);
        assertEquals(year + "年03月12日 08:00:00", ((TextView) add.findViewById(R.id.tv_event_time)).getText().toString());

        tap(add, R.id.ll_switch);
        // A new category of at most 4 characters, then chosen.
        tap(add, R.id.ll_classify);
        Dialog classify = popup();
        tap(classify, R.id.tv_add);
        Dialog name = popup();
        ((EditText) name.findViewById(R.id.et_name)).setText("旅行计划表");
        tap(name, R.id.tv_save);
        settle();
        tapRow(v(classify), R.id.recycler_view, 6, R.id.iv_select);
        tap(classify, R.id.tv_confirm);
        assertEquals("旅行计划", ((TextView) add.findViewById(R.id.tv_classify_tag)).getText().toString());

        tap(add, R.id.ll_remind);
        Dialog rule = popup();
        tap(rule, R.id.ll_right);
        turn(rule, R.id.wheel_view_per, 3);
        turn(rule, R.id.wheel_view_day, 11);
        tap(rule, R.id.tv_confirm);
        assertEquals("每月 12日", ((TextView) add.findViewById(R.id.tv_remind)).getText().toString());
        tap(add, R.id.ll_remind_time);
        Dialog remindTime = popup();
        turn(remindTime, R.id.wheel_view_hour, 8);
        turn(remindTime, R.id.wheel_view_minute, 30);
        tap(remindTime, R.id.tv_confirm);
        tap(add, R.id.ll_repeat_month);
        tap(add, R.id.ll_remind_email);
        tap(add, R.id.iv_question_remind_way);
        tap(popup(), R.id.tv_known);
        tap(add, R.id.iv_question_repeat);
        assertNotNull(popup());
        tap(popup(), R.id.tv_known);

        tap(add, R.id.tv_save);
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject ev = events(user, 0).get(0).getAsJsonObject();
        assertEquals(year + "/03/12 08:00:00", ev.get("remindDate").getAsString());
        assertEquals("订蛋糕", ev.get("remindContent").getAsString());
        assertEquals(23, ev.get("remindAlarmType").getAsInt());
        assertEquals("12", ev.get("remindDateNotify").getAsString());
        assertEquals("08:30", ev.get("remindAlarmTime").getAsString());
        assertEquals(2, ev.get("remindRepeat").getAsInt());
        assertEquals(1, ev.get("isTop").getAsInt());
        assertEquals(1, ev.get("remindEmail").getAsInt());

        main = follow(MainActivity.class);
        TextView title = text(v(main), "Alice的生日聚会");
        assertNotNull(title);
        assertNotNull(text(v(main), ev.get("days").getAsString()));

        // The same event in the edit screen (home list → share card → edit).
        tapAround(title);
        ShareCountdownActivity share = follow(ShareCountdownActivity.class);
        tap(share, R.id.ll_edit);
        ModifyEventActivity modify = follow(ModifyEventActivity.class);
        assertEquals("每月 12日", ((TextView) modify.findViewById(R.id.tv_remind)).getText().toString());
        assertEquals("旅行计划", ((TextView) modify.findViewById(R.id.tv_classify_tag)).getText().toString());
        assertEquals(year + "年03月12日 08:00:00", ((TextView) modify.findViewById(R.id.tv_event_time)).getText().toString());
        tap(modify, R.id.ll_remind);
        assertEquals(11, wheel(popup(), R.id.wheel_view_day));
    }
}
