/*
 * Shows a picker dialog for choosing either a day range (a start and an end date) or a single
 * month, and reports the choice to an OnTimeSelectListener when submit is tapped. The constructor
 * calls initView, which wires the header buttons, the date and month text views and the title
 * toggle, and ends by calling initSelectTime to build the WheelTimeChange over the wheel
 * container. The int click_date is shared state that every handler reads: 1 means the wheel writes
 * the start date, 2 the end date, and 3 the month. Each selection is held twice, as text in a view
 * and as a parsed Date field, and submit reports the text.
 */
package com.altavik.basecommon.widget.pickerview;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airsaid.pickerviewlibrary.view.BasePickerView;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.utils.ViewUtil;
import com.altavik.basecommon.utils.ThemeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//时间选择
public class TimePickerChangeView extends BasePickerView implements View.OnClickListener {
    private TextView mBtnSubmit, mBtnCancel;
    private TextView mTxtTitle;
    private WheelTimeChange mWheelTime;
    private View mHeadView;
    private BaseApplication app;
    private View timePickerView;


    private OnTimeSelectListener mTimeSelectListener;
    private RelativeLayout ll_select_day;
    private TextView tv_select_day_start;
    private TextView tv_select_day_end;
    private LinearLayout ll_select_month;
    private TextView tv_select_month;
    private TextView tv_select_day_hint;

    /**
     * Starts at 1, so the dialog opens in day-range mode. The title toggle, submit and cancel
     * treat 1 and 2 as day mode and 3 as month mode.
     */
    private int click_date = 1;

    /**
     * Parses the text in the date views back into Date fields. SimpleDateFormat reads numeric
     * fields without padding, so "2024-3-5", as the click handlers write it, parses to 5 March
     * 2024.
     */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Parsed start of the day range. If it is null when the start view is tapped, the current date
     * is used.
     */
    private Date start_time;
    /**
     * Parsed end of the day range, filled with the current date on tap when null, the same way as
     * start_time.
     */
    private Date end_time;
    /**
     * Parsed month selection. Tapping the month view resets it to the current date.
     */
    private Date month_time;
    private Context mContext;

    public TimePickerChangeView(Context context) {
        super(context);
        mContext = context;
        // The cast needs the host application class to be a BaseApplication, or construction
        // throws ClassCastException. The app instance supplies the scaled sizing and padding
        // helpers used in initView.
        app = (BaseApplication) context.getApplicationContext();
        // This runs last because initView needs mContext and app, and it creates mWheelTime, which
        // every setter that forwards to the wheel relies on.
        initView();
    }

    /**
     * 如果不设置的话，默认为系统时间
     */
    public void setTime(Date date) {
        // A null date falls back to the current clock time. The fields are then split out, with
        // the month 0-based as Calendar returns it, and passed to the wheel.
        Calendar calendar = Calendar.getInstance();
        if (date == null)
            calendar.setTimeInMillis(System.currentTimeMillis());
        else
            calendar.setTime(date);

        int year, month, day, hours, minute;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        mWheelTime.setPicker(year, month, day, hours, minute);
    }

    /**
     * 初始化WheelTime
     *
     * @param type
     */
    private void initSelectTime(Type type) {
        timePickerView = findViewById(R.id.timepicker);
        // Returning true marks touches that reach the wheel container itself as handled, so they
        // do not fall through to the views behind it.
        timePickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The wheel is built over the container inflated in initView, so this must run after that
        // inflation.
        mWheelTime = new WheelTimeChange(timePickerView, type, mContext);
        mWheelTime.setSelectDateListener(new WheelTimeChange.SelectDateListener() {
            @Override
            public void onSelectDate(String select) {
                // The chosen string is written into the view for the active field, then read back,
                // trimmed and parsed. A ParseException from text that does not match yyyy-MM-dd is
                // caught, and that field's Date keeps its old value.
                try {
                    if (click_date == 1) {
                        tv_select_day_start.setText(select);

                        start_time = dateFormat.parse(tv_select_day_start.getText().toString().trim());
                    } else if (click_date == 2) {
                        tv_select_day_end.setText(select);
                        end_time = dateFormat.parse(tv_select_day_end.getText().toString().trim());

                    } else if (click_date == 3) {
                        // Month mode uses the same yyyy-MM-dd parser. A selection string that does
                        // not fit the pattern leaves month_time unchanged.
                        tv_select_month.setText(select);
                        month_time = dateFormat.parse(tv_select_month.getText().toString().trim());

                    }
                } catch (Exception e) {
                    // unparsable text leaves the stored date unchanged
                }


            }
        });

        /*------------默认选中当前时间------------*/

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year, month, day, hours, minute;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        Calendar calendar_month = Calendar.getInstance();

        // Both bounds are the current year, so the wheel offers only this year until a caller
        // widens it with setRange.
        setRange(calendar_month.get(Calendar.YEAR), calendar_month.get(Calendar.YEAR));
        // The wheel starts on the current date and time.
        mWheelTime.setPicker(year, month, day, hours, minute);


    }

