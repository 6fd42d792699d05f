/*
 * Holds person card data for a detail page. Every field is read-only except pointPraise.
 */
package com.evritor.community.data;

/**
 * A person of the home detail page; dataType 2 marks the chart row.
 */
public class HomePageDetailPersonModel {
    private int dataType;
    private String id;
    private String userName;
    private String headPhoto;
    private String occupation;
    private String origin;
    private String profile;
    private int pointPraise;

    /**
     * This is the only constructor, so a row can be created with just a type; all text fields stay
     * null and pointPraise stays 0.
     */
    public HomePageDetailPersonModel(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOrigin() {
        return origin;
    }

    public String getProfile() {
        return profile;
    }

    public int getPointPraise() {
        return pointPraise;
    }

    /**
     * pointPraise is the only field with a setter, so a praise count can be updated in place after
     * the data is loaded.
     */
    public void setPointPraise(int pointPraise) {
        this.pointPraise = pointPraise;
    }
}
