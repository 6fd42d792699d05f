// Stand-in for Material CalendarView: a plain month grid that keeps the days in range, lets decorators disable days, holds the selection and calls the listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {
    private final TextView title;
    private final LinearLayout grid;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final Calendar month = Calendar.getInstance();
    private OnDateSelectedListener listener;
    private CalendarDay selected, minimum, maximum;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        title = cell("", Color.BLACK);
        header.addView(arrow("<", -1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(arrow(">", 1));
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        month.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorators(DayViewDecorator... decorators) {
        this.decorators.addAll(Arrays.asList(decorators));
        render();
    }

    public void setSelectedDate(Date date) {
        selected = CalendarDay.from(date);
        month.setTime(date);
        month.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    public void setMinimumDate(Date date) {
        minimum = CalendarDay.from(date);
        render();
    }

    public void setMaximumDate(Date date) {
        maximum = CalendarDay.from(date);
        render();
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(8, 16, 8, 16);
        return view;
    }

    private TextView arrow(String text, int step) {
        TextView view = cell(text, Color.BLACK);
        // The arrows page to any month here, while the library's view does not page past the
        // months of the minimum and maximum dates.
        view.setOnClickListener(v -> {
            month.add(Calendar.MONTH, step);
            render();
        });
        return view;
    }

    private void render() {
        title.setText(DateFormat.format("yyyy-MM", month));
        grid.removeAllViews();
        String[] names = new DateFormatSymbols().getShortWeekdays();
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++) {
            row.addView(cell(names[(month.getFirstDayOfWeek() + i - 1) % 7 + 1], Color.GRAY), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        grid.addView(row);
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
        do {
            row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                row.addView(inMonth ? dayView(CalendarDay.from(day)) : cell("", Color.BLACK), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            grid.addView(row);
        } while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH));
    }

    private TextView dayView(CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        boolean enabled = !facade.daysDisabled && (minimum == null || day.key() >= minimum.key())
                && (maximum == null || day.key() <= maximum.key());
        boolean isSelected = selected != null && selected.key() == day.key();
        TextView view = cell(String.valueOf(day.getDay()), isSelected ? Color.WHITE : enabled ? Color.BLACK : Color.LTGRAY);
        if (isSelected) view.setBackgroundColor(0xFF3F51B5);
        if (enabled) view.setOnClickListener(v -> {
            selected = day;
            render();
            if (listener != null) listener.onDateSelected(this, day, true);
        });
        return view;
    }
}
