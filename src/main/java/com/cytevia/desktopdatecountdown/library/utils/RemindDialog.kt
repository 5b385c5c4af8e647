/*
 * Writes one-hour reminder events into the system calendar through the CalendarContract content
 * provider, and deletes them by title. addCalendarEvent first gets a calendar id from
 * checkAndAddCalendarAccount, which takes the first calendar row that exists or, if there is none,
 * inserts a local calendar as a sync adapter and queries again. It then inserts the event and a
 * reminder row that alerts 3 minutes before the start. deleteCalendarEvent scans all event rows
 * and deletes every one whose title equals the given title. The provider throws a
 * SecurityException unless the app holds calendar read and write permissions.
 */
package com.cytevia.desktopdatecountdown.library.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import java.util.Calendar
import java.util.TimeZone

class RemindDialog {


    companion object {

        private var CALANDER_URL = "content://com.android.calendar/calendars"

        private var CALANDER_EVENT_URL = "content://com.android.calendar/events"

        private var CALANDER_REMIDER_URL = "content://com.android.calendar/reminders"

        private var CALENDARS_NAME = "test"

        private var CALENDARS_ACCOUNT_NAME = "test@gmail.com"

        private var CALENDARS_ACCOUNT_TYPE = "com.android.exchange"

        private var CALENDARS_DISPLAY_NAME = "测试账户"

        /**
         * The init block gives each field the same value it was already declared with.
         */
        init {
            CALANDER_URL = "content://com.android.calendar/calendars"
            CALANDER_EVENT_URL = "content://com.android.calendar/events"
            CALANDER_REMIDER_URL = "content://com.android.calendar/reminders"
            CALENDARS_NAME = "test"
            CALENDARS_ACCOUNT_NAME = "test@gmail.com"
            CALENDARS_ACCOUNT_TYPE = "com.android.exchange"
            CALENDARS_DISPLAY_NAME = "测试账户"

        }

        /**
         * 检查是否已经添加了日历账户
         *
         * @return 获取账户成功返回账户id，否则返回-1
         */
        private fun checkCalendarAccount(context: Context): Int {
            // Returns -1 when the provider returns no cursor at all.
            val cursor = context.contentResolver.query(Uri.parse(CALANDER_URL),
                    null, null, null, null) ?: return -1
            try {
                val count = cursor.count

                //存在现有账户，取第一个账户的id返回
                if (count > 0) {
                    cursor.moveToFirst()
                    // The first calendar row is taken whatever its account, so an existing
                    // calendar can be chosen over one this class created.
                    return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
                }
            } finally {
                cursor.close()
            }
            return -1
        }

        /**
         * 添加日历账户，账户创建成功则立即返回该账户的id，account不成功返回-1
         */
        private fun addCalendarAccount(context: Context): Long {
            val timeZone = TimeZone.getDefault()
            val value = ContentValues()
            value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)

            value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            //CalendarContract.Calendars.CALENDAR_DISPLAY_NAME 是显示出来的日历账户名称
            value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
            //visible必须等于1 才能展示该日历
            value.put(CalendarContract.Calendars.VISIBLE, 1)
            value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            //CalendarContract.Calendars.CALENDAR_TIME_ZONE 设置日历显示时区的
            value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
            value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)


            var calendarUri = Uri.parse(CALANDER_URL)
            // CalendarContract only accepts new Calendars rows from a sync adapter, so the URI
            // carries CALLER_IS_SYNCADAPTER together with the account name and type.
            calendarUri = calendarUri.buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                    .build()

