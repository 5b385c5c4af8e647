/*
 * Checks the Home and Mine tabs of MainActivity against events seeded through addRemind. Every
 * launch goes through startMain, and results are awaited on the adapter or on view text because
 * loads finish after setup. Home covers the ten-row first page and load-more, the category filter,
 * a row opening the countdown card, pin, unpin and delete with the pinned card, and a drag order
 * saved on the server. Mine covers the profile logged out and logged in, the unread badge and the
 * stored VIP type. An unknown stored user id leads to login, and a raised server versionCode leads
 * to the update dialog.
 */
package com.cytevia.desktopdatecountdown.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.LoginActivity;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.activity.ShareCountdownActivity;
import com.cytevia.desktopdatecountdown.model.ClassifyModel;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Home and Mine tabs on the stand-in server's data, and the version check. */
public class HomeAndMineTest extends AppTestSupport {

    /**
     * Every event made here has remindDateType 0 and isTop 0. The server's reply is returned
     * unchecked.
     */
    private static JsonObject event(UserModel user, String title, String date, int repeat, String typeId) {
        JsonObject body = new JsonObject();
        body.addProperty("uuid", user.getUuid());
        body.addProperty("remindTitle", title);
        body.addProperty("remindDate", date);
        body.addProperty("remindDateType", 0);
        body.addProperty("remindTypeId", typeId);
        body.addProperty("remindRepeat", repeat);
        body.addProperty("isTop", 0);
        return post("userRemind/addRemind", body);
    }

    /**
     * Negative values give past dates, in the same yyyy/MM/dd form the other event tests send.
     */
    private static String daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Both preference keys are written before the activity is built, on every launch.
     */
    private static MainActivity startMain() {
        prefs().putSP("SHARE_AGREEMENT", "SHARE_AGREEMENT");
        prefs().putSP("SHARE_PREFERENCE_GUIDE_PAGE", "SHARE_PREFERENCE_GUIDE_PAGE");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The home list's adapter holds EventModel rows, and the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<EventModel, ?> list(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        return (BaseQuickAdapter<EventModel, ?>) list.getAdapter();
    }

    @Test
    public void homeShowsPinnedCardCategoriesAndPagedList() {
        UserModel user = loggedInUser();
        for (int i = 1; i <= 12; i++) {
            // Only the twelfth event is in category 2, so filtering by it later leaves exactly one
            // row.
            event(user, "事件" + i, daysFromToday(i), 0, i == 12 ? "2" : "1");
        }
        MainActivity main = startMain();
        // The first load stops at 10 rows. loadMoreToLoading asks for the next page, which holds
        // the remaining 2.
        waitUntil("first page", () -> list(main).getData().size() == 10);
        // Load more brings the last two.
        list(main).getLoadMoreModule().loadMoreToLoading();
        waitUntil("second page", () -> list(main).getData().size() == 12);
        // All dates are in the future, so the first row counts down (还有).
        assertEquals("还有", list(main).getData().get(0).getKeyword());

        // The category strip starts with "全部"; a category filters the list.
        RecyclerView tags = main.findViewById(R.id.recycler_view_tag);
        BaseQuickAdapter<?, ?> tagAdapter = (BaseQuickAdapter<?, ?>) tags.getAdapter();
        waitUntil("tags", () -> tagAdapter.getItemCount() > 1);
        // Measuring and laying out the strip creates its item views before the click is
        // dispatched.
        tags.measure(0, 0);
        tags.layout(0, 0, 2000, 100);
        // work stays -1 if category 2 is missing, which would make the click below fail.
        int work = -1;
        for (int i = 0; i < tagAdapter.getItemCount(); i++) {
            Object tag = tagAdapter.getData().get(i);
            if ("2".equals(((ClassifyModel) tag).getId())) {
                work = i;
            }
        }
        assertEquals("全部", ((ClassifyModel) tagAdapter.getData().get(0)).getRemindTypeName());
        int position = work;
        tagAdapter.getOnItemClickListener().onItemClick(tagAdapter, tags, position);
        waitUntil("filtered list", () -> list(main).getData().size() == 1);
        assertEquals("事件12", list(main).getData().get(0).getRemindTitle());

        // A row opens the countdown card with the event.
        View content = new View(main);
        // The child-click listener goes by the clicked view's id, so a new View given R.id.content
        // is enough to reach the branch that opens the card.
        content.setId(R.id.content);
        list(main).getOnItemChildClickListener().onItemChildClick(list(main), content, 0);
        Intent card = nextStarted();
        assertEquals(ShareCountdownActivity.class.getName(), card.getComponent().getClassName());
        // The card receives the event itself as a Serializable "data" extra.
        assertEquals("事件12", ((EventModel) card.getSerializableExtra("data")).getRemindTitle());
    }

