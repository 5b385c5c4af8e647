package com.cytevia.desktopdatecountdown.event;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.cytevia.desktopdatecountdown.AppTestSupport;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the event tests share: the app's main screen, following started screens, wheels, the account. */
abstract class EventTestSupport extends AppTestSupport {

    /** The main screen as a returning user sees it (consent given). */
    static MainActivity home() {
        prefs().putSP("SHARE_AGREEMENT", "SHARE_AGREEMENT");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** Starts the next screen the app asked for, which must be of this class, and lets it load. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        while (intent != null && !intent.getComponent().getClassName().equals(type.getName())) {
            intent = nextStarted();
        }
        assertNotNull("not started: " + type.getSimpleName(), intent);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Whether the app asked to start this screen (the rest of the queue is dropped). */
    static boolean started(Class<?> type) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent().getClassName().equals(type.getName())) return true;
        }
        return false;
    }

    /** The first shown TextView (depth first) whose text contains this text, or null. */
    static TextView text(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), part);
                if (t != null) return t;
            }
        }
        return null;
    }

    static View v(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View v(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** Waits until a shown text view holds this text, and returns it. */
    static TextView shows(Activity a, String part) {
        waitUntil("text " + part, () -> text(v(a), part) != null);
        return text(v(a), part);
    }

    static void tap(Activity a, int id) {
        tap(v(a), id);
    }

    static void tap(Dialog d, int id) {
        tap(v(d), id);
    }

    /** Taps a view; the main looper runs what that posts (call settle() when a request goes out). */
    static void tap(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the nearest view around this one that has a click listener (a list row, a card). */
    static void tapAround(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Taps a child view of a list row (0: the row itself); the list is laid out to hold its rows. */
    static void tapRow(View root, int listId, int position, int childId) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        if (childId == 0) {
            assertTrue(row.performClick());
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            tap(row, childId);
        }
    }

    /** Drags a wheel of the showing popup to an item, as a finger would. */
    static void turn(Dialog d, int wheelId, int index) {
        WheelView w = d.findViewById(wheelId);
        if (w.getCurrentItem() == index) return;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        w.measure(spec, spec);
        float dy = -(index - w.getCurrentItem()) * (w.getMeasuredHeight() / 5f);
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
        assertTrue(w.getCurrentItem() == index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int wheel(Dialog d, int wheelId) {
        return ((WheelView) d.findViewById(wheelId)).getCurrentItem();
    }

    /** The VIP offer popup is showing (with the catalogue's lifetime price); closes it. */
    static void assertVipOffer() {
        settle();
        TextView price = popup().findViewById(R.id.tv_left_discount_price);
        assertEquals("终身VIP ¥38", price.getText().toString());
        tap(popup(), R.id.iv_close);
    }

    /**
     * In the exact-date picker: to next year, February there, back to this year, then the last day
     * of the month shown. Returns that date as the app writes it ("yyyy/MM/dd").
     */
    static String lastDayAfterYearRoundTrip(Dialog picker) {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH) + 1;
        int last = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        turn(picker, R.id.wheel_view_year, 1);
        turn(picker, R.id.wheel_view_month, month > 2 ? 1 : month - 1);
        turn(picker, R.id.wheel_view_year, 0);
        turn(picker, R.id.wheel_view_day, last - now.get(Calendar.DAY_OF_MONTH));
        return String.format(Locale.ROOT, "%d/%02d/%02d", now.get(Calendar.YEAR), month, last);
    }

    static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Makes the user VIP (type 3) on the stand-in, as only a test may. */
    static void vip(UserModel user) {
        Map<String, JsonObject> users = ReflectionHelpers.getField(SERVER, "users");
        users.get(user.getUuid()).addProperty("type", 3);
    }

    static JsonObject body(UserModel user) {
        JsonObject b = new JsonObject();
        b.addProperty("uuid", user.getUuid());
        return b;
    }

    /** The user's events (isDel 0) or recycle bin (1), as the server lists them. */
    static JsonArray events(UserModel user, int isDel) {
        JsonObject b = body(user);
        b.addProperty("isDel", isDel);
        b.addProperty("size", 100);
        return post("userRemind/queryRemind", b).getAsJsonObject("result").getAsJsonArray("records");
    }

    /** Adds an event straight on the stand-in (as another device of the user would). */
    static void serverEvent(UserModel user, String title, String date, int alarmType, String notify) {
        JsonObject b = body(user);
        b.addProperty("remindTitle", title);
        b.addProperty("remindDate", date);
        b.addProperty("remindTypeId", "1");
        b.addProperty("remindAPP", 1);
        b.addProperty("remindAlarmType", alarmType);
        b.addProperty("remindDateNotify", notify);
        b.addProperty("remindAlarmTime", "09:00");
        assertTrue(post("userRemind/addRemind", b).get("returnCode").getAsInt() == 200);
    }
}
