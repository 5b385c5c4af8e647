/*
 * Drives the reminder editor the way a user would and checks the toasts, bound views, next started
 * screens and server data that result. Clicks go through performClick, while the lunar switch and
 * the wheel pickers get synthesized touch events. The first test shows that saving is refused for
 * title, then date, then category, before a full lunar reminder is saved and read back through
 * getMainInfo. The second ties a server reminder to a home-screen widget through
 * SharedPreferences, then edits and deletes it from its details screen. The third checks the
 * WeChat switch. LockScreenTest reuses the static remind and touch helpers.
 */
package com.cytevia.desktopdatecountdown.kotlinedit;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind;
import com.cytevia.desktopdatecountdown.presenter.desk.EditDateActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.EditDateDetailsActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.WxOpenActivity;
import com.cytevia.desktopdatecountdown.widgets.MyAppWidgetProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** EditDateActivity: a new reminder from the home add button, an edit and a delete from its details. */
public class EditDateTest extends EditScreens {

    @Test
    public void newLunarReminderFromTheHomeAddButton() {
        // The returned id is the server account id that getMainInfo is queried with at the end.
        long user = loggedInWeChatUser("editNew");
        HomePageActivity home = start(HomePageActivity.class);
        // The add button is found by position, as child 1 of the bar that holds raidoGroup, so a
        // change in that bar's child order would click a different view.
        View bar = (View) home.mBind.raidoGroup.getParent();
        ((android.view.ViewGroup) bar).getChildAt(1).performClick(); // the add button
        // nextStarted yields the intent the home screen just fired, and open builds the editor
        // from it. The hidden delete button confirms it is in new-reminder mode.
        EditDateActivity edit = open(EditDateActivity.class, nextStarted());
        assertEquals(View.GONE, edit.mBinding.tvDelete.getVisibility());

        // Each save expects a refusal toast. The field it complains about is filled just before
        // the next save, so the refusals follow one another in the order title, date, category.
        save(edit, "请输入标题");
        edit.mBinding.edTitle.setText("考研");
        edit.mBinding.edContent.setText("加油");
        save(edit, "请选择日期");
        // Taps at 75% of the switch's width, on the side the test marks as lunar.
        tap(edit.mBinding.switchButton, 0.75f); // 农历
        edit.mBinding.reSelectDate.performClick();
        // Confirming without turning any wheel keeps today's date.
        popup().findViewById(R.id.tv_compelet).performClick(); // today, on the lunar wheels
        Calendar today = Calendar.getInstance();
        // ChinaDate.oneDay takes a 1-based month, so the 0-based Calendar.MONTH is raised by one.
        // The "农历" prefix is stripped because tvDate shows the date without it.
        String lunarToday = ChinaDate.oneDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)).replace("农历", "");
        assertEquals(lunarToday, edit.mBinding.tvDate.getText().toString());
        save(edit, "请选择事件分类");

        edit.mBinding.reEvent.performClick();
        // re_three is the category that reads "学习" and is stored as remindTypeId 3.
        bottomPopup().getContentView().findViewById(R.id.re_three).performClick();
        bottomPopup().getContentView().findViewById(R.id.tv_compelet).performClick();
        assertEquals("学习", edit.mBinding.tvType.getText().toString());
        edit.mBinding.reAlarmNotify.performClick();
        // Turning the alarm wheel two rows down gives "提前一天提醒". It is saved as remindAlarmId 1, so
        // stored ids are not row indexes.
        wheel(2);
        assertEquals("提前一天提醒", edit.mBinding.tvDateNotify.getText().toString());
        edit.mBinding.reSheshuedNotify.performClick();
        // Turning the repeat wheel three rows down gives "每年".
        wheel(3);
        assertEquals("每年", edit.mBinding.tvCircle.getText().toString());
        // Pinning the reminder is what makes getMainInfo return it as base.appRemind below.
        edit.mBinding.isTop.performClick();
        edit.mBinding.tvSaveOne.performClick();
        // The save finishes asynchronously, so the test polls until the editor finishes.
        waitUntil("the editor closed", edit::isFinishing);

        // The first reminder of the account also opens the WeChat follow screen.
        assertEquals(WxOpenActivity.class.getName(), nextScreen());
        JsonObject d = new JsonObject();
        d.addProperty("id", user);
        JsonObject pinned = app("getMainInfo", d).getAsJsonObject("data").getAsJsonObject("base").getAsJsonObject("appRemind");
        assertEquals("考研", pinned.get("remindTitle").getAsString());
        assertEquals("加油", pinned.get("remindContent").getAsString());
        assertEquals(3, pinned.get("remindTypeId").getAsInt());
        assertEquals(1, pinned.get("remindAlarmId").getAsInt());
        assertEquals(4, pinned.get("remindDateRoundId").getAsInt()); // 每年 on a lunar date: 农历每年
        // The flag is true here, after the lunar switch was tapped, and remindDateCalander stores
        // the lunar text without its prefix.
        assertTrue(pinned.get("remindDateType").getAsBoolean());
        assertEquals(lunarToday, pinned.get("remindDateCalander").getAsString());
        // The date is today, which is why this mark is expected.
        assertEquals("就在今天", pinned.get("remindHadMark").getAsString());
    }

    @Test
    public void editFromTheDetailsRedrawsItsWidgetThenDelete() {
        long user = loggedInWeChatUser("editOld");
        start(HomePageActivity.class);
        // Seeds a reminder in category 2, ten days ahead, non-WeChat. Its category shows as "工作"
        // in the editor below.
        AppRemind remind = remind(user, "生日", false);
        // A home-screen widget showing this reminder (as NotifyWidgetProviderActivity leaves it).
        Context c = RuntimeEnvironment.getApplication();
        // Robolectric's widget manager records the RemoteViews the provider pushes, so the
        // widget's drawn text can be read back later.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(c));
        int widget = widgets.createWidget(MyAppWidgetProvider.class, R.layout.layout_widget_one);
        // The key names appRemind plus the widget id and isSet plus the widget id in
        // USERINFOAPPIDS must match what the app reads to find the widget's reminder.
        c.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE).edit()
                .putString("appRemind" + widget, new Gson().toJson(remind)).putBoolean("isSet" + widget, true).commit();

        // The details screen takes the reminder as the Serializable extra "remind".
        EditDateDetailsActivity details = open(EditDateDetailsActivity.class,
                new Intent(c, EditDateDetailsActivity.class).putExtra("remind", remind));
        // The top-right bar button opens the editor pre-filled from the reminder, with delete
        // shown.
        details.findViewById(R.id.image_bar_right).performClick();
        EditDateActivity edit = open(EditDateActivity.class, nextStarted());
        assertEquals("生日", edit.mBinding.edTitle.getText().toString());
        assertEquals("工作", edit.mBinding.tvType.getText().toString());
        assertEquals(View.VISIBLE, edit.mBinding.tvDelete.getVisibility());
        edit.mBinding.edTitle.setText("妈妈生日");
        // Saves with tvSave here, where the new-reminder test used tvSaveOne.
        edit.mBinding.tvSave.performClick();
        waitUntil("the editor closed", edit::isFinishing);
        // The open details screen has already redrawn its title with the new name and the "还有"
        // suffix.
        assertEquals("妈妈生日还有", details.mBind.tvTitle.getText().toString());
        // The widget is redrawn asynchronously, so its flattened texts are polled.
        waitUntil("the widget redrawn", () -> texts(widgets.getViewFor(widget)).contains("妈妈生日"));

        details.findViewById(R.id.image_bar_right).performClick();
        EditDateActivity again = open(EditDateActivity.class, nextStarted());
        // Deleting from the editor closes both the editor and the details screen behind it.
        again.mBinding.tvDelete.performClick();
        waitUntil("the details closed", details::isFinishing);
        assertTrue(again.isFinishing());
        JsonObject d = new JsonObject();
        d.addProperty("id", user);
        // Exactly one reminder in the account's history, the one just deleted.
        assertEquals(1, app("getAppRemindHistory", d).getAsJsonObject("data").getAsJsonArray("list").size());
        // The widget that showed it goes back to its "add" layout.
        waitUntil("the widget cleared", () -> !texts(widgets.getViewFor(widget)).contains("妈妈生日"));
        // Reads with a default of true, so the check passes only if isSet was written false.
        assertFalse(c.getSharedPreferences("USERINFOAPPIDS", Context.MODE_PRIVATE).getBoolean("isSet" + widget, true));
    }

    @Test
    public void weChatReminderNeedsVipOrAnAd() {
        long user = loggedInWeChatUser("editWx");
        start(HomePageActivity.class);
        // A non-VIP switching it on is offered an ad; with no ad to show, it stays off.
        EditDateActivity edit = open(EditDateActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditDateActivity.class));
        // The account is not VIP, so the click leaves the switch off and shows a dialog instead.
        edit.mBinding.isWxOpen.performClick();
        assertFalse(edit.mBinding.isWxOpen.isChecked());
        ArrayList<View> found = new ArrayList<>();
        // Finds the ad button by its text anywhere in the dialog's views. found.get(0) throws if
        // it is missing.
        popup().getWindow().getDecorView().findViewsWithText(found, "看视频开启", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals("no ad available", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.mBinding.isWxOpen.isChecked());

        // A reminder saved with WeChat on opens with it on, and no ad is offered for it.
        EditDateActivity old = open(EditDateActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditDateActivity.class)
                .putExtra("remind", remind(user, "面试", true)));
        assertTrue(old.mBinding.isWxOpen.isChecked());
        // A saved WeChat reminder opens with no dialog shown.
        assertNull(popup());
        // Switching it off just turns it off (the follow screen is for turning it on).
        old.mBinding.isWxOpen.performClick();
        assertFalse(old.mBinding.isWxOpen.isChecked());
        // Switching off starts no screen, the WeChat follow screen included.
        assertNull(nextScreen());
    }

    /** A reminder on the server (category 2, in ten days), as the app gets it back. */
    static AppRemind remind(long user, String title, boolean weChat) {
        // The addRemind body: isTop is sent as a string, and remindDateNotify is an
        // epoch-millisecond timestamp.
        JsonObject d = new JsonObject();
        d.addProperty("userId", user);
        d.addProperty("remindTitle", title);
        d.addProperty("remindTypeId", 2);
        d.addProperty("remindDateType", false);
        d.addProperty("remindDateRoundId", 0);
        d.addProperty("remindAlarmId", 0);
        d.addProperty("remindWx", weChat);
        d.addProperty("isTop", "0");
        // 10 × 86_400_000 ms is ten days from now.
        d.addProperty("remindDateNotify", System.currentTimeMillis() + 10 * 86_400_000L);
        // The server's data.remind is mapped with Gson onto AppRemind, so its field names must
        // match the JSON keys.
        return new Gson().fromJson(app("addRemind", d).getAsJsonObject("data").get("remind"), AppRemind.class);
    }

    static void save(EditDateActivity edit, String refusal) {
        // Reads the latest toast, so it only checks the refusal if this click showed one.
        edit.mBinding.tvSaveOne.performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    static PopupWindow bottomPopup() {
        // Re-reads the latest PopupWindow on every call, so after a new picker opens it returns
        // that one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Turns the bottom popup's wheel down by rows and confirms. */
    static void wheel(int rows) {
        View picker = bottomPopup().getContentView().findViewById(R.id.picker1);
        // Row height in pixels: 2.5 × 16 × scaledDensity. At a scaledDensity of 1 that is 40 px,
        // so wheel(3) lifts the finger from y 400 to y 280.
        float itemHeight = 2.5f * 16 * picker.getResources().getDisplayMetrics().scaledDensity;
        // A press and a release with no move between them. The finger rises by the given number of
        // rows.
        touch(picker, MotionEvent.ACTION_DOWN, 10, 400);
        touch(picker, MotionEvent.ACTION_UP, 10, 400 - rows * itemHeight);
        bottomPopup().getContentView().findViewById(R.id.tv_compelet).performClick();
    }

    static void tap(View view, float atWidth) {
        // x is the given fraction of the width and y is the vertical centre. For example, 0.75 on
        // a 200-px-wide switch taps x 150.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * atWidth, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() * atWidth, view.getHeight() / 2f);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta keys held.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Depth first: each TextView's text is followed by '|', so a caller can search every text
        // in a widget tree with contains.
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
