/*
 * Turns an epoch-millisecond string into a Chinese relative-time label. Null, empty, unparsable or
 * negative input gives "". A time less than 24 hours old shows minutes, at least one, or whole
 * hours. Older times are labelled by local calendar-day difference: 1 gives 昨天, 2 gives 前天, 3 to
 * 10 give N天前, and more than 10 gives the yyyy-MM-dd date from the per-thread formatter.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtils {

    @SuppressLint("SimpleDateFormat")
    private static final ThreadLocal<SimpleDateFormat> dateFormat = new DateFormatHolder();

    public static String getRelativeTime(String timeStr) {
        if(timeStr == null || timeStr.equals("") || timeStr == "") return "";

        String time = "";
        long timeLong = 0;
        try {
            timeLong = Long.parseLong(timeStr);
        } catch (Exception e) {
            return time;
        }
        if (timeLong < 0) return "";
        Calendar cal = Calendar.getInstance();
        // A future timestamp gives a negative difference, which also takes this branch. For
        // example, 30 s ahead gives hourTime 0 and then 1分钟前.
        if (cal.getTimeInMillis() - timeLong < 86400000) {
            // This truncates toward zero. For example, a difference of 5,400,000 ms gives 1, so
            // the label is 1小时前.
            int hourTime = (int) ((cal.getTimeInMillis() - timeLong) / 3600000);
            if (hourTime == 0) {
                // For example, 30,000 ms gives 0 and is clamped to 1, while 150,000 ms gives 2.
                long minuteTime = Math.max((cal.getTimeInMillis() - timeLong) / 60000, 1);
                time = minuteTime + "分钟前";
            } else {
                time = Integer.toString(hourTime) + "小时前";
            }
        } else {
            // Day difference counts local day boundaries: each value is shifted by the time
            // zone's offset at that moment before dividing by 86400000.
            TimeZone zone = cal.getTimeZone();
            // For example, at 10:00 local, a time 30 hours earlier falls at 04:00 on the previous
            // local day, so daysDiff is 1.
            int daysDiff = (int) ((cal.getTimeInMillis() + zone.getOffset(cal.getTimeInMillis())) / 86400000
                    - ((timeLong + zone.getOffset(timeLong)) / 86400000));
            if (daysDiff == 0) {
                int hourTime = (int) ((cal.getTimeInMillis() - timeLong) / 3600000);
                if (hourTime == 0) {
                    long minuteTime = Math
                            .max((cal.getTimeInMillis() - timeLong) / 60000, 1);
                    time = minuteTime + "分钟前";
                } else {
                    time = Integer.toString(hourTime) + "小时前";
                }
            } else if (daysDiff == 1) {
                time = "昨天";
            } else if (daysDiff == 2) {
                time = "前天";
            } else if (daysDiff > 2 && daysDiff <= 10) {
                time = daysDiff + "天前";
            } else if (daysDiff > 10) {
                // get() returns this thread's own formatter, which formats in the JVM default time
                // zone.
                time = dateFormat.get().format(Long.valueOf(timeLong));
            }
        }
        return time;
    }
}
