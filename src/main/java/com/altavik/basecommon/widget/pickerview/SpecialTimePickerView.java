/*
 * Shows a date picker dialog whose wheels come from SpecialWheelTime and reports the chosen value
 * through OnTimeSelectListener. A visible selector row lets the user switch among day, month,
 * quarter and year modes. The constructor inflates and sizes the layout, builds the wheel helper
 * on the inflated timepicker view, limits the year range to the current year and moves the wheels
 * to the current time. Each selector click retypes the wheel helper and updates selectType. Submit
 * parses the helper's time string with WheelTime.dateFormat and reports it under the current
 * selectType, adding a half-year value for YEAR or a quarter value for QUARTER.
 */
package com.altavik.basecommon.widget.pickerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airsaid.pickerviewlibrary.view.BasePickerView;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ViewUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

@SuppressWarnings({"unused", "deprecation"})
public class SpecialTimePickerView extends BasePickerView implements View.OnClickListener {

    private Context mContext;
    private BaseApplication app;
    private ViewUtil viewUtil;
    //控件
    private TextView mBtnSubmit, mBtnCancel;
    private TextView mTxtTitle;
    private View mHeadView;
    //滚轮
    private SpecialWheelTime mWheelTime;
    private RelativeLayout rlSelect;
    private TextView tvSelect;
    private ImageView ivSelect;

    // Starts as the constructor's Type and changes on each selector click. The wheel helper is
    // still constructed with the original Type, and submit reports whichever value is current at
    // that moment.
    private Type selectType;

    // May stay null; submit then skips the callback and only dismisses.
    private OnTimeSelectListener mTimeSelectListener;


    /**
     * default text size
     */
    public class TextSize {
        public static final float DEFAULT = 5F;
        /**
         * SMALL and BIG sit one step either side of DEFAULT, giving 4 and 6.
         */
        public static final float SMALL = DEFAULT - 1;
        public static final float BIG = DEFAULT + 1;
    }

    // The selector row only moves among YEAR_MONTH_DAY, YEAR_MONTH, QUARTER and YEAR; the other
    // values can be set only through the constructor.
    public enum Type {
        ALL,
        YEAR_MONTH_DAY,//即年月日
        HOURS_MINS,
        MONTH_DAY_HOUR_MIN,
        YEAR_MONTH,
        YEAR,
        QUARTER
    }

    public SpecialTimePickerView(Context context, Type type) {
        super(context);
        mContext = context;
        // The application context must be a BaseApplication, otherwise this cast throws
        // ClassCastException.
        app = (BaseApplication) mContext.getApplicationContext();
        viewUtil = new ViewUtil(mContext);
        selectType = type;
        // initView must come first: the wheel helper is built on R.id.timepicker, which exists
        // only after the layout has been inflated.
        initView();
        initSelectTime(type);
    }

