/*
 * A MaterialCalendarView decorator that marks as disabled every day whose date falls before the
 * Date given to the constructor.
 */
package com.evritor.community.dialog;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * Disables all days before the given minimum date
 */
public class EnableCalendarDayDecorator implements DayViewDecorator {

	private Date minDate;
	public EnableCalendarDayDecorator(Date minDate){
		this.minDate = minDate;
	}

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // before() is strict, so a day whose Date equals minDate is not decorated and stays
        // enabled.
        return day.getDate().before(minDate);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
