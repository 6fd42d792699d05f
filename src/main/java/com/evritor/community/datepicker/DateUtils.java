package com.evritor.community.datepicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Formats the time moved by the given number of days, e.g. (now, 0, "yyyy-MM-dd") is today. */
    public static String getDateString(long timeMillis, int dayOffset, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis + dayOffset * 86400000L));
    }
}
