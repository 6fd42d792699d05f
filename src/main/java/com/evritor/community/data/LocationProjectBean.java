package com.evritor.community.data;

/**
 * How many projects the located city has (1 several, 2 none) and the one to switch to.
 */
public class LocationProjectBean {
    private String projectNumType;
    private String projectId;
    private String buildName;

    public String getProjectNumType() {
        return projectNumType;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getBuildName() {
        return buildName;
    }
}
