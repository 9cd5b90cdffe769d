/*
 * Static helpers that parse dates and turn millisecond durations into zero-padded text. Formatters
 * are held per thread in ThreadLocals, because SimpleDateFormat must not be shared across threads,
 * and parseDate accepts any DateFormat. The three duration formatters share one loop: divide by
 * each unit from largest to smallest, subtract the whole part, and pad counts below 10 with a
 * zero.
 */
package com.altavik.basecommon.util.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
/*
 * 时间日期格式化到年月日时分秒.
 */
    public static final ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
    };

    /*
     * 时间日期格式化到年月日.
     */
    public static final ThreadLocal<DateFormat> dateFormatYMD = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
    };

    /*
     * 时间日期格式化到月日时分.
     */
    private static final ThreadLocal<DateFormat> dateFormatMDHM = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        }
    };

    /*
     * 时间日期格式化到年月日时分.
     */
    private static final ThreadLocal<DateFormat> dateFormatYMDHM = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
    };


    private static final String[] chineseZodiac = {"猴", "鸡", "狗", "猪", "鼠", "牛",
            "虎", "兔", "龙", "蛇", "马", "羊"};
    private static final String[] constellationArr = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "魔羯座"};


    /**
     * Returns null when the text cannot be parsed; the exception is only printed.
     */
    public static Date parseDate(String str, DateFormat format) {
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /*
       *  毫秒转成分:秒的样式(01:59)
       */
    public static String formatColonTime(long time) {
        String[] units = {":", ""};
        StringBuilder sb = new StringBuilder();
        int[] duration = {1000 * 60, 1000};
        // For example, 119000 ms gives 1 minute and then 59 seconds, so 01:59. Leftover
        // milliseconds are dropped and minutes are not capped, so 6000000 ms gives 100:00.
        for (int i = 0; i < duration.length; i++) {
            if (time >= duration[i]) {
                long temp = time / duration[i];
                time -= temp * duration[i];
                String tempStr = String.valueOf(temp);
                if (temp < 10) {
                    tempStr = "0" + String.valueOf(temp);
                }
                sb.append(tempStr).append(units[i]);
            } else {
                sb.append("00").append(units[i]);
            }
        }
        return sb.toString();
    }


    /**
     * @param duration     时间长度（毫秒）
     * @param durationUnit 显示的单位个数（最多5个）
     * @return 格式化后的时间长度，参数不合法时返回null
     */
    public static String formatDuration(long duration, int durationUnit) {
        // A negative duration, or a unit count of 0 or less, returns null; counts above 5 are cut
        // to 5.
        if (duration < 0 || durationUnit <= 0) {
            return null;
        }

        durationUnit = Math.min(durationUnit, 5);

        String[] units = {"\u5929", ":", ":", "", ""};
        if (duration == 0) {
            // Zero returns 0 plus the unit of the last shown slot; for example, durationUnit 2
            // gives 0:.
            return "0" + units[durationUnit - 1];
        }
        StringBuilder sb = new StringBuilder();
        int[] durationArr = {1000 * 60 * 60 * 24, 1000 * 60 * 60, 1000 * 60, 1000, 1};
        // The first slot absorbs everything above it, and any remainder below the last shown unit
        // is dropped. For example, 3723000 ms with 4 units gives 00 and the day unit, then
        // 01:02:03.
        for (int i = 0; i < durationUnit; i++) {
            if (duration >= durationArr[i]) {
                long temp = duration / durationArr[i];
                duration -= temp * durationArr[i];
                String tempStr = String.valueOf(temp);
                if (temp < 10) {
                    tempStr = "0" + String.valueOf(temp);
                }
                sb.append(tempStr).append(units[i]);
            } else {
                sb.append("00").append(units[i]);
            }
        }
        return sb.toString();
    }

    /*
      *  毫秒转成这样的样式(01分59秒）
      */
    public static String formatChineseMinutesSeconds(long time) {
        String[] units = {"分", "秒"};
        StringBuilder sb = new StringBuilder();
        int[] duration = {1000 * 60, 1000};
        // Same split as formatColonTime; for example, 65000 ms gives 01分05秒.
        for (int i = 0; i < duration.length; i++) {
            if (time >= duration[i]) {
                long temp = time / duration[i];
                time -= temp * duration[i];
                String tempStr = String.valueOf(temp);
                if (temp < 10) {
                    tempStr = "0" + String.valueOf(temp);
                }
                sb.append(tempStr).append(units[i]);
            } else {
                sb.append("00").append(units[i]);
            }
        }
        return sb.toString();
    }

}