    @Test
    public void pinUnpinAndDeleteUpdateCardAndList() {
        UserModel user = loggedInUser();
        event(user, "生日", daysFromToday(3), 0, "1");
        // This is one event two days in the past, so once pinned the card reads 已经 with a count of
        // 2.
        event(user, "考试", daysFromToday(-2), 0, "1");
        MainActivity main = startMain();
        waitUntil("list", () -> list(main).getData().size() == 2);
        // As with the content view above, id-only views select the pin and delete branches of the
        // child-click listener.
        View top = new View(main);
        top.setId(R.id.tv_top);
        View delete = new View(main);
        delete.setId(R.id.tv_delete);

        // List order is not assumed, so the exam's row is found by title.
        int exam = "考试".equals(list(main).getData().get(0).getRemindTitle()) ? 0 : 1;
        list(main).getOnItemChildClickListener().onItemChildClick(list(main), top, exam);
        // Pinning fills the card with the title plus 已经.
        waitUntil("pinned card", () -> text(main.getWindow().getDecorView(), R.id.tv_title).equals("考试已经"));
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.tv_days));
        assertEquals("考试", list(main).getData().get(0).getRemindTitle());

        // Pinning again unpins: the card no longer shows it.
        list(main).getOnItemChildClickListener().onItemChildClick(list(main), top, 0);
        waitUntil("card cleared", () -> text(main.getWindow().getDecorView(), R.id.tv_title).isEmpty());

        // Pin, then delete the pinned one: removed from the list, card cleared.
        list(main).getOnItemChildClickListener().onItemChildClick(list(main), top, 1);
        waitUntil("pinned again", () -> !text(main.getWindow().getDecorView(), R.id.tv_title).isEmpty());
        // Both waits are needed because the card and the list update separately, and the delete
        // below must hit the pinned row at position 0.
        waitUntil("pinned first", () -> list(main).getData().get(0).getIsTop() == 1);
        list(main).getOnItemChildClickListener().onItemChildClick(list(main), delete, 0);
        waitUntil("deleted", () -> list(main).getData().size() == 1);
        waitUntil("card cleared", () -> text(main.getWindow().getDecorView(), R.id.tv_title).isEmpty());
        // With nothing pinned, tapping the card area starts no screen.
        main.findViewById(R.id.fl_info).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void dragResortsOnTheServer() {
        UserModel user = loggedInUser();
        event(user, "A", daysFromToday(1), 0, "1");
        event(user, "B", daysFromToday(2), 0, "1");
        event(user, "C", daysFromToday(3), 0, "1");
        MainActivity main = startMain();
        waitUntil("list", () -> list(main).getData().size() == 3);
        RecyclerView recycler = main.findViewById(R.id.recycler_view);
        // Exact measure specs give the list a real size, so view holders exist for all three rows.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        // C is first before the drag.
        assertEquals("C", list(main).getData().get(0).getRemindTitle());
        assertTrue(list(main).getDraggableModule().isDragEnabled());

        // Drag the first row (C) down to the last place.
        RecyclerView.ViewHolder first = recycler.findViewHolderForAdapterPosition(0);
        // These calls follow the order of a touch-driven drag: start, one move per row passed,
        // then end. Together they take C from position 0 to position 2.
        list(main).getDraggableModule().onItemDragStart(first);
        list(main).getDraggableModule().onItemDragMoving(first, recycler.findViewHolderForAdapterPosition(1));
        list(main).getDraggableModule().onItemDragMoving(recycler.findViewHolderForAdapterPosition(1),
                recycler.findViewHolderForAdapterPosition(2));
        list(main).getDraggableModule().onItemDragEnd(recycler.findViewHolderForAdapterPosition(2));

        // The server's first page of 10 is polled until C is third, which shows the new order
        // reached it.
        JsonObject query = new JsonObject();
        query.addProperty("uuid", user.getUuid());
        query.addProperty("page", 0);
        query.addProperty("size", 10);
        waitUntil("server order", () -> {
            JsonArray records = post("userRemind/queryRemind", query).getAsJsonObject("result").getAsJsonArray("records");
            return records.get(2).getAsJsonObject().get("remindTitle").getAsString().equals("C");
        });
    }

    @Test
    public void mineShowsProfileByLoginStateAndUnreadBadge() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_mine).performClick();
        settle();
        // Logged out, the Mine tab shows 您未登录 right after settle.
        assertEquals("您未登录", text(main.getWindow().getDecorView(), R.id.tv_nick_name));

        UserModel user = loggedInUser();
        // A fresh activity is started so the logged-in state applies from launch.
        MainActivity again = startMain();
        again.findViewById(R.id.ll_mine).performClick();
        waitUntil("profile", () -> text(again.getWindow().getDecorView(), R.id.tv_nick_name).equals(user.getUsername()));
        TextView badge = again.findViewById(R.id.tv_unread_count);
        waitUntil("badge", () -> badge.getVisibility() == View.VISIBLE);
        assertTrue(Integer.parseInt(badge.getText().toString()) > 0);
        // Loading the profile also stores SHARE_PREFERENCE_VIP_TYPE, which is expected to be 2 for
        // this user.
        assertEquals(2, prefs().getSPInt("SHARE_PREFERENCE_VIP_TYPE"));
    }

    @Test
    public void unknownUserIsSentToLogin() {
        // The server does not know this id, so the app clears the stored id and starts
        // LoginActivity.
        prefs().putSP("SHARE_PREFERENCE_USER_ID", "no-such-user");
        startMain();
        waitUntil("relogin", () -> prefs().getSP("SHARE_PREFERENCE_USER_ID").isEmpty());
        Intent login = nextStarted();
        // Other screens may be started first, so started intents are read until LoginActivity
        // appears or none remain.
        while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = nextStarted();
        }
        assertNotNull(login);
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        // The catalogue object is edited in place, so the finally block restores the old code for
        // later tests.
        JsonObject version = SERVER.catalogue().getAsJsonObject("version");
        String code = version.get("versionCode").getAsString();
        version.addProperty("versionCode", "99");
        try {
            startMain();
            // Both popup() calls must see a dialog with tv_update, because another dialog may show
            // first.
            waitUntil("update dialog", () -> popup() != null && popup().findViewById(R.id.tv_update) != null);
            assertTrue(((TextView) popup().findViewById(R.id.tv_title)).getText().toString().startsWith("发现新版本"));
        } finally {
            version.addProperty("versionCode", code);
        }
    }
}
