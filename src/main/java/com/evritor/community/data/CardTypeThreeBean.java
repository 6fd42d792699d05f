/*
 * Holds a list of user cards. Each UserCardBean is Serializable and carries a dataType set by its
 * constructor, plus id, name, level, user name, integration and url strings that have no setters.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.List;

/**
 * The outer list holder is not Serializable, though its UserCardBean entries are.
 */
public class CardTypeThreeBean {
    private List<UserCardBean> userCardList;

    public List<UserCardBean> getUserCardList() {
        return userCardList;
    }

    public static class UserCardBean implements Serializable {
        private int dataType;
        private String id, shortName, levelName, userName, integration, url;

        /**
         * The constructor is the only way to set a value in code. For a bean made here, every
         * string field stays null.
         */
        public UserCardBean(int dataType) {
            this.dataType = dataType;
        }

        public int getDataType() {
            return dataType;
        }

        public String getId() {
            return id;
        }

        public String getShortName() {
            return shortName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getUserName() {
            return userName;
        }

        public String getIntegration() {
            return integration;
        }

        public String getUrl() {
            return url;
        }
    }
}
