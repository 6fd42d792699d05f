/*
 * Carries meeting-room time data as two lists: TimeInfo entries, each wrapping one content string,
 * and plain hour strings. print() runs the base print, then logs each list's size followed by its
 * entries in order.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetMeetingRoomTime extends RetBase
{

    private static final String TAG = "MeetingRoomTime";

    /**
     * Has no TAG of its own, so its print() logs under the outer "MeetingRoomTime" tag.
     */
    public static class TimeInfo implements Serializable
    {
        private String content;

        public String getContent()
        {
            return content;
        }

        public void setContent(String content)
        {
            this.content = content;
        }

        public void print()
        {
            LogUtils.d(TAG, "info" + ":content=" + content);
        }
    }

    private List<TimeInfo> times;
    private List<String> hours;

    public RetMeetingRoomTime()
    {
        super(TAG);
    }

    public List<TimeInfo> getTimes()
    {
        return times;
    }

    public void setTimes(List<TimeInfo> times)
    {
        this.times = times;
    }

    public List<String> getHours()
    {
        return hours;
    }

    public void setHours(List<String> hours)
    {
        this.hours = hours;
    }

    @Override
    public void print()
    {
        super.print();
        // A null times list returns here, so hours are not logged in that case even if set.
        if (times == null)
        {
            LogUtils.d(TAG, "times:null");
            return;
        }
        LogUtils.d(TAG, "times:size=" + times.size());
        for (int n = 0; n < times.size(); n++)
        {
            times.get(n).print();
        }
        // Reached only when times is non-null; a null hours list is logged as "hours:null".
        if (hours == null)
        {
            LogUtils.d(TAG, "hours:null");
            return;
        }
        LogUtils.d(TAG, "hours:size=" + hours.size());
        for (int n = 0; n < hours.size(); n++)
        {
            LogUtils.d(TAG, "hours:" + hours.get(n));
        }
    }

    @Override
    public void clear()
    {
    }
}
