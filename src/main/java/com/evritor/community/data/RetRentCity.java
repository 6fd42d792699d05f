/*
 * Carries a list of rental cities. Each city has an id and a name, and getSortName gives SortBean
 * the city name to sort by.
 */
package com.evritor.community.data;

import com.evritor.community.sortlistview.SortBean;

import java.io.Serializable;
import java.util.List;

public class RetRentCity extends RetBase {
    private List<RentCityInfo> mList;

    public RetRentCity() {
        super("RentCity");
    }

    public void setList(List<RentCityInfo> list) {
        mList = list;
    }

    public List<RentCityInfo> getList() {
        return mList;
    }

    public static class RentCityInfo extends SortBean implements Serializable {
        private String id, cityName;

        public String getId() {
            return id;
        }

        public String getCityName() {
            return cityName;
        }

        /**
         * Sorting uses cityName; if the name is null, it is returned as null.
         */
        @Override
        public String getSortName() {
            return cityName;
        }
    }
}
