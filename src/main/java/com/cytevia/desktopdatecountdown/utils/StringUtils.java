package com.cytevia.desktopdatecountdown.utils;

import com.cytevia.desktopdatecountdown.model.EventModel;

/**
 * Text built from an event for the share card and the widgets.
 */
public class StringUtils {

    /**
     * Target date with its weekday, e.g. "目标日：2024-05-07 周二"; "" if the event has no date.
     */
    public static String getAimTime(EventModel eventModel) {
        String date = aimDate(eventModel);
        return date.isEmpty() ? "" : "目标日：" + date + " " + TimeUtils.getWeek(date);
    }

    /**
     * Target date only, e.g. "目标日：2024-05-07"; "" if the event has no date.
     */
    public static String getAimTimeNoWeek(EventModel eventModel) {
        String date = aimDate(eventModel);
        return date.isEmpty() ? "" : "目标日：" + date;
    }

    private static String aimDate(EventModel eventModel) {
        String notify = eventModel.getUserRemindDateNotify();
        if (notify == null || notify.trim().isEmpty()) {
            return "";
        }
        return DateOfString.of(notify).toString("-");
    }
}
