// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): only the members this
// app calls. Made by TimePickerBuilder. The custom layout is inflated when the picker is built and
// handed to the CustomListener; its LinearLayout with id "timepicker" holds six WheelViews in the
// order year, month, day, hour, minute, second: the six WheelView children it already has, or
// else six added by the picker (weight 1 each). Wheels switched off by setType are hidden.
// show() shows the layout in an android.app.Dialog at the bottom of the screen (Robolectric:
// ShadowDialog.getLatestDialog()); dismiss() closes it. returnData() hands the date on the wheels
// to the OnTimeSelectListener (view argument null), kept within the range date.
// setLunarCalendar(true) switches the wheels to the Chinese lunar calendar (years, months with
// the leap month, days), false back to the Gregorian one, keeping the selected day; the
// conversion is done by cn.6tail:lunar (com.nlf.calendar). The date returned is always Gregorian.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final WheelView[] wheels = new WheelView[6];
    private final Dialog dialog;
    private boolean lunar;
    private List<LunarMonth> lunarMonths = new ArrayList<>();

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, int layoutRes, CustomListener customListener, boolean[] type,
                          int dividerColor) {
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;

        View root = LayoutInflater.from(context).inflate(layoutRes, null);
        int containerId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        ViewGroup container = containerId == 0 ? null : root.findViewById(containerId);
        if (container == null) {
            container = (ViewGroup) root;
        }
        List<WheelView> found = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof WheelView) {
                found.add((WheelView) container.getChildAt(i));
            }
        }
        for (int i = 0; i < 6; i++) {
            if (found.size() == 6) {
                wheels[i] = found.get(i);
            } else {
                wheels[i] = new WheelView(context);
                container.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setCyclic(false);
            wheels[i].setDividerColor(dividerColor);
        }
        wheels[3].setAdapter(new ArrayWheelAdapter<>(numbers(0, 23, "时")));
        wheels[4].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, "分")));
        wheels[5].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, "秒")));
        // A new year or month changes the months (lunar leap month) and the days on offer.
        wheels[0].setOnItemSelectedListener(index -> {
            fillMonths();
            fillDays();
        });
        wheels[1].setOnItemSelectedListener(index -> fillDays());

        if (customListener != null) {
            customListener.customLayout(root);
        }
        setWheels(date.getTime());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        listener.onTimeSelect(selectedDate(), null);
    }

    public void setLunarCalendar(boolean lunar) {
        Date date = selectedDate();
        this.lunar = lunar;
        setWheels(date);
    }

    private int startYear() {
        return startDate.get(Calendar.YEAR);
    }

    /** Puts the wheels on the given date in the current calendar. */
    private void setWheels(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        List<String> years = new ArrayList<>();
        for (int y = startYear(); y <= endDate.get(Calendar.YEAR); y++) {
            years.add(lunar ? y + LunarYear.fromYear(y).getGanZhi() : y + "年");
        }
        wheels[0].setAdapter(new ArrayWheelAdapter<>(years));
        if (lunar) {
            Lunar l = Lunar.fromDate(date);
            wheels[0].setCurrentItem(l.getYear() - startYear());
            fillMonths();
            int monthIndex = 0;
            for (int i = 0; i < lunarMonths.size(); i++) {
                if (lunarMonths.get(i).getMonth() == l.getMonth()) {
                    monthIndex = i;
                }
            }
            wheels[1].setCurrentItem(monthIndex);
            fillDays();
            wheels[2].setCurrentItem(l.getDay() - 1);
        } else {
            wheels[0].setCurrentItem(cal.get(Calendar.YEAR) - startYear());
            fillMonths();
            wheels[1].setCurrentItem(cal.get(Calendar.MONTH));
            fillDays();
            wheels[2].setCurrentItem(cal.get(Calendar.DAY_OF_MONTH) - 1);
        }
        wheels[3].setCurrentItem(cal.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(cal.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(cal.get(Calendar.SECOND));
    }

    private void fillMonths() {
        List<String> months = new ArrayList<>();
        if (lunar) {
            int year = startYear() + wheels[0].getCurrentItem();
            lunarMonths = LunarYear.fromYear(year).getMonthsInYear();
            for (LunarMonth m : lunarMonths) {
                months.add(Lunar.fromYmd(year, m.getMonth(), 1).getMonthInChinese() + "月");
            }
        } else {
            for (int m = 1; m <= 12; m++) {
                months.add(m + "月");
            }
        }
        wheels[1].setAdapter(new ArrayWheelAdapter<>(months));
    }

    private void fillDays() {
        List<String> days = new ArrayList<>();
        int year = startYear() + wheels[0].getCurrentItem();
        if (lunar) {
            LunarMonth month = lunarMonths.get(wheels[1].getCurrentItem());
            for (int d = 1; d <= month.getDayCount(); d++) {
                days.add(Lunar.fromYmd(year, month.getMonth(), d).getDayInChinese());
            }
        } else {
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(year, wheels[1].getCurrentItem(), 1);
            for (int d = 1; d <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                days.add(d + "日");
            }
        }
        wheels[2].setAdapter(new ArrayWheelAdapter<>(days));
    }

    /** The Gregorian date on the wheels, kept within the range. */
    private Date selectedDate() {
        int year = startYear() + wheels[0].getCurrentItem();
        int month;
        int day;
        if (lunar) {
            LunarMonth lunarMonth = lunarMonths.get(wheels[1].getCurrentItem());
            Solar solar = Lunar.fromYmd(year, lunarMonth.getMonth(), wheels[2].getCurrentItem() + 1).getSolar();
            year = solar.getYear();
            month = solar.getMonth();
            day = solar.getDay();
        } else {
            month = wheels[1].getCurrentItem() + 1;
            day = wheels[2].getCurrentItem() + 1;
        }
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day, wheels[3].getCurrentItem(), wheels[4].getCurrentItem(),
                wheels[5].getCurrentItem());
        if (cal.before(startDate)) {
            return startDate.getTime();
        }
        if (cal.after(endDate)) {
            return endDate.getTime();
        }
        return cal.getTime();
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add((i < 10 ? "0" + i : String.valueOf(i)) + unit);
        }
        return list;
    }
}
