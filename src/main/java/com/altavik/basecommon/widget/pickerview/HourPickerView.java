/*
 * Builds a bottom picker dialog on BasePickerView: it inflates the time layout, scales and themes
 * the header and buttons, then attaches a WheelHour to the picker area and preselects the current
 * time within the current year only. Submit parses WheelHour's time string with
 * WheelTime.dateFormat and hands the Date to the select listener before dismissing; cancel just
 * dismisses; a title click dismisses and then notifies the title listener. The constructor must
 * run initView before initSelectTime, because the wheel is built on a view found in the inflated
 * layout, and every public setter relies on both having run.
 */
package com.altavik.basecommon.widget.pickerview;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airsaid.pickerviewlibrary.view.BasePickerView;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ViewUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class HourPickerView extends BasePickerView implements View.OnClickListener {

    private Context mContext;
    private BaseApplication app;
    private TextView mBtnSubmit, mBtnCancel;
    private TextView mTxtTitle;
    private WheelHour mWheelTime;
    private OnTimeSelectListener mTimeSelectListener;
    private OnTitleClickListener mTitleClickListener;
    private View mHeadView;

    /**
     * Handed unchanged to WheelHour, which decides which wheels to show.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR_MONTH_DAY_HOUR, HOUR
    }

    public class TextSize {
        public static final float DEFAULT = 5;
        public static final float BIG = 6;
        public static final float SMALL = 4;
    }

    public HourPickerView(Context context, Type type) {
        super(context);
        this.mContext = context;
        // Requires the application object to be a BaseApplication; any other Application subclass
        // makes this cast throw ClassCastException.
        this.app = (BaseApplication)context.getApplicationContext();
        initView();
        initSelectTime(type);
    }
 
    private void initSelectTime(Type type) {

        View timepickerView = findViewById(R.id.timepicker);
        mWheelTime = new WheelHour(timepickerView, type);
        // 默认选中当前时间
        mWheelTime.setSelectDateListener(new WheelHour.SelectDateListener() {
            @Override
            public void onSelectDate(String date) {
            }
        });
        Calendar calendar = Calendar.getInstance(); // 获取当前时间
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        Calendar selectTime = Calendar.getInstance();

        // Start and end year are both the current year, so the year range holds a single value
        // until setRange is called again.
        setRange(selectTime.get(Calendar.YEAR), selectTime.get(Calendar.YEAR));// 只显示当前年份
        mWheelTime.setPicker(year, month, day, hour, minute);
    }

    private void initView() {
        // Inflates into BasePickerView's content container, so the ids looked up below resolve
        // inside this dialog.
        LayoutInflater.from(mContext).inflate(R.layout.common_picker_view_time, contentContainer);
        // 顶部标题
        mHeadView = findViewById(R.id.rlt_head_view);
        app.setViewSize(mHeadView,1f,0.12f);
        mTxtTitle = (TextView) findViewById(R.id.tvTitle);
        app.setScaledTextSize(mTxtTitle, 15);
        // 确定和取消按钮
        mBtnSubmit = (TextView) findViewById(R.id.btnSubmit);
        mBtnCancel = (TextView) findViewById(R.id.btnCancel);
        // 设置宽边距
        app.setViewPadding(mBtnCancel, 0.03f, 0, 0.03f, 0);
        app.setScaledTextSize(mBtnCancel, 14);
        app.setViewPadding(mBtnSubmit, 0.03f, 0, 0.03f, 0);
        app.setScaledTextSize(mBtnSubmit, 14);

        mBtnSubmit.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        mTxtTitle.setOnClickListener(this);

        //主题
        ViewUtil mViewUtil = new ViewUtil(mContext);
        // Colors come from the current theme's attributes, so the buttons follow whichever theme
        // is active.
        int normalBgRes = ThemeUtils.getAttrColor(R.attr.main_button_text_color,mContext);
        int pressBgRes = ThemeUtils.getAttrColor(R.attr.assistant_button_color_press,mContext);

        // Each button gets its own StateListDrawable, because a drawable instance carries pressed
        // state and sharing one would tie both buttons' highlights together.
        StateListDrawable drawable = mViewUtil.createSelector(
                mViewUtil.createShape(-1, -1, -1, normalBgRes, 0), //normal
                mViewUtil.createShape(-1, -1, -1, pressBgRes, 0) // press
                , null);
        mViewUtil.setBackground(mBtnSubmit, drawable);

        StateListDrawable drawable1 = mViewUtil.createSelector(
                mViewUtil.createShape(-1, -1, -1, normalBgRes, 0), //normal
                mViewUtil.createShape(-1, -1, -1, pressBgRes, 0) // press
                , null);
        mViewUtil.setBackground(mBtnCancel, drawable1);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btnSubmit) {
            if (mTimeSelectListener != null) {
                try {
                    // If parsing fails the stack trace is printed, the listener is not called, and
                    // the dialog still dismisses below.
                    Date date = WheelTime.dateFormat.parse(mWheelTime.getTime());
                    mTimeSelectListener.onTimeSelect(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            dismiss();
        } else if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.tvTitle) {
            // The dialog is dismissed before the title listener runs.
            dismiss();
            if (mTitleClickListener != null) {
                mTitleClickListener.onTitleClick();
            }
        }
    }


    public void setCancelText(String cancel) {
        mBtnCancel.setText(cancel);
    }

    public void setCancelTextColor(int textColorCancel) {
        mBtnCancel.setTextColor(textColorCancel);
    }

    /**
     * TextView.setTextSize(float) interprets the value in sp.
     */
    public void setCancelTextSize(float textSizeCancel) {
        mBtnCancel.setTextSize(textSizeCancel);
    }

    public void setCyclic(boolean cyclic) {
        mWheelTime.setCyclic(cyclic);
    }

    /**
     * 设置头部布局的背景颜色
     */
    public void setHeadBackgroundColor(int colorRes) {
        // The argument is applied as a packed color value, not looked up as a resource id.
        mHeadView.setBackgroundColor(colorRes);
    }

    /**
     * 设置确定和取消的监听
     */
    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.mTimeSelectListener = timeSelectListener;
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.mTitleClickListener = onTitleClickListener;
    }

    /**
     * Replaces the single-year range set during construction.
     */
    public void setRange(int start, int end) {
        mWheelTime.setStartYear(start);
        mWheelTime.setEndYear(end);
    }

    public void setSubmitText(String submit) {
        mBtnSubmit.setText(submit);
    }

    public void setSubmitTextColor(int textColorSubmit) {
        mBtnSubmit.setTextColor(textColorSubmit);
    }

    public void setSubmitTextSize(float textSizeSubmit) {
        mBtnSubmit.setTextSize(textSizeSubmit);
    }

    /**
     * 设置选项的文字大小
     */
    public void setTextSize(float textSize) {
        mWheelTime.setTextSize(textSize);
    }

    /**
     * 设置选中的时间,默认为当前时间
     */
    public void setTime(Date date) {
        // Calendar.MONTH is zero-based, so January reaches setPicker as 0.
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
     * 设置选中的时间,默认为当前时间,分钟固定为31
     */
    public void setTimeNoMinute(Date date) {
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
        // Any minute in the input is discarded, e.g. 14:05 becomes hour 14 with minute 31.
        minute = 31;
        mWheelTime.setPicker(year, month, day, hours, minute);
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitle(String title){
        mTxtTitle.setText(title);
    }

    public void setTitleColor(int textColorTitle){
        mTxtTitle.setTextColor(textColorTitle);
    }

    public void setTitleSize(float textSizeTitle){
        mTxtTitle.setTextSize(textSizeTitle);
    }

    public void setTitleVisible(boolean isVisible){
        if (isVisible){
            mTxtTitle.setVisibility(View.VISIBLE);
        }else {
            // GONE also removes the title from layout, unlike INVISIBLE, which keeps its space.
            mTxtTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from the submit button, and only after WheelHour's time string parses.
     */
    public interface OnTimeSelectListener {
        public void onTimeSelect(Date date);
    }

    /**
     * Invoked after the dialog has already been dismissed.
     */
    public interface OnTitleClickListener {
        public void onTitleClick();
    }
}
