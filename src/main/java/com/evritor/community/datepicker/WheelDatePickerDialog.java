/*
 * Shows a WheelDatePicker at the bottom of the screen at full width and reports the chosen time
 * through a listener. The setters only store the delay, the minute step and the minute cyclic
 * flag; the show listener pushes them to the picker and calls init each time the dialog appears,
 * so they must be set before show. On confirm the dialog closes, reads the pick and compares it
 * with now plus the delay, rounded down to the minute. A legal pick is reported as formatted text;
 * otherwise the listener gets false and the earliest allowed time instead.
 */
package com.evritor.community.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.module.oplus.R;

import java.util.Calendar;

/** Bottom dialog around WheelDatePicker; a pick before now plus the delay is reported as not legal. */
public class WheelDatePickerDialog extends Dialog {
    private WheelDatePicker datePicker;
    private OnDateTimePickListener mListener;
    private long mDateTimeMillis;
    private int mDelayInterval = 0;
    private int mMinuteIncrease = 1;
    private boolean mMinuteCyclic = true;
    private final Context mContext;

    public WheelDatePickerDialog(Context context) {
        super(context, R.style.shareDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_date_picker);
        getWindow().setGravity(Gravity.BOTTOM);
        datePicker = (WheelDatePicker) findViewById(R.id.id_picker);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            // The pick is stored before checkDate runs, because both checkDate and getPickDate
            // read mDateTimeMillis.
            mDateTimeMillis = datePicker.getDate();
            if (mListener != null) {
                boolean legal = checkDate();
                // Example: with a delay of 30 and now at 10:07:45, the least time is 10:37:00, so
                // a pick of 10:30 gives false and text ending in 10:37.
                mListener.onDateTimePick(legal, legal ? getTimeStr(mDateTimeMillis, 0) : getLeastTime());
            }
        });
        setOnShowListener(dialog -> {
            // Runs on every show, so values changed between shows apply the next time, and init is
            // called only after all three are pushed.
            datePicker.setDelayInterval(mDelayInterval);
            datePicker.setMinuteIncrease(mMinuteIncrease);
            datePicker.setMinuteCyclic(mMinuteCyclic);
            datePicker.init();
        });
        setCanceledOnTouchOutside(true);
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        mListener = listener;
    }

    /** Minutes from now before the earliest time that may be picked. */
    public void setDelayInterval(int interval) {
        mDelayInterval = interval;
    }

    public void setMinuteIncrease(int increase) {
        mMinuteIncrease = increase;
    }

    public void setMinuteCyclic(boolean cyclic) {
        mMinuteCyclic = cyclic;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The context is cast to Activity, so the dialog must be built with an Activity context or
        // this throws ClassCastException.
        p.width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setAttributes(p);
    }

    public long getPickDate() {
        return mDateTimeMillis;
    }

    public String getTimeStr(long timeMillis, int dayOffset) {
        return DateUtils.getDateString(timeMillis, dayOffset, "yyyy-MM-dd HH:mm");
    }

    /** True when the last pick is not earlier than now plus the delay. */
    public boolean checkDate() {
        return mDateTimeMillis >= getLeastDate();
    }

    public String getLeastTime() {
        return getTimeStr(getLeastDate(), 0);
    }

    private long getLeastDate() {
        Calendar c = Calendar.getInstance();
        // The delay is in minutes: times 60 and then times 1000L turns it into milliseconds as a
        // long, e.g. 30 gives 1800000.
        c.setTimeInMillis(System.currentTimeMillis() + mDelayInterval * 60 * 1000L);
        // Clearing seconds and milliseconds moves the limit to the start of its minute, so a pick
        // in that same minute passes checkDate.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public interface OnDateTimePickListener {
        void onDateTimePick(boolean success, String dateTime);
    }
}
