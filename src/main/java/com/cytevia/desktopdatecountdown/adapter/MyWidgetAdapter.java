/*
 * Binds each saved widget entry to one list row that previews how the widget will look. For every
 * bind, `convert` first clears the row's pending-background tag and drops entries with no events.
 * It then sets the edit-mode controls from the shared `isOption` flag. Next it branches on the
 * widget's size string and numeric type: it hides every container of that size, reveals the
 * matching one and fills it with titles, day counts, target dates and parsed colours, and list
 * layouts show up to six events. Finally a Glide bitmap load for the background URL goes into a
 * per-bind target stored as the row's tag, and the bitmap is applied only while that tag still
 * holds the same target. `isOption` is read only during binding, so a change made through
 * `setOption` shows once rows are bound again.
 */
package com.cytevia.desktopdatecountdown.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.cytevia.desktopdatecountdown.MyApplication;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.model.EventModel;
import com.cytevia.desktopdatecountdown.model.MyBindEventModel;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.StringUtils;
import com.cytevia.desktopdatecountdown.utils.TimeUtils;

import java.util.List;

/**
 * Row adapter whose generic types pair each row with one `MyBindEventModel` and a
 * `BaseViewHolder`. Implementing `LoadMoreModule` lets the BRVAH base class attach its load-more
 * support to this adapter. All per-row work happens in `convert`. The only extra state is the
 * `isOption` flag that every row shares.
 */
