/*
 * Summary of one bookable room for a multi-item list: name, unit, capacity, pricing, hours, cover
 * images and booking calendar. It mirrors part of MeetRoomDeatilBean but has getters only, so
 * apart from itemType nothing in the class fills it. The no-argument constructor gives itemType 0;
 * the int constructor sets another row type and leaves every other field null.
 */
package com.evritor.community.supero.sharespace;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReserveMeetRoomBean implements MultiItemEntity {

    private String id;
    private String spaceName;
    private String unitName;
    private String containPeopleName;
    private String valuationType;
    private String chargeType;
    private String price;
    private String coin;
    private String startTime;
    private String endTime;
    /**
     * Borrows MeetRoomDeatilBean's image type, so cover lists from the two beans are
     * interchangeable.
     */
    private List<MeetRoomDeatilBean.SpaceCoverBean> spaceCover;
    private List<String> selectedTimeList;
    private List<String> bookedDateList;
    /**
     * Uses this class's own UnBookDateBean, not MeetRoomDeatilBean's, so this list cannot be
     * handed to the detail bean's setUnBookDateList directly.
     */
    private List<UnBookDateBean> unBookDateList;
    private List<String> weekCycleList;
    private int itemType;

    public ReserveMeetRoomBean() {
    }

    public ReserveMeetRoomBean(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getContainPeopleName() {
        return containPeopleName;
    }

    public String getValuationType() {
        return valuationType;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getPrice() {
        return price;
    }

    public String getCoin() {
        return coin;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<MeetRoomDeatilBean.SpaceCoverBean> getSpaceCover() {
        return spaceCover;
    }

    public List<String> getSelectedTimeList() {
        return selectedTimeList;
    }

    public List<String> getBookedDateList() {
        return bookedDateList;
    }

    public List<UnBookDateBean> getUnBookDateList() {
        return unBookDateList;
    }

    public List<String> getWeekCycleList() {
        return weekCycleList;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Not Serializable, and neither is the outer class, unlike its twin in MeetRoomDeatilBean.
     */
    public static class UnBookDateBean {

        private String unBookDate;

        public String getUnBookDate() {
            return unBookDate;
        }
    }
}
