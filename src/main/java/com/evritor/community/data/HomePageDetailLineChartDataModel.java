/*
 * One line-chart point (curve type, value text, year and month) with read-only getters.
 */
package com.evritor.community.data;

public class HomePageDetailLineChartDataModel implements Comparable<HomePageDetailLineChartDataModel>{

    private String curveType;//曲线类型
    private String curveValue;
    private String curveYear;
    private int curveMonth;

    public String getCurveType() {
        return curveType;
    }

    public String getCurveValue() {
        return curveValue;
    }

    public String getCurveYear() {
        return curveYear;
    }

    public int getCurveMonth() {
        return curveMonth;
    }

    /**
     * Orders points by month alone, ascending: month 3 against month 11 gives -8, so 3 sorts
     * first; same month in different years compares as equal.
     */
    @Override
    public int compareTo(HomePageDetailLineChartDataModel homePageDetailLineChartDataModel) {
        return this.getCurveMonth() - homePageDetailLineChartDataModel.getCurveMonth();
    }
}
