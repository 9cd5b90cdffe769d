package com.altavik.basecommon.widget.pickerview;

import android.view.View;

import com.airsaid.pickerviewlibrary.adapter.NumericWheelAdapter;
import com.airsaid.pickerviewlibrary.listener.OnItemSelectedListener;
import com.airsaid.pickerviewlibrary.widget.wheelview.WheelView;
import com.altavik.basecommon.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The date and time wheels of the time pickers: the WheelViews with ids year, month, day, hour
 * and min inside the picker's view. The picker's type shows the columns it names (ALL shows all;
 * YEAR_MONTH shows year and month, ...). The day wheel follows the chosen year and month, and
 * every turn of a wheel tells the listener the selection.
 */
public abstract class WheelTime {

    /**
     * The form getTime's text parses with.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public interface SelectDateListener {
        void onSelectDate(String date);
    }

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMins;
    private int startYear = 1990;
    private int endYear = 2100;
    private float textSize = 5;
    private Enum<?> type;
    private SelectDateListener selectDateListener;

    protected WheelTime(View view, Enum<?> type) {
        wvYear = (WheelView) view.findViewById(R.id.year);
        wvMonth = (WheelView) view.findViewById(R.id.month);
        wvDay = (WheelView) view.findViewById(R.id.day);
        wvHours = (WheelView) view.findViewById(R.id.hour);
        wvMins = (WheelView) view.findViewById(R.id.min);
        wvYear.setLabel("年");
        wvMonth.setLabel("月");
        wvDay.setLabel("日");
        wvHours.setLabel("时");
        wvMins.setLabel("分");
        OnItemSelectedListener dateChanged = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fitDays();
                notifySelected();
            }
        };
        OnItemSelectedListener timeChanged = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                notifySelected();
            }
        };
        wvYear.setOnItemSelectedListener(dateChanged);
        wvMonth.setOnItemSelectedListener(dateChanged);
        wvDay.setOnItemSelectedListener(timeChanged);
        wvHours.setOnItemSelectedListener(timeChanged);
        wvMins.setOnItemSelectedListener(timeChanged);
        setColumns(type);
    }

    public void setSelectDateListener(SelectDateListener listener) {
        this.selectDateListener = listener;
    }

    /**
     * Fills the wheels and shows the given moment; month is 0-based (Calendar.MONTH). The year
     * wheel runs from the start to the end year, so set those first.
     */
    public void setPicker(int year, int month, int day, int hour, int minute) {
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        wvYear.setCurrentItem(clamp(year - startYear, endYear - startYear));
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        wvMonth.setCurrentItem(clamp(month, 11));
        wvDay.setAdapter(new NumericWheelAdapter(1, daysIn(selectedYear(), month)));
        wvDay.setCurrentItem(clamp(day - 1, daysIn(selectedYear(), month) - 1));
        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        wvHours.setCurrentItem(clamp(hour, 23));
        wvMins.setAdapter(new NumericWheelAdapter(0, 59));
        wvMins.setCurrentItem(clamp(minute, 59));
    }

    /**
     * The selection as year-month-day hour:minute, numbers not zero-padded ("2024-3-5 9:7").
     */
    public String getTime() {
        return selectedYear() + "-" + (wvMonth.getCurrentItem() + 1) + "-" + (wvDay.getCurrentItem() + 1) + " "
                + wvHours.getCurrentItem() + ":" + wvMins.getCurrentItem();
    }

    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
        wvHours.setCyclic(cyclic);
        wvMins.setCyclic(cyclic);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /**
     * The base text size; the wheels show it three times over when more than three columns show,
     * four times over otherwise.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        setColumns(type);
    }

    /**
     * Shows the columns the type's name names.
     */
    protected void setColumns(Enum<?> type) {
        this.type = type;
        String name = type == null ? "ALL" : type.name();
        boolean all = name.equals("ALL");
        WheelView[] wheels = {wvYear, wvMonth, wvDay, wvHours, wvMins};
        String[] parts = {"YEAR", "MONTH", "DAY", "HOUR", "MIN"};
        int shown = 0;
        for (int i = 0; i < wheels.length; i++) {
            boolean show = all || name.contains(parts[i]);
            wheels[i].setVisibility(show ? View.VISIBLE : View.GONE);
            shown += show ? 1 : 0;
        }
        float size = textSize * (shown > 3 ? 3 : 4);
        for (WheelView wheel : wheels) {
            wheel.setTextSize(size);
        }
    }

    /**
     * What the listener is told after a wheel turned; null tells it nothing.
     */
    protected String selectedText() {
        return getTime();
    }

    /**
     * The selection as year-month ("2024-3") or year-month-day ("2024-3-5").
     */
    protected String selectedDate(boolean withDay) {
        String date = selectedYear() + "-" + (wvMonth.getCurrentItem() + 1);
        return withDay ? date + "-" + (wvDay.getCurrentItem() + 1) : date;
    }

    private void notifySelected() {
        String text = selectedText();
        if (selectDateListener != null && text != null) {
            selectDateListener.onSelectDate(text);
        }
    }

    /**
     * Gives the day wheel the days of the chosen month, keeping the chosen day where it can.
     */
    private void fitDays() {
        int days = daysIn(selectedYear(), wvMonth.getCurrentItem());
        int day = wvDay.getCurrentItem();
        wvDay.setAdapter(new NumericWheelAdapter(1, days));
        wvDay.setCurrentItem(clamp(day, days - 1));
    }

    private int selectedYear() {
        return wvYear.getCurrentItem() + startYear;
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
