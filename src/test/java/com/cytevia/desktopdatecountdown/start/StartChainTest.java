/*
 * Drives the app's launch path with Robolectric. SplashActivity either sends a first run to the
 * three-page intro, or waits and then opens MainActivity or LockActivity, depending on stored
 * preferences. MainActivity then holds its tab pager behind a consent dialog, shows a tap-through
 * guide overlay and switches between two tabs. Each test puts values through prefs() before
 * setup(), so those values choose the branch the app takes. It reads each started screen back
 * through nextStarted(), which gives null when no start is pending.
 */
package com.cytevia.desktopdatecountdown.start;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.FirstIntroPageActivity;
import com.cytevia.desktopdatecountdown.activity.LockActivity;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.activity.SplashActivity;
import com.cytevia.desktopdatecountdown.activity.WebViewActivity;
import com.cytevia.desktopdatecountdown.fragment.MainFragment;
import com.cytevia.desktopdatecountdown.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: Splash → intro or main or lock, the consent popup, the guide and the tabs. */
public class StartChainTest extends AppTestSupport {

    @Test
    public void firstLaunchShowsIntroAndThirdPageOpensMain() {
        // setup() runs create, start and resume. With no first-run flag stored, the splash starts
        // the intro and finishes without any looper time passing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(FirstIntroPageActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<FirstIntroPageActivity> controller = Robolectric.buildActivity(FirstIntroPageActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        // The intro has three pages. A tap on the first page's background must leave nothing
        // started.
        assertEquals(3, pager.getAdapter().getCount());
        // A tap on the first page does nothing.
        controller.get().findViewById(R.id.iv_bg).performClick();
        assertNull(nextStarted());

        // Rotated: the pages come back from their saved arguments, each with its own background.
        FirstIntroPageActivity intro = controller.recreate().get();
        // The pager is looked up again because the earlier reference belongs to the activity that
        // recreate() destroyed.
        pager = intro.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        settle();
        // The tag has the form the androidx FragmentPagerAdapter gives its fragments,
        // "android:switcher:<pager id>:<position>". settle() runs first so the fragment at
        // position 2 exists before the lookup.
        intro.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2")
                .requireView().findViewById(R.id.iv_bg).performClick();
        // The first-run flag is stored with its own key as its value. The later-launch test seeds
        // it the same way to skip the intro.
        assertEquals("SHARE_PREFERENCE_FIRST_COME_IN", prefs().getSP("SHARE_PREFERENCE_FIRST_COME_IN"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void laterLaunchHoldsSplashForASecondThenOpensMainOrLock() {
        // With the first-run flag present, the splash takes the delayed path instead of the intro.
        prefs().putSP("SHARE_PREFERENCE_FIRST_COME_IN", "SHARE_PREFERENCE_FIRST_COME_IN");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // After 900 ms of main-looper time nothing has started. Another 200 ms (1100 ms in all)
        // does start MainActivity, so the hand-off falls after 900 ms and by 1100 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(nextStarted());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A logged-in user with the lock flag on goes to the lock screen; flag 0 goes to main.
        prefs().putSP("SHARE_PREFERENCE_USER_ID", "someone");
        // The lock screen is chosen with a stored user id and password flag 1. The same user with
        // flag 0 then goes to main.
        prefs().putInt("SHARE_PREFERENCE_PASSWORD", 1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 1100 ms is past the window that the first launch pinned down.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(LockActivity.class.getName(), nextStarted().getComponent().getClassName());

        prefs().putInt("SHARE_PREFERENCE_PASSWORD", 0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void consentAgreeStoresItAndBuildsTheTabs() {
        // No agreement is stored, so setup() shows the consent dialog and the pager has no adapter
        // yet.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog consent = popup();
        assertTrue(consent != null && consent.findViewById(R.id.tv_confirm) != null);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertNull(pager.getAdapter());

        // Confirming stores the agreement and closes the dialog while the activity keeps running.
        // After settle(), the pager holds a two-page adapter.
        consent.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("SHARE_AGREEMENT", prefs().getSP("SHARE_AGREEMENT"));
        assertFalse(consent.isShowing());
        assertFalse(main.isFinishing());
        assertEquals(2, pager.getAdapter().getCount());
        // Fragment 0 is the first tab's page once the pager has populated.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof MainFragment);
    }

    @Test
    public void consentCancelOrBackFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cancel finishes the activity at once. The agreement key then reads back as an empty
        // string, so nothing was stored.
        popup().findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
        assertEquals("", prefs().getSP("SHARE_AGREEMENT"));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on the dialog also finishes the activity. The check follows settle() so that any
        // posted finish has run.
        popup().onBackPressed();
        settle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void consentLinksOpenTheirPages() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TextView text = popup().findViewById(R.id.tv_agreement);
        // The agreement text must carry exactly three ClickableSpans. The arrays below pair them,
        // in the order getSpans returns them, with the expected title and page file name.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        String[] titles = {"用户协议", "隐私协议", "第三方SDK类服务商说明"};
        String[] pages = {"userProtect.html", "privacy.html", "protocol-detail.html"};
        for (int i = 0; i < 3; i++) {
            links[i].onClick(text);
            Intent web = nextStarted();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("WEB_VIEW_TITLE"));
            // Only the page name is checked, as a substring of the URL.
            assertTrue(web.getStringExtra("WEB_VIEW_URL").contains(pages[i]));
        }
    }

    @Test
    public void guideOverlayStepsThroughAndTabsSwitch() {
        // Agreeing in advance skips the consent dialog, so the guide overlay is showing after
        // settle().
        prefs().putSP("SHARE_AGREEMENT", "SHARE_AGREEMENT");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        View guide = main.findViewById(R.id.iv_guide_first);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The overlay stays visible through three taps. The fourth hides it and stores the guide
        // flag.
        for (int tap = 0; tap < 3; tap++) {
            guide.performClick();
            assertEquals(View.VISIBLE, guide.getVisibility());
        }
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals("SHARE_PREFERENCE_GUIDE_PAGE", prefs().getSP("SHARE_PREFERENCE_GUIDE_PAGE"));

        ViewPager pager = main.findViewById(R.id.view_pager);
        // The Mine tab selects page 1. settle() lets the pager create that fragment so that index
        // 1 exists in the fragment list.
        main.findViewById(R.id.ll_mine).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof MineFragment);
        // The current item is checked without settle(), so switching back to the Main tab must
        // take effect during the click.
        main.findViewById(R.id.ll_main).performClick();
        assertEquals(0, pager.getCurrentItem());

        // A later start shows no guide.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new activity reads the guide flag stored above and keeps the overlay gone.
        assertEquals(View.GONE, later.findViewById(R.id.iv_guide_first).getVisibility());
    }
}
