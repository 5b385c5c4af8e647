/*
 * Exercises the app's widget screens in Robolectric against the test server: the template gallery
 * and its per-size classify screen, the add and modify screens that bind a user's events to a
 * template, the tabbed list of bound widgets, and the help links. Tests log a user in and seed
 * events and bindings through the same HTTP API the app calls. They open each screen with the
 * intent the previous screen started, then check both the drawn views and what the server holds
 * afterwards. RxJava's error hook is captured around every test, so an exception thrown while
 * handling a reply fails the test even when the screen looks right.
 */
package com.cytevia.desktopdatecountdown.widgetscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.*;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.MyBindEventModel;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.cytevia.desktopdatecountdown.model.WidgetModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The widget screens (gallery, binding events to a widget, my widgets, help video). */
@Config(qualifiers = "w360dp-h780dp")
public class WidgetScreensTest extends AppTestSupport {

    /** In MyWidgetActivity's tab order. */
    private static final String[] SIZES = {"mini", "small", "middle", "big"};
    /**
     * Index s in SIZES, TEMPLATES, ADD and MODIFY names one size: its tab, a free template id, its
     * add screen and its modify screen, and the loops over s rely on that alignment.
     */
    private static final String[] TEMPLATES = {"201", "301", "401", "501"};
    private static final Class<?>[] ADD = {AddWidgetMiniActivity.class, AddWidgetSmallActivity.class,
            AddWidgetMiddleActivity.class, AddWidgetBigActivity.class};
    private static final Class<?>[] MODIFY = {ModifyWidgetMiniActivity.class, ModifyWidgetSmallActivity.class,
            ModifyWidgetMiddleActivity.class, ModifyWidgetBigActivity.class};
    /** A throw inside a reply handler reaches RxJava's error hook (on a phone: the app closes). */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void catchCrashes() {
        // Installed before any screen starts a request, so no reply handler can run against the
        // default hook.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void noCrash() {
        // Reset before the assertion, so a failing test still leaves RxJava's default hook for the
        // next one.
        RxJavaPlugins.reset();
        assertTrue("crashed: " + crashes, crashes.isEmpty());
    }

    // ---- jobs ----

