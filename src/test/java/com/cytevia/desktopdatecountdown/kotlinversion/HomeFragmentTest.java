package com.cytevia.desktopdatecountdown.kotlinversion;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.VipActivity;
import com.cytevia.desktopdatecountdown.adapter.recycle.RecyclerHomeAdapter;
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind;
import com.cytevia.desktopdatecountdown.constants.Constants;
import com.cytevia.desktopdatecountdown.presenter.desk.EditDateDetailsActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.HelpActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.HomePageActivity;
import com.cytevia.desktopdatecountdown.presenter.desk.WebviewActivity;
import com.cytevia.desktopdatecountdown.presenter.fragment.desk.HomeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Home tab: the list (pinned first), pull to refresh, category filter, swipe menus, title bar. */
public class HomeFragmentTest extends KotlinVersionScreens {

    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void listRefreshFilterSwipeAndTitleBar() {
        long id = wechatUser("homeList").get("id").getAsLong();
        long now = System.currentTimeMillis();
        long life = addRemind(id, "生活一", 1, now + 10 * DAY);
        long work = addRemind(id, "工作一", 2, now + 20 * DAY);
        long life2 = addRemind(id, "生活二", 1, now + 5 * DAY);
        JsonObject top = new JsonObject();
        top.addProperty("id", id);
        top.addProperty("remindId", work);
        top.addProperty("isTop", "1");
        app("setTop", top);
        loggedIn(id);

        HomePageActivity home = start(HomePageActivity.class);
        HomeFragment fragment = (HomeFragment) home.list.get(0);
        waitUntil("the reminders", () -> fragment.getList().size() == 3);
        // The pinned reminder comes first, on the large card.
        assertEquals(work, fragment.getList().get(0).getId());
        assertEquals(work, Constants.appRemindId);
        RecyclerView rows = fragment.mBinding.swipeTarget;
        assertEquals(RecyclerHomeAdapter.TYPE_TOP, rows.getAdapter().getItemViewType(0));
        assertEquals(RecyclerHomeAdapter.TYPE_ITEM, rows.getAdapter().getItemViewType(1));

        // Pull to refresh shows a reminder added elsewhere.
        long later = addRemind(id, "生活三", 1, now + 30 * DAY);
        fragment.mBinding.swipeToLoadLayout.setRefreshing(true);
        waitUntil("the refreshed list", () -> ids(fragment).contains(later));
        assertFalse(fragment.mBinding.swipeToLoadLayout.isRefreshing());

        // Category filter from the side menu: 生活 only (the pinned card stays first).
        home.localSlidingMenu.findViewById(R.id.li_two).performClick();
        waitUntil("the 生活 list", () -> fragment.getList().size() == 4
                && fragment.getList().subList(1, 4).stream().allMatch(r -> r.getRemindTypeId() == 1));

        // Swipe right on a row: delete; it goes to the history.
        settle();
        long deleted = fragment.getList().get(1).getId();
        menuItem(rows, 1, "删除").performClick();
        waitUntil("the row deleted", () -> !ids(fragment).contains(deleted));
        JsonObject who = new JsonObject();
        who.addProperty("id", id);
        String history = app("getAppRemindHistory", who).toString();
        assertTrue(history, history.contains("\"id\":" + deleted));

        // Swipe left on the pinned card: unpin.
        settle();
        menuItem(rows, 0, "取消置顶").performClick();
        waitUntil("nothing pinned", () -> Constants.appRemindId == 0L);
        // The list reloads with the filter kept: 生活 rows only. The first is an ordinary row that
        // can be pinned and deleted.
        waitUntil("生活 rows only", () -> !ids(fragment).contains(work) && fragment.getList().size() == 2);
        assertEquals(RecyclerHomeAdapter.TYPE_ITEM, rows.getAdapter().getItemViewType(0));
        settle();
        menuItem(rows, 0, "置顶");
        menuItem(rows, 0, "删除");

        // A row opens the reminder's details.
        settle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = nextStarted();
        assertEquals(EditDateDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(fragment.getList().get(0).getId(), ((AppRemind) details.getSerializableExtra("remind")).getId());

        // Title bar: VIP, help, the phone-settings tutorial, the side menu.
        fragment.mBinding.frame.findViewById(R.id.image_bar_right_two).performClick();
        assertEquals(VipActivity.class.getName(), nextScreen());
        fragment.mBinding.frame.findViewById(R.id.image_bar_right).performClick();
        assertEquals(HelpActivity.class.getName(), nextScreen());
        fragment.mBinding.imgHomePhone.performClick();
        Intent tutorial = nextStarted();
        assertEquals(WebviewActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals("HOMEPHONE", tutorial.getStringExtra("WEBTYPE"));
        fragment.mBinding.frame.findViewById(R.id.li_back).performClick();
        settle();
        assertEquals(View.VISIBLE, home.localSlidingMenu.getVisibility());
    }

    static ArrayList<Long> ids(HomeFragment fragment) {
        ArrayList<Long> ids = new ArrayList<>();
        for (AppRemind r : fragment.getList()) ids.add(r.getId());
        return ids;
    }

    /** The swipe-menu item with this text in the row at the position. */
    static View menuItem(RecyclerView rows, int position, String text) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " shown", holder != null);
        ArrayList<View> found = new ArrayList<>();
        holder.itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.equals(((android.widget.TextView) v).getText().toString()));
        assertEquals(text, 1, found.size());
        View item = found.get(0);
        // The menu's item is the clickable parent of its text.
        while (!item.isClickable() && item.getParent() instanceof View) item = (View) item.getParent();
        return item;
    }
}
