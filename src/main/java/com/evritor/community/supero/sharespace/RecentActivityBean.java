/*
 * Adds one activity's display data to the fields it inherits from ShareSpaceItemBean.
 */
package com.evritor.community.supero.sharespace;

public class RecentActivityBean extends ShareSpaceItemBean {

    private ShowDataBean showData;

    public ShowDataBean getShowData() {
        return showData;
    }

    /**
     * Every field is read-only here, and conver, actBtime and actAdd all come as text, so parse
     * actBtime before any date logic.
     */
    public static class ShowDataBean {

        private String id;
        private String title;
        private String conver;// 封面
        private String actBtime;
        private String actAdd;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getConver() {
            return conver;
        }

        public String getActBtime() {
            return actBtime;
        }

        public String getActAdd() {
            return actAdd;
        }
    }
}
