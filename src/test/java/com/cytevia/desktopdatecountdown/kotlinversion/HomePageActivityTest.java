/*
 * Drives HomePageActivity through Robolectric. One test has no stored user and checks the logo
 * splash, the two-tab pager, the guest path of the add button and each side-menu entry. The other
 * stores a server account with loggedIn before start, so the session is restored and the add
 * button opens the editor. Each click's started screen is checked right after that click.
 */
package com.cytevia.desktopdatecountdown.kotlinversion;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.Utils.SPUtils;
import com.cytevia.desktopdatecountdown.WebActivity;
import com.cytevia.desktopdatecountdown.activity.AccountCancellationActivity;
import com.cytevia.desktopdatecountdown.constants.Constants;
import com.cytevia.desktopdatecountdown.presenter.desk.EditDateActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.HelpActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity;
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.HomeFragment;
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.MyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** HomePageActivity, as the push classes open it: logo, tabs, side menu and the add button. */
public class HomePageActivityTest extends KotlinVersionScreens {

    @Test
    public void firstRunLogoTabsMenuAndAddButton() {
        // First run, nobody logged in: the logo shows for 2 s, then the two tabs.
        HomePageActivity home = start(HomePageActivity.class);
        // reBg is the logo layer. It is visible right after setup, and only once polling sees it
        // GONE is isHadFirst expected in the USERID preferences.
        assertEquals(View.VISIBLE, home.mBind.reBg.getVisibility());
        waitUntil("the home screen after the logo", () -> home.mBind.reBg.getVisibility() == View.GONE);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("USERID", Context.MODE_PRIVATE)
                .getBoolean("isHadFirst", false));
        // list holds the pager's fragments by position: 0 is the home tab and 1 the My tab. The
        // adapter must report exactly these two pages.
        assertTrue(home.list.get(0) instanceof HomeFragment);
        assertTrue(home.list.get(1) instanceof MyFragment);
        assertEquals(2, home.mBind.viewpager.getAdapter().getCount());

        // The add button asks a guest to log in and shows the My tab.
        addButton(home).performClick();
        // A guest has Constants.userId 0 after freshSession. The click therefore only toasts and
        // moves the pager to position 1 instead of starting a screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, home.mBind.viewpager.getCurrentItem());

        // Side menu: help, the agreements, the permission screen, the account cancellation.
        home.localSlidingMenu.findViewById(R.id.li_help).performClick();
        assertEquals(HelpActivity.class.getName(), nextScreen());
        home.localSlidingMenu.findViewById(R.id.li_yinsi).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("WEB_VIEW_URL").contains("privacy"));
        home.localSlidingMenu.findViewById(R.id.ll_quanxian).performClick();
        // This intent has no component, only the app-details settings action, so the action is
        // compared instead of a class name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        home.localSlidingMenu.findViewById(R.id.ll_zhuxiao).performClick();
        // The first cancellation click shows a dialog. Confirming it sets IS_ZHUXIAO, and only
        // with that flag set does the second click start AccountCancellationActivity.
        assertNotNull("the cancellation dialog", popup());
        confirm(popup(), "确定注销");
        assertTrue(SPUtils.getInstance().getBoolean("IS_ZHUXIAO", false));
        home.localSlidingMenu.findViewById(R.id.ll_zhuxiao).performClick();
        assertEquals(AccountCancellationActivity.class.getName(), nextScreen());
    }

    @Test
    public void loggedInAddButtonOpensTheEditor() {
        // The account's id and getMainInfo base are written to preferences before start. onCreate
        // then restores the session, so there is no logo and Constants.userId already holds the
        // id.
        long id = wechatUser("home11").get("id").getAsLong();
        loggedIn(id);
        HomePageActivity home = start(HomePageActivity.class);
        assertEquals(View.GONE, home.mBind.reBg.getVisibility());
        assertEquals(id, Constants.userId);
        addButton(home).performClick();
        assertEquals(EditDateActivity.class.getName(), nextScreen());
    }

    /** The add button in the bottom bar (bound to jumpModle.jumpIntent()). */
    static View addButton(HomePageActivity home) {
        // The add button has no binding field. It is child 1 of the bottom bar, which is
        // raidoGroup's parent, so reordering those children breaks this lookup.
        View bar = (View) home.mBind.raidoGroup.getParent();
        return ((android.view.ViewGroup) bar).getChildAt(1);
    }

    static void confirm(android.app.Dialog dialog, String text) {
        // Searches the whole decor view for the label and requires exactly one match. settle then
        // runs the work the click posted.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        settle();
    }
}
