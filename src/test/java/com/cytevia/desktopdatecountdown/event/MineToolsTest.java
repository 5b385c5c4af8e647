/*
 * Drives the Mine tab's recycle bin and date calculator from the home activity, and checks each
 * screen against the server's stored events or against java.time arithmetic. Here events(user, 0)
 * returns the live events and events(user, 1) the deleted ones, as the restore and delete
 * assertions show. The bin test sets up all server state before opening any screen, so the first
 * load already holds twelve deleted rows. The calculator test turns picker wheels by index and
 * checks every label with assertSpan, whose expected values come from ChronoUnit and Period, not
 * from the app.
 */
package com.cytevia.desktopdatecountdown.event;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.CalculatorActivity;
import com.cytevia.desktopdatecountdown.activity.MainActivity;
import com.cytevia.desktopdatecountdown.activity.RecycleBinActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Mine tab's recycle bin and date calculator. */
public class MineToolsTest extends EventTestSupport {

    /** Job: the recycle bin lists deleted events page by page, refreshes on a pull, restores and deletes for good. */
    @Test
    public void recycleBinPagesRestoresAndDeletes() {
        UserModel user = loggedInUser();
        // Each event is created live and then deleted. The live list is read once before the loop,
        // so all twelve end up in the bin.
        for (int i = 1; i <= 12; i++) {
            serverEvent(user, "旧事" + i, "2020/01/01", 10, null);
        }
        for (JsonElement e : events(user, 0)) {
            JsonObject b = body(user);
            b.addProperty("remindId", e.getAsJsonObject().get("id").getAsString());
            post("userRemind/delRemind", b);
        }
        MainActivity main = home();
        tap(main, R.id.ll_mine);
        tap(main, R.id.ll_recycle_bin);
        RecycleBinActivity bin = follow(RecycleBinActivity.class);
        RecyclerView list = bin.findViewById(R.id.recycler_view);
        // Only adapter items of view type 0 are counted, so twelve rows mean the bin has loaded
        // past its first page.
        waitUntil("two pages", () -> rows(list) == 12);

        // This event is deleted after the bin has loaded, so only the pull refresh can bring it in
        // as the thirteenth row.
        serverEvent(user, "刚删的", "2020/01/01", 10, null);
        JsonObject b = body(user);
        b.addProperty("remindId", events(user, 0).get(0).getAsJsonObject().get("id").getAsString());
        post("userRemind/delRemind", b);
        pull(bin.findViewById(R.id.swipe_refresh));
        waitUntil("refreshed", () -> rows(list) == 13);
        assertNotNull(shows(bin, "刚删的"));

        // The newest deletion sits in row 0. Tapping its tv_top puts it back among the live
        // events, first in that list.
        tapRow(v(bin), R.id.recycler_view, 0, R.id.tv_top);
        waitUntil("restored", () -> rows(list) == 12);
        assertEquals("刚删的", events(user, 0).get(0).getAsJsonObject().get("remindTitle").getAsString());
        // tv_delete on row 0 now removes the next deleted event for good. The bin drops to 11,
        // while the server keeps 11 deleted events and 1 live one.
        tapRow(v(bin), R.id.recycler_view, 0, R.id.tv_delete);
        waitUntil("deleted", () -> rows(list) == 11);
        assertEquals(11, events(user, 1).size());
        assertEquals(1, events(user, 0).size());
    }

    /** Job: the date calculator over the wheels' whole range (1901–2099), with and without the end day. */
    @Test
    public void calculatorSplitsTheSpan() {
        MainActivity main = home();
        tap(main, R.id.ll_counter);
        CalculatorActivity calc = follow(CalculatorActivity.class);
        // Before any date is picked, the total reads 0.
        assertEquals("0", label(calc, R.id.tv_total_days));
        // Wheel indices are zero-based offsets: year 0 is 1901, month 0 is January and day 30 is
        // the 31st. Below, year 198 is 2099, month 2 is March and day 0 is the 1st.
        pickDate(calc, R.id.ll_start, 0, 0, 30);
        pickDate(calc, R.id.ll_end, 198, 2, 0);
        assertEquals("1901-01-31 周四", label(calc, R.id.tv_date_start));
        assertEquals("2099-03-01 周日", label(calc, R.id.tv_date_end));
        assertSpan(calc, LocalDate.of(1901, 1, 31), LocalDate.of(2099, 3, 1));
        // With iv_select the end day is counted too, so the expected span equals moving the end
        // date one day later.
        tap(calc, R.id.iv_select);
        assertSpan(calc, LocalDate.of(1901, 1, 31), LocalDate.of(2099, 3, 2));
    }

    private static void pickDate(CalculatorActivity calc, int row, int year, int month, int day) {
        tap(calc, row);
        Dialog picker = popup();
        turn(picker, R.id.wheel_view_year, year);
        turn(picker, R.id.wheel_view_month, month);
        turn(picker, R.id.wheel_view_day, day);
        tap(picker, R.id.tv_confirm);
    }

    /**
     * Period.between clamps at month ends. From 1901-01-31 it steps 2377 months to 2099-02-28
     * (2099 is not a leap year), leaving 1 day to 2099-03-01. So the labels expect 2377个月1天 and
     * 198年1月1日, and with the end day counted the day part becomes 2.
     */
    private static void assertSpan(CalculatorActivity calc, LocalDate from, LocalDate to) {
        long days = ChronoUnit.DAYS.between(from, to);
        Period p = Period.between(from, to);
        assertEquals(String.valueOf(days), label(calc, R.id.tv_total_days));
        assertEquals(days / 7 + "周" + days % 7 + "天", label(calc, R.id.tv_week_day));
        assertEquals(p.toTotalMonths() + "个月" + p.getDays() + "天", label(calc, R.id.tv_month_day));
        assertEquals(p.getYears() + "年" + p.getMonths() + "月" + p.getDays() + "日", label(calc, R.id.tv_year_month_day));
    }

    private static int rows(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) n++;
        }
        return n;
    }

    /**
     * A finger pulling the list down from its top. The spinner's move into place is a view
     * animation, which runs only when the screen draws (it doesn't here), so its end is called.
     */
    private static void pull(SwipeRefreshLayout swipe) {
        // Every event shares one timestamp. The finger moves from y 100 to 900 in 60-pixel steps,
        // far enough for the layout to be refreshing once it is released.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 60) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(swipe.isRefreshing());
        try {
            // View.onAnimationEnd is protected, hence the reflective call, and only children that
            // have an animation set receive it.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < swipe.getChildCount(); i++) {
                if (swipe.getChildAt(i).getAnimation() != null) end.invoke(swipe.getChildAt(i));
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of leaving the refresh unfinished.
            throw new AssertionError(e);
        }
    }
}
