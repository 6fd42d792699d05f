package com.evritor.community.data;

import java.util.List;

/**
 * The home detail page with a bar chart: bars, tags and people.
 */
public class HomePageDetailBarChatModel {
    private List<HomePageDetailBarChartDataModel> chart1;
    private List<HomePageDetailLabelModel> label;
    private List<HomePageDetailPersonModel> personal;

    public List<HomePageDetailBarChartDataModel> getChart1() {
        return chart1;
    }

    public List<HomePageDetailLabelModel> getLabel() {
        return label;
    }

    public List<HomePageDetailPersonModel> getPersonal() {
        return personal;
    }
}
