/*
 * Carries a list of collected room entries that hold id, name, price, deposit, status, type and
 * image path strings. setList and getList share one list reference with no copy. print logs only
 * the list size and counts a null list as 0. Each entry also has an int dataType that only its
 * constructor sets.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetFlatCollectionList extends RetBase {

    private static final String TAG = "FlatCollectionList";

    private List<FlatCollectionInfo> mList;

    public RetFlatCollectionList() {
        super(TAG);
    }

    public void setList(List<FlatCollectionInfo> list) {
        mList = list;
    }

    public List<FlatCollectionInfo> getList() {
        return mList;
    }

    public void print() {
        super.print();
        LogUtils.d(TAG, "data:size=" + (mList == null ? 0 : mList.size()));
    }

    public static class FlatCollectionInfo {

        /**
         * Set only through the one-argument constructor; there is no setter, and the no-argument
         * constructor leaves it at 0.
         */
        private int dataType;
        private String collectionId;
        private String roomId;
        private String roomName;
        private String roomPrice;
        private String deposit;
        private String roomStatus;
        private String roomType;
        private String imgPath;

        /**
         * Entries built this way are filled through setters, and their dataType stays 0.
         */
        public FlatCollectionInfo() {
        }

        public FlatCollectionInfo(int dataType) {
            this.dataType = dataType;
        }

        public int getDataType() {
            return dataType;
        }

        /**
         * collectionId and roomStatus have setters but no getters, so they cannot be read back
         * through this class.
         */
        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getRoomPrice() {
            return roomPrice;
        }

        public void setRoomPrice(String roomPrice) {
            this.roomPrice = roomPrice;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public void setRoomStatus(String roomStatus) {
            this.roomStatus = roomStatus;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }
}
