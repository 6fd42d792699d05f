// Stand-in for MPAndroidChart 2.x's AxisBase: axis line and grid styling, ignored.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setGridLineWidth(float width) {
    }
}