    @Test
    public void galleryListsTemplatesAndOpensTheEditorOrTheVipOffer() {
        loggedInUser();
        // Set before MainActivity is built; its iv_widget button then opens the gallery.
        prefs().putSP("SHARE_AGREEMENT", "1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main, R.id.iv_widget);
        Activity gallery = open(started(WidgetActivity.class));
        RecyclerView mini = gallery.findViewById(R.id.recycler_view_mini);
        RecyclerView small = gallery.findViewById(R.id.recycler_view_small);
        RecyclerView middle = gallery.findViewById(R.id.recycler_view_middle);
        RecyclerView big = gallery.findViewById(R.id.recycler_view_big);
        // Counts are of adapter data: one mini, two small, three middle and two big templates as
        // the server lists them.
        waitUntil("the four grids", () -> count(mini) == 1 && count(small) == 2 && count(middle) == 3 && count(big) == 2);

        row(mini, 0).performClick();
        // The tapped template travels to the editor as the serializable data extra, so its id
        // shows which row was hit.
        assertEquals("201", ((WidgetModel) started(AddWidgetMiniActivity.class).getSerializableExtra("data")).getId());
        // 406 is paid; a new user is not VIP
        assertTrue(row(middle, 2).findViewById(R.id.iv_vip_sign).isShown());
        row(middle, 2).performClick();
        waitUntil("the VIP offer", () -> popup() != null);
        assertEquals("终身VIP ¥38", text(popup(), R.id.tv_left_discount_price));
        popup().findViewById(R.id.ll_right).performClick();
        // Only the start is checked; the VIP screen itself is never opened.
        started(VipActivity.class);

        click(gallery, R.id.ll_big_more);
        Activity classify = open(started(WidgetClassifyActivity.class));
        RecyclerView free = classify.findViewById(R.id.recycler_view_free);
        RecyclerView vip = classify.findViewById(R.id.recycler_view_vip);
        // Five free and two VIP big templates; the fifth free row is template 506.
        waitUntil("free and VIP grids", () -> count(free) == 5 && count(vip) == 2);
        row(free, 4).performClick();
        assertEquals("506", ((WidgetModel) started(AddWidgetBigActivity.class).getSerializableExtra("data")).getId());
        click(classify, R.id.ll_my_widget);
        started(MyWidgetActivity.class);
    }

    @Test
    public void bindingEventsToAWidgetSavesAndOpensMyWidgets() {
        UserModel user = loggedInUser();
        // Twelve events are more than the add screen's first page, so the wait for at least twelve
        // also covers the second page loading.
        addEvents(user, 12);
        Activity add = open(with(AddWidgetMiddleActivity.class, template("407")));
        RecyclerView list = add.findViewById(R.id.recycler_view);
        waitUntil("both pages of events", () -> count(list) >= 12);
        assertEquals("请选择多个事件（最多6个）", text(add, R.id.tv_title_tips));
        // the first event is picked at once and previewed in the template's colours
        EventModel first = event(list, 0), eleventh = event(list, 10);
        assertEquals(first.getRemindTitle() + first.getKeyword(), text(add, R.id.tv_one_title));
        // The days text takes the 407 template's colour, given as a full ARGB int.
        assertEquals(0xFF5E78FF, ((TextView) add.findViewById(R.id.tv_one_days)).getCurrentTextColor());
        // The second preview slot is INVISIBLE, keeping its space, until a second event is picked.
        assertEquals(View.INVISIBLE, add.findViewById(R.id.ll_two).getVisibility());
        row(list, 10).performClick();
        assertEquals(eleventh.getRemindTitle() + eleventh.getKeyword(), text(add, R.id.tv_two_title));

        click(add, R.id.tv_save);
        waitUntil("saved", add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Index 2 is the middle tab in SIZES order.
        assertEquals(2, started(MyWidgetActivity.class).getIntExtra("index", -1));
        JsonObject binding = bindings(user, "middle").get(0).getAsJsonObject();
        assertEquals("407", binding.get("widgetId").getAsString());
        JsonArray events = binding.getAsJsonArray("remindLists");
        // remindLists keeps pick order: the auto-picked first event, then the eleventh.
        assertEquals(first.getId(), events.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(eleventh.getId(), events.get(1).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void myWidgetsListsModifiesDeletesAndOpensTheHelp() {
        UserModel user = loggedInUser();
        addEvents(user, 3);
        String[] ids = eventIds(user);
        bind(user, "301", ids[0]);
        bind(user, "302", ids[1]);
        // Index 1 opens on the small tab, which lists the 301 and 302 bindings.
        Intent intent = new Intent().putExtra("index", 1);
        Activity mine = open(intent.setClass(application(), MyWidgetActivity.class));
        // page finds the tab's fragment by the pager's tag, and each tab has its own list.
        RecyclerView list = page(mine, 1).getView().findViewById(R.id.recycler_view);
        waitUntil("the two small widgets", () -> count(list) == 2);
        assertTrue(text(row(list, 0), R.id.tv_ten_title).startsWith("事件"));
        assertTrue(row(list, 0).findViewById(R.id.tv_add_to_desk_x).isShown());

        // help: how to add to the desktop, and the video
        row(list, 0).findViewById(R.id.tv_add_to_desk_x).performClick();
        // The help page's address is passed as the WEB_VIEW_URL extra.
        Intent web = started(WebViewActivity.class);
        assertEquals("https://uat.widget-host.example/help/widget-help.html", web.getStringExtra("WEB_VIEW_URL"));
        open(web);
        click(mine, R.id.tv_right);
        Intent video = started(VideoViewActivity.class);
        // The video sits beside the API: its address is the server base with the api/ segment
        // removed.
        assertEquals(SERVER.baseUrl().replace("api/", "") + "video/my-widget.mp4", video.getStringExtra("data"));
        open(video);

        // a row -> modify: pick the third event instead
        row(list, 0).performClick();
        Intent modify = started(ModifyWidgetSmallActivity.class);
        // The row's binding, kept so the same binding can be found on the server after the edit.
        MyBindEventModel bound = (MyBindEventModel) modify.getSerializableExtra("data");
        Activity edit = open(modify);
        RecyclerView events = edit.findViewById(R.id.recycler_view);
        waitUntil("events", () -> count(events) == 3);
        // position looks the third event up by id, since the list's order need not match eventIds.
        row(events, position(events, ids[2])).performClick();
        click(edit, R.id.tv_save);
        waitUntil("modified", edit::isFinishing);
        // remindIdOf joins a binding's event ids with commas; a single-event small binding yields
        // just the newly picked id.
        assertEquals(ids[2], remindIdOf(user, "small", bound.getId()));

        // manage -> delete the second widget
        click(page(mine, 1).getView(), R.id.tv_option);
        assertEquals("完成", text(page(mine, 1).getView(), R.id.tv_option));
        row(list, 1).findViewById(R.id.iv_delete).performClick();
        popup().findViewById(R.id.tv_delete).performClick();
        waitUntil("deleted", () -> count(list) == 1);
        assertEquals(1, bindings(user, "small").size());
    }

    @Test
    public void myWidgetsComeBackAfterRotationAndTwoQuickDeletesRemoveTheRowsTapped() {
        UserModel user = loggedInUser();
        addEvents(user, 3);
        String[] ids = eventIds(user);
        for (int i = 0; i < 3; i++) bind(user, "30" + (i + 1), ids[i]);
        // Rotated: the tabs come back from their saved arguments, each with its own size.
        Activity mine = Robolectric.buildActivity(MyWidgetActivity.class,
                new Intent(application(), MyWidgetActivity.class).putExtra("index", 1)).setup().recreate().get();
        RecyclerView list = page(mine, 1).getView().findViewById(R.id.recycler_view);
        waitUntil("the three small widgets", () -> count(list) == 3);
        // Row 2 is never tapped; its binding id must be the only one left, both on screen and on
        // the server.
        String kept = bound(list, 2).getId();

        // Two deletes confirmed before either reply arrives.
        click(page(mine, 1).getView(), R.id.tv_option);
        // Both row views are captured before either delete, so the second tap hits the row that
        // was second at load time, not one that shifted into its place.
        View[] rows = {row(list, 0), row(list, 1)};
        for (View tapped : rows) {
            tapped.findViewById(R.id.iv_delete).performClick();
            popup().findViewById(R.id.tv_delete).performClick();
        }
        waitUntil("deleted", () -> count(list) == 1);
        assertEquals(kept, bound(list, 0).getId());
        assertEquals(kept, bindings(user, "small").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void galleryVideoOpensThePlayerWithItsUrl() {
        loggedInUser();
        Activity gallery = open(new Intent(application(), WidgetActivity.class));
        settle();
        click(gallery, R.id.iv_enlarge);
        Intent video = started(VideoViewActivity.class);
        assertEquals(SERVER.baseUrl().replace("api/", "") + "video/my-widget.mp4", video.getStringExtra("data"));
        // The player must stay open with the address it was given.
        assertFalse(open(video).isFinishing());
    }

    // ---- rules ----

    @Test
    public void bindCountLimits() {
        UserModel user = loggedInUser();
        addEvents(user, 8);
        // six at most; the last pick of a list widget cannot be taken back
        Activity big = open(with(AddWidgetBigActivity.class, template("506")));
        RecyclerView list = big.findViewById(R.id.recycler_view);
        waitUntil("events", () -> count(list) == 8);
        // Row 0 is already picked, so rows 1 to 5 bring the count to six and the tap on row 6 is
        // refused with the toast.
        for (int i = 1; i <= 6; i++) row(list, i).performClick();
        assertEquals("最多选择6个", ShadowToast.getTextOfLatestToast());
        assertEquals(6, selected(list));
        // Rows 0 to 4 are unpicked in turn, leaving row 5, and the tap on row 5 is refused because
        // it is the last pick, so one remains.
        for (int i = 0; i <= 5; i++) row(list, i).performClick();
        assertEquals(1, selected(list));
        // a one-event widget: a tap moves the single pick
        Activity mini = open(with(AddWidgetMiniActivity.class, template("201")));
        RecyclerView one = mini.findViewById(R.id.recycler_view);
        waitUntil("events", () -> count(one) == 8);
        // In a one-event template, tapping row 3 moves the pick from row 0 instead of adding a
        // second.
        row(one, 3).performClick();
        assertEquals(1, selected(one));
        assertTrue(event(one, 3).isSelected());
        click(mini, R.id.tv_save);
        waitUntil("saved", mini::isFinishing);
        assertEquals(event(one, 3).getId(), bindings(user, "mini").get(0).getAsJsonObject()
                .getAsJsonArray("remindLists").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void paidTemplatesAskANonVipUserToBuy() {
        loggedInUser();
        Intent intent = new Intent(application(), WidgetClassifyActivity.class).putExtra("type", "small");
        Activity classify = open(intent);
        RecyclerView vip = classify.findViewById(R.id.recycler_view_vip);
        waitUntil("VIP grid", () -> count(vip) == 2);
        // Row 0 of the small VIP grid is template 304; a non-VIP tap opens the offer and starts no
        // screen.
        row(vip, 0).performClick();
        waitUntil("the VIP offer", () -> popup() != null);
        assertNull(nextStarted());
        popup().findViewById(R.id.tv_vip_agreement).performClick();
        assertEquals("VIP会员服务协议", started(WebViewActivity.class).getStringExtra("WEB_VIEW_TITLE"));
        popup().findViewById(R.id.iv_close).performClick();
        assertNull(popup());
        // the same tap by a VIP (set by the test alone) opens the editor
        prefs().putInt("SHARE_PREFERENCE_VIP_TYPE", 1);
        // The already open screen reads the VIP type at tap time, so no reload is needed for the
        // change to apply.
        row(vip, 0).performClick();
        assertEquals("304", ((WidgetModel) started(AddWidgetSmallActivity.class).getSerializableExtra("data")).getId());
        // logged out: login first
        prefs().putSP("SHARE_PREFERENCE_USER_ID", "");
        row(vip, 0).performClick();
        started(LoginActivity.class);
    }

    @Test
    public void addModifyAndDeleteSetTheSizesManualUpdateFlag() {
        UserModel user = loggedInUser();
        addEvents(user, 2);
        for (int s = 0; s < 4; s++) {
            // For mini this gives SHARE_WIDGET_MINI_MANUAL_UPDATE, the flag the home-screen widget
            // service clears on its next pass.
            String flag = "SHARE_WIDGET_" + SIZES[s].toUpperCase() + "_MANUAL_UPDATE";
            Activity add = open(with(ADD[s], template(TEMPLATES[s])));
            waitUntil("events", () -> count(add.findViewById(R.id.recycler_view)) == 2);
            // Saved without a tap, since the first event is picked automatically.
            click(add, R.id.tv_save);
            waitUntil("added", add::isFinishing);
            assertTrue("add " + SIZES[s], prefs().getBoolean(flag));
            // Discards the MyWidgetActivity start that the save made, so the queue is empty for
            // the next size's checks.
            nextStarted();

            // Cleared before each step, so each assertion sees only that step's write.
            prefs().putBoolean(flag, false);
            // The server's binding record, mapped to the model the modify screen takes as its data
            // extra.
            MyBindEventModel bound = new Gson().fromJson(bindings(user, SIZES[s]).get(0), MyBindEventModel.class);
            Activity modify = open(with(MODIFY[s], bound));
            RecyclerView list = modify.findViewById(R.id.recycler_view);
            waitUntil("events", () -> count(list) == 2);
            row(list, 1).performClick();
            click(modify, R.id.tv_save);
            waitUntil("modified", modify::isFinishing);
            assertTrue("modify " + SIZES[s], prefs().getBoolean(flag));

            prefs().putBoolean(flag, false);
            Activity mine = open(new Intent(application(), MyWidgetActivity.class).putExtra("index", s));
            View page = page(mine, s).getView();
            RecyclerView rows = page.findViewById(R.id.recycler_view);
            waitUntil("my widget", () -> count(rows) == 1);
            click(page, R.id.tv_option);
            row(rows, 0).findViewById(R.id.iv_delete).performClick();
            popup().findViewById(R.id.tv_delete).performClick();
            waitUntil("deleted", () -> count(rows) == 0);
            assertTrue("delete " + SIZES[s], prefs().getBoolean(flag));
        }
    }

    @Test
    public void aUserWithNoEventsIsAskedToPickOne() {
        UserModel user = loggedInUser();
        for (int s = 0; s < 4; s++) {
            Activity add = open(with(ADD[s], template(TEMPLATES[s])));
            settle();
            // No events means an empty adapter and nothing picked automatically.
            assertEquals(0, count(add.findViewById(R.id.recycler_view)));
            click(add, R.id.tv_save);
            assertEquals("请选择事件", ShadowToast.getTextOfLatestToast());
            // The screen stays open, and no binding is posted for this size.
            assertFalse(add.isFinishing());
            assertEquals(0, bindings(user, SIZES[s]).size());
        }
    }

    // ---- helpers ----

    private static android.app.Application application() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> c = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent with(Class<?> screen, Serializable data) {
        return new Intent(application(), screen).putExtra("data", data);
    }

    private static Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's data, not laid-out children, so rows scrolled off screen are
        // included and a list with no adapter yet counts as empty.
        return list.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first so a holder gets bound for the position, then waits for layout to produce
        // it.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static EventModel event(RecyclerView list, int position) {
        return (EventModel) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position);
    }

    private static MyBindEventModel bound(RecyclerView list, int position) {
        return (MyBindEventModel) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position);
    }

    private static int selected(RecyclerView list) {
        int n = 0;
        // isSelected is read from each EventModel, so the count reflects the adapter's state
        // rather than the drawn check marks.
        for (int i = 0; i < count(list); i++) n += event(list, i).isSelected() ? 1 : 0;
        return n;
    }

    private static int position(RecyclerView list, String eventId) {
        for (int i = 0; i < count(list); i++) if (event(list, i).getId().equals(eventId)) return i;
        throw new AssertionError("no event " + eventId);
    }

    private static String text(Object root, int id) {
        // Accepts an activity, a dialog such as popup(), or any view as root, and casts the found
        // view to TextView.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Settles after the click so the request and redraw it triggers have run before the next
        // check.
        settle();
    }

    /** The MyWidgetFragment on tab `position` (FragmentPagerAdapter's tag). */
    private static Fragment page(Activity mine, int position) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>; the lookup
        // returns null until the pager has made that page.
        return ((androidx.fragment.app.FragmentActivity) mine).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    private static WidgetModel template(String id) {
        JsonObject q = new JsonObject();
        // Fetches the templates of widgetGroup 2 and converts the one whose id matches to
        // WidgetModel, the type the add screens take.
        q.addProperty("widgetGroup", 2);
        for (JsonElement e : post("remindWidget/queryRemindWidgetPage", q).getAsJsonArray("result")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return new Gson().fromJson(e, WidgetModel.class);
        }
        throw new AssertionError("no template " + id);
    }

    private static void addEvents(UserModel user, int n) {
        for (int i = 1; i <= n; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("uuid", user.getUuid());
            e.addProperty("remindTitle", "事件" + i);
            // Gives dates in 2031: i = 1 gives 2031/02/11, i = 9 gives 2031/01/19, and i = 12
            // gives 2031/04/12.
            e.addProperty("remindDate", "2031/0" + (1 + i % 9) + "/1" + (i % 10));
            e.addProperty("remindTypeId", "1");
            assertEquals(200, post("userRemind/addRemind", e).get("returnCode").getAsInt());
        }
    }

    private static String[] eventIds(UserModel user) {
        JsonObject q = new JsonObject();
        q.addProperty("uuid", user.getUuid());
        // A page size of 100 returns every event these tests create in one page, in the server's
        // order.
        q.addProperty("size", 100);
        JsonArray records = post("userRemind/queryRemind", q).getAsJsonObject("result").getAsJsonArray("records");
        String[] ids = new String[records.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = records.get(i).getAsJsonObject().get("id").getAsString();
        return ids;
    }

    private static void bind(UserModel user, String widgetId, String remindId) {
        JsonObject b = new JsonObject();
        b.addProperty("uuid", user.getUuid());
        b.addProperty("widgetId", widgetId);
        b.addProperty("remindId", remindId);
        assertEquals(200, post("userRemindWidget/addUserRemindWidget", b).get("returnCode").getAsInt());
    }

    private static JsonArray bindings(UserModel user, String size) {
        JsonObject q = new JsonObject();
        q.addProperty("uuid", user.getUuid());
        q.addProperty("widgetSize", size);
        // A page size of 1000 fetches all of one size's bindings at once; the raw records array is
        // returned.
        q.addProperty("size", 1000);
        return post("userRemindWidget/queryUserRemindWidget", q).getAsJsonObject("result").getAsJsonArray("records");
    }

    private static String remindIdOf(UserModel user, String size, String bindingId) {
        for (JsonElement b : bindings(user, size)) {
            if (b.getAsJsonObject().get("id").getAsString().equals(bindingId)) {
                StringBuilder ids = new StringBuilder();
                for (JsonElement e : b.getAsJsonObject().getAsJsonArray("remindLists")) {
                    // The first id is appended without a separator, so two ids give "a,b".
                    ids.append(ids.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("id").getAsString());
                }
                return ids.toString();
            }
        }
        // Fails the test when no binding of this size has the given id.
        throw new AssertionError("no binding " + bindingId);
    }
}
