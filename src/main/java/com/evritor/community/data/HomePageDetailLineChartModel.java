/*
 * Read-only. chart1 and chart2 hold the points of the two curves, and label and personal reuse the
 * same tag and person types as HomePageDetailBarChatModel. Each list is null unless supplied,
 * because none has a default.
 */
package com.evritor.community.data;

import java.util.List;

/**
 * The home detail page with a line chart: two curves, tags and people.
 */
public class HomePageDetailLineChartModel {
    private List<HomePageDetailLineChartDataModel> chart1;
    private List<HomePageDetailLineChartDataModel> chart2;
    private List<HomePageDetailLabelModel> label;
    private List<HomePageDetailPersonModel> personal;

    public List<HomePageDetailLineChartDataModel> getChart1() {
        return chart1;
    }

    public List<HomePageDetailLineChartDataModel> getChart2() {
        return chart2;
    }

    public List<HomePageDetailLabelModel> getLabel() {
        return label;
    }

    public List<HomePageDetailPersonModel> getPersonal() {
        return personal;
    }
}
