/*
 * A DialogFragment that wraps a CalendarPickerView in single-selection mode. Confirming posts a
 * ReservationTimeEvent with the chosen date on the default EventBus and then closes the dialog.
 * The dialog is not cancelable, so the confirm button is the only close path set up here. The
 * picker must be looked up before initCalendarView runs, because that method configures it.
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
import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 日历选择对话框（布局见 fragment_calendar_square_dialog.xml）
 */
public class TimesSquareCalendarDialog extends DialogFragment {

    /**
     * 日历控件
     */
    private CalendarPickerView calendar;

    /**
     * 确认按钮
     */
    private Button btnConfirm;

    /**
     * 日历中被选择的时间
     */
    private Date selectDate;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.style_loading_dialog_appcompat);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fragment_calendar_square_dialog, null);

        // Starts as the current time. It is overwritten with the picker's selection on confirm and
        // is not read anywhere else.
        selectDate = new Date();
        calendar = (CalendarPickerView) dialogView.findViewById(R.id.calendar_view);

        // 点击确认
        btnConfirm = (Button) dialogView.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReservationTimeEvent event = new ReservationTimeEvent(true);
                // The selection is read at tap time rather than tracked as it changes, so whatever
                // is highlighted when confirm is pressed is what gets posted.
                selectDate = calendar.getSelectedDate();

                event.setDate(selectDate);
                EventBus.getDefault().post(event);

                TimesSquareCalendarDialog.this.dismiss();
            }
        });

        // Called after calendar is assigned above. Calling it any earlier would reach a null
        // field.
        initCalendarView();

        builder.setView(dialogView);
        builder.setCancelable(false);

        return builder.create();

    }

    private void initCalendarView() {
        // nextYear holds the current time and startYear the time six months later. They are passed
        // as the picker's lower and upper bounds, so a dialog opened in month 3 offers dates up to
        // month 9.
        Calendar nextYear = Calendar.getInstance();
        Calendar startYear = Calendar.getInstance();
        startYear.add(Calendar.MONTH, 6);

        // Today is preselected, so confirming without tapping a date still posts a non-null
        // selection.
        calendar.init(nextYear.getTime(), startYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(new Date());
    }

}
