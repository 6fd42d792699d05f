/*
 * A read-only holder for one bath room remark: its description, price and gender code, all kept as
 * strings.
 */
package com.evritor.community.ework.data;

public class BathRoomRemarkModel {

    private String desc;
    private String price;
    private String gender;// 0:男

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getGender() {
        return gender;
    }
}
