/*
 * Shows the span between a start date and an end date as a total day count and as weeks+days,
 * months+days and years+months+days. Both dates are Calendar fields fixed to GMT+8 and set to the
 * current moment on open. A tap on either date row opens a bottom popup with year, month and day
 * wheels. Confirming the popup writes the picked date into the matching Calendar and refreshes the
 * labels. A round toggle flips isSelected, which is passed into every MyDateUtils.Between
 * computation, and triggers the same refresh. The popup holds a reference to one of the two
 * activity calendars, so it edits the value the activity reads.
 */
package com.cytevia.desktopdatecountdown.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.databinding.ActivityCalculatorBinding;
import com.cytevia.desktopdatecountdown.utils.LogUtils;
import com.cytevia.desktopdatecountdown.utils.MyDateUtils;
import com.cytevia.desktopdatecountdown.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class CalculatorActivity extends BaseActivity {

    private ActivityCalculatorBinding binding;
    /**
     * Both calendars start at the same instant, so the first computation measures a zero-length
     * span.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    /**
     * Third argument to every Between built here; the toggle flips it and recomputes at once.
     */
    private boolean isSelected;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModel(this);

        // Both calendars use the same zone, so field reads and the wheel's default positions
        // follow GMT+8 and not the device zone.
        startCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        endCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        binding.tvDateStart.setText(TimeUtils.dateFormat(startCalendar) + " " + TimeUtils.getWeek(startCalendar));
        binding.tvDateEnd.setText(TimeUtils.dateFormat(endCalendar) + " " + TimeUtils.getWeek(endCalendar));

        // The same Between-and-four-labels refresh is repeated in the toggle listener and in the
        // popup's confirm handler, so all three must change together.
        MyDateUtils.Between between = new MyDateUtils.Between(startCalendar, endCalendar, isSelected, true);
        binding.tvTotalDays.setText(String.valueOf(between.getDays()));

        long[] week = between.weekMod();
        binding.tvWeekDay.setText(week[0] + "周" + week[1] + "天");

        long[] month = between.monthMod();
        binding.tvMonthDay.setText(month[0] + "个月" + month[1] + "天");

        long[] years = between.yearMonthMod();
        binding.tvYearMonthDay.setText(years[0] + "年" + years[1] + "月" + years[2] + "日");

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(CalculatorActivity.this)
                        .asCustom(new YMDBottomPopup(CalculatorActivity.this, 0))
                        .show();
            }
        });

        binding.llEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(CalculatorActivity.this)
                        .asCustom(new YMDBottomPopup(CalculatorActivity.this, 1))
                        .show();
            }
        });

        binding.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSelected) {
                    binding.ivSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_selected_round));
                    isSelected = true;
                } else {
                    binding.ivSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_un_selected_round));
                    isSelected = false;
                }

                // Rebuilt from the unchanged calendars so that only the new isSelected value
                // alters the results.
                MyDateUtils.Between between = new MyDateUtils.Between(startCalendar, endCalendar, isSelected, true);
                binding.tvTotalDays.setText(String.valueOf(between.getDays()));

                long[] week = between.weekMod();
                binding.tvWeekDay.setText(week[0] + "周" + week[1] + "天");

                long[] month = between.monthMod();
                binding.tvMonthDay.setText(month[0] + "个月" + month[1] + "天");

                long[] years = between.yearMonthMod();
                binding.tvYearMonthDay.setText(years[0] + "年" + years[1] + "月" + years[2] + "日");
            }
        });
    }

    /**
     * Year, month and day wheel picker for one of the two dates. The day wheel is rebuilt whenever
     * the year or month wheel changes so that its length matches the chosen month.
     */
    class YMDBottomPopup extends BottomPopupView {
        private final int indexTime; //0-start 1-end
        /**
         * Points to startCalendar or endCalendar itself, so setting it in confirm changes the
         * dates the activity measures.
         */
        private final Calendar current;
        private final List<String> listYear = new ArrayList<>();
        private final List<String> listMonth = new ArrayList<>();
        private final List<String> listDay = new ArrayList<>();
        private WheelView wheelViewYear, wheelViewMonth, wheelViewDay;

        public YMDBottomPopup(Context context, int indexTime) {
            super(context);
            this.indexTime = indexTime;
            current = indexTime == 0 ? startCalendar : endCalendar;
            LogUtils.e("=====================init Day:" + current.get(Calendar.DAY_OF_MONTH));
        }


        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            wheelViewYear = findViewById(R.id.wheel_view_year);
            wheelViewMonth = findViewById(R.id.wheel_view_month);
            wheelViewDay = findViewById(R.id.wheel_view_day);

            //初始化WheelView
            initWheelView();

            //confirm
            findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Labels look like "2024年", "03月" and "07日", and the zero padding makes the
                    // fixed-width substrings give the digits.
                    String year = listYear.get(wheelViewYear.getCurrentItem()).substring(0, 4);
                    String month = listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2);
                    String day = listDay.get(wheelViewDay.getCurrentItem()).substring(0, 2);
                    int y = Integer.parseInt(year);
                    // The wheel position is used directly as the month because Calendar months
                    // count from 0; e.g. "03月" at position 2 becomes Calendar month 2, which is
                    // March.
                    current.set(y, wheelViewMonth.getCurrentItem(), wheelViewDay.getCurrentItem() + 1);
                    LogUtils.e("=====================confirm Day:" + current.get(Calendar.DAY_OF_MONTH));
                    String date = year + "-" + month + "-" + day;
                    // The display string comes from the labels, while the Calendar was set from
                    // the positions; both describe the same date.
                    String s = date + " " + TimeUtils.getWeek(date);

                    if (indexTime == 0) {
                        binding.tvDateStart.setText(s);
                    } else if (indexTime == 1) {
                        binding.tvDateEnd.setText(s);
                    }

                    // Runs after current.set, so the new date is already in startCalendar or
                    // endCalendar.
                    MyDateUtils.Between between = new MyDateUtils.Between(startCalendar, endCalendar, isSelected, true);
                    binding.tvTotalDays.setText(String.valueOf(between.getDays()));

                    long[] week = between.weekMod();
                    binding.tvWeekDay.setText(week[0] + "周" + week[1] + "天");

                    long[] month1 = between.monthMod();
                    binding.tvMonthDay.setText(month1[0] + "个月" + month1[1] + "天");

                    long[] years = between.yearMonthMod();
                    binding.tvYearMonthDay.setText(years[0] + "年" + years[1] + "月" + years[2] + "日");

                    dismiss();
                }
            });

            //cancel
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_wheel_year_month_day;
        }

        private void initWheelView() {
            // Years 1901 to 2099 (199 entries), with position = year - 1901; e.g. 2024 sits at
            // position 123.
            for (int i = 1901; i < 2100; i++) {
                listYear.add(i + "年");
            }
            ArrayWheelAdapter<String> arrayWheelAdapterYear = new ArrayWheelAdapter<>(listYear);
            wheelViewYear.setAdapter(arrayWheelAdapterYear);
            wheelViewYear.setCyclic(false);
            wheelViewYear.setCurrentItem(current.get(Calendar.YEAR) - 1901);
            wheelViewYear.setTextSize(24);
            wheelViewYear.setItemsVisibleCount(5);
            wheelViewYear.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewYear.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewYear.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewYear.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    listenDataChange();
                }
            });


            // Calendar months count from 0, the same as the wheel positions, so they are passed
            // without change.
            int cMonth = current.get(Calendar.MONTH);
            for (int i = 0; i < 12; i++) {
                int m = i + 1;
                if (m < 10) {
                    // Zero-pads months below 10 so that each label has two digits before "月",
                    // which substring(0, 2) relies on.
                    listMonth.add(0 + "" + m + "月");
                } else {
                    listMonth.add(m + "月");
                }
            }

            ArrayWheelAdapter<String> arrayWheelAdapterMonth = new ArrayWheelAdapter<>(listMonth);
            wheelViewMonth.setAdapter(arrayWheelAdapterMonth);
            wheelViewMonth.setCyclic(false);
            wheelViewMonth.setCurrentItem(cMonth);
            wheelViewMonth.setTextSize(24);
            wheelViewMonth.setItemsVisibleCount(5);
            wheelViewMonth.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewMonth.setTextColorOut(Color.parseColor("#CCCCCC"));
            wheelViewMonth.setDividerColor(Color.parseColor("#FFFFFFFF"));
            wheelViewMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    listenDataChange();
                }
            });


            int cDay = current.get(Calendar.DAY_OF_MONTH);
            // The month argument counts from 0, the same as listenDataChange passes with month -
            // 1.
            int cDays = MyDateUtils.getDaysOfMonth(current.get(Calendar.YEAR), current.get(Calendar.MONTH));
            for (int i = 1; i <= cDays; i++) {
                if (i < 10) {
                    listDay.add(0 + "" + i + "日");
                } else {
                    listDay.add(i + "日");
                }
            }
            ArrayWheelAdapter<String> arrayWheelAdapterDay = new ArrayWheelAdapter<>(listDay);
            wheelViewDay.setAdapter(arrayWheelAdapterDay);
            wheelViewDay.setCyclic(false);
            // Day positions count from 0, so day 15 is position 14.
            wheelViewDay.setCurrentItem(cDay - 1);
            wheelViewDay.setTextSize(24);
            wheelViewDay.setItemsVisibleCount(5);
            wheelViewDay.setTextColorCenter(Color.parseColor("#333333"));
            wheelViewDay.setTextColorOut(Color.parseColor("#CCCCCC"));
            // The day wheel gets no listener, because only a year or month change can change the
            // number of days.
            wheelViewDay.setDividerColor(Color.parseColor("#FFFFFFFF"));
        }

        /**
         * Rebuilds the day list for the year and month now shown, reading both back from the wheel
         * labels.
         */
        private void listenDataChange() {
            int year = Integer.parseInt(listYear.get(wheelViewYear.getCurrentItem()).substring(0, 4));
            int month = Integer.parseInt(listMonth.get(wheelViewMonth.getCurrentItem()).substring(0, 2));
            // Saved before the rebuild so the old day position can be checked against the new
            // month length.
            int currentItem = wheelViewDay.getCurrentItem();
            listDay.clear();
            // The label month counts from 1, so the minus 1 matches the month numbering used in
            // initWheelView.
            int cDays = MyDateUtils.getDaysOfMonth(year, month - 1);
            for (int i = 1; i <= cDays; i++) {
                if (i < 10) {
                    listDay.add(0 + "" + i + "日");
                } else {
                    listDay.add(i + "日");
                }
            }
            ArrayWheelAdapter<String> arrayWheelAdapterDay = new ArrayWheelAdapter<>(listDay);
            wheelViewDay.setAdapter(arrayWheelAdapterDay);
            // Keeps the day inside the new month; e.g. position 30 (day 31) with a 30-day month
            // moves to position 29 (day 30). Shorter positions are left as they are.
            if (currentItem >= cDays) {
                wheelViewDay.setCurrentItem(cDays - 1);
            }
        }
    }
}
