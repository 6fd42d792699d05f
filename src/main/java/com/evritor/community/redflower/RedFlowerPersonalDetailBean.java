/*
 * Data holder for a person's red-flower details: a count, the person's info and a list of gift
 * records. The fields are private and most have only getters, so this code never sets them; they
 * are filled by reflection-based parsing or stay null.
 */
package com.evritor.community.redflower;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A person's red flowers: who they are, how many and the gifts.
 */
public class RedFlowerPersonalDetailBean {
    /**
     * Held as a String, so callers parse it if they need a number.
     */
    private String size;
    private UserInfoBean userInfo;
    private List<RecordListBean> recordList;

    public String getSize() {
        return size;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public static class UserInfoBean {
        private String userId;
        private String userName;
        private String headPhoto;
        private String occupation;

        public String getUserId() {
            return userId;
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
    }

    /**
     * One row of a multi-type list, where getItemType tells the adapter which layout to use.
     * itemType is the only field that code here can set.
     */
    public static class RecordListBean implements MultiItemEntity {
        private int itemType;
        private String giveBy;
        private String giveTime;
        private String headPhoto;
        private String message;
        private String recordNum;

        /**
         * There is no no-arg constructor. A reflective parser may therefore create records without
         * running this constructor, which leaves itemType at 0 until setItemType is called.
         */
        public RecordListBean(int itemType) {
            this.itemType = itemType;
        }

        public String getGiveBy() {
            return giveBy;
        }

        public String getGiveTime() {
            return giveTime;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getMessage() {
            return message;
        }

        public String getRecordNum() {
            return recordNum;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Lets the row type be assigned after parsing, when the constructor was bypassed.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
