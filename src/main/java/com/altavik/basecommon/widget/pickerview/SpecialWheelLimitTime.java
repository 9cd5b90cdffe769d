/*
 * Builds a date-time picker from wheel columns found in a supplied view: year, month, day, hour,
 * minute, half-year and quarter. It keeps the day column's range in step with the chosen month and
 * year, and holds the date inside optional lower and upper limits. The caller constructs it,
 * optionally sets the year range and limits, then calls setPicker, which looks up the wheels by
 * id, fills them, sets the first selections and attaches listeners. The getters, setCyclic and
 * setTextSize need setPicker to have run first, because the wheel fields are null until then. The
 * year, month and day listeners call isPastTime, which snaps the date wheels back to the nearer
 * limit.
 */
package com.altavik.basecommon.widget.pickerview;

import android.content.Context;
import android.view.View;

import com.airsaid.pickerviewlibrary.adapter.NumericWheelAdapter;
import com.airsaid.pickerviewlibrary.widget.wheelview.WheelView;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.util.date.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpecialWheelLimitTime {
    /**
     * Default bounds of the year list, which includes both ends: 1990 to 2100 gives 111 entries,
     * and a wheel index equals the year minus startYear.
     */
    public static final int DEFULT_START_YEAR = 1990;
    public static final int DEFULT_END_YEAR = 2100;
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    private WheelView wv_half;
    private WheelView wv_quarter;

    /**
     * Refilled on each setPicker call; getHalf and getQuarter read these lists at the selected
     * wheel index.
     */
    private ArrayList<String> halfData = new ArrayList<String>();
    private ArrayList<String> yearList;
    private ArrayList<String> quarterData = new ArrayList<String>();

    /**
     * Offset between a year wheel index and a calendar year. It must be set before setPicker,
     * which builds yearList and the first index from it.
     */
    private int startYear = DEFULT_START_YEAR;
    private int endYear = DEFULT_END_YEAR;

    private SpecialTimePickerLimitView.Type type;
    /**
     * Base size: setTextSize(Type) multiplies it by 3 or 4, so the default 5 gives 15 or 20 before
     * app.scaleSize.
     */
    private float mTextSize = 5;
    private BaseApplication app;
    private Context mContext;

    /**
     * Limits in epoch milliseconds; -1 disables that side of the check in isPastTime.
     */
    private long mixTime = -1;
    private long maxTime = -1;

    public SpecialWheelLimitTime(View view, SpecialTimePickerLimitView.Type type, Context context) {
        super();
        mContext = context;

        // The application context must be a BaseApplication, because setTextSize uses its
        // scaleSize.
        app = (BaseApplication) context.getApplicationContext();
        this.view = view;
        this.type = type;
        // Only stores the view; no wheel is looked up until setPicker.
        setView(view);
    }

    public int getEndYear() {
        return endYear;
    }

    public String getHalf() {
        return halfData.get(wv_half.getCurrentItem());
    }

    public String getQuarter() {
        return quarterData.get(wv_quarter.getCurrentItem());
    }


    public int getStartYear() {
        return startYear;
    }

    /**
     * Joins the year index plus startYear with the month and day indices plus one, without zero
     * padding: indices 34, 0 and 4 with startYear 1990 give "2024-1-5". Hours and minutes are
     * never part of the result.
     */
    public String getTime(boolean ignoreSecond) {
        StringBuffer sb = new StringBuffer();

        sb.append((wv_year.getCurrentItem() + startYear)).append("-")
                .append((wv_month.getCurrentItem() + 1)).append("-")
                .append((wv_day.getCurrentItem() + 1));
        return sb.toString();
    }

    /**
     * The hour and minute wheels start at 0, so their indices are appended as-is, for example
     * "2024-1-5 9:5".
     */
    public String getTime() {
        StringBuffer sb = new StringBuffer();

        sb.append((wv_year.getCurrentItem() + startYear)).append("-")
                .append((wv_month.getCurrentItem() + 1)).append("-")
                .append((wv_day.getCurrentItem() + 1)).append(" ")
                .append((wv_hours.getCurrentItem())).append(":")
                .append((wv_mins.getCurrentItem()));

        return sb.toString();
    }

    public View getView() {
        return view;
    }

    /**
     * Compares only the selected year, month and day with the limits. If the date is before
     * mixTime or after maxTime, it moves those three wheels to the limit's date and returns true;
     * the hour and minute wheels are left as they are.
     */
    public boolean isPastTime() {
        String time = getTime(true);
        Date date = DateUtils.parseDate(time, DateUtils.dateFormat.get());

        if(mixTime != -1 && (date.getTime() - mixTime) < 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mixTime);
            // Calendar.MONTH is 0-based, like the month wheel index, and DATE is 1-based, hence
            // the minus one. The limit's year is expected to lie within startYear to endYear, or
            // the index falls outside the list.
            wv_year.setCurrentItem(calendar.get(Calendar.YEAR) - startYear);
            wv_month.setCurrentItem(calendar.get(Calendar.MONTH));
            wv_day.setCurrentItem(calendar.get(Calendar.DATE) - 1);
            return true;
        } else if(maxTime != -1 && (date.getTime() - maxTime) > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(maxTime);
            wv_year.setCurrentItem(calendar.get(Calendar.YEAR) - startYear);
            wv_month.setCurrentItem(calendar.get(Calendar.MONTH));
            wv_day.setCurrentItem(calendar.get(Calendar.DATE) - 1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Covers the five date-time wheels only; the half and quarter wheels keep their own setting.
     */
    public void setCyclic(boolean cyclic) {
        wv_year.setCyclic(cyclic);
        wv_month.setCyclic(cyclic);
        wv_day.setCyclic(cyclic);
        wv_hours.setCyclic(cyclic);
        wv_mins.setCyclic(cyclic);
    }

    /**
     * Takes effect only on the next setPicker call, where yearList is built.
     */
    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }
    public void setLimitDate(long mixTime, long maxTime) {
        this.mixTime = mixTime;
        this.maxTime = maxTime;
    }
    /**
     * Same as the full overload with hour and minute 0.
     */
    public void setPicker(int year, int month, int day) {
        setPicker(year, month, day, 0, 0);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    /**
     * Stores the base size and reapplies the type layout, which also resets column visibility.
     */
    public void setTextSize(float dim) {

        mTextSize = dim;
        setTextSize(type);
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * month is a 0-based index (0 is January), day is 1-based, and h and m are used directly as
     * indices. setPicker(2024, 1, 29) selects February with a 29-day adapter, since 2024 is a leap
     * year.
     */
    public void setPicker(int year, int month, int day, int h, int m) {
        // 添加大小月月份并将其转换为list,方便之后的判断
        String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
        String[] months_little = { "4", "6", "9", "11" };

        // Wrapped as lists so the listeners can test month numbers with contains.
        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);
        // 年

        Context context = view.getContext();
        wv_year = (WheelView) view.findViewById(R.id.year);
        yearList = new ArrayList<String>();
        for (int i = startYear; i <= endYear; i++) {
            yearList.add(i + "");
        }
        wv_year.setAdapter(new com.airsaid.pickerviewlibrary.adapter.ArrayWheelAdapter(yearList));// 设置"年"的显示数据
        wv_year.setLabel(context.getString(com.airsaid.pickerviewlibrary.R.string.pickerview_year));// 添加文字
        wv_year.setCurrentItem(year - startYear);// 初始化时显示的数据

        // 月
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setLabel(context.getString(com.airsaid.pickerviewlibrary.R.string.pickerview_month));
        wv_month.setCurrentItem(month);
        wv_day = (WheelView) view.findViewById(R.id.day);
        // 日

        if (list_big.contains(String.valueOf(month + 1))) {
            wv_day.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(month + 1))) {
            wv_day.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
                wv_day.setAdapter(new NumericWheelAdapter(1, 29));
            else
                wv_day.setAdapter(new NumericWheelAdapter(1, 28));
        }
        wv_day.setLabel(context.getString(com.airsaid.pickerviewlibrary.R.string.pickerview_day));
        wv_day.setCurrentItem(day - 1);


        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_hours.setLabel(context.getString(com.airsaid.pickerviewlibrary.R.string.pickerview_hours));
        wv_hours.setCurrentItem(h);

        wv_mins = (WheelView) view.findViewById(R.id.min);
        wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
        wv_mins.setLabel(context.getString(com.airsaid.pickerviewlibrary.R.string.pickerview_minutes));
        wv_mins.setCurrentItem(m);

        wv_half=(WheelView)view.findViewById(R.id.half);
        // Clearing first stops entries from repeating when setPicker runs again on the same
        // instance.
        halfData.clear();
        halfData.add("全年");
        halfData.add("上半年");
        halfData.add("下半年");
        wv_half.setAdapter(new com.airsaid.pickerviewlibrary.adapter.ArrayWheelAdapter(halfData));
        wv_half.setCurrentItem(0);

        wv_quarter=(WheelView)view.findViewById(R.id.quarter);
        quarterData.clear();
        quarterData.add("第一季度");
        quarterData.add("第二季度");
        quarterData.add("第三季度");
        quarterData.add("第四季度");
        wv_quarter.setAdapter(new com.airsaid.pickerviewlibrary.adapter.ArrayWheelAdapter(quarterData));
        wv_quarter.setCurrentItem(0);
        // 添加"年"监听
        com.airsaid.pickerviewlibrary.listener.OnItemSelectedListener wheelListener_year = new com.airsaid.pickerviewlibrary.listener.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {

                wv_year.setLabel("年");
                wv_month.setLabel("月");
                wv_day.setLabel("日");

                // The month's current index is read after this reset, so the day range follows the
                // month the wheel reports now.
                wv_month.setAdapter(new NumericWheelAdapter(1, 12));// 先重置月

                // The year comes from the listener index, not from wv_year, so it is the newly
                // selected year.
                int year_num = index + startYear;
                // 判断大小月及是否闰年,用来确定"日"的数据
                int days = 28;
                if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 31));
                    days = 31;
                } else if (list_little.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 30));
                    days = 30;
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
                        wv_day.setAdapter(new NumericWheelAdapter(1, 29));
                        days = 29;
                    } else {
                        wv_day.setAdapter(new NumericWheelAdapter(1, 28));
                        days = 28;
                    }
                }

                // A year change only shortens February. Going from Feb 29 2024 to 2023 gives days
                // 28, and index 28 is above 27, so the day moves to the 28th.
                int currentItem = wv_day.getCurrentItem();
                if(currentItem > days - 1) {
                    wv_day.setCurrentItem(days - 1);
                }

                // isPastTime may already have moved the wheels; a redraw is requested here only
                // when it did not.
                if(!isPastTime()) {
                    wv_year.invalidate(); // 未超出限制时刷新
                    wv_month.invalidate();
                    wv_day.invalidate();
                }
            }
        };
        // 添加"月"监听
        com.airsaid.pickerviewlibrary.listener.OnItemSelectedListener wheelListener_month = new com.airsaid.pickerviewlibrary.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // When the limit check snapped the wheels, the day range is rebuilt for the
                // snapped month instead of the selected index.
                if(isPastTime()) {
                    index = wv_month.getCurrentItem();
                }
                // Convert the 0-based index to a month number for the list checks.
                int month_num = index + 1;
                int days = 28;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 31));
                    days = 31;
                } else if (list_little.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 30));
                    days = 30;
                } else {
                    // Unlike the year listener, the year is read from the wheel, since only the
                    // month changed.
                    if (((wv_year.getCurrentItem() + startYear) % 4 == 0 && (wv_year.getCurrentItem() + startYear) % 100 != 0) || (wv_year.getCurrentItem() + startYear) % 400 == 0) {
                        wv_day.setAdapter(new NumericWheelAdapter(1, 29));
                        days = 29;
                    } else {
                        wv_day.setAdapter(new NumericWheelAdapter(1, 28));
                        days = 28;
                    }
                }

                // Same clamp as in the year listener: moving from March 31 to April gives 30 days,
                // so index 30 becomes 29.
                int currentItem = wv_day.getCurrentItem();
                if(currentItem > days - 1) { // 选中的日超过当月天数时调整
                    wv_day.setCurrentItem(days - 1);
                }
            }
        };

        com.airsaid.pickerviewlibrary.listener.OnItemSelectedListener wheelListener_day = new com.airsaid.pickerviewlibrary.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Called for its side effect of snapping the date wheels back inside the limits;
                // the result is not needed.
                if(isPastTime()) {}
            }
        };
        // Attached after the first selections above have been set.
        wv_year.setOnItemSelectedListener(wheelListener_year);
        wv_month.setOnItemSelectedListener(wheelListener_month);
        wv_day.setOnItemSelectedListener(wheelListener_day);
        // 根据类型设置显示的列和字体大小
        setTextSize(type);

    }

    /**
     * Shows all seven wheels, then hides those the type does not use. YEAR leaves the year and
     * half wheels, QUARTER leaves the year and quarter wheels, and a type with no case leaves
     * every column visible.
     */
    public void setTextSize(SpecialTimePickerLimitView.Type type) {

        this.type = type;
        wv_day.setVisibility(View.VISIBLE);
        wv_month.setVisibility(View.VISIBLE);
        wv_year.setVisibility(View.VISIBLE);
        wv_hours.setVisibility(View.VISIBLE);
        wv_mins.setVisibility(View.VISIBLE);
        wv_half.setVisibility(View.VISIBLE);
        wv_quarter.setVisibility(View.VISIBLE);

        float size = mTextSize;
        switch (type) {
            case ALL:
                // ALL shows five columns and MONTH_DAY_HOUR_MIN four, and both use a factor of 3;
                // the other cases show two or three columns and use 4.
                size = size * 3;
                wv_quarter.setVisibility(View.GONE);
                wv_half.setVisibility(View.GONE);
                break;
            case YEAR_MONTH_DAY:
                size = size * 4;
                wv_hours.setVisibility(View.GONE);
                wv_mins.setVisibility(View.GONE);
                wv_quarter.setVisibility(View.GONE);
                wv_half.setVisibility(View.GONE);
                break;
            case HOURS_MINS:
                size = size * 4;
                wv_year.setVisibility(View.GONE);
                wv_month.setVisibility(View.GONE);
                wv_day.setVisibility(View.GONE);
                wv_quarter.setVisibility(View.GONE);
                wv_half.setVisibility(View.GONE);
                break;
            case MONTH_DAY_HOUR_MIN:
                size = size * 3;
                wv_year.setVisibility(View.GONE);
                wv_quarter.setVisibility(View.GONE);
                wv_half.setVisibility(View.GONE);
                break;
            case YEAR_MONTH:
                size = size * 4;
                wv_day.setVisibility(View.GONE);
                wv_hours.setVisibility(View.GONE);
                wv_mins.setVisibility(View.GONE);
                wv_quarter.setVisibility(View.GONE);
                wv_half.setVisibility(View.GONE);
                break;
            case YEAR:
                size = size * 4;
                wv_day.setVisibility(View.GONE);
                wv_hours.setVisibility(View.GONE);
                wv_mins.setVisibility(View.GONE);
                wv_month.setVisibility(View.GONE);
                wv_quarter.setVisibility(View.GONE);
                wv_half.setVisibility(View.VISIBLE);
                break;
            case QUARTER:
                size = size * 4;
                wv_day.setVisibility(View.GONE);
                wv_hours.setVisibility(View.GONE);
                wv_mins.setVisibility(View.GONE);
                wv_month.setVisibility(View.GONE);
                wv_quarter.setVisibility(View.VISIBLE);
                wv_half.setVisibility(View.GONE);
                break;
        }
        // The size is cut to an int before scaling: a base of 5.5 times 3 is 16.5, which passes
        // 16. Every wheel gets the size, visible or not.
        wv_day.setTextSize(app.scaleSize(((int) size)));
        wv_month.setTextSize(app.scaleSize(((int) size)));
        wv_year.setTextSize(app.scaleSize(((int) size)));
        wv_hours.setTextSize(app.scaleSize(((int) size)));
        wv_mins.setTextSize(app.scaleSize(((int) size)));
        wv_half.setTextSize(app.scaleSize(((int) size)));
        wv_quarter.setTextSize(app.scaleSize(((int) size)));
    }

}