    /**
     * 初始化View
     */
    private void initView() {
        // The layout is inflated into contentContainer, which BasePickerView provides. Every
        // findViewById below depends on this inflation.
        LayoutInflater.from(mContext).inflate(R.layout.common_picker_view_change_date,
                contentContainer);
        // The empty listener makes the content area clickable, so a tap inside it is consumed here
        // instead of reaching the layer behind it.
        contentContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // head view
        mHeadView = findViewById(R.id.rlt_head_view);
        app.setViewSize(mHeadView, 1.0f, 0.12f);
        // title and buttons
        mTxtTitle = (TextView) findViewById(R.id.tv_title);
        app.setScaledTextSize(mTxtTitle, 15);
        mBtnSubmit = (TextView) findViewById(R.id.btn_submit);
        mBtnCancel = (TextView) findViewById(R.id.btn_cancel);
        app.setViewPadding(mBtnCancel, 0.03f, 0, 0.03f, 0);
        app.setScaledTextSize(mBtnCancel, 14);
        app.setViewPadding(mBtnSubmit, 0.03f, 0, 0.03f, 0);
        app.setScaledTextSize(mBtnSubmit, 14);

        // Both buttons route to this class's onClick, which tells them apart by view id.
        mBtnSubmit.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        /*------------添加样式------------*/
        ViewUtil drawableUtil = new ViewUtil(mContext);

        int submitColorNormal = ThemeUtils.getAttrColor(R.attr.main_button_text_color, mContext);
        int submitColorPress = ThemeUtils.getAttrColor(R.attr.assistant_button_color_press, mContext);
        StateListDrawable drawable = drawableUtil.createSelector(drawableUtil.createShape(-1, -1, -1, submitColorNormal, 0), drawableUtil.createShape(-1, -1, -1, submitColorPress, 0), null);
        drawableUtil.setBackground(mBtnSubmit, drawable);

        StateListDrawable cancelDrawable = drawableUtil.createSelector(drawableUtil.createShape(-1, -1, -1, submitColorNormal, 0), drawableUtil.createShape(-1, -1, -1, submitColorPress, 0), null);
        drawableUtil.setBackground(mBtnCancel, cancelDrawable);
        app.setViewPadding(mTxtTitle, 0.02f, 0, 0.02f, 0);
        app.setViewSize(mTxtTitle, 0.272f, 0.0826f);
        int titleButtonColor = ThemeUtils.getAttrColor(R.attr.bg_color_shallow, mContext);
        int titlePressColor = ThemeUtils.getAttrColor(R.attr.assistant_button_color_press, mContext);
        StateListDrawable titleDrawable = drawableUtil.createSelector(drawableUtil.createShape(-1, -1, 100, titleButtonColor, 0), drawableUtil.createShape(-1, -1, 100, titlePressColor, 0), null);
        drawableUtil.setBackground(mTxtTitle, titleDrawable);
        /*------------初始化其它控件------------*/
        ll_select_day = (RelativeLayout) findViewById(R.id.ll_select_day);
        tv_select_day_start = (TextView) findViewById(R.id.tv_select_day_start);
        tv_select_day_end = (TextView) findViewById(R.id.tv_select_day_end);
        tv_select_day_hint = (TextView) findViewById(R.id.tv_select_day_hint);
        app.setViewPadding(tv_select_day_hint, 0.032f, 0, 0.032f, 0);
        app.setViewSize(ll_select_day, 1.0f, 0.12f);
        // Tapping the start field points the wheel at field 1, shows the wheel, and moves it to
        // start_time, using today when no start date exists yet.
        tv_select_day_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*------------选择开始日期------------*/
                click_date = 1;
                mWheelTime.setType(click_date);
                timePickerView.setVisibility(View.VISIBLE);

                if (start_time == null) {
                    start_time = new Date();
                }
                // start_time was just filled when it was null, so this branch always runs.
                if (start_time != null) {

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(start_time);

                    int year, month, day, hours, minute;
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hours = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);

                    mWheelTime.setPicker(year, month, day, hours, minute);
                    // Calendar months are 0-based, hence the +1. For 5 March 2024, month is 2 and
                    // the text becomes "2024-3-5".
                    tv_select_day_start.setText(year + "-" + (month + 1) + "-" + day);
                }

