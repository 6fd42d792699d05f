// Stand-in for MPAndroidChart 2.x's XAxis: holds its label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;

public class XAxis extends AxisBase {
    private XAxisValueFormatter formatter;

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    /**
     * Ignored here; MPAndroidChart skips that many labels between drawn ones.
     */
    public void setLabelsToSkip(int count) {
    }

    public void setValueFormatter(XAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public XAxisValueFormatter getValueFormatter() {
        return formatter;
    }
}
