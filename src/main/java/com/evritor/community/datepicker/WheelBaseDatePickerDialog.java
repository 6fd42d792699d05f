/*
 * Shows a WheelBaseDatePicker at the bottom of the screen with only year, month and day visible,
 * and reports the choice through OnDateTimePickListener when the confirm button is pressed. The
 * delay and minute step set on the dialog are stored here and pushed into the picker on each show,
 * just before the picker resets to now. On confirm, the picked time is compared with the start of
 * today, shifted by the delay. A later time is reported with true; otherwise the listener gets
 * false and the current time plus the delay.
 */
package com.evritor.community.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.module.oplus.R;

import java.util.Calendar;

public class WheelBaseDatePickerDialog extends Dialog {
    private WheelBaseDatePicker datePicker;
    private OnDateTimePickListener mListener;
    /**
     * Last confirmed pick; stays 0 until confirm is first pressed, and getPickDate returns it as
     * is.
     */
    private long mDateTimeMillis;
    /**
     * Minutes added to now, both for the picker's starting time and for checkDate and
     * getLeastDate.
     */
    private int mDelayInterval = 0;
    private int mMinuteIncrease = 1;
    private Context mContext;

    public WheelBaseDatePickerDialog(Context context) {
        // mContext must be an Activity, because show casts it to read the display width.
        super(context, R.style.shareDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_base_date_picker);
        getWindow().setGravity(Gravity.BOTTOM);
        datePicker = (WheelBaseDatePicker) this.findViewById(R.id.id_picker);
        Button btnConfirm = (Button) this.findViewById(R.id.btn_confirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                mDateTimeMillis = datePicker.getDate();
                // A pick on or before the start of today is replaced by getLeastDate; for example,
                // choosing yesterday reports false with now plus the delay.
                if(checkDate()) {
                    if (mListener != null) {
                        mListener.onDateTimePick(true, mDateTimeMillis);
                    }
                } else {
                    if (mListener != null) {
                        mListener.onDateTimePick(false, getLeastDate());
                    }
                }

            }
        });
        // Runs on every show, so a reused dialog restarts at the current time with the latest
        // delay and step; values set while it is showing take effect at the next show.
        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                datePicker.setDelayInterval(mDelayInterval);
                datePicker.setMinuteIncrease(mMinuteIncrease);
                datePicker.init();
            }
        });
        setCanceledOnTouchOutside(true);
        // Hour and minute are hidden, but getDate still reads them, so the result carries the hour
        // and the rounded minute that init placed there.
        datePicker.setVisibility(true, true, true, false, false);
    }

    // set onDateTimePickListener
    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        this.mListener = listener;
    }

    // set interval for minute
    public void setDelayInterval(int interval) {
        mDelayInterval = interval;
    }

    // set increase for minute
    public void setMinuteIncrease(int increase) {
        mMinuteIncrease = increase;
    }

    @Override
    public void show() {
        super.show();
        // Widens the window to the full display width once it is shown.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    public void setVisibility(boolean year, boolean month, boolean day,
                              boolean hour, boolean minute) {
    }
    public interface OnDateTimePickListener {
        public void onDateTimePick(boolean success,long mDateTimeMillis);
    }

    /**
     * Moves now plus the delay back to midnight of that day and returns true only if the pick is
     * strictly later. Setting year, month and day back to their own values changes nothing; only
     * the hour, minute and second resets move the time.
     */
    public boolean checkDate() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() + mDelayInterval * 60 * 1000);
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.YEAR, currentYear);
        c.set(Calendar.MONTH, currentMonth);
        c.set(Calendar.DAY_OF_MONTH, currentDay);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis()<mDateTimeMillis;
    }

    public long getPickDate() {
        return mDateTimeMillis;
    }

    /**
     * Now plus mDelayInterval minutes, not rounded to the picker's minute step.
     */
    public long getLeastDate() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() + mDelayInterval * 60 * 1000);
        return c.getTimeInMillis();
    }
}
