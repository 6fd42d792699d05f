/*
 * Groups the filter option lists for flat search: a city list plus five lists of detail options
 * (rent, house type, household, area and room config). Each getter returns the stored list itself,
 * or null when it is absent. There are no setters, so nothing in this class fills the lists.
 */
package com.evritor.community.data;

import java.util.List;

public class WelfareFlatFilterBean {

    private List<WelfareFlatFilterCityBean> cityList;
    private List<WelfareFlatDetailFilterBean> options;// 租金
    private List<WelfareFlatDetailFilterBean> houseTypeList;
    private List<WelfareFlatDetailFilterBean> houseHoldList;
    private List<WelfareFlatDetailFilterBean> houseAreaList;
    private List<WelfareFlatDetailFilterBean> roomConfigList;

    public List<WelfareFlatFilterCityBean> getCityList() {
        return cityList;
    }

    public List<WelfareFlatDetailFilterBean> getOptions() {
        return options;
    }

    public List<WelfareFlatDetailFilterBean> getHouseTypeList() {
        return houseTypeList;
    }

    public List<WelfareFlatDetailFilterBean> getHouseHoldList() {
        return houseHoldList;
    }

    public List<WelfareFlatDetailFilterBean> getHouseAreaList() {
        return houseAreaList;
    }

    public List<WelfareFlatDetailFilterBean> getRoomConfigList() {
        return roomConfigList;
    }
}