public class MyWidgetAdapter extends BaseQuickAdapter<MyBindEventModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Edit-mode switch shared by all rows and read on every bind to decide which control set a row
     * shows. It starts false, so a new adapter shows only `tv_add_to_desk_x` until
     * `setOption(true)` is called and rows are rebound.
     */
    private boolean isOption;

    /**
     * The layout id goes straight to the base class, so every row inflates the same layout
     * whatever the widget's size or type. `convert` then switches containers inside that one
     * layout instead of using separate view types, which is why every container and text view it
     * touches share a single holder.
     */
    public MyWidgetAdapter(int layoutResId, @Nullable List<MyBindEventModel> data) {
        super(layoutResId, data);
        // Registering these ids routes taps on them to the adapter's item-child click listener
        // instead of the row click. The three ids are the add-to-desk control shown outside edit
        // mode and the add-to-desk and delete pair shown in edit mode, as toggled in `convert`.
        addChildClickViewIds(R.id.tv_add_to_desk_x);
        addChildClickViewIds(R.id.tv_add_to_desk);
        addChildClickViewIds(R.id.iv_delete);
    }


    /**
     * Runs for every bind of a row, including rebinds of a recycled holder, so each step sets view
     * state explicitly instead of assuming a fresh view. The order is: clear the pending tag,
     * reject an entry with no events, apply the edit controls, fill the container picked by size
     * and type, then start the background load. The size checks are separate ifs, but the strings
     * differ, so at most one runs. An unknown size skips them all, and only the controls and the
     * background load are applied.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyBindEventModel item) {

        // A background load still running for an earlier row no longer lands on this holder.
        helper.itemView.setTag(R.id.tv_add_to_desk_x, null);
        // Every layout below reads index 0, so an entry without events cannot be drawn. It is
        // logged as JSON and the method returns before any view changes or any background load
        // starts. Because the tag was already cleared, a load still pending from this holder's
        // previous bind is dropped as well.
        if (item.getRemindLists() == null || item.getRemindLists().size() == 0) {
            LogUtils.e(new Gson().toJson(item));
            return;
        }

        // The first event drives every single-event layout: title plus keyword, day count, target
        // date and countdown. The list layouts (types 30, 31 and 32) do not use this variable and
        // read the list again by index.
        EventModel eventModel = (EventModel) item.getRemindLists().get(0);

        // Edit mode shows the add-to-desk and delete controls and hides `tv_add_to_desk_x`, and
        // normal mode is the exact reverse. `setGone(id, true)` makes a view GONE and false makes
        // it VISIBLE. Both branches must therefore set all three ids, or a recycled row would keep
        // the other mode's controls.
        if (isOption) {
            helper.setGone(R.id.tv_add_to_desk, false);
            helper.setGone(R.id.iv_delete, false);
            helper.setGone(R.id.tv_add_to_desk_x, true);
        } else {
            helper.setGone(R.id.tv_add_to_desk, true);
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.tv_add_to_desk_x, false);
        }

        // Mini entries fill only the ten-style title and day views and their colours. Unlike the
        // other sizes, this branch hides no containers and sets no target date. `Color.parseColor`
        // accepts the #RRGGBB and #AARRGGBB forms and a few colour names, and it throws
        // `IllegalArgumentException` on anything else, so every colour string read here must use
        // one of those forms.
        if (item.getWidgetSize().equals("mini")) {
            // The title is the event title with its keyword appended directly, with no separator,
            // the same way in every single-event layout. For example, title "Trip" and keyword "X"
            // display as "TripX".
            helper.setText(R.id.tv_ten_title, eventModel.getRemindTitle() + eventModel.getKeyword());
            helper.setText(R.id.tv_ten_days, eventModel.getDays());

            helper.setTextColor(R.id.tv_ten_title, Color.parseColor(item.getTextColor()));
            helper.setTextColor(R.id.tv_ten_days, Color.parseColor(item.getNumTextColor()));
        }

        // Small layouts first hide all five containers this size can use, and the type checks
        // below then reveal at most one. Hiding first matters because holders are recycled: a row
        // last bound as type 24 would otherwise still show `fl_twenty_four` when rebound as type
        // 20. A type other than 10, 20, 21, 23 or 24 leaves the row with no visible container.
        if (item.getWidgetSize().equals("small")) {
            helper.setGone(R.id.fl_ten, true);
            helper.setGone(R.id.fl_twenty_four, true);
            helper.setGone(R.id.ll_twenty, true);
            helper.setGone(R.id.ll_twenty_one, true);
            helper.setGone(R.id.ll_twenty_three, true);
            // In type 10, the days tip label takes the number colour, matching the count beside
            // it, and the target date takes the date colour. The small size formats dates with
            // `StringUtils.getAimTimeNoWeek` for every type, while middle and big use
            // `StringUtils.getAimTime`.
            if (item.getWidgetType() == 10) {
                helper.setGone(R.id.fl_ten, false);
                helper.setText(R.id.tv_ten_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_ten_days, eventModel.getDays());
                helper.setText(R.id.tv_ten_aim_time, StringUtils.getAimTimeNoWeek(eventModel));

                helper.setTextColor(R.id.tv_ten_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_ten_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_ten_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_ten_aim_time, Color.parseColor(item.getDateTextColor()));
            }
            // Type 24 has the same structure as type 10: title plus keyword, day count and target
            // date, each coloured by role, inside `fl_twenty_four`.
            if (item.getWidgetType() == 24) {
                helper.setGone(R.id.fl_twenty_four, false);
                helper.setText(R.id.tv_twenty_four_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_twenty_four_days, eventModel.getDays());
                helper.setText(R.id.tv_twenty_four_aim_time, StringUtils.getAimTimeNoWeek(eventModel));

                helper.setTextColor(R.id.tv_twenty_four_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_twenty_four_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_four_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_four_aim_time, Color.parseColor(item.getDateTextColor()));
            }
            // Type 20 shows its content in the `ll_twenty` container. Big uses the same container
            // for this type, and middle has no type 20 branch.
            if (item.getWidgetType() == 20) {
                helper.setGone(R.id.ll_twenty, false);
                helper.setText(R.id.tv_twenty_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_twenty_days, eventModel.getDays());
                helper.setText(R.id.tv_twenty_aim_time, StringUtils.getAimTimeNoWeek(eventModel));

                helper.setTextColor(R.id.tv_twenty_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_twenty_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_aim_time, Color.parseColor(item.getDateTextColor()));
            }
            // Small type 21 uses the `ll_twenty_one` container, whereas middle and big use
            // `fl_twenty_one`. The text view ids are shared, so only the container differs, and
            // the background mapping in the image target follows the same split.
            if (item.getWidgetType() == 21) {
                helper.setGone(R.id.ll_twenty_one, false);
                helper.setText(R.id.tv_twenty_one_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_twenty_one_days, eventModel.getDays());
                helper.setText(R.id.tv_twenty_one_aim_time, StringUtils.getAimTimeNoWeek(eventModel));

                helper.setTextColor(R.id.tv_twenty_one_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_twenty_one_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_one_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_one_aim_time, Color.parseColor(item.getDateTextColor()));
            }
            // Type 23 uses `ll_twenty_three`, which is also the container for big type 23. As with
            // the other single-event types, the days tip label is coloured with the number colour.
            if (item.getWidgetType() == 23) {
                helper.setGone(R.id.ll_twenty_three, false);
                helper.setText(R.id.tv_twenty_three_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_twenty_three_days, eventModel.getDays());
                helper.setText(R.id.tv_twenty_three_aim_time, StringUtils.getAimTimeNoWeek(eventModel));

                helper.setTextColor(R.id.tv_twenty_three_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_twenty_three_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_three_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_three_aim_time, Color.parseColor(item.getDateTextColor()));
            }
        }

        // Middle layouts hide the seven containers of this size before revealing one, by type 10,
        // 21, 24, 25, 26, 27 or 30. Type 21 uses `fl_twenty_one` here. Types 20 and 23 have no
        // middle branch, so such an entry shows no container.
        if (item.getWidgetSize().equals("middle")) {

            helper.setGone(R.id.fl_ten, true);
            helper.setGone(R.id.fl_thirty, true);
            helper.setGone(R.id.fl_twenty_seven, true);
            helper.setGone(R.id.fl_twenty_six, true);
            helper.setGone(R.id.fl_twenty_one, true);
            helper.setGone(R.id.fl_twenty_four, true);
            helper.setGone(R.id.fl_twenty_five, true);

            // Same content as small type 10, except the target date comes from
            // `StringUtils.getAimTime` instead of the NoWeek variant.
            if (item.getWidgetType() == 10) {
                helper.setGone(R.id.fl_ten, false);
                helper.setText(R.id.tv_ten_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_ten_days, eventModel.getDays());
                helper.setText(R.id.tv_ten_aim_time, StringUtils.getAimTime(eventModel));
                helper.setTextColor(R.id.tv_ten_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_ten_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_ten_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_ten_aim_time, Color.parseColor(item.getDateTextColor()));
            }

            // Type 21 in the middle size writes to the same `tv_twenty_one_*` text views as small,
            // but inside `fl_twenty_one`, which was hidden above and is revealed here.
            if (item.getWidgetType() == 21) {
                helper.setGone(R.id.fl_twenty_one, false);
                helper.setText(R.id.tv_twenty_one_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_twenty_one_days, eventModel.getDays());
                helper.setText(R.id.tv_twenty_one_aim_time, StringUtils.getAimTime(eventModel));

                helper.setTextColor(R.id.tv_twenty_one_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_twenty_one_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_one_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_one_aim_time, Color.parseColor(item.getDateTextColor()));
            }

            // Type 24 in the middle size follows the single-event pattern: reveal the container,
            // set the texts, then the colours by role (text, number, date).
            if (item.getWidgetType() == 24) {
                helper.setGone(R.id.fl_twenty_four, false);
                helper.setText(R.id.tv_twenty_four_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_twenty_four_days, eventModel.getDays());
                helper.setText(R.id.tv_twenty_four_aim_time, StringUtils.getAimTime(eventModel));

                helper.setTextColor(R.id.tv_twenty_four_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_twenty_four_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_four_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_four_aim_time, Color.parseColor(item.getDateTextColor()));
            }

            // Type 25 exists only in the middle size. Its content and colour roles match the other
            // single-event types, in the `fl_twenty_five` container.
            if (item.getWidgetType() == 25) {
                helper.setGone(R.id.fl_twenty_five, false);
                helper.setText(R.id.tv_twenty_five_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_twenty_five_days, eventModel.getDays());
                helper.setText(R.id.tv_twenty_five_aim_time, StringUtils.getAimTime(eventModel));

                helper.setTextColor(R.id.tv_twenty_five_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_twenty_five_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_five_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_five_aim_time, Color.parseColor(item.getDateTextColor()));
            }

            // Type 26 breaks the gap between now and the event's notify date into days, hours,
            // minutes and seconds, with the labels on the left. The values are computed once per
            // bind from `System.currentTimeMillis`, and nothing in this adapter rebinds the row to
            // move them forward. The target date and title are set first, and the countdown digits
            // follow.
            if (item.getWidgetType() == 26) {
                helper.setGone(R.id.fl_twenty_six, false);
                helper.setText(R.id.tv_title_left, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_aim_time_left, StringUtils.getAimTime(eventModel));
                helper.setTextColor(R.id.tv_title_left, Color.parseColor(item.getTextColor()));

                // split the time between now and the event into days, hours, minutes and seconds
                long mss = Math.abs(TimeUtils.dateToStamp(eventModel.getUserRemindDateNotify()) - System.currentTimeMillis());
                // Because the difference passes through `Math.abs`, a date one day past and one
                // day ahead display the same. Worked example with mss = 90,061,000: day =
                // 90,061,000 / 86,400,000 = 1, leaving 3,661,000; hour = 1, leaving 61,000; min =
                // 61,000 / 60,000 = 1; sec = 61,000 % 60,000 / 1,000 = 1. Integer division drops
                // partial units and never rounds up.
                long day = mss / 86400000L;
                long dayRest = mss % 86400000L;
                long hour = dayRest / 3600000L;
                long hourRest = dayRest % 3600000L;
                long min = hourRest / 60000L;
                long sec = hourRest % 60000L / 1000L;

                // `String.valueOf` adds no zero padding, so five minutes shows as "5", not "05".
                // The field widths in the layout must accommodate one to several digits, since
                // days have no upper bound here.
                helper.setText(R.id.tv_day_left, String.valueOf(day));
                helper.setText(R.id.tv_hour_left, String.valueOf(hour));
                helper.setText(R.id.tv_minute_left, String.valueOf(min));
                helper.setText(R.id.tv_second_left, String.valueOf(sec));

                // The four countdown digits use the number colour. The unit labels and the target
                // date below use the date colour. The title was coloured with the text colour
                // above.
                helper.setTextColor(R.id.tv_day_left, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_hour_left, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_minute_left, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_second_left, Color.parseColor(item.getNumTextColor()));

                helper.setTextColor(R.id.tv_day_tips_left, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_hour_tips_left, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_minute_tips_left, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_second_tips_left, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_aim_time_left, Color.parseColor(item.getDateTextColor()));
            }

            // Type 27 is the centred form of the same countdown, using the `*_center` ids. The
            // arithmetic and colour roles are identical, and the target date is set alongside the
            // digits. Any change to the time split has to be made in both this branch and type 26.
            if (item.getWidgetType() == 27) {
                helper.setGone(R.id.fl_twenty_seven, false);
                helper.setText(R.id.tv_title_center, eventModel.getRemindTitle() + eventModel.getKeyword());

                // split the time between now and the event into days, hours, minutes and seconds
                long mss = Math.abs(TimeUtils.dateToStamp(eventModel.getUserRemindDateNotify()) - System.currentTimeMillis());
                // Same split as type 26. For example, mss = 3,600,000 (one hour) gives day 0, hour
                // 1, min 0 and sec 0, because the whole value lands in dayRest and divides exactly
                // into one hour.
                long day = mss / 86400000L;
                long dayRest = mss % 86400000L;
                long hour = dayRest / 3600000L;
                long hourRest = dayRest % 3600000L;
                long min = hourRest / 60000L;
                long sec = hourRest % 60000L / 1000L;

                helper.setText(R.id.tv_day_center, String.valueOf(day));
                helper.setText(R.id.tv_hour_center, String.valueOf(hour));
                helper.setText(R.id.tv_minute_center, String.valueOf(min));
                helper.setText(R.id.tv_second_center, String.valueOf(sec));
                helper.setText(R.id.tv_aim_time_center, StringUtils.getAimTime(eventModel));

                helper.setTextColor(R.id.tv_title_center, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_day_center, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_hour_center, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_minute_center, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_second_center, Color.parseColor(item.getNumTextColor()));

                helper.setTextColor(R.id.tv_day_tips_center, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_hour_tips_center, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_minute_tips_center, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_second_tips_center, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_aim_time_center, Color.parseColor(item.getDateTextColor()));
            }

            // Type 30 is a list of up to six events. All six rows are first made INVISIBLE with
            // `setVisible(false)`, which keeps their space in the layout. The size checks below
            // then make rows visible one for one with the events, and only list sizes 1 to 6 have
            // a branch.
            if (item.getWidgetType() == 30) {
                helper.setGone(R.id.fl_thirty, false);
                helper.setVisible(R.id.ll_thirty_one, false);
                helper.setVisible(R.id.ll_thirty_two, false);
                helper.setVisible(R.id.ll_thirty_three, false);
                helper.setVisible(R.id.ll_thirty_four, false);
                helper.setVisible(R.id.ll_thirty_five, false);
                helper.setVisible(R.id.ll_thirty_six, false);

                // Colours go to all six rows before any are revealed, so every shown row carries
                // this entry's colours. Only day counts and tip labels are coloured here. The list
                // titles also omit the keyword that single-event layouts append.
                helper.setTextColor(R.id.tv_thirty_days_one, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_thirty_days_two, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_thirty_days_three, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_thirty_days_four, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_thirty_days_five, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_thirty_days_six, Color.parseColor(item.getNumTextColor()));

                helper.setTextColor(R.id.tv_thirty_day_tips_one, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_thirty_day_tips_two, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_thirty_day_tips_three, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_thirty_day_tips_four, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_thirty_day_tips_five, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_thirty_day_tip_six, Color.parseColor(item.getDateTextColor()));

                // With six events, row n shows the event at list index n-1, so rows follow the
                // order `getRemindLists` returns. Each size branch below repeats this mapping for
                // fewer rows.
                if (item.getRemindLists().size() == 6) {
                    helper.setVisible(R.id.ll_thirty_one, true);
                    helper.setVisible(R.id.ll_thirty_two, true);
                    helper.setVisible(R.id.ll_thirty_three, true);
                    helper.setVisible(R.id.ll_thirty_four, true);
                    helper.setVisible(R.id.ll_thirty_five, true);
                    helper.setVisible(R.id.ll_thirty_six, true);
                    EventModel eventModel1 = (EventModel) item.getRemindLists().get(0);
                    EventModel eventModel2 = (EventModel) item.getRemindLists().get(1);
                    EventModel eventModel3 = (EventModel) item.getRemindLists().get(2);
                    EventModel eventModel4 = (EventModel) item.getRemindLists().get(3);
                    EventModel eventModel5 = (EventModel) item.getRemindLists().get(4);
                    EventModel eventModel6 = (EventModel) item.getRemindLists().get(5);
                    helper.setText(R.id.tv_thirty_title_one, eventModel1.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_two, eventModel2.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_three, eventModel3.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_four, eventModel4.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_five, eventModel5.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_six, eventModel6.getRemindTitle());
                    helper.setText(R.id.tv_thirty_days_one, eventModel1.getDays());
                    helper.setText(R.id.tv_thirty_days_two, eventModel2.getDays());
                    helper.setText(R.id.tv_thirty_days_three, eventModel3.getDays());
                    helper.setText(R.id.tv_thirty_days_four, eventModel4.getDays());
                    helper.setText(R.id.tv_thirty_days_five, eventModel5.getDays());
                    helper.setText(R.id.tv_thirty_days_six, eventModel6.getDays());
                }

                // The size branches are mutually exclusive, and each writes only the rows it
                // reveals. Rows beyond the count keep text from an earlier bind but stay hidden
                // because of the INVISIBLE reset above.
                if (item.getRemindLists().size() == 5) {
                    helper.setVisible(R.id.ll_thirty_one, true);
                    helper.setVisible(R.id.ll_thirty_two, true);
                    helper.setVisible(R.id.ll_thirty_three, true);
                    helper.setVisible(R.id.ll_thirty_four, true);
                    helper.setVisible(R.id.ll_thirty_five, true);
                    EventModel eventModel1 = (EventModel) item.getRemindLists().get(0);
                    EventModel eventModel2 = (EventModel) item.getRemindLists().get(1);
                    EventModel eventModel3 = (EventModel) item.getRemindLists().get(2);
                    EventModel eventModel4 = (EventModel) item.getRemindLists().get(3);
                    EventModel eventModel5 = (EventModel) item.getRemindLists().get(4);
                    helper.setText(R.id.tv_thirty_title_one, eventModel1.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_two, eventModel2.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_three, eventModel3.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_four, eventModel4.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_five, eventModel5.getRemindTitle());
                    helper.setText(R.id.tv_thirty_days_one, eventModel1.getDays());
                    helper.setText(R.id.tv_thirty_days_two, eventModel2.getDays());
                    helper.setText(R.id.tv_thirty_days_three, eventModel3.getDays());
                    helper.setText(R.id.tv_thirty_days_four, eventModel4.getDays());
                    helper.setText(R.id.tv_thirty_days_five, eventModel5.getDays());
                }

                // Four events: rows one to four are shown and filled from indices 0 to 3, and rows
                // five and six stay invisible from the reset.
                if (item.getRemindLists().size() == 4) {
                    helper.setVisible(R.id.ll_thirty_one, true);
                    helper.setVisible(R.id.ll_thirty_two, true);
                    helper.setVisible(R.id.ll_thirty_three, true);
                    helper.setVisible(R.id.ll_thirty_four, true);

                    EventModel eventModel1 = (EventModel) item.getRemindLists().get(0);
                    EventModel eventModel2 = (EventModel) item.getRemindLists().get(1);
                    EventModel eventModel3 = (EventModel) item.getRemindLists().get(2);
                    EventModel eventModel4 = (EventModel) item.getRemindLists().get(3);
                    helper.setText(R.id.tv_thirty_title_one, eventModel1.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_two, eventModel2.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_three, eventModel3.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_four, eventModel4.getRemindTitle());
                    helper.setText(R.id.tv_thirty_days_one, eventModel1.getDays());
                    helper.setText(R.id.tv_thirty_days_two, eventModel2.getDays());
                    helper.setText(R.id.tv_thirty_days_three, eventModel3.getDays());
                    helper.setText(R.id.tv_thirty_days_four, eventModel4.getDays());
                }

                // Three events fill rows one to three. The cast to `EventModel` is repeated per
                // index because the list is read fresh in each branch.
                if (item.getRemindLists().size() == 3) {
                    helper.setVisible(R.id.ll_thirty_one, true);
                    helper.setVisible(R.id.ll_thirty_two, true);
                    helper.setVisible(R.id.ll_thirty_three, true);

                    EventModel eventModel1 = (EventModel) item.getRemindLists().get(0);
                    EventModel eventModel2 = (EventModel) item.getRemindLists().get(1);
                    EventModel eventModel3 = (EventModel) item.getRemindLists().get(2);
                    helper.setText(R.id.tv_thirty_title_one, eventModel1.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_two, eventModel2.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_three, eventModel3.getRemindTitle());
                    helper.setText(R.id.tv_thirty_days_one, eventModel1.getDays());
                    helper.setText(R.id.tv_thirty_days_two, eventModel2.getDays());
                    helper.setText(R.id.tv_thirty_days_three, eventModel3.getDays());
                }

                // Two events: only the first two rows become visible, with titles and day counts
                // from indices 0 and 1.
                if (item.getRemindLists().size() == 2) {
                    helper.setVisible(R.id.ll_thirty_one, true);
                    helper.setVisible(R.id.ll_thirty_two, true);

                    EventModel eventModel1 = (EventModel) item.getRemindLists().get(0);
                    EventModel eventModel2 = (EventModel) item.getRemindLists().get(1);
                    helper.setText(R.id.tv_thirty_title_one, eventModel1.getRemindTitle());
                    helper.setText(R.id.tv_thirty_title_two, eventModel2.getRemindTitle());
                    helper.setText(R.id.tv_thirty_days_one, eventModel1.getDays());
                    helper.setText(R.id.tv_thirty_days_two, eventModel2.getDays());
                }

                // One event: only the first row becomes visible. Thanks to the reset above, a
                // holder that last showed six events now shows exactly one.
                if (item.getRemindLists().size() == 1) {
                    helper.setVisible(R.id.ll_thirty_one, true);

                    EventModel eventModel1 = (EventModel) item.getRemindLists().get(0);
                    helper.setText(R.id.tv_thirty_title_one, eventModel1.getRemindTitle());
                    helper.setText(R.id.tv_thirty_days_one, eventModel1.getDays());
                }
            }

        }

        // Big layouts hide seven containers and then reveal one, by type 10, 20, 21, 23, 24, 31 or
        // 32. Big uses `ll_twenty` and `ll_twenty_three` like small, but `fl_twenty_one` like
        // middle. Types 25, 26, 27 and 30 have no big branch.
        if (item.getWidgetSize().equals("big")) {

            helper.setGone(R.id.fl_ten, true);
            helper.setGone(R.id.fl_thirty_two, true);
            helper.setGone(R.id.fl_thirty_one, true);
            helper.setGone(R.id.fl_twenty_four, true);
            helper.setGone(R.id.fl_twenty_one, true);
            helper.setGone(R.id.ll_twenty, true);
            helper.setGone(R.id.ll_twenty_three, true);

            // Big type 10 matches middle type 10, including the `StringUtils.getAimTime` date
            // format, inside `fl_ten`.
            if (item.getWidgetType() == 10) {
                helper.setGone(R.id.fl_ten, false);
                helper.setText(R.id.tv_ten_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_ten_days, eventModel.getDays());
                helper.setText(R.id.tv_ten_aim_time, StringUtils.getAimTime(eventModel));
                helper.setTextColor(R.id.tv_ten_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_ten_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_ten_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_ten_aim_time, Color.parseColor(item.getDateTextColor()));
            }

            // Type 20 in the big size reuses `ll_twenty` and the `tv_twenty_*` text views shared
            // with small. Only the date formatter differs.
            if (item.getWidgetType() == 20) {
                helper.setGone(R.id.ll_twenty, false);
                helper.setText(R.id.tv_twenty_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_twenty_days, eventModel.getDays());
                helper.setText(R.id.tv_twenty_aim_time, StringUtils.getAimTime(eventModel));

                helper.setTextColor(R.id.tv_twenty_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_twenty_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_aim_time, Color.parseColor(item.getDateTextColor()));
            }
            // Type 21 here reveals `fl_twenty_one`, so the same text ids render inside a different
            // container than in the small size.
            if (item.getWidgetType() == 21) {
                helper.setGone(R.id.fl_twenty_one, false);
                helper.setText(R.id.tv_twenty_one_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_twenty_one_days, eventModel.getDays());
                helper.setText(R.id.tv_twenty_one_aim_time, StringUtils.getAimTime(eventModel));

                helper.setTextColor(R.id.tv_twenty_one_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_twenty_one_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_one_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_one_aim_time, Color.parseColor(item.getDateTextColor()));
            }
            // Type 23 reuses `ll_twenty_three` with the `StringUtils.getAimTime` format. Colour
            // roles match every other single-event type.
            if (item.getWidgetType() == 23) {
                helper.setGone(R.id.ll_twenty_three, false);
                helper.setText(R.id.tv_twenty_three_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_twenty_three_days, eventModel.getDays());
                helper.setText(R.id.tv_twenty_three_aim_time, StringUtils.getAimTime(eventModel));

                helper.setTextColor(R.id.tv_twenty_three_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_twenty_three_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_three_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_three_aim_time, Color.parseColor(item.getDateTextColor()));
            }
            // Type 24 is the last single-event type for this size, shown in `fl_twenty_four` with
            // the same text and colour pattern as its small and middle forms.
            if (item.getWidgetType() == 24) {
                helper.setGone(R.id.fl_twenty_four, false);
                helper.setText(R.id.tv_twenty_four_title, eventModel.getRemindTitle() + eventModel.getKeyword());
                helper.setText(R.id.tv_twenty_four_days, eventModel.getDays());
                helper.setText(R.id.tv_twenty_four_aim_time, StringUtils.getAimTime(eventModel));

                helper.setTextColor(R.id.tv_twenty_four_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_twenty_four_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_four_day_tips, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_twenty_four_aim_time, Color.parseColor(item.getDateTextColor()));
            }

            // Type 31 is a six-row list with a header. `tv_title_x` gets the item's title colour,
            // the row titles the text colour and the tip labels the date colour. The day-count
            // views are not recoloured in this branch, so they keep their layout colour.
            if (item.getWidgetType() == 31) {
                helper.setGone(R.id.fl_thirty_one, false);
                helper.setTextColor(R.id.tv_title_x, Color.parseColor(item.getTitleColor()));

                helper.setTextColor(R.id.tv_one_title_x, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_two_title_x, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_three_title_x, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_four_title_x, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_five_title_x, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_six_title_x, Color.parseColor(item.getTextColor()));

                helper.setTextColor(R.id.tv_one_day_tips_x, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_two_day_tips_x, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_three_day_tips_x, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_four_day_tips_x, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_five_day_tips_x, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_six_day_tips_x, Color.parseColor(item.getDateTextColor()));

                // Same reset-then-reveal pattern as type 30: all six rows go INVISIBLE, then the
                // branch matching the list size shows rows 1 to n and fills each title and day
                // count from list index n-1.
                helper.setVisible(R.id.ll_one_x, false);
                helper.setVisible(R.id.ll_two_x, false);
                helper.setVisible(R.id.ll_three_x, false);
                helper.setVisible(R.id.ll_four_x, false);
                helper.setVisible(R.id.ll_five_x, false);
                helper.setVisible(R.id.ll_six_x, false);

                // Six events fill every row. As in the other list layouts, titles are plain event
                // titles with no keyword appended.
                if (item.getRemindLists().size() == 6) {
                    helper.setVisible(R.id.ll_one_x, true);
                    helper.setVisible(R.id.ll_two_x, true);
                    helper.setVisible(R.id.ll_three_x, true);
                    helper.setVisible(R.id.ll_four_x, true);
                    helper.setVisible(R.id.ll_five_x, true);
                    helper.setVisible(R.id.ll_six_x, true);

                    EventModel model1 = (EventModel) item.getRemindLists().get(0);
                    EventModel model2 = (EventModel) item.getRemindLists().get(1);
                    EventModel model3 = (EventModel) item.getRemindLists().get(2);
                    EventModel model4 = (EventModel) item.getRemindLists().get(3);
                    EventModel model5 = (EventModel) item.getRemindLists().get(4);
                    EventModel model6 = (EventModel) item.getRemindLists().get(5);

                    helper.setText(R.id.tv_one_title_x, model1.getRemindTitle());
                    helper.setText(R.id.tv_two_title_x, model2.getRemindTitle());
                    helper.setText(R.id.tv_three_title_x, model3.getRemindTitle());
                    helper.setText(R.id.tv_four_title_x, model4.getRemindTitle());
                    helper.setText(R.id.tv_five_title_x, model5.getRemindTitle());
                    helper.setText(R.id.tv_six_title_x, model6.getRemindTitle());
                    helper.setText(R.id.tv_one_days_x, model1.getDays());
                    helper.setText(R.id.tv_two_days_x, model2.getDays());
                    helper.setText(R.id.tv_three_days_x, model3.getDays());
                    helper.setText(R.id.tv_four_days_x, model4.getDays());
                    helper.setText(R.id.tv_five_days_x, model5.getDays());
                    helper.setText(R.id.tv_six_days_x, model6.getDays());
                }

                // Five events: rows one to five are revealed and filled, and row six stays
                // invisible from the reset above.
                if (item.getRemindLists().size() == 5) {
                    helper.setVisible(R.id.ll_one_x, true);
                    helper.setVisible(R.id.ll_two_x, true);
                    helper.setVisible(R.id.ll_three_x, true);
                    helper.setVisible(R.id.ll_four_x, true);
                    helper.setVisible(R.id.ll_five_x, true);
                    EventModel model1 = (EventModel) item.getRemindLists().get(0);
                    EventModel model2 = (EventModel) item.getRemindLists().get(1);
                    EventModel model3 = (EventModel) item.getRemindLists().get(2);
                    EventModel model4 = (EventModel) item.getRemindLists().get(3);
                    EventModel model5 = (EventModel) item.getRemindLists().get(4);
                    helper.setText(R.id.tv_one_title_x, model1.getRemindTitle());
                    helper.setText(R.id.tv_two_title_x, model2.getRemindTitle());
                    helper.setText(R.id.tv_three_title_x, model3.getRemindTitle());
                    helper.setText(R.id.tv_four_title_x, model4.getRemindTitle());
                    helper.setText(R.id.tv_five_title_x, model5.getRemindTitle());
                    helper.setText(R.id.tv_one_days_x, model1.getDays());
                    helper.setText(R.id.tv_two_days_x, model2.getDays());
                    helper.setText(R.id.tv_three_days_x, model3.getDays());
                    helper.setText(R.id.tv_four_days_x, model4.getDays());
                    helper.setText(R.id.tv_five_days_x, model5.getDays());
                }

                // Four events fill rows one to four from indices 0 to 3.
                if (item.getRemindLists().size() == 4) {
                    helper.setVisible(R.id.ll_one_x, true);
                    helper.setVisible(R.id.ll_two_x, true);
                    helper.setVisible(R.id.ll_three_x, true);
                    helper.setVisible(R.id.ll_four_x, true);
                    EventModel model1 = (EventModel) item.getRemindLists().get(0);
                    EventModel model2 = (EventModel) item.getRemindLists().get(1);
                    EventModel model3 = (EventModel) item.getRemindLists().get(2);
                    EventModel model4 = (EventModel) item.getRemindLists().get(3);


                    helper.setText(R.id.tv_one_title_x, model1.getRemindTitle());
                    helper.setText(R.id.tv_two_title_x, model2.getRemindTitle());
                    helper.setText(R.id.tv_three_title_x, model3.getRemindTitle());
                    helper.setText(R.id.tv_four_title_x, model4.getRemindTitle());
                    helper.setText(R.id.tv_one_days_x, model1.getDays());
                    helper.setText(R.id.tv_two_days_x, model2.getDays());
                    helper.setText(R.id.tv_three_days_x, model3.getDays());
                    helper.setText(R.id.tv_four_days_x, model4.getDays());
                }

                // Three events fill rows one to three, and rows four to six stay invisible.
                if (item.getRemindLists().size() == 3) {
                    helper.setVisible(R.id.ll_one_x, true);
                    helper.setVisible(R.id.ll_two_x, true);
                    helper.setVisible(R.id.ll_three_x, true);

                    EventModel model1 = (EventModel) item.getRemindLists().get(0);
                    EventModel model2 = (EventModel) item.getRemindLists().get(1);
                    EventModel model3 = (EventModel) item.getRemindLists().get(2);
                    helper.setText(R.id.tv_one_title_x, model1.getRemindTitle());
                    helper.setText(R.id.tv_two_title_x, model2.getRemindTitle());
                    helper.setText(R.id.tv_three_title_x, model3.getRemindTitle());
                    helper.setText(R.id.tv_one_days_x, model1.getDays());
                    helper.setText(R.id.tv_two_days_x, model2.getDays());
                    helper.setText(R.id.tv_three_days_x, model3.getDays());
                }

                // Two events fill the first two rows. Later rows may still hold text from an
                // earlier bind but remain invisible.
                if (item.getRemindLists().size() == 2) {
                    helper.setVisible(R.id.ll_one_x, true);
                    helper.setVisible(R.id.ll_two_x, true);

                    EventModel model1 = (EventModel) item.getRemindLists().get(0);
                    EventModel model2 = (EventModel) item.getRemindLists().get(1);
                    helper.setText(R.id.tv_one_title_x, model1.getRemindTitle());
                    helper.setText(R.id.tv_two_title_x, model2.getRemindTitle());
                    helper.setText(R.id.tv_one_days_x, model1.getDays());
                    helper.setText(R.id.tv_two_days_x, model2.getDays());
                }

                // A single event fills only the first row.
                if (item.getRemindLists().size() == 1) {
                    helper.setVisible(R.id.ll_one_x, true);

                    EventModel model1 = (EventModel) item.getRemindLists().get(0);
                    helper.setText(R.id.tv_one_title_x, model1.getRemindTitle());
                    helper.setText(R.id.tv_one_days_x, model1.getDays());
                }
            }
            // Type 32 is a second six-row list. Unlike type 31, it colours the day counts with the
            // number colour. It also gives each visible day count a background shape chosen from
            // that row's own event keyword, so badges can differ from row to row within one entry.
            if (item.getWidgetType() == 32) {
                helper.setGone(R.id.fl_thirty_two, false);
                helper.setTextColor(R.id.tv_title, Color.parseColor(item.getTitleColor()));

                helper.setTextColor(R.id.tv_one_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_two_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_three_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_four_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_five_title, Color.parseColor(item.getTextColor()));
                helper.setTextColor(R.id.tv_six_title, Color.parseColor(item.getTextColor()));

                helper.setTextColor(R.id.tv_one_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_two_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_three_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_four_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_five_days, Color.parseColor(item.getNumTextColor()));
                helper.setTextColor(R.id.tv_six_days, Color.parseColor(item.getNumTextColor()));

                helper.setTextColor(R.id.tv_one_day_tips, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_two_day_tips, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_three_day_tips, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_four_day_tips, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_five_day_tips, Color.parseColor(item.getDateTextColor()));
                helper.setTextColor(R.id.tv_six_day_tips, Color.parseColor(item.getDateTextColor()));

                // The rows are reset to INVISIBLE before the size check, so only the rows the
                // branch below reveals appear, whatever the holder showed before.
                helper.setVisible(R.id.ll_one, false);
                helper.setVisible(R.id.ll_two, false);
                helper.setVisible(R.id.ll_three, false);
                helper.setVisible(R.id.ll_four, false);
                helper.setVisible(R.id.ll_five, false);
                helper.setVisible(R.id.ll_six, false);

                // For each event, a keyword equal to the exact string "已经" selects
                // `shape_orange_two`, and any other keyword selects `shape_blue_two`.
                // `String.equals` is exact, so a keyword with surrounding spaces takes the blue
                // case. Every visible badge is reassigned on each bind, so a recycled row never
                // keeps the previous event's badge shape.
                if (item.getRemindLists().size() == 6) {
                    helper.setVisible(R.id.ll_one, true);
                    helper.setVisible(R.id.ll_two, true);
                    helper.setVisible(R.id.ll_three, true);
                    helper.setVisible(R.id.ll_four, true);
                    helper.setVisible(R.id.ll_five, true);
                    helper.setVisible(R.id.ll_six, true);

                    EventModel model1 = (EventModel) item.getRemindLists().get(0);
                    EventModel model2 = (EventModel) item.getRemindLists().get(1);
                    EventModel model3 = (EventModel) item.getRemindLists().get(2);
                    EventModel model4 = (EventModel) item.getRemindLists().get(3);
                    EventModel model5 = (EventModel) item.getRemindLists().get(4);
                    EventModel model6 = (EventModel) item.getRemindLists().get(5);

                    if (model1.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_blue_two);
                    }

                    if (model2.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_two_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_two_days, R.drawable.shape_blue_two);
                    }

                    if (model3.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_three_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_three_days, R.drawable.shape_blue_two);
                    }

                    if (model4.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_four_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_four_days, R.drawable.shape_blue_two);
                    }

                    if (model5.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_five_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_five_days, R.drawable.shape_blue_two);
                    }

                    if (model6.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_six_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_six_days, R.drawable.shape_blue_two);
                    }

                    helper.setText(R.id.tv_one_title, model1.getRemindTitle());
                    helper.setText(R.id.tv_two_title, model2.getRemindTitle());
                    helper.setText(R.id.tv_three_title, model3.getRemindTitle());
                    helper.setText(R.id.tv_four_title, model4.getRemindTitle());
                    helper.setText(R.id.tv_five_title, model5.getRemindTitle());
                    helper.setText(R.id.tv_six_title, model6.getRemindTitle());
                    helper.setText(R.id.tv_one_days, model1.getDays());
                    helper.setText(R.id.tv_two_days, model2.getDays());
                    helper.setText(R.id.tv_three_days, model3.getDays());
                    helper.setText(R.id.tv_four_days, model4.getDays());
                    helper.setText(R.id.tv_five_days, model5.getDays());
                    helper.setText(R.id.tv_six_days, model6.getDays());
                }

                // Five events: the same keyword-to-shape choice applies to rows one to five,
                // followed by their titles and day counts.
                if (item.getRemindLists().size() == 5) {
                    helper.setVisible(R.id.ll_one, true);
                    helper.setVisible(R.id.ll_two, true);
                    helper.setVisible(R.id.ll_three, true);
                    helper.setVisible(R.id.ll_four, true);
                    helper.setVisible(R.id.ll_five, true);
                    EventModel model1 = (EventModel) item.getRemindLists().get(0);
                    EventModel model2 = (EventModel) item.getRemindLists().get(1);
                    EventModel model3 = (EventModel) item.getRemindLists().get(2);
                    EventModel model4 = (EventModel) item.getRemindLists().get(3);
                    EventModel model5 = (EventModel) item.getRemindLists().get(4);

                    if (model1.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_blue_two);
                    }

                    if (model2.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_two_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_two_days, R.drawable.shape_blue_two);
                    }

                    if (model3.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_three_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_three_days, R.drawable.shape_blue_two);
                    }

                    if (model4.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_four_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_four_days, R.drawable.shape_blue_two);
                    }

                    if (model5.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_five_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_five_days, R.drawable.shape_blue_two);
                    }

                    helper.setText(R.id.tv_one_title, model1.getRemindTitle());
                    helper.setText(R.id.tv_two_title, model2.getRemindTitle());
                    helper.setText(R.id.tv_three_title, model3.getRemindTitle());
                    helper.setText(R.id.tv_four_title, model4.getRemindTitle());
                    helper.setText(R.id.tv_five_title, model5.getRemindTitle());
                    helper.setText(R.id.tv_one_days, model1.getDays());
                    helper.setText(R.id.tv_two_days, model2.getDays());
                    helper.setText(R.id.tv_three_days, model3.getDays());
                    helper.setText(R.id.tv_four_days, model4.getDays());
                    helper.setText(R.id.tv_five_days, model5.getDays());
                }

                // Four events: badges, titles and day counts for rows one to four, using the same
                // per-event keyword test.
                if (item.getRemindLists().size() == 4) {
                    helper.setVisible(R.id.ll_one, true);
                    helper.setVisible(R.id.ll_two, true);
                    helper.setVisible(R.id.ll_three, true);
                    helper.setVisible(R.id.ll_four, true);
                    EventModel model1 = (EventModel) item.getRemindLists().get(0);
                    EventModel model2 = (EventModel) item.getRemindLists().get(1);
                    EventModel model3 = (EventModel) item.getRemindLists().get(2);
                    EventModel model4 = (EventModel) item.getRemindLists().get(3);

                    if (model1.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_blue_two);
                    }

                    if (model2.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_two_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_two_days, R.drawable.shape_blue_two);
                    }

                    if (model3.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_three_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_three_days, R.drawable.shape_blue_two);
                    }

                    if (model4.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_four_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_four_days, R.drawable.shape_blue_two);
                    }

                    helper.setText(R.id.tv_one_title, model1.getRemindTitle());
                    helper.setText(R.id.tv_two_title, model2.getRemindTitle());
                    helper.setText(R.id.tv_three_title, model3.getRemindTitle());
                    helper.setText(R.id.tv_four_title, model4.getRemindTitle());
                    helper.setText(R.id.tv_one_days, model1.getDays());
                    helper.setText(R.id.tv_two_days, model2.getDays());
                    helper.setText(R.id.tv_three_days, model3.getDays());
                    helper.setText(R.id.tv_four_days, model4.getDays());
                }

                // Three events: rows one to three get their badge shape, title and day count.
                if (item.getRemindLists().size() == 3) {
                    helper.setVisible(R.id.ll_one, true);
                    helper.setVisible(R.id.ll_two, true);
                    helper.setVisible(R.id.ll_three, true);

                    EventModel model1 = (EventModel) item.getRemindLists().get(0);
                    EventModel model2 = (EventModel) item.getRemindLists().get(1);
                    EventModel model3 = (EventModel) item.getRemindLists().get(2);

                    if (model1.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_blue_two);
                    }

                    if (model2.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_two_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_two_days, R.drawable.shape_blue_two);
                    }

                    if (model3.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_three_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_three_days, R.drawable.shape_blue_two);
                    }

                    helper.setText(R.id.tv_one_title, model1.getRemindTitle());
                    helper.setText(R.id.tv_two_title, model2.getRemindTitle());
                    helper.setText(R.id.tv_three_title, model3.getRemindTitle());
                    helper.setText(R.id.tv_one_days, model1.getDays());
                    helper.setText(R.id.tv_two_days, model2.getDays());
                    helper.setText(R.id.tv_three_days, model3.getDays());
                }

                // Two events: the badge shape is chosen separately for each row, so one row can be
                // orange while the other is blue.
                if (item.getRemindLists().size() == 2) {
                    helper.setVisible(R.id.ll_one, true);
                    helper.setVisible(R.id.ll_two, true);

                    EventModel model1 = (EventModel) item.getRemindLists().get(0);
                    EventModel model2 = (EventModel) item.getRemindLists().get(1);

                    if (model1.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_blue_two);
                    }

                    if (model2.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_two_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_two_days, R.drawable.shape_blue_two);
                    }

                    helper.setText(R.id.tv_one_title, model1.getRemindTitle());
                    helper.setText(R.id.tv_two_title, model2.getRemindTitle());
                    helper.setText(R.id.tv_one_days, model1.getDays());
                    helper.setText(R.id.tv_two_days, model2.getDays());
                }

                // One event: only the first row is revealed, with its badge shape chosen from that
                // event's keyword.
                if (item.getRemindLists().size() == 1) {
                    helper.setVisible(R.id.ll_one, true);

                    EventModel model1 = (EventModel) item.getRemindLists().get(0);

                    if (model1.getKeyword().equals("已经")) {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_orange_two);
                    } else {
                        helper.setBackgroundResource(R.id.tv_one_days, R.drawable.shape_blue_two);
                    }

                    helper.setText(R.id.tv_one_title, model1.getRemindTitle());
                    helper.setText(R.id.tv_one_days, model1.getDays());
                }
            }
        }

        // A new target is built on every bind and captures this bind's `helper` and `item`. The
        // no-argument `CustomTarget` asks Glide for the bitmap at its original size.
        // `onResourceReady` compares the holder's tag with this instance by identity, which is how
        // a result from an older bind is recognised and ignored.
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            // Glide calls this on the main thread once the bitmap is ready. The bitmap is wrapped
            // in a `BitmapDrawable` built with the adapter context's resources, so it takes that
            // context's display density. It is then set as the background of the container that
            // matches the size and type branches in `convert`.
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The holder may have been rebound to another item since this load started.
                if (helper.itemView.getTag(R.id.tv_add_to_desk_x) != this) {
                    return;
                }
                // One drawable is created per delivery and assigned to at most one container,
                // because the size strings and type numbers below are mutually exclusive. An
                // unmatched size or type leaves it unused.
                Drawable drawable = new BitmapDrawable(getContext().getResources(), resource);
                // Mini entries get a background only for type 10, on `fl_ten`, even though the
                // mini branch in `convert` fills the ten-style views for any type.
                if (item.getWidgetSize().equals("mini") && item.getWidgetType() == 10) {
                    helper.getView(R.id.fl_ten).setBackground(drawable);
                }

                // Small mapping: these containers must mirror the ones `convert` reveals for the
                // small size, including `ll_twenty_one` for type 21.
                if (item.getWidgetSize().equals("small")) {
                    if (item.getWidgetType() == 10) {
                        helper.getView(R.id.fl_ten).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 24) {
                        helper.getView(R.id.fl_twenty_four).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 20) {
                        helper.getView(R.id.ll_twenty).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 21) {
                        helper.getView(R.id.ll_twenty_one).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 23) {
                        helper.getView(R.id.ll_twenty_three).setBackground(drawable);
                    }
                }

                // Middle mapping: every middle type that `convert` reveals has a container here,
                // including the countdown types 26 and 27 and the type 30 list.
                if (item.getWidgetSize().equals("middle")) {
                    if (item.getWidgetType() == 10) {
                        helper.getView(R.id.fl_ten).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 30) {
                        helper.getView(R.id.fl_thirty).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 27) {
                        helper.getView(R.id.fl_twenty_seven).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 26) {
                        helper.getView(R.id.fl_twenty_six).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 21) {
                        helper.getView(R.id.fl_twenty_one).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 24) {
                        helper.getView(R.id.fl_twenty_four).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 25) {
                        helper.getView(R.id.fl_twenty_five).setBackground(drawable);
                    }
                }

                // Big mapping: type 21 goes on `fl_twenty_one`, while types 20 and 23 use the
                // `ll_` containers, matching the big branch in `convert`.
                if (item.getWidgetSize().equals("big")) {
                    if (item.getWidgetType() == 10) {
                        helper.getView(R.id.fl_ten).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 20) {
                        helper.getView(R.id.ll_twenty).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 21) {
                        helper.getView(R.id.fl_twenty_one).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 23) {
                        helper.getView(R.id.ll_twenty_three).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 24) {
                        helper.getView(R.id.fl_twenty_four).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 31) {
                        helper.getView(R.id.fl_thirty_one).setBackground(drawable);
                    }
                    if (item.getWidgetType() == 32) {
                        helper.getView(R.id.fl_thirty_two).setBackground(drawable);
                    }
                }
            }

            // Glide calls this when the target's request is cleared. The body is empty, so
            // whatever background was already set stays on the view, and nothing is detached here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        // The tag must be set before the load starts, because Glide can deliver a memory-cached
        // bitmap synchronously inside `into()`. If the tag were set afterwards, that first
        // delivery would fail the identity check. `R.id.tv_add_to_desk_x` serves only as a
        // resource-id key for `setTag`, the same key cleared at the top of `convert`.
        helper.itemView.setTag(R.id.tv_add_to_desk_x, target);
        // `Glide.with(MyApplication.getInstance())` ties the request to the application lifecycle
        // instead of the activity or the row view. Nothing cancels it when the row is recycled or
        // the screen closes, so the tag check is what keeps late results off rebound rows. A new
        // request per bind means a row scrolled back into view loads the URL again, served from
        // Glide's caches when available.
        Glide.with(MyApplication.getInstance()).asBitmap().load(item.getBackgroundUrl()).into(target);

    }

    /**
     * Returns the edit-mode flag that `convert` reads to pick the visible controls.
     */
    public boolean isOption() {
        return isOption;
    }

    /**
     * This setter only stores the flag. Rows already on screen keep their current controls until
     * they are bound again, so the caller has to trigger a rebind, such as `notifyDataSetChanged`,
     * after changing it.
     */
    public void setOption(boolean option) {
        isOption = option;
    }
}
