/*
 * Walks SettingActivitiy as a logged-in user reaches it from the My tab's settings icon. Each
 * switch's effect is checked on the server, on Constants and on SPUtils, then each entry's started
 * screen, and finally logout. The lock-screen switch is tried twice, with Constants.isVip set by
 * hand in between and reset to false afterwards. Logout is checked on both screens: settings
 * finishes, and the My fragment built earlier shows its logged-out layout.
 */
package com.cytevia.desktopdatecountdown.kotlinversion;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.Utils.SPUtils;
import com.cytevia.desktopdatecountdown.activity.DesktopWidgetActivity;
import com.cytevia.desktopdatecountdown.activity.FeedbackActivity;
import com.cytevia.desktopdatecountdown.activity.LockScreenSeetingActivity;
import com.cytevia.desktopdatecountdown.constants.Constants;
import com.cytevia.desktopdatecountdown.library.utils.DIalogUtils;
import com.cytevia.desktopdatecountdown.presenter.desk.AlarmSettingActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.HelpActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.SettingActivitiy;
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.MyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** SettingActivitiy from the My tab: auto-pin, lock screen (ad for non-VIP), entries, logout. */
public class SettingActivitiyTest extends KotlinVersionScreens {

    @Test
    public void switchesEntriesAndLogout() {
        long id = wechatUser("settings").get("id").getAsLong();
        loggedIn(id);
        HomePageActivity home = homeOnMyTab();
        MyFragment my = (MyFragment) home.list.get(1);
        waitUntil("the logged-in My tab", () -> my.mBinding.liLoginIn.getVisibility() == View.VISIBLE);
        my.mBinding.frame.findViewById(R.id.image_bar_right).performClick();
        // open asserts that the started intent names SettingActivitiy before building it. Just
        // opening the screen is expected to store SHOW_TIPS as false.
        SettingActivitiy settings = open(SettingActivitiy.class, nextStarted());
        assertFalse(SPUtils.getInstance().getBoolean("SHOW_TIPS", true));

        // Auto-pin is stored on the server.
        settings.mBind.switchAutoDate.setChecked(true);
        // The switch is saved to the server asynchronously, so base re-reads getMainInfo on each
        // poll until userAutoTopTime is true. The Constants copy is checked only after that.
        waitUntil("auto-pin on the server", () -> base(id).get("userAutoTopTime").getAsBoolean());
        assertTrue(Constants.userAutoTopTime);

        // Lock screen, non-VIP: the switch stays off and a reward ad is offered; none can be shown.
        settings.mBind.switchSuoping.setChecked(true);
        settle();
        // The switch state and LOCK_IS_OPEN are both checked. The LOCK_IS_OPEN check is repeated
        // after the dialog to show that a failed ad does not turn the lock on either.
        assertFalse(settings.mBind.switchSuoping.isChecked());
        assertFalse(SPUtils.getInstance().getBoolean("LOCK_IS_OPEN", false));
        assertNotNull("the reward-ad dialog", popup());
        HomePageActivityTest.confirm(popup(), "看视频开启");
        assertEquals("no ad available", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance().getBoolean("LOCK_IS_OPEN", false));

        // A VIP turns it on and gets the lock-screen style screen.
        Constants.isVip = true;
        // isVip is set directly on Constants, not through the server. The same setChecked(true)
        // now stores LOCK_IS_OPEN and starts the style screen instead of offering an ad.
        settings.mBind.switchSuoping.setChecked(true);
        settle();
        assertTrue(SPUtils.getInstance().getBoolean("LOCK_IS_OPEN", false));
        assertEquals(LockScreenSeetingActivity.class.getName(), nextScreen());
        // Reset so the remaining steps run as a non-VIP.
        Constants.isVip = false;

        // The entries.
        settings.mBind.reAlarm.performClick();
        assertEquals(AlarmSettingActivity.class.getName(), nextScreen());
        settings.mBind.reFeedback.performClick();
        assertEquals(FeedbackActivity.class.getName(), nextScreen());
        settings.mBind.reHelp.performClick();
        assertEquals(HelpActivity.class.getName(), nextScreen());
        settings.mBind.rlZhuomian.performClick();
        assertEquals(DesktopWidgetActivity.class.getName(), nextScreen());
        settings.mBind.rlSuoping.performClick();
        assertEquals(LockScreenSeetingActivity.class.getName(), nextScreen());
        settings.mBind.tvGomark.performClick();
        // The rate entry starts a view intent with a market URI for this package, so its action
        // and data are checked rather than a class name.
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cytevia.desktopdatecountdown", store.getDataString());

        // Logout: the popup's confirm ("确认"), then the session is gone and My shows the login.
        settings.mBind.tvLoginOut.performClick();
        // The logout confirmation is a PopupWindow held by DIalogUtils, not a Dialog, so popup()
        // cannot find it. btn_i_cancle is the button the test clicks as confirm.
        PopupWindow popup = DIalogUtils.Companion.getPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(R.id.btn_i_cancle).performClick();
        settle();
        // The settings screen finishes, Constants.userId drops to 0 and the USERID key is removed.
        // The My fragment created before settings updates without being rebuilt.
        assertEquals(0L, Constants.userId);
        assertTrue(settings.isFinishing());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("USERID", Context.MODE_PRIVATE).contains("USERID"));
        assertEquals(View.VISIBLE, my.mBinding.liLoginOut.getVisibility());
        assertEquals(View.GONE, my.mBinding.liLoginIn.getVisibility());
    }
}
