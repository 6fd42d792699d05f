package com.evritor.community.data;

/**
 * One bar pair of the home detail chart: the current value and the historic high.
 */
public class HomePageDetailBarChartDataModel {
    private float currentValue;
    private float historicHigh;

    public float getCurrentValue() {
        return currentValue;
    }

    public float getHistoricHigh() {
        return historicHigh;
    }
}
