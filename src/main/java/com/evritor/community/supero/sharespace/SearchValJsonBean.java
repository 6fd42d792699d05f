/*
 * Mutable list of search criteria, each pairing a type with an objectCodes string; every field has
 * a setter, so the criteria can be built in code.
 */
package com.evritor.community.supero.sharespace;

import java.util.List;

public class SearchValJsonBean {

    private List<SearchBean> searchBeanList;

    public List<SearchBean> getSearchBeanList() {
        return searchBeanList;
    }

    public void setSearchBeanList(List<SearchBean> searchBeanList) {
        this.searchBeanList = searchBeanList;
    }

    public static class SearchBean {

        private String type;
        /**
         * A single String despite the plural name; this class does no splitting or joining.
         */
        private String objectCodes;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getObjectCodes() {
            return objectCodes;
        }

        public void setObjectCodes(String objectCodes) {
            this.objectCodes = objectCodes;
        }
    }
}
