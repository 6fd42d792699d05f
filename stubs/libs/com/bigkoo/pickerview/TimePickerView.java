// Stand-in for Android-PickerView 2.x TimePickerView: a date (and for Type.ALL also time) dialog that hands back the chosen Date.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    private final Context context;
    private final Type type;
    private int startYear, endYear;
    private Date time = new Date();
    private String title;
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        time = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ignored here; the library uses it to make its wheels wrap round.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the platform's DatePicker, plus a 24-hour TimePicker for Type.ALL, in an AlertDialog
     * instead of the library's wheel panel at the bottom of the screen.
     */
    public void show() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        final Calendar c = Calendar.getInstance();
        final DatePicker date = new DatePicker(context);
        if (startYear > 0) {
            c.clear();
            c.set(startYear, Calendar.JANUARY, 1);
            date.setMinDate(c.getTimeInMillis());
            c.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
            date.setMaxDate(c.getTimeInMillis());
        }
        c.setTime(time);
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        box.addView(date);
        final TimePicker clock = type == Type.ALL ? new TimePicker(context) : null;
        if (clock != null) {
            clock.setIs24HourView(true);
            clock.setHour(c.get(Calendar.HOUR_OF_DAY));
            clock.setMinute(c.get(Calendar.MINUTE));
            box.addView(clock);
        }
        // date and clock together are taller than a phone's screen: they scroll above the dialog's buttons
        ScrollView scroll = new ScrollView(context);
        scroll.addView(box);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(scroll)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        c.clear();
                        c.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
                        if (clock != null) {
                            c.set(Calendar.HOUR_OF_DAY, clock.getHour());
                            c.set(Calendar.MINUTE, clock.getMinute());
                        }
                        if (listener != null) listener.onTimeSelect(c.getTime());
                    }
                })
                .show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
