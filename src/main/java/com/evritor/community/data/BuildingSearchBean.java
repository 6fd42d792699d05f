/*
 * One building search result, holding project name, region, area, image URLs and a page link as
 * strings read through getters. The constructor sets only dataType, and the other fields have no
 * setters. print logs every field.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * One building found by a search; dataType 1 marks the list's end row.
 */
public class BuildingSearchBean {
    private int dataType;
    private String projectName;
    private String regionName;
    private String addrCircle;
    private String imageUrls;
    private String h5Url;

    public BuildingSearchBean(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getAddrCircle() {
        return addrCircle;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void print() {
        // Writes all six fields on one debug line tagged BuildingSearchBean. Unset fields show as
        // "null", because string concatenation turns null into that text.
        LogUtils.d("BuildingSearchBean", "dataType=" + dataType + ", " + "projectName=" + projectName + ", " + "regionName=" + regionName + ", " + "addrCircle=" + addrCircle + ", " + "imageUrls=" + imageUrls + ", " + "h5Url=" + h5Url);
    }
}
