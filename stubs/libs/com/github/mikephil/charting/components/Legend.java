// Stand-in for MPAndroidChart 2.x's Legend: legend styling, ignored.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * One constant here; MPAndroidChart's LegendForm also has SQUARE and CIRCLE.
     */
    public enum LegendForm {
        LINE
    }

    public enum LegendPosition {
        ABOVE_CHART_RIGHT
    }

    public void setForm(LegendForm form) {
    }

    public void setPosition(LegendPosition position) {
    }

    public void setFormSize(float size) {
    }

    public void setXEntrySpace(float space) {
    }
}
