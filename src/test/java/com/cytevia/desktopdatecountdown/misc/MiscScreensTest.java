/*
 * Robolectric tests that reach the app's secondary screens, either by tapping rows on the Mine tab
 * or by building a screen directly, then check the intents the screens start, the extras those
 * intents carry and what each screen shows once its asynchronous loads settle. openMine gets
 * MainActivity past its first-run steps and then empties the queue of started intents, so each
 * later nextStarted call returns only what a test's own tap started. tapOpens builds the started
 * screen from the exact intent the app produced, so the screen receives the real extras. The main
 * field keeps the MainActivity controller from openMine so the message test can pause and resume
 * it.
 */
package com.cytevia.desktopdatecountdown.misc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.AboutActivity;
import com.cytevia.desktopdatecountdown.activity.CoachListActivity;
import com.cytevia.desktopdatecountdown.activity.CommentListActivity;
import com.cytevia.desktopdatecountdown.activity.FeedbackActivity;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.activity.MessageListActivity;
import com.cytevia.desktopdatecountdown.activity.UseTutorialActivity;
import com.cytevia.desktopdatecountdown.activity.UseTutorialDetailActivity;
import com.cytevia.desktopdatecountdown.activity.UserCenterActivity;
import com.cytevia.desktopdatecountdown.activity.VideoViewActivity;
import com.cytevia.desktopdatecountdown.activity.WebViewActivity;
import com.cytevia.desktopdatecountdown.model.FeedbackTypeModel;
import com.cytevia.desktopdatecountdown.model.MessageModel;
import com.cytevia.desktopdatecountdown.model.UseTutorialModel;
import com.cytevia.desktopdatecountdown.view.SampleControlVideo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About, feedback, messages, tutorials, the web and video screens and the layout-only screens. */
public class MiscScreensTest extends AppTestSupport {

    /**
     * Set only by openMine; a test that never calls it leaves this null, so pause and resume are
     * valid only after openMine has run.
     */
    private ActivityController<MainActivity> main;

    /** The app's start past consent and guide, on the Mine tab; returns the tab's view. */
    private View openMine() {
        // Both flags must be stored before MainActivity is built, or start-up stops at the consent
        // popup or the guide instead of showing the tabs.
        prefs().putSP("SHARE_AGREEMENT", "SHARE_AGREEMENT");
        prefs().putSP("SHARE_PREFERENCE_GUIDE_PAGE", "SHARE_PREFERENCE_GUIDE_PAGE");
        // setup() runs the whole create, start and resume sequence, and settle() then lets the
        // work posted during start-up run.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        main.get().findViewById(R.id.ll_mine).performClick();
        settle();
        // The loop body is empty because each call already removes one intent; the loop runs until
        // the queue of start-up and tab intents is empty.
        while (nextStarted() != null) {
        }
        // After the tab click, fragment index 1 holds the Mine tab and index 0 holds the first
        // tab, which the tutorials test uses.
        return main.get().getSupportFragmentManager().getFragments().get(1).getView();
    }

