/*
 * Wraps one news item for a list whose rows differ by viewType, with the item's display fields
 * nested in ShowDataBean. The outer class and ShowDataBean each declare their own dataType and
 * templetType, so the two copies are independent. viewType has no setter and there is no
 * no-argument constructor, so it is fixed when the row is built.
 */
package com.evritor.community.supero.topline;

import com.evritor.community.supero.data.ServiceItemBean;

/**
 * One top-line news row; viewType 1 marks the list's end row.
 */
public class TopLineContentListBean {
    private int viewType;
    private String dataType;
    private String templetType;
    /**
     * Null for rows made only with a viewType, so an end row carries no data to show.
     */
    private ShowDataBean showData;

    public TopLineContentListBean(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public String getDataType() {
        return dataType;
    }

    public String getTempletType() {
        return templetType;
    }

    public ShowDataBean getShowData() {
        return showData;
    }

    /**
     * Extends ServiceItemBean, so whatever fields it inherits travel with the news data.
     */
    public static class ShowDataBean extends ServiceItemBean {
        private String id;
        private String dataType;
        private String templetType;
        private String type;
        private String title;
        private String conver;
        private String newsTypeName;
        private String publishTime;
        private String vrId;
        private String vrTempletTitle;

        public String getId() {
            return id;
        }

        /**
         * Writes ShowDataBean's own dataType, not the enclosing row's; the outer getDataType is
         * unaffected.
         */
        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getTempletType() {
            return templetType;
        }

        /**
         * Likewise for templetType: getTempletType on the row and on ShowDataBean read different
         * fields.
         */
        public void setTempletType(String templetType) {
            this.templetType = templetType;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getConver() {
            return conver;
        }

        public String getNewsTypeName() {
            return newsTypeName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getVrId() {
            return vrId;
        }

        public String getVrTempletTitle() {
            return vrTempletTitle;
        }
    }
}
