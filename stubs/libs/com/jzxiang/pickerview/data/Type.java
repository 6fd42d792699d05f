// Stand-in for TimePickerDialog's Type: the fields a picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
