/*
 * Checks the daily reminder time and the reminder switch on AlarmSettingActivity. The account's
 * time is set on the server before login, so the screen shows it once the home screen has loaded
 * the session into Constants. The time is changed by dragging the three wheels in a popup,
 * including the noon case. Each change is polled both on the server and in Constants. A server
 * refusal, forced with an unknown user id, must put the switch back and leave reminderType
 * unchanged.
 */
package com.cytevia.desktopdatecountdown.kotlinversion;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.constants.Constants;
import com.cytevia.desktopdatecountdown.library.utils.DIalogUtils;
import com.cytevia.desktopdatecountdown.library.view.wheel.picker.WheelPicker;
import com.cytevia.desktopdatecountdown.presenter.desk.AlarmSettingActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.SettingActivitiy;
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.HomeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** AlarmSettingActivity from the settings: the daily time (上午/下午, hour, minute) and the switch. */
public class AlarmSettingActivityTest extends KotlinVersionScreens {

    @Test
    public void dailyTimeAndRemindSwitch() {
        // The time is stored on the server before the login, so the screen starts from 9:30.
        long id = wechatUser("alarm").get("id").getAsLong();
        JsonObject time = new JsonObject();
        time.addProperty("id", id);
        time.addProperty("userNotifyTime", "9:30");
        app("updateCustomer", time);
        loggedIn(id);

        // Home (the VIP tips banner) -> settings -> 定时提醒.
        HomePageActivity home = start(HomePageActivity.class);
        HomeFragment homeTab = (HomeFragment) home.list.get(0);
        // The home screen loads the session asynchronously into static Constants, which the alarm
        // screen reads.
        waitUntil("the session", () -> Constants.userId == id && "9:30".equals(Constants.userNotifyTime));
        // The VIP tips banner opens the settings screen.
        homeTab.mBinding.imgVipTips.performClick();
        SettingActivitiy settings = open(SettingActivitiy.class, nextStarted());
        settings.mBind.reAlarm.performClick();
        AlarmSettingActivity alarm = open(AlarmSettingActivity.class, nextStarted());
        assertEquals("上午", alarm.mBinding.tvTime.getText().toString());
        // The stored 9:30 is shown zero-padded.
        assertEquals("09:30", alarm.mBinding.tvTimeOne.getText().toString());
        assertTrue(alarm.mBinding.switchButton.isChecked()); // reminderType "1"

        // Pick 下午 3:05 on the wheels.
        alarm.mBinding.reTime.performClick();
        // The picker popup is held by DIalogUtils's companion, so the test reads it there.
        PopupWindow popup = DIalogUtils.Companion.getPopupWindow();
        assertNotNull(popup);
        View picker = popup.getContentView();
        drag((WheelPicker) picker.findViewById(R.id.wheel_one), 1);   // 上午 -> 下午
        drag((WheelPicker) picker.findViewById(R.id.wheel_two), 2);   // 1 -> 3
        drag((WheelPicker) picker.findViewById(R.id.wheel_three), 5); // 00 -> 05
        picker.findViewById(R.id.tv_compelet).performClick();
        assertEquals("下午", alarm.mBinding.tvTime.getText().toString());
        // 下午 plus hour 3 is 15, shown with the minute 05 as 15:05.
        assertEquals("15:05", alarm.mBinding.tvTimeOne.getText().toString());
        // The update reaches the server asynchronously, so the stored value is polled through
        // base(id).
        waitUntil("the time on the server", () -> "15:05".equals(base(id).get("userNotifyTime").getAsString()));
        waitUntil("the time kept", () -> "15:05".equals(Constants.userNotifyTime));

        // 下午 12:00 is noon.
        alarm.mBinding.reTime.performClick();
        View noon = DIalogUtils.Companion.getPopupWindow().getContentView();
        drag((WheelPicker) noon.findViewById(R.id.wheel_one), 1);
        // Eleven rows from 1 reach 12. With 下午 that gives 12:00, not 24:00.
        drag((WheelPicker) noon.findViewById(R.id.wheel_two), 11);  // 1 -> 12
        noon.findViewById(R.id.tv_compelet).performClick();
        assertEquals("12:00", alarm.mBinding.tvTimeOne.getText().toString());
        waitUntil("noon on the server", () -> "12:00".equals(base(id).get("userNotifyTime").getAsString()));

        // The remind switch.
        alarm.mBinding.switchButton.setChecked(false);
        waitUntil("the reminder off on the server", () -> "0".equals(base(id).get("reminderType").getAsString()));
        waitUntil("the reminder off", () -> "0".equals(Constants.reminderType));

        // An update the server refuses (an unknown account) puts the switch back, and it stays.
        Constants.userId = -1;
        alarm.mBinding.switchButton.setChecked(true);
        waitUntil("the switch back off", () -> !alarm.mBinding.switchButton.isChecked());
        // After everything pending has run, the switch must still be off and reminderType still
        // "0".
        settle();
        assertFalse(alarm.mBinding.switchButton.isChecked());
        assertEquals("0", Constants.reminderType);
    }

    /** Drags the wheel up by whole rows, as a finger moves it to a later item. */
    static void drag(WheelPicker wheel, int rows) {
        // One row in pixels: 16 sp times 2.5. At a density of 1 that is 40 px.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics()) * 2.5f;
        long t = SystemClock.uptimeMillis();
        // The finger starts rows rows below y 10 and rises to y 10 in 100 ms, passing halfway at
        // 50 ms. For example, 2 rows of 40 px go 90 → 50 → 10.
        float x = 10, y = 10 + rows * row;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - rows * row / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - rows * row, 0));
    }
}
