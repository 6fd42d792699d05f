/*
 * Holds one delivery slot as a date string and an hours string, and is serializable with Java
 * serialization.
 */
package com.evritor.community.data;

import java.io.Serializable;

public class DeliveryModel implements Serializable {

    private String date;
    private String hours;

    public String getDate() {
        return date;
    }

    public String getHours() {
        return hours;
    }
}
