// Stand-in for MPAndroidChart 2.x's YAxis: holds its range settings and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    private YAxisValueFormatter formatter;

    public void setStartAtZero(boolean startAtZero) {
    }

    public void setAxisMaxValue(float max) {
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public YAxisValueFormatter getValueFormatter() {
        return formatter;
    }
}
