// Stand-in for Material CalendarView's DayViewDecorator: picks days and changes how they are shown.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
