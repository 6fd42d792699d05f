/*
 * Carries the result of a single flat details request: one FlatDetailsInfo record for the room and
 * its house, plus a list of FlatMemberInfo records for the people linked to it. Callers fill both
 * parts through setters. print runs RetBase.print first and then has each nested record log itself
 * under its own tag. Every value is held as a raw string and is not parsed, checked or converted
 * here. The one exception is the image path string, which parseImgPath splits into a list.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import com.evritor.upload.UploadAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RetFlatDetails extends RetBase {

    /**
     * Null until setInfo is called; print logs details:null in that case rather than failing.
     */
    private FlatDetailsInfo mInfo;
    /**
     * Holds the exact list passed to setMemberList, not a copy, so later changes made by the
     * caller show up here; it may be null, and getMemberList returns it as is.
     */
    private List<FlatMemberInfo> mMemberList;


    /**
     * Used for this class's own log lines and also handed to RetBase at construction.
     */
    private static final String TAG = "FlatDetails";

    /**
     * Passing TAG up gives the base class the same tag this class logs under.
     */
    public RetFlatDetails() {
        super(TAG);
    }

    public void setInfo(FlatDetailsInfo info) {
        mInfo = info;
    }

    public FlatDetailsInfo getInfo() {
        return mInfo;
    }

    public void setMemberList(List<FlatMemberInfo> list) {
        mMemberList = list;
    }

    public List<FlatMemberInfo> getMemberList() {
        return mMemberList;
    }

    public void print() {
        // Base output comes first, so the details follow the base class's lines in the log.
        super.print();
        if (mInfo == null) {
            LogUtils.d(TAG, "details:null");
        } else {
            mInfo.print();
        }

        // A null list and an empty list log differently: null gives member:null, while empty gives
        // member:size=0 and no entries.
        if (mMemberList == null) {
            LogUtils.d(TAG, "member:null");
        } else {
            LogUtils.d(TAG, "member:size=" + mMemberList.size());
            // Elements are printed in list order; a null element would throw here, so the list
            // must hold only non-null entries.
            for (int n = 0; n < mMemberList.size(); n++) {
                mMemberList.get(n).print();
            }
        }
    }

    /**
     * Plain holder for one room's details: most members are getter and setter pairs over string
     * fields, and the one list field is filled only by parseImgPath.
     */
    public static class FlatDetailsInfo {
        private final String TAG = "FlatDetailsInfo";

        private String roomOrientation;   // 房间朝向
        /**
         * Price is a string as received; no currency or number format is applied here.
         */
        private String roomPrice;  // 租金
        private String roomType;
        private String roomLike;  // 心数
        private String roomName;   // 房间名称
        private String customTags; // 自定义标签
        private String commonTags;    // 公共标签
        private String roomImage;   // 房源图片
        /**
         * Kept as a string as received; nothing in this class interprets it as a boolean.
         */
        private String isLike;    // 是否喜欢此房源
        private String isCollection;// 是否收藏此房源
        private String id;
        private String roomArea;        // 面积
        private String roomBed;         // 房间内床的描述
        private String roomFloor;       // 房间所在楼层描述
        private String roomLayout;      // 房间布局信息
        private String toilet;          // 卫生间详情
        private String roomConfig;      // 房间配套设施描述
        private String roomStatus;      // 房间状态描述

        private String houseName;     // 房源名称
        /**
         * Coordinates stay strings, so any numeric use needs parsing by the caller.
         */
        private String longitude;     // 经度
        private String latitude;     // 纬度
        /**
         * Created once in the constructor and only ever cleared and refilled, never replaced, so
         * references taken from getImgPaths stay valid but see each new parse.
         */
        private ArrayList<String> mImgPaths;    // 由 parseImgPath 拆分出的图片路径列表
        /**
         * Independent of mImgPaths: setImgPath does not split it, and parseImgPath does not store
         * the raw string here.
         */
        private String imgPath;         // 单个图片路径


        private String houseAddr;     // 房源地址
        private String houseDesc;     // 房源描述
        private String houseId;

        private String collectionId;    // 收藏id
        private String roomLikeId;  // 心型id


        /**
         * Allocating the list here lets parseImgPath and getImgPaths work on a fresh record
         * without null checks.
         */
        public FlatDetailsInfo() {
            mImgPaths = new ArrayList<String>();
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setRoomName(String name) {
            roomName = name;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomPrice(String price) {
            roomPrice = price;
        }

        public String getRoomPrice() {
            return roomPrice;
        }

        public void setRoomType(String type) {
            roomType = type;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomLike(String like) {
            roomLike = like;
        }

        public String getRoomLike() {
            return roomLike;
        }

        public void setCustomTags(String customTags) {
            this.customTags = customTags;
        }

        public String getCustomTags() {
            return customTags;
        }

        public void setCommonTags(String commonTags) {
            this.commonTags = commonTags;
        }

        public String getCommonTags() {
            return commonTags;
        }

        public void setRoomImage(String image) {
            roomImage = image;
        }

        public String getRoomImage() {
            return roomImage;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setImgPath(String path) {
            imgPath = path;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setRoomOrientation(String orientation) {
            roomOrientation = orientation;
        }

        public String getRoomOrientation() {
            return roomOrientation;
        }

        public void setRoomArea(String area) {
            roomArea = area;
        }

        public String getRoomArea() {
            return roomArea;
        }

        public void setRoomBed(String bed) {
            roomBed = bed;
        }

        public String getRoomBed() {
            return roomBed;
        }

        public void setRoomFloor(String floor) {
            roomFloor = floor;
        }

        public String getRoomFloor() {
            return roomFloor;
        }

        public void setRoomLayout(String layout) {
            roomLayout = layout;
        }

        public String getRoomLayout() {
            return roomLayout;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public String getToilet() {
            return toilet;
        }

        public void setRoomConfig(String config) {
            roomConfig = config;
        }

        public String getRoomConfig() {
            return roomConfig;
        }

        public void setRoomStatus(String status) {
            roomStatus = status;
        }

        public String getRoomStatus() {
            return roomStatus;
        }

        public void setHouseName(String name) {
            houseName = name;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseAddr(String addr) {
            houseAddr = addr;
        }

        public String getHouseAddr() {
            return houseAddr;
        }

        public void setHouseDesc(String desc) {
            houseDesc = desc;
        }

        public String getHouseDesc() {
            return houseDesc;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setRoomLikeId(String roomLikeId) {
            this.roomLikeId = roomLikeId;
        }

        public String getRoomLikeId() {
            return roomLikeId;
        }


        /**
         * Replaces the image list with the pieces that UploadAdapter.splitImage returns for path,
         * in the same order.
         */
        public void parseImgPath(String path) {
            // Clearing first means a null or empty path leaves an empty list rather than the
            // previous paths; for example, parsing three paths and then an empty string leaves
            // size 0.
            mImgPaths.clear();
            if (path == null || path.equals("")) {
                return;
            }

            String[] imgPaths = UploadAdapter.splitImage(path);
            // A null array from the splitter leaves the list empty, as cleared above.
            if (imgPaths != null) {
                for (int n = 0; n < imgPaths.length; n++) {
                    mImgPaths.add(imgPaths[n]);
                }
            }
        }

        /**
         * Returns the live list, not a copy, so callers can modify it and will see it emptied or
         * refilled by a later parseImgPath.
         */
        public ArrayList<String> getImgPaths() {
            return mImgPaths;
        }

        /**
         * Logs every field on its own line, then the image list size and each entry; null strings
         * print as null through string concatenation.
         */
        public void print() {
            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :roomName=" + roomName);
            LogUtils.d(TAG, "    :roomPrice=" + roomPrice);
            LogUtils.d(TAG, "    :roomType=" + roomType);
            LogUtils.d(TAG, "    :roomLike=" + roomLike);
            LogUtils.d(TAG, "    :customTags=" + customTags);
            LogUtils.d(TAG, "    :commonTags=" + commonTags);
            LogUtils.d(TAG, "    :roomImage=" + roomImage);
            LogUtils.d(TAG, "    :isLike=" + isLike);
            LogUtils.d(TAG, "    :isCollection=" + isCollection);
            LogUtils.d(TAG, "    :imgPath=" + imgPath);

            LogUtils.d(TAG, "    :houseId=" + houseId);
            LogUtils.d(TAG, "    :roomOrientation=" + roomOrientation);
            LogUtils.d(TAG, "    :roomArea=" + roomArea);
            LogUtils.d(TAG, "    :roomBed=" + roomBed);
            LogUtils.d(TAG, "    :roomFloor=" + roomFloor);
            LogUtils.d(TAG, "    :roomLayout=" + roomLayout);
            LogUtils.d(TAG, "    :toilet=" + toilet);
            LogUtils.d(TAG, "    :roomConfig=" + roomConfig);
            LogUtils.d(TAG, "    :roomStatus=" + roomStatus);

            LogUtils.d(TAG, "    :houseName=" + houseName);
            LogUtils.d(TAG, "    :houseAddr=" + houseAddr);
            LogUtils.d(TAG, "    :houseDesc=" + houseDesc);
            LogUtils.d(TAG, "    :longitude=" + longitude);
            LogUtils.d(TAG, "    :latitude=" + latitude);

            LogUtils.d(TAG, "    :collectionId=" + collectionId);
            LogUtils.d(TAG, "    :roomLikeId=" + roomLikeId);

            if (mImgPaths == null) {
                LogUtils.d(TAG, "    :ImgPaths:null");
            } else {
                // Entries are logged in list order, one line each after the size line.
                LogUtils.d(TAG, "    :ImgPaths:size=" + mImgPaths.size());
                for (int n = 0; n < mImgPaths.size(); n++) {
                    LogUtils.d(TAG, "    :" + mImgPaths.get(n));
                }
            }
        }

    }


    /**
     * Holder for one member linked to the flat; every field is a string except the interests
     * array, and each stays null until its setter runs.
     */
    public static class FlatMemberInfo {
        private final String TAG = "FlatMemberInfo";

        private String id;
        private String gender;
        private String constellation;
        private String occupation;
        private String personalId;
        /**
         * Stored as the array passed in, so later writes to that array by the caller change what
         * this record holds and prints.
         */
        private String[] pubInterests;

        private String houseId;

        private String roomName;


        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }


        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setRoomName(String name) {
            roomName = name;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setPersonalId(String id) {
            personalId = id;
        }

        public String getPersonalId() {
            return personalId;
        }

        public void setPubInterests(String[] pubInterests) {
            this.pubInterests = pubInterests;
        }

        public String[] getPubInterests() {
            return pubInterests;
        }


        /**
         * Logs the identifiers first, then the personal fields, all under this class's own tag.
         */
        public void print() {

            LogUtils.d(TAG, "info:id=" + id);
            LogUtils.d(TAG, "    :houseId=" + houseId);
            LogUtils.d(TAG, "    :roomName=" + roomName);
            LogUtils.d(TAG, "    :gender=" + gender);
            LogUtils.d(TAG, "    :constellation=" + constellation);
            LogUtils.d(TAG, "    :occupation=" + occupation);
            LogUtils.d(TAG, "    :personalId=" + personalId);
            // A null array prints as null; otherwise Arrays.toString gives bracketed,
            // comma-separated entries, such as [a, b] for two items.
            LogUtils.d(TAG, "    :pubInterests=" + (pubInterests == null ? "null" : Arrays.toString(pubInterests)));
        }

    }


}
