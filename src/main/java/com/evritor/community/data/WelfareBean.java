/*
 * Describes one welfare entry with a name, id, icon, URL, parameters, open type and business code.
 * It is Parcelable so it can be passed between Android components, and its parameters travel
 * inside the parcel through Java serialization. The TYPE_ constants give text codes for kinds of
 * entry, and nothing in this class compares against them.
 */
package com.evritor.community.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WelfareBean implements Parcelable {

    /***
     * 代办预约
     * TYPE_RESERVATION = "6";
     * 房屋租售
     * TYPE_FLAT = "7";
     * 便民服务
     * TYPE_SERVICE = "8";
     * E网
     * TYPE_EWORK = "9";
     * 会议预约
     * TYPE_MEETING_ROOM = "10";
     * 房屋中介
     * TYPE_BOOK_HOUSE = "11";
     * 线下服务预约（会议室）
     * TYPE_ORDER_MEETING_ROOM = "13";
     * 联联在线
     * TYPE_QINGDAO_WEB="14";
     */
    public static final String TYPE_FOOD = "1";
    public static final String TYPE_HTML_LOAD_IMMEDIATE = "2";
    public static final String TYPE_HTML_REQUEST = "3";
    public static final String TYPE_HTML_ADDITIONAL = "4";
    public static final String TYPE_TAXI = "5";
    public static final String TYPE_RESERVATION = "6";
    public static final String TYPE_FLAT = "7";
    public static final String TYPE_SERVICE = "8";
    public static final String TYPE_EWORK = "9";
    public static final String TYPE_E_WORK_2 = "15";
    public static final String TYPE_MEETING_ROOM = "10";
    public static final String TYPE_BOOK_HOUSE = "11";
    public static final String TYPE_ORDER_MEETING_ROOM = "13";
    public static final String TYPE_QINGDAO_WEB = "14";
    private String name;
    @Deprecated
    private int welfareImage;

    private String id;
    private String url;
    private WelfareParamBean params;
    private String iconUrl;
    private String opentype;
    private String busCode;

    @Override
    public String toString() {
        return "WelfareBean{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", params=" + params +
                ", iconUrl='" + iconUrl + '\'' +
                ", opentype='" + opentype + '\'' +
                ", busCode='" + busCode + '\'' +
                ", welfareImage=" + welfareImage +
                '}';
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParams(WelfareParamBean params) {
        this.params = params;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Leaves every field null or zero, to be filled through the setters.
     */
    public WelfareBean() {

    }

    /**
     * Sets only the name and the deprecated image value, so id, url and the other fields stay
     * null.
     */
    public WelfareBean(String name, int welfareImage) {
        this.name = name;
        this.welfareImage = welfareImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Deprecated
    public int getWelfareImage() {
        return welfareImage;
    }

    @Deprecated
    public void setWelfareImage(int welfareImage) {
        this.welfareImage = welfareImage;
    }


    public WelfareParamBean getParams() {
        return params;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getOpentype() {
        return opentype;
    }

    public String getBusCode() {
        return busCode;
    }

    public void setOpentype(String opentype) {
        this.opentype = opentype;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back in the same order. A
     * parcel carries no field names, so changing one method without the other shifts every later
     * value. params goes through writeSerializable, so a null params comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeSerializable(this.params);
        dest.writeString(this.iconUrl);
        dest.writeString(this.opentype);
        dest.writeString(this.busCode);
        dest.writeInt(this.welfareImage);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. The cast relies on the
     * serialized object being a WelfareParamBean.
     */
    protected WelfareBean(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        this.url = in.readString();
        this.params = (WelfareParamBean) in.readSerializable();
        this.iconUrl = in.readString();
        this.opentype = in.readString();
        this.busCode = in.readString();
        this.welfareImage = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<WelfareBean> CREATOR = new Parcelable.Creator<WelfareBean>() {
        @Override
        public WelfareBean createFromParcel(Parcel source) {
            return new WelfareBean(source);
        }

        @Override
        public WelfareBean[] newArray(int size) {
            return new WelfareBean[size];
        }
    };
}