            val result = context.contentResolver.insert(calendarUri, value)
            // parseId reads the numeric last path segment of the returned URI as the new row id.
            return if (result == null) -1 else ContentUris.parseId(result)
        }

        /**
         * 检查是否存在日历账户，存在则返回日历账户id，否则先添加账户再返回其id，失败返回-1
         */
        private fun checkAndAddCalendarAccount(context: Context): Int {
            val oldId = checkCalendarAccount(context)
            if (oldId >= 0) {
                return oldId
            } else {
                val addResult = addCalendarAccount(context)
                return if (addResult >= 0) {
                    // After a successful insert the calendars are queried again instead of using
                    // the inserted id, so the first calendar row is what gets returned.
                    checkCalendarAccount(context)
                } else {
                    -1
                }
            }
        }

        /**
         * 添加日历事件
         *
         * @return 成功返回0，失败返回-1
         */
        fun addCalendarEvent(context: Context, title: String, description: String, beginTime: Long): Int {
            //获取日历账户的id
            val calId = checkAndAddCalendarAccount(context)
            if (calId < 0) {
                //获取账户id失败直接返回，添加日历事件失败
                return -1
            }

            //添加日历事件
            val mCalendar = Calendar.getInstance()
            // For example, beginTime 1,000,000 gives start 1,000,000 and end 4,600,000, which is
            // one hour later in milliseconds.
            mCalendar.timeInMillis = beginTime//设置开始时间
            val start = mCalendar.time.time
            mCalendar.timeInMillis = start + 60 * 60 * 1000 //设置终止时间，开始时间加1小时
            val end = mCalendar.time.time
            val value = ContentValues()
            value.put(CalendarContract.Events.TITLE, title)
            value.put(CalendarContract.Events.DESCRIPTION, description)
            value.put(CalendarContract.Events.CALENDAR_ID, calId)
            value.put(CalendarContract.Events.DTSTART, start)
            value.put(CalendarContract.Events.DTEND, end)
            value.put(CalendarContract.Events.HAS_ALARM, 1)//设置有闹钟提醒
            // The event time zone is fixed to Asia/Shanghai, while the calendar itself uses the
            // device default zone; DTSTART and DTEND are UTC milliseconds in both cases.
            value.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai")  //这个是时区
            //插入事件
            val newEvent = context.contentResolver.insert(Uri.parse(CALANDER_EVENT_URL), value)
            // If the event insert fails, no reminder is added and -1 is returned.
            if (newEvent != null) {
                val eventID = ContentUris.parseId(newEvent)
                //事件提醒的设定
                val values = ContentValues()
                values.put(CalendarContract.Reminders.EVENT_ID, eventID)
                values.put(CalendarContract.Reminders.MINUTES, 3)// 提前3分钟有提醒
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                val uri = context.contentResolver.insert(Uri.parse(CALANDER_REMIDER_URL), values)
                // Returns 0 only when both the event and its reminder were inserted; if the
                // reminder insert fails, the event remains and -1 is returned.
                if (uri != null) {
                    return 0
                }
            }
            return -1
        }

        /**
         * 根据标题删除事件
         */
        fun deleteCalendarEvent(context: Context, title: String) {
            // Queries every event in every calendar, not only the events created by this class.
            val cursor = context.contentResolver.query(Uri.parse(CALANDER_EVENT_URL), null, null, null, null)
            if (cursor == null) {
                return
            }
            try {
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val name = cursor.getString(cursor.getColumnIndex("title"))
                        // An empty title matches nothing, so in that case no event is deleted.
                        if (!TextUtils.isEmpty(title) && title == name) {
                            // Calendars._ID and Events._ID both name the _id column, so this reads
                            // the event row's id.
                            val id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
                            //事件的Uri
                            val EventsUri = ContentUris.withAppendedId(Uri.parse(CALANDER_EVENT_URL),
                                    id.toLong())
                            val rows = context.contentResolver.delete(EventsUri, null, null)
                            if (rows == -1) {
                                return
                            }
                        }
                        // The scan continues after a deletion, so every event with a matching
                        // title is removed.
                        cursor.moveToNext()
                    }
                }
            } finally {
                // The cursor is closed on every exit path, including the early return inside the
                // loop.
                cursor.close()
            }
        }
    }

}