    /** Taps the view, checks the screen the app starts and opens it with the app's intent. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T tapOpens(View view, Class<T> screen) {
        view.performClick();
        // nextStarted returns null when the tap started nothing, so the next line throws and the
        // test fails there.
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the app's own intent passes its extras, so the screen starts
        // exactly as it would when the app opens it.
        return (T) Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView binds holders only near the visible window, and
        // findViewHolderForAdapterPosition returns null for unbound positions, so the list scrolls
        // first and settles before the lookup.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionAndOpensAgreements() {
        AboutActivity about = tapOpens(openMine().findViewById(R.id.ll_about), AboutActivity.class);
        assertEquals("版本1.0.0", text(about, R.id.tv_version_name));
        // Each pair holds the expected title and page file for the row id at the same index in
        // rows.
        String[][] links = {{"用户协议", "userProtect.html"}, {"隐私协议", "privacy.html"}};
        int[] rows = {R.id.ll_user_agreement, R.id.ll_privacy};
        for (int i = 0; i < 2; i++) {
            click(about, rows[i]);
            Intent web = nextStarted();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(links[i][0], web.getStringExtra("WEB_VIEW_TITLE"));
            // Only the ending is compared, so the check does not depend on the server base that
            // starts the URL.
            assertTrue(web.getStringExtra("WEB_VIEW_URL").endsWith("api/static/html/" + links[i][1] + "?appName=DCT"));
        }
    }

    @Test
    public void feedbackSendsTextWithChosenTagAndContact() {
        loggedInUser();
        FeedbackActivity feedback = tapOpens(openMine().findViewById(R.id.ll_feedback), FeedbackActivity.class);
        RecyclerView tags = feedback.findViewById(R.id.recycler_view);
        List<FeedbackTypeModel> types = ((BaseQuickAdapter<FeedbackTypeModel, ?>) tags.getAdapter()).getData();
        // The types load asynchronously; all five must be present before selection state is
        // checked.
        waitUntil("feedback types", () -> types.size() == 5);
        assertTrue(types.get(0).isSelected());
        // Tapping the second tag selects it and clears the first, so at most one tag is selected
        // at a time.
        row(tags, 1).performClick();
        assertTrue(types.get(1).isSelected());
        assertFalse(types.get(0).isSelected());

        ((EditText) feedback.findViewById(R.id.et_desc)).setText("希望组件可以换颜色");
        // The counter counts characters: the description has 9, shown against the 200 limit.
        assertEquals("9/200", text(feedback, R.id.tv_count));
        ((EditText) feedback.findViewById(R.id.et_phone_number)).setText("me@test.example");
        click(feedback, R.id.tv_confirm);
        // The screen finishes itself after a successful save, and that is the signal to read the
        // toast.
        waitUntil("feedback saved", feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsTextAndKeepsAtMost200() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText desc = feedback.findViewById(R.id.et_desc);
        desc.setText("   ");
        // Spaces count as 0, so the counter ignores whitespace; confirm then only shows a toast
        // and the screen stays open.
        assertEquals("0/200", text(feedback, R.id.tv_count));
        click(feedback, R.id.tv_confirm);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // A new char array is zero-filled, so replacing each zero yields 205 copies of one
        // character; the field keeps 200, which shows the input is capped.
        desc.setText(new String(new char[205]).replace('\0', '字'));
        assertEquals(200, desc.getText().length());
        assertEquals("200/200", text(feedback, R.id.tv_count));
    }

    @Test
    public void messageTapMarksReadOpensDetailAndBadgeDrops() {
        loggedInUser();
        View mine = openMine();
        TextView badge = mine.findViewById(R.id.tv_unread_count);
        // The unread count arrives asynchronously; three unread messages are expected for the
        // logged-in user.
        waitUntil("badge", () -> "3".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());

        MessageListActivity messages = tapOpens(mine.findViewById(R.id.fl_message), MessageListActivity.class);
        // Pausing main here makes the later resume a real pause and resume cycle, which is when
        // the test expects the Mine tab to fetch the unread count again.
        main.pause();
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        List<MessageModel> data = ((BaseQuickAdapter<MessageModel, ?>) list.getAdapter()).getData();
        waitUntil("messages", () -> data.size() == 3);
        // Once the first page is in, the refresh indicator must be off.
        assertFalse(((SwipeRefreshLayout) messages.findViewById(R.id.swipe_refresh)).isRefreshing());
        // A visible status icon marks a row as unread.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_status).getVisibility());
        // More than one child means rows take their content height instead of each filling the
        // list.
        assertTrue("rows wrap their content", list.getChildCount() > 1);

        row(list, 0).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://uat.app-host.example/msg/welcome.html", web.getStringExtra("WEB_VIEW_URL"));
        // Status 1 is the read state, and the mark arrives after the request completes, so the
        // test waits for it.
        waitUntil("marked read", () -> data.get(0).getStatus() == 1);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_status).getVisibility());

        main.resume();
        // Resuming main refreshes the badge, and one message fewer is unread: 3 becomes 2.
        waitUntil("badge drops", () -> "2".equals(badge.getText().toString()));
    }

    @Test
    public void readStateComesFromServerOnReopenAndRefresh() {
        loggedInUser();
        // This first instance marks the second message read, and the server keeps that state.
        MessageListActivity first = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView firstList = first.findViewById(R.id.recycler_view);
        List<MessageModel> firstData = ((BaseQuickAdapter<MessageModel, ?>) firstList.getAdapter()).getData();
        waitUntil("messages", () -> firstData.size() == 3);
        row(firstList, 1).performClick();
        waitUntil("marked read", () -> firstData.get(1).getStatus() == 1);

        // A second instance reloads from the server, so its read states can only come from what
        // the first instance sent.
        MessageListActivity again = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recycler_view);
        List<MessageModel> data = ((BaseQuickAdapter<MessageModel, ?>) list.getAdapter()).getData();
        waitUntil("messages", () -> data.size() == 3);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_status).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_status).getVisibility());

        // Pull to refresh reloads page 0 in place of the list.
        SwipeRefreshLayout swipe = again.findViewById(R.id.swipe_refresh);
        // setRefreshing alone does not call the listener, so the listener is read from the
        // layout's private field and called as a swipe would call it.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The load clears the indicator when it completes, which marks the end of the reload.
        waitUntil("refreshed", () -> !swipe.isRefreshing());
        // The list holds 3 and not 6, so the reload replaced the rows instead of appending them.
        assertEquals(3, data.size());
        assertEquals(1, (int) data.get(1).getStatus());
    }

    @Test
    public void tutorialsBannerTagsListAndDetail() {
        View mine = openMine();
        // The first tab's question icon also opens the tutorial list; here only the started intent
        // is checked.
        main.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.iv_question).performClick();
        assertEquals(UseTutorialActivity.class.getName(), nextStarted().getComponent().getClassName());
        UseTutorialActivity tutorials = tapOpens(mine.findViewById(R.id.ll_video_intro), UseTutorialActivity.class);
        RecyclerView tags = tutorials.findViewById(R.id.recycler_view_tag);
        RecyclerView list = tutorials.findViewById(R.id.recycler_view);
        List<UseTutorialModel> rows = ((BaseQuickAdapter<UseTutorialModel, ?>) list.getAdapter()).getData();
        // The banner's first child is the RecyclerView that holds its pages.
        RecyclerView banner = (RecyclerView) ((ViewGroup) tutorials.findViewById(R.id.convenient_banner)).getChildAt(0);
        // The three loads complete independently, so the wait covers all of them: 3 tags, 5
        // tutorials and 2 banner pages.
        waitUntil("tags, list and banner", () -> tags.getAdapter().getItemCount() == 3 && rows.size() == 5
                && banner.getAdapter().getItemCount() == 2);
        assertEquals("全部", ((TextView) row(tags, 0).findViewById(R.id.tv_selected)).getText().toString());
        assertTrue("rows wrap their content", row(list, 0) != null && list.getChildCount() > 1);

        // A banner click opens the web screen with that tutorial's title and page.
        row(banner, 0).performClick();
        Intent web = nextStarted();
        assertEquals("如何添加倒数日", web.getStringExtra("WEB_VIEW_TITLE"));
        assertEquals("https://help.sample-app.example/help/add-event.html", web.getStringExtra("WEB_VIEW_URL"));

        // The third tag filters the list down to 2 tutorials, and the first tag (index 0) brings
        // back all 5.
        row(tags, 2).performClick();
        waitUntil("tag 桌面组件", () -> rows.size() == 2 && "如何把组件添加到桌面".equals(rows.get(0).getHelpName()));
        row(tags, 0).performClick();
        waitUntil("全部 again", () -> rows.size() == 5);

        // A tutorial with a video shows the player above its page; one without shows the page only.
        String[] names = {"置顶与排序", "如何添加倒数日"};
        // Positions pair with names: index 0 has a video, index 1 does not.
        int[] positions = {1, 0};
        for (int i = 0; i < 2; i++) {
            UseTutorialDetailActivity detail = tapOpens(row(list, positions[i]), UseTutorialDetailActivity.class);
            assertEquals(names[i], text(detail, R.id.tv_common_title));
            SampleControlVideo video = detail.findViewById(R.id.video_view);
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, video.getVisibility());
            // The detail page loads the help host joined with the row's relative content URL.
            assertEquals("https://help.sample-app.example/" + rows.get(positions[i]).getHelpContentUrl(),
                    shadowOf((android.webkit.WebView) detail.findViewById(R.id.advance_web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void webViewShowsUrlUnderTitleWithProgress() {
        // About is built directly, and its privacy row supplies the intent for WebViewActivity.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about, R.id.ll_privacy);
        Intent intent = nextStarted();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私协议", text(page, R.id.tv_common_title));
        android.webkit.WebView web = page.findViewById(R.id.web_view);
        assertEquals(intent.getStringExtra("WEB_VIEW_URL"), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The progress bar is the WebView's first child, so it sits inside the page view.
        ProgressBar bar = (ProgressBar) ((ViewGroup) web).getChildAt(0);
        // At 40 the bar shows that value; at 100 it hides.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void videoViewPlaysDataAndBackCloses() {
        // As MyWidgetActivity starts it: the video URL in "data".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("data", "http://127.0.0.1/video/my-widget.mp4");
        // The player's own back and fullscreen buttons are hidden, so the screen's back icon is
        // the only way out.
        VideoViewActivity video = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        SampleControlVideo player = video.findViewById(R.id.video_view);
        assertEquals(View.GONE, player.getBackButton().getVisibility());
        assertEquals(View.GONE, player.getFullscreenButton().getVisibility());
        click(video, R.id.iv_back);
        assertTrue(video.isFinishing());
    }

    @Test
    public void layoutOnlyScreensOpen() {
        // Screens and titles are parallel arrays; each screen must show its title exactly once.
        Class<?>[] screens = {CommentListActivity.class, CoachListActivity.class, UserCenterActivity.class};
        String[] titles = {"评论", "教练列表", "个人中心"};
        for (int i = 0; i < 3; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the given title, ignoring
            // case.
            screen.getWindow().getDecorView().findViewsWithText(found, titles[i], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
        }
    }
}