    private void initSelectTime(Type type) {
        View timepickerview = findViewById(R.id.timepicker);

        mWheelTime = new SpecialWheelTime(timepickerview, type, mContext);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March yields 2; the value goes to setPicker unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        Calendar calendar1 = Calendar.getInstance();
        // Both bounds are the current year, and they are set before setPicker runs, so the helper
        // already holds them when the wheels are positioned.
        setRange(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.YEAR));
        mWheelTime.setPicker(year, month, day, hour, min);
    }

    private void initView() {
        // Inflates into the contentContainer provided by BasePickerView; every findViewById below
        // depends on this call.
        LayoutInflater.from(mContext).inflate(R.layout.basecommon_picker_view_time, contentContainer);
        // -----确定和取消按钮
        mHeadView = findViewById(R.id.rlt_head_view);
        mTxtTitle = (TextView) findViewById(R.id.tvTitle);
        mBtnSubmit = (TextView) findViewById(R.id.btnSubmit);
        mBtnCancel = (TextView) findViewById(R.id.btnCancel);
        rlSelect = (RelativeLayout) findViewById(R.id.rl_select);
        tvSelect = (TextView) findViewById(R.id.tv_select);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        mBtnSubmit.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        // The selector row's clicks go to the same onClick as the two buttons and are told apart
        // by view id.
        rlSelect.setOnClickListener(this);

        app.setViewSize(findViewById(R.id.include_picker_view), 1f, .12f);
        app.setViewPadding(mBtnSubmit, .03f,0,.03f,0);
        app.setViewPadding(mBtnCancel, .03f,0,.03f,0);

        app.setScaledTextSize(mTxtTitle, 14);
        app.setScaledTextSize(mBtnSubmit, 12);
        app.setScaledTextSize(mBtnCancel, 12);

        app.setViewSize(rlSelect, .32f, .08f);
        viewUtil.setBackground(rlSelect, viewUtil.createShape(1, ThemeUtils.getAttrColor(R.attr.divider_line, mContext),
                45,ThemeUtils.getAttrColor(R.attr.bg_color_shallow, mContext),0xFFFFFFFF));
        // The selector row stays visible here, and its label gets a scaled text size of 13.
        app.setScaledTextSize(tvSelect, 13);
        app.setViewSize(ivSelect, .035f,.035f);
        app.setViewMargins(ivSelect,.008f,0,0,0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            if (mTimeSelectListener != null) {
                try {
                    // An empty time string from the helper still triggers the callback, with a
                    // null date and null extras.
                    if (TextUtils.isEmpty(mWheelTime.getTime())) {
                        mTimeSelectListener.onTimeSelect(null, selectType, null,null);
                    } else {
                        // The helper's getTime string must match WheelTime.dateFormat. On a
                        // ParseException the stack trace is printed, the callback is skipped and
                        // the dialog still closes.
                        Date date = WheelTime.dateFormat.parse(mWheelTime.getTime());
                        if (selectType == Type.YEAR) {
                            // Reports the mode reached through the selector row, so the half-year
                            // value is sent only when the user last landed on YEAR.
                            mTimeSelectListener.onTimeSelect(date, selectType, mWheelTime.getHalf(),null);
                        }else if(selectType == Type.QUARTER){
                            mTimeSelectListener.onTimeSelect(date, selectType, null,mWheelTime.getQuarter());
                        }else{
                            mTimeSelectListener.onTimeSelect(date, selectType, null,null);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Runs whether or not a listener was set and whether or not parsing succeeded.
            dismiss();
            return;
        } else if (id == R.id.btnCancel) {
            dismiss();
            return;
        } else if (id == R.id.rl_select) {
            // cycles day -> month -> quarter -> year -> day
            if (selectType == Type.YEAR_MONTH_DAY) {
                // Each branch first calls the wheel helper's Type overload of setTextSize, then
                // updates selectType and the row label. The label names the mode just entered, not
                // the next one.
                mWheelTime.setTextSize(Type.YEAR_MONTH);
                selectType = Type.YEAR_MONTH;
                tvSelect.setText("按月筛选");
            } else if(selectType == Type.YEAR_MONTH) {
                mWheelTime.setTextSize(Type.QUARTER);
                selectType = Type.QUARTER;
                tvSelect.setText("按季度筛选");
            } else if(selectType==Type.QUARTER){
                mWheelTime.setTextSize(Type.YEAR);
                selectType = Type.YEAR;
                tvSelect.setText("按年筛选");
            } else if(selectType==Type.YEAR){
                mWheelTime.setTextSize(Type.YEAR_MONTH_DAY);
                selectType = Type.YEAR_MONTH_DAY;
                tvSelect.setText("按日筛选");
            }
            // Returns without dismissing, so the user can keep switching modes before submitting.
            // ALL, HOURS_MINS and MONTH_DAY_HOUR_MIN match no branch, so a view built with one of
            // them ignores the row.
            return;
        }

    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.mTimeSelectListener = timeSelectListener;
    }

    /**
     * Set the date of the picker; null means the current time.
     */
    public void setTime(Date date) {
        // With a null date the wheels move to the current time; otherwise they move to the date's
        // year, zero-based month, day, 24-hour hour and minute, for example 14 and 5 for 2:05 PM.
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        mWheelTime.setPicker(year, month, day, hours, minute);
    }


    /**
     * Set the valid period of time
     */
    public void setRange(int startYear, int endYear) {
        // Only passes the bounds on and does not call setPicker again.
        mWheelTime.setStartYear(startYear);
        mWheelTime.setEndYear(endYear);
    }

    public void setCyclic(boolean cyclic) {
        mWheelTime.setCyclic(cyclic);
    }

    public void setHeadBackgroundColor(int color) {
        mHeadView.setBackgroundColor(color);
    }

    public void setCancelText(String cancelText) {
        mBtnCancel.setText(cancelText);
    }

    public void setSubmitText(String submitText) {
        mBtnSubmit.setText(submitText);
    }

    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    public void setSubmitTextColor(int textColorSubmit) {
        mBtnSubmit.setTextColor(textColorSubmit);
    }

    public void setCancelTextColor(int textColorCancel) {
        mBtnCancel.setTextColor(textColorCancel);
    }

    public void setTitleColor(int textColorTitle) {
        mTxtTitle.setTextColor(textColorTitle);
    }

    public void setSubmitTextSize(float textSizeSubmitCancel) {
        mBtnSubmit.setTextSize(textSizeSubmitCancel);
    }

    public void setCancelTextSize(float textSizeSubmitCancel) {
        mBtnCancel.setTextSize(textSizeSubmitCancel);
    }

    public void setTitleSize(float textSizeTitle) {
        mTxtTitle.setTextSize(textSizeTitle);
    }

    /**
     * set date picker text size
     */
    public void setTextSize(float textSize) {
        // This float overload sets the wheel item size; the Type overload used in onClick is a
        // separate helper method.
        mWheelTime.setTextSize(textSize);
    }

    /**
     * Receives the selected date and type, plus the half-year or quarter where the type uses one.
     */
    public interface OnTimeSelectListener {
        /**
         * date is null when the helper returned an empty time string; half is filled only for YEAR
         * and qurter only for QUARTER, judged by the mode at submit time.
         */
        void onTimeSelect(Date date, Type type,String half,String qurter);
    }

}
