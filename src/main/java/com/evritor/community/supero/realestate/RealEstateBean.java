/*
 * The real-estate team as a list of advisers. Each adviser is a multi-type list entry and is
 * Serializable, so it can be passed to another screen.
 */
package com.evritor.community.supero.realestate;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The real-estate team: its advisers.
 */
public class RealEstateBean {
    /**
     * Null until parsing sets it, so callers check before iterating.
     */
    private List<PersonalBean> personal;

    public List<PersonalBean> getPersonal() {
        return personal;
    }

    /**
     * itemType comes from the constructor or the setter and picks the adapter layout. The profile
     * fields have only getters and are filled by parsing.
     */
    public static class PersonalBean implements Serializable, MultiItemEntity {
        private int itemType;
        private String userId;
        private String userName;
        private String headPhoto;
        private String occupation;
        private String origin;
        private String profile;
        /**
         * Held as text, so any count is parsed by the caller.
         */
        private String rewardNum;

        /**
         * With no no-arg constructor, a reflective parser may skip this and leave itemType at 0
         * until setItemType assigns it.
         */
        public PersonalBean(int itemType) {
            this.itemType = itemType;
        }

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

        public String getOrigin() {
            return origin;
        }

        public String getProfile() {
            return profile;
        }

        public String getRewardNum() {
            return rewardNum;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
