/*
 * Formats timestamps for display and compares time spans using a fixed 24-hour day. Each call
 * creates its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.albetix.migrate.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化和时间间隔判断。
 */
public class TimeUtil {

    /**
     * 86,400,000 ms. The L suffix makes the constant a long, so products with it are computed in
     * long.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private TimeUtil() {
    }

    /**
     * 今天的日期，如 "2024-03-08"。
     */
    public static String getYMD() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 两个毫秒时间相差是否达到 day 天（不分先后）。例如 day 为 3 时相差 72 小时即为 true。
     */
    public static boolean isTowTimeApartOverPointDay(long time1, long time2, int day) {
        // day is widened to long before multiplying, so a large day count does not overflow int.
        // Example: day 3 needs a gap of at least 259,200,000 ms, and day 0 is true for any two
        // times.
        return Math.abs(time1 - time2) >= day * ONE_DAY_MILLIS;
    }

    /**
     * 列表里显示的时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"。
     *
     * @param time     时间戳
     * @param isSecond time 是秒时传 true，是毫秒时传 false
     */
    public static String getTimeShowString(long time, boolean isSecond) {
        long millis = isSecond ? time * 1000L : time;
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);

        Calendar todayStart = Calendar.getInstance();
        // Clearing hour, minute, second and millisecond of the current time gives local midnight
        // today, which starts the today window.
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long todayBegin = todayStart.getTimeInMillis();
        long yesterdayBegin = todayBegin - ONE_DAY_MILLIS;

        String hourMinute = new SimpleDateFormat("HH:mm", Locale.CHINA).format(target.getTime());
        if (millis >= todayBegin && millis < todayBegin + ONE_DAY_MILLIS) {
            return hourMinute;
        } else if (millis >= yesterdayBegin && millis < todayBegin) {
            return "昨天 " + hourMinute;
        } else if (target.get(Calendar.YEAR) == todayStart.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(target.getTime());
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(target.getTime());
    }
}
