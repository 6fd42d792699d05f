/*
 * Carries a list of flat summaries from a list request, each a FlatInfo whose fields are kept as
 * strings. The result and its items implement Serializable with fixed version ids. getList never
 * returns null because it creates an empty list on demand. clear empties the list and then drops
 * it, so the list object can change between those calls.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RetFlatList extends RetBase implements Serializable {

    /**
     * Fixed so that serialized results stay readable after compatible class changes.
     */
    private static final long serialVersionUID = -6043649812137736357L;

    /**
     * Null until setList or getList runs, and null again after clear.
     */
    private List<FlatInfo> mList;

    private static final String TAG = "FLatList";

    public RetFlatList() {
        super(TAG);
    }

    public void setList(List<FlatInfo> list) {
        mList = list;
    }

    public List<FlatInfo> getList() {
        // Lazy creation means a caller can add to the returned list directly; once this has run,
        // print reports size 0 instead of data:null.
        if (mList == null) {
            mList = new ArrayList<FlatInfo>();
        }
        return mList;
    }

    public void print() {
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
            return;
        }
        LogUtils.d(TAG, "data:size=" + mList.size());
        // Items print in list order; each must be non-null or the loop throws.
        for (int n = 0; n < mList.size(); n++) {
            mList.get(n).print();
        }
    }


    /**
     * Empties the list before dropping it; because setList keeps the caller's list itself, that
     * caller's list is emptied too.
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }


    /**
     * One list item held as strings plus an int type tag; dataType is fixed at construction
     * because no setter exists.
     */
    public static class FlatInfo implements Serializable{

        private final String TAG = "FlatInfo";

        private String id;

        private String roomName;   // 房间名称
        private String roomPrice;  // 租金
        private String roomType;
        private String roomLike;  // 心数
        private String customTags; // 自定义标签
        private String commonTags;    // 公共标签
        private String roomImage;   // 图片
        private String isLike;    // 是否喜欢此房源
        private String isCollection;// 是否收藏此房源

        /**
         * Stays 0 for items made with the no-argument constructor.
         */
        private int dataType = 0;
        /**
         * Separate version id for the nested item class, which is serialized as part of the list.
         */
        private static final long serialVersionUID = 1146776503519424141L;

        private String imgPath;

        private String ImgPath;
        public FlatInfo() {
        }

        /**
         * The only way to give dataType a value other than 0.
         */
        public FlatInfo(int type) {
            dataType = type;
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
            this.imgPath = path;
        }

        public String getImgPath() {
            return imgPath;
        }

        public int getDataType() {
            return dataType;
        }

        /**
         * Logs each string field on its own line; dataType is not logged.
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

        }
    }


}
