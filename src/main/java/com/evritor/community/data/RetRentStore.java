/*
 * Carries the result of a parking-lot query as a list of CarStoreInfo records. Each record holds a
 * lot's position, name and shape fields, plus its own list of CarRangeInfo coordinate points. The
 * outer class works like the other result classes, with setList, getList, print and clear all
 * sharing one list reference. print walks the three levels in order: base data, list size, then
 * each lot followed by its points. All values stay as strings.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

/**
 * 查询停车场的返回结果
 */
public class RetRentStore extends RetBase {
    private static final String TAG = "RentStore";

    /**
     * Null until setList is called and null again after clear, so print and clear both check for
     * null first.
     */
    private List<CarStoreInfo> mList;

    public RetRentStore() {
        super(TAG);
    }

    /**
     * 设置
     */
    public void setList(List<CarStoreInfo> list) {
        // Stores the given reference, not a copy, so clear empties the caller's list as well.
        this.mList = list;
    }

    /**
     * 获取
     */
    public List<CarStoreInfo> getList() {
        return mList;
    }

    /**
     * 打印
     */
    @Override
    public void print() {
        super.print();

        // A null list logs "data:null" and stops; an empty list logs size 0 and nothing else.
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
            return;
        }

        LogUtils.d(TAG, "data:size=" + mList.size());

        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).print();
        }
    }

    /**
     * 清除
     */
    @Override
    public void clear() {
        // Empties the outer list and then drops it. Each lot's own carRangelist is not emptied; it
        // is only released together with the lots.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

  //============================CarStoreInfo============================

    public static class CarStoreInfo {
        private final String TAG = "CarStoreInfo";

        private String parkLatitude; //停车场纬度
        private String parkLongitude; //停车场经度
        private String parkPlace; //距离
        private String name; //停车场名称
        private String id; //停车场id
        private String radius; //停车场半径
        private String  type; //形状，“0”为圆形，“1”为多边形
        private String carSize; //车型总数
        /**
         * Outline points of the lot; this may be null, and print handles that case with its own
         * line.
         */
        private  List<CarRangeInfo> carRangelist;


        public CarStoreInfo() {
        } 

        public String getParkLatitude() {
            return parkLatitude;
        }

        public void setParkLatitude(String parkLatitude) {
            this.parkLatitude = parkLatitude;
        }

        public String getParkLongitude() {
            return parkLongitude;
        }

        public void setParkLongitude(String parkLongitude) {
            this.parkLongitude = parkLongitude;
        }

        public String getParkPlace() {
            return parkPlace;
        }

        public void setParkPlace(String parkPlace) {
            this.parkPlace = parkPlace;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCarSize() {
            return carSize;
        }

        public void setCarSize(String carSize) {
            this.carSize = carSize;
        }
        public List<CarRangeInfo> getCarRangelist() {
            return carRangelist;
        }

        public void setCarRangelist(List<CarRangeInfo> carRangelist) {
            this.carRangelist = carRangelist;
        }

        public void print() {
            LogUtils.d(TAG, "info:parkLatitude=" + this.parkLatitude);
            LogUtils.d(TAG, "    :parkLongitude=" + this.parkLongitude);
            LogUtils.d(TAG, "    :parkPlace=" + this.parkPlace);
            LogUtils.d(TAG, "    :name=" + this.name);
            LogUtils.d(TAG, "    :id=" + this.id);
            LogUtils.d(TAG, "    :radius=" + this.radius);
            LogUtils.d(TAG, "    :type=" + this.type);
            LogUtils.d(TAG, "    :carSize=" + this.carSize);
            if(carRangelist == null) {
                LogUtils.d(TAG, "    :carRangelist=null");
            }else {
                LogUtils.d(TAG, "    :carRangelist:size=" + this.carRangelist.size());
                // The size is read once into a local before the loop. Each point's lines are
                // indented two spaces more than the lot's lines, so they appear nested in the log.
                int size=this.carRangelist.size();
                for(int i=0;i<size;i++) {
                    this.carRangelist.get(i).print();
                }
            }
        }

    }

    public static class CarRangeInfo {
        /**
         * The tag text is "CarStoreInfo", so point lines share the lot's log tag and follow its
         * lines directly.
         */
        private final String TAG = "CarStoreInfo";

        private String latitude; //停车场纬度
        private String longitude; //停车场经度
        
        public CarRangeInfo() {
        } 

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void print() {
            LogUtils.d(TAG, "  info:latitude=" + this.latitude);
            LogUtils.d(TAG, "      :longitude=" + this.longitude);
        }

    }

}
