// Stand-in for Android-PickerView's lunar helper (com.bigkoo.pickerview, not served here): only
// the members this app calls. The conversion is done by cn.6tail:lunar (com.nlf.calendar).
package com.bigkoo.pickerview.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

public final class ChinaDate {

    private ChinaDate() {
    }

    /**
     * The lunar date of a Gregorian date, e.g. 2023, 4, 25 gives "农历癸卯年三月初六" (the year as
     * its stem-branch name, a leap month with "闰").
     */
    public static String oneDay(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return "农历" + lunar.getYearInGanZhi() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /** The stem-branch name of a lunar year, e.g. 2023 gives "癸卯". */
    public static String cyclical(int year) {
        return LunarYear.fromYear(year).getGanZhi();
    }
}
