/*
 * Holds a list of meeting room entries for a multi-type list adapter. Each entry reports its
 * itemType through MultiItemEntity, which that adapter uses to pick a layout. clear drops the list
 * reference, so getList returns null afterwards. There is no constructor, so RetBase's no-argument
 * constructor runs.
 */
package com.evritor.community.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The answer listing the meeting rooms.
 */
public class RetMeetingRoomList extends RetBase {
    private List<MeetingRoomInfo> list;

    public List<MeetingRoomInfo> getList() {
        return list;
    }

    public void setList(List<MeetingRoomInfo> list) {
        this.list = list;
    }

    @Override
    public void clear() {
        // Sets the field to null instead of emptying the list, so a list a caller already holds
        // keeps its items; this override does not call super.clear().
        list = null;
    }

    public static class MeetingRoomInfo implements MultiItemEntity {
        /**
         * Set only by the one-argument constructor; there is no setter.
         */
        private int dataType;
        private int spanSize;
        private String id;
        private String name;
        private String maxNum;
        private String boardroomLabel2;
        private String unitName;
        private String openType;
        /**
         * Separate from dataType: the adapter reads itemType through getItemType, and only
         * setItemType changes it.
         */
        private int itemType;

        public MeetingRoomInfo() {
        }

        public MeetingRoomInfo(int dataType) {
            this.dataType = dataType;
        }

        public int getDataType() {
            return dataType;
        }

        public int getSpanSize() {
            return spanSize;
        }

        public void setSpanSize(int spanSize) {
            this.spanSize = spanSize;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public String getBoardroomLabel2() {
            return boardroomLabel2;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getOpenType() {
            return openType;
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