                // The start field is highlighted and the end field dimmed, to show which field the
                // wheel is editing.
                tv_select_day_start.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, mContext));
                tv_select_day_end.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));

            }
        });

        // This mirrors the start handler for the end field (click_date 2), including the today
        // fallback and the unpadded year-month-day text.
        tv_select_day_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_date = 2;
                mWheelTime.setType(click_date);
                timePickerView.setVisibility(View.VISIBLE);

                if (end_time == null) {
                    end_time = new Date();
                }

                if (end_time != null) {

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(end_time);

                    int year, month, day, hours, minute;
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hours = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);

                    mWheelTime.setPicker(year, month, day, hours, minute);
                    tv_select_day_end.setText(year + "-" + (month + 1) + "-" + day);
                }


                tv_select_day_start.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));
                tv_select_day_end.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, mContext));
            }
        });

        ll_select_month = (LinearLayout) findViewById(R.id.ll_select_month);
        app.setViewSize(ll_select_month, 1.0f, 0.12f);
        tv_select_month = (TextView) findViewById(R.id.tv_select_month);
        // Month mode always restarts from today's month and does not call setPicker, so the wheel
        // keeps its current position. The month index 2 in 2024 is shown as "2024-3".
        tv_select_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_date = 3;
                month_time = new Date();
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(month_time);
                int year, month;
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);

                mWheelTime.setType(click_date);
                timePickerView.setVisibility(View.VISIBLE);

                tv_select_month.setText(year + "-" + (month + 1));
                tv_select_month.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, mContext));
            }
        });

        // The title acts as a mode switch. Each tap clears the wheel, changes its column layout,
        // moves it to today, resets every field to its placeholder text and hides the wheel until
        // a field is tapped.
        mTxtTitle.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (click_date == 1 || click_date == 2) {
                    /*------------按月筛选------------*/
                    mTxtTitle.setText("按日筛选");
                    click_date = 3;
                    mWheelTime.setType(click_date);
                    // The wheel is cleared before setModle changes it to year and month columns,
                    // and then setPicker positions it on today.
                    mWheelTime.clear();
                    /*-----设置只包含年月模式-----*/
                    mWheelTime.setModle(Type.YEAR_MONTH);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());

                    int year, month, day, hours, minute;
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hours = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                    mWheelTime.setPicker(year, month, day, hours, minute);

                    // The Date field is reset to today while the view shows the placeholder.
                    // Submit checks the placeholder text, not the Date, so it reports nothing
                    // chosen until a month is picked.
                    setMonthTime(new Date());

                    ll_select_day.setVisibility(View.GONE);
                    // INVISIBLE keeps the wheel's layout space, unlike GONE on the row being
                    // swapped out.
                    timePickerView.setVisibility(View.INVISIBLE);
                    ll_select_month.setVisibility(View.VISIBLE);
                    tv_select_day_start.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));
                    tv_select_day_end.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));
                    tv_select_month.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));

                    tv_select_day_start.setText("开始日期");
                    tv_select_day_end.setText("结束日期");
                    tv_select_month.setText("点击选择月份");
                } else {
                    /*------------按日筛选------------*/
                    mTxtTitle.setText("按月筛选");
                    // Back to day mode, with the start field as the active target.
                    click_date = 1;
                    mWheelTime.setType(click_date);
                    mWheelTime.clear();
                    /*-----设置只包含年月日模式-----*/
                    mWheelTime.setModle(Type.YEAR_MONTH_DAY);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());

                    int year, month, day, hours, minute;
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hours = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                    mWheelTime.setPicker(year, month, day, hours, minute);

                    // Both range dates are reset to today, so the next tap on either field opens
                    // the wheel on today.
                    setStartTime(new Date());
                    setEndTime(new Date());

                    ll_select_day.setVisibility(View.VISIBLE);
                    timePickerView.setVisibility(View.INVISIBLE);
                    ll_select_month.setVisibility(View.GONE);
                    tv_select_day_start.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));
                    tv_select_day_end.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));
                    tv_select_month.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));

                    tv_select_day_start.setText("开始日期");
                    tv_select_day_end.setText("结束日期");

                    tv_select_month.setText("点击选择月份");
                }
            }
        });

        /*------------默认为按日筛选------------*/
        initSelectTime(Type.YEAR_MONTH_DAY);


    }

    /**
     * Only the Date field is stored. The text view is not updated, and submit reports the text.
     */
    public void setStartTime(Date start_time) {
        this.start_time = start_time;
    }

    public void setEndTime(Date end_time) {
        this.end_time = end_time;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener receives 0 with empty strings while a placeholder is still shown, 1 with
        // the start and end texts in day mode, or 2 with the month text and an empty end.
        if (id == R.id.btn_submit) {
            if (mTimeSelectListener != null) {
                if (click_date == 1 || click_date == 2) {
                    // A day range is reported only when both ends have been chosen. One
                    // placeholder is enough to report nothing chosen.
                    if (tv_select_day_start.getText().toString().trim().equals("开始日期") || tv_select_day_end.getText().toString().trim().equals("结束日期")) {
                        mTimeSelectListener.onTimeSelect(0, "", "");
                    } else {
                        // For example, after picking 1 and 31 March 2024 this sends (1,
                        // "2024-3-1", "2024-3-31").
                        mTimeSelectListener.onTimeSelect(1, tv_select_day_start.getText().toString().trim(), tv_select_day_end.getText().toString().trim());
                    }
                } else {
                    if (tv_select_month.getText().toString().trim().equals("点击选择月份")) {
                        mTimeSelectListener.onTimeSelect(0, "", "");
                    } else {
                        // For example, (2, "2024-3", "") for March 2024.
                        mTimeSelectListener.onTimeSelect(2, tv_select_month.getText().toString().trim(), "");
                    }
                }
            }
            // The dialog closes after submit even when no listener is set.
            dismiss();
        } else if (id == R.id.btn_cancel) {
            // cancel
            if (click_date == 1 || click_date == 2) {
                tv_select_day_start.setText("开始日期");
                tv_select_day_end.setText("结束日期");

                tv_select_day_start.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));
                tv_select_day_end.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));
                tv_select_month.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));

                setStartTime(new Date());
                setEndTime(new Date());
                timePickerView.setVisibility(View.INVISIBLE);
                mWheelTime.clear();
            } else if (click_date == 3) {
                tv_select_month.setText("点击选择月份");
                tv_select_month.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));

                setMonthTime(new Date());
                timePickerView.setVisibility(View.INVISIBLE);
                mWheelTime.clear();

            }
        }

    }

    /**
     * This forwards to the wheel, so it works only after construction, when mWheelTime exists.
     */
    public void setCyclic(boolean cyclic) {
        mWheelTime.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.mTimeSelectListener = timeSelectListener;
    }

    /**
     * This replaces the single current-year range set in initSelectTime.
     */
    public void setRange(int startYear, int endYear) {
        mWheelTime.setStartYear(startYear);
        mWheelTime.setEndYear(endYear);
    }

    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    public void setHeadBackgroundColor(int color) {
        mHeadView.setBackgroundColor(color);
    }

    public void setTitleColor(int color) {
        mTxtTitle.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) takes the size in sp units.
     */
    public void setTitleSize(float size) {
        mTxtTitle.setTextSize(size);
    }

    public void setSubmitText(String text) {
        mBtnSubmit.setText(text);
    }

    public void setSubmitTextColor(int color) {
        mBtnSubmit.setTextColor(color);
    }

    public void setSubmitTextSize(float size) {
        mBtnSubmit.setTextSize(size);
    }

    public void setCancelText(String text) {
        mBtnCancel.setText(text);
    }

    public void setCancelTextColor(int color) {
        mBtnCancel.setTextColor(color);
    }

    public void setCancelTextSize(float size) {
        mBtnCancel.setTextSize(size);
    }

    /**
     * 设置选中的数字滚轮的字体大小
     */
    public void setTextSize(float size) {
        // The size is passed on to the wheel. The TextSize constants below are preset values for
        // this call.
        mWheelTime.setTextSize(size);
    }

    /**
     * 字体大小
     */
    public class TextSize {
        /**
         * These constants are compile-time constants, which is why a non-static inner class may
         * declare them.
         */
        public static final float DEFAULT = 5f;
        public static final float BIG = 6f;
        public static final float SMALL = 4f;
    }

    /**
     * 回调监听，用于将选中数据（时间）传递到外部使用
     */
    public interface OnTimeSelectListener {
        /**
         * select_tpye is 0 when nothing was chosen, 1 for a day range in start_time and end_time,
         * and 2 for a month in start_time with end_time empty.
         */
        public void onTimeSelect(int select_tpye, String start_time, String end_time);
    }

    /**
     * 日期选择器选择类型
     */
    public enum Type {
        // 类型分类：全部，年月日，时分，月日时分，年月
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    public void setType(int type) {
        // This sets only the mode value. The wheel type and the visible rows are not changed, but
        // submit and cancel branch on the new value.
        this.click_date = type;
    }

    public void setMonthTime(Date month_time) {
        // This stores the Date only. The month text view is not changed.
        this.month_time = month_time;
    }
}
