/*
 * Exercises the My tab inside HomePageActivity, reached through homeOnMyTab. The agreement tick is
 * checked by watching String events on the default EventBus. The history is seeded through the
 * server's old API before loggedIn stores the session; it is then emptied through the swipe menu,
 * and the server is asked again to confirm. A vivo notification click opens HomePageActivity,
 * where a simulated WeChat reply logs in and fills the home tab.
 */
package com.cytevia.desktopdatecountdown.kotlinversion;

import android.view.View;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.constants.Constants;
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.SettingActivitiy;
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.HomeFragment;
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.MyFragment;
import com.cytevia.desktopdatecountdown.push.PushMessageReceiverImpl;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.vivo.push.model.UPSNotificationMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The My tab: the login button behind the agreement tick, the history with swipe delete, settings. */
public class MyFragmentTest extends KotlinVersionScreens {

    @Test
    public void loginNeedsTheAgreementTick() {
        HomePageActivity home = homeOnMyTab();
        MyFragment my = (MyFragment) home.list.get(1);
        // BusEvents collects every String posted on the default bus. It is unregistered in
        // finally, so a failed assertion cannot leave it subscribed for later tests.
        BusEvents bus = new BusEvents();
        EventBus.getDefault().register(bus);
        try {
            my.mBinding.reLogin.performClick();
            assertEquals("请先勾选用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
            // With the box unticked, no Login event may appear. Its absence shows the fragment
            // stopped before asking HomePageActivity to start WeChat.
            assertFalse(bus.seen.contains("Login"));
            my.mBinding.tvCheck.performClick(); // the label ticks the box
            assertTrue(my.mBinding.checkbox.isChecked());
            my.mBinding.reLogin.performClick();
            assertTrue(bus.seen.contains("Login")); // HomePageActivity sends WeChat's SendAuth on it
        } finally {
            EventBus.getDefault().unregister(bus);
        }
    }

    @Test
    public void historyWithSwipeDeleteAndSettings() {
        long id = wechatUser("myHistory").get("id").getAsLong();
        // One history entry is seeded: a reminder dated now is added and then deleted at once with
        // deleteThings. The test expects that deletion to leave it in the history.
        long gone = addRemind(id, "已删除的", 3, System.currentTimeMillis());
        JsonObject del = new JsonObject();
        del.addProperty("id", id);
        del.addProperty("itemId", gone);
        app("deleteThings", del);
        loggedIn(id);

        HomePageActivity home = homeOnMyTab();
        MyFragment my = (MyFragment) home.list.get(1);
        // The history loads asynchronously, so the test polls for exactly one row. liLoginIn
        // showing and view hidden then confirm the restored session; view is the placeholder that
        // reappears when the list is empty.
        waitUntil("the history", () -> my.getMyList().size() == 1);
        assertEquals(View.VISIBLE, my.mBinding.liLoginIn.getVisibility());
        assertEquals(View.GONE, my.mBinding.liLoginOut.getVisibility());
        assertTrue(my.mBinding.tvName.getText().toString().startsWith("微信用户"));
        assertEquals(View.GONE, my.mBinding.view.getVisibility());

        // Swipe delete removes it from the history for good.
        settle();
        // The settle call before this lets the list finish layout so row 0's swipe menu exists.
        // menuItem finds the delete item by its text.
        HomeFragmentTest.menuItem(my.mBinding.swipeTarget, 0, "删除").performClick();
        waitUntil("an empty history", () -> my.getMyList().isEmpty());
        assertEquals(View.VISIBLE, my.mBinding.view.getVisibility());
        JsonObject who = new JsonObject();
        who.addProperty("id", id);
        // An empty list in the fragment alone would not prove the delete was sent. The history is
        // therefore fetched again from the server for the same id.
        assertEquals(0, app("getAppRemindHistory", who).getAsJsonObject("data").getAsJsonArray("list").size());

        // The settings icon.
        my.mBinding.frame.findViewById(R.id.image_bar_right).performClick();
        assertEquals(SettingActivitiy.class.getName(), nextScreen());
    }

    /** Job: a vivo click opens the old home; WeChat login there lists the account's reminders. */
    @Test
    public void vivoClickThenWeChatLoginListsTheReminders() {
        // No loggedIn here. The account exists on the server with one reminder dated a day ahead
        // (86,400,000 ms), but the phone has no session until the WeChat login completes.
        long id = wechatUser("oldHomeLogin").get("id").getAsLong();
        addRemind(id, "春游", 1, System.currentTimeMillis() + 86_400_000L);
        // An empty UPSNotificationMessage is enough for the receiver to start HomePageActivity.
        // open asserts that the intent names that class, then builds the screen from it.
        new PushMessageReceiverImpl().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), new UPSNotificationMessage());
        HomePageActivity home = open(HomePageActivity.class, nextStarted());
        waitUntil("the home screen", () -> home.mBind.reBg.getVisibility() == View.GONE);
        home.mBind.mainThree.performClick();
        MyFragment my = (MyFragment) home.list.get(1);
        // The agreement box is ticked first; otherwise reLogin would only toast and no request
        // would be waiting for the reply below.
        my.mBinding.tvCheck.performClick();
        my.mBinding.reLogin.performClick();
        // WeChat answers the old home's request (state "none") with the same identity's code.
        weChatReplies("oldHomeLogin", BaseResp.ErrCode.ERR_OK, "none");
        HomeFragment homeTab = (HomeFragment) home.list.get(0);
        // Login is judged by the home tab listing exactly the one reminder added above. Only after
        // that are Constants.userId and the logged-in My layout checked.
        waitUntil("the account's reminders", () -> homeTab.getList().size() == 1 && "春游".equals(homeTab.getList().get(0).getRemindTitle()));
        assertEquals(id, Constants.userId);
        assertEquals(View.VISIBLE, my.mBinding.liLoginIn.getVisibility());
    }
}
