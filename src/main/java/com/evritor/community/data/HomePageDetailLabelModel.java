package com.evritor.community.data;

/**
 * A tag word of the home detail page.
 */
public class HomePageDetailLabelModel {
    private String labelWords;

    public String getLabelWords() {
        return labelWords;
    }
}
