/*
 * Static helpers for the share-space screens that parse and reformat date and time strings, shift
 * dates by a day offset, map a date to a weekday digit and trim trailing zeros from money amounts.
 * Parse failures are logged, and the method then returns 0, an empty string or null, depending on
 * the method.
 */
package com.evritor.community.supero.sharespace;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class ShareSpaceUtils {

    /**
     * 获取小时
     */
    public static int formatMDHMTime(String time) {
        // Parses an "HH:mm" string and returns its hour, so "09:30" gives 9. Unparseable input
        // also returns 0, which cannot be told apart from midnight.
        Date openDate;
        try {
            openDate = new SimpleDateFormat("HH:mm", Locale.CHINA).parse(time);
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH", Locale.CHINA);
            String openTime = dateFormat1.format(openDate);
            return Integer.parseInt(openTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @param pDay 相对于今天的天数，如果是明天的话 pDay =1 以此类推,当前天则是0，昨天则是负值例如=-1
     */
    public static Date getMyTime(int pDay) {
        Calendar calendar;
        // Adds pDay calendar days to the current moment and keeps the current time of day. For
        // example, -1 gives this time yesterday.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, pDay);
        return calendar.getTime();
    }

    /**
     * 格式化输出月日
     */
    public static String formatMDHMTime3(String time) {
        Date openDate;
        try {
            openDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);//yyyy-MM-dd
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM-dd", Locale.CHINA);//MM-dd
            return dateFormat1.format(openDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取日期是周几
     */
    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"0", "1", "2", "3",
                "4", "5", "6"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday maps to "0" and Monday,
        // with value 2, maps to "1".
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) w = 0;
        return weekDays[w];
    }

    public static Date StringToDate(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        java.util.Date date = null;
        try {
            // Returns null when the string does not match "yyyy-MM-dd", so callers must check the
            // result.
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 输入数据格式化
     *
     * @param money "0.00"格式字符串
     */
    public static String formartMoney(String money) {
        if (TextUtils.isEmpty(money)) return "";
        // The pattern drops trailing zeros and keeps at most two decimals, so "12.50" gives "12.5"
        // and "3.00" gives "3". Text that is not a number makes parseDouble throw, and that
        // exception is not caught here.
        DecimalFormat df = new DecimalFormat("0.##");
        double value = Double.parseDouble(money);
        money = df.format(value);
        return money;
    }

    /**
     * 格式化输出月日时分
     */
    public static String formatMDHMTime2(String time) {
        // Turns "yyyy-MM-dd HH:mm:ss" into "MM-dd HH:mm", so "2020-05-01 14:30:00" becomes "05-01
        // 14:30", and it returns "" on failure.
        Date openDate;
        try {
            openDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            return dateFormat1.format(openDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The format argument is a Calendar field constant, so passing Calendar.DATE with num 1
     * formats the day after the given date with the supplied formatter.
     */
    public static String formartTime(SimpleDateFormat dateFormat, Date day, int format, int num) {
        Calendar c = new GregorianCalendar();
        c.setTime(day);
        c.add(format, num);
        return dateFormat.format(c.getTime());
    }

    public static Date formartDay(String day) {
        Date d = null;
        try {
            // This formatter uses the default locale, unlike StringToDate, and it likewise returns
            // null on a parse failure.
            d = new SimpleDateFormat("yyyy-MM-dd").parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }
}
