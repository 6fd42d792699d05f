/*
 * Holds one complaint or repair type as an id, code and label, and is serializable with Java
 * serialization.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class ComplainTypeModel implements Serializable {

    private String id;
    private String code;
    private String val;// 报修类型
    private String busName;// 投诉业务

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getVal() {
        return val;
    }

    public String getBusName() {
        return busName;
    }

    @Override
    public String toString() {
        // Shows val when it is set and busName otherwise; e.g. id "3", val null and busName
        // "Parking" give "3:Parking".
        return id + ":" + (val != null ? val : busName);
    }
}
