/*
 * Reservation date picker shown as a dialog fragment. It limits a calendar to the range from one
 * month before today to five months after, tracks the last tapped day, and on confirm posts a
 * ReservationTimeEvent with that date on the default EventBus before dismissing. The decorator is
 * handed today's date at midnight.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.evritor.community.goodwelfare.ReservationTimeEvent;
import com.module.oplus.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Description 预约 日历弹框
 */

public class CalendarViewDialog extends DialogFragment implements OnDateSelectedListener {

    private MaterialCalendarView mMaterialCalendarView;
    private Button btnConfirm;
    private Date selectDate, currentDate;
    private SimpleDateFormat mDateFormat, minDateFormat;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder windowsBuilder = new AlertDialog.Builder(getActivity(), R.style.style_loading_dialog_appcompat);
        currentDate = new Date();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View mInlateView = inflater.inflate(R.layout.fragment_calendar_view_dialog, null);

        Calendar calendar = Calendar.getInstance();
        // The "yyy" year pattern prints a four-digit year in full. Appending " 00:00" therefore
        // gives a string the second pattern can parse back as today at midnight.
        mDateFormat = new SimpleDateFormat("yyy-MM-dd");
        minDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");


        String dateStr = mDateFormat.format(currentDate) + " 00:00";
        mMaterialCalendarView = (MaterialCalendarView) mInlateView.findViewById(R.id.calendarView);

        mMaterialCalendarView.setOnDateChangedListener(this);

        try {
            // If parsing fails, the decorator gets the current instant instead, which still
            // carries the time of day.
            mMaterialCalendarView.addDecorators(new EnableCalendarDayDecorator(minDateFormat.parse(dateStr)));
        } catch (ParseException e) {
            e.printStackTrace();
            mMaterialCalendarView.addDecorators(new EnableCalendarDayDecorator(currentDate));
        }
        // Confirming without tapping a day reports the current date and time, not midnight.
        selectDate = currentDate;
        mMaterialCalendarView.setSelectedDate(currentDate);

        // Both bounds come from one calendar. If today is in month m, the first add gives the same
        // day in m-1, and the six-month add starts from that, landing in m+5.
        calendar.setTime(currentDate);
        calendar.add(Calendar.MONTH, -1);
        mMaterialCalendarView.setMinimumDate(calendar.getTime());
        calendar.add(Calendar.MONTH, 6);
        mMaterialCalendarView.setMaximumDate(calendar.getTime());
        btnConfirm = (Button) mInlateView.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries whatever selectDate holds at the moment of the click.
                ReservationTimeEvent event = new ReservationTimeEvent(true);
                event.setDate(selectDate);
                EventBus.getDefault().post(event);
                dismiss();
            }
        });
        windowsBuilder.setView(mInlateView);
        windowsBuilder.setCancelable(false);
        return windowsBuilder.create();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

        // Only the last tap is kept. A deselection (selected false) also overwrites it with the
        // tapped day.
        selectDate = date.getDate();
    }
}
