/*
 * Holds three nested levels for a cascading region picker: a province list, a list of city lists,
 * and a list of lists of street lists. The nesting means index i of the provinces pairs with
 * cityBeanListList.get(i), and city j of it pairs with streetListListList.get(i).get(j).
 */
package com.evritor.community.data;

import java.util.ArrayList;
import java.util.List;

public class MailOrderAddressSelectBean {
    private ArrayList<MailOrderAddressBean> provinceBeanList;
    private ArrayList<List<MailOrderAddressBean>> cityBeanListList;
    private ArrayList<List<List<MailOrderAddressBean>>> streetListListList;

    public ArrayList<MailOrderAddressBean> getProvinceBeanList() {
        return provinceBeanList;
    }

    public void setProvinceBeanList(List<MailOrderAddressBean> list) {
        // Each setter casts to ArrayList, so any other List type, such as Arrays.asList or
        // Collections.emptyList, throws ClassCastException; null is accepted.
        provinceBeanList = (ArrayList<MailOrderAddressBean>) list;
    }

    public ArrayList<List<MailOrderAddressBean>> getCityBeanListList() {
        return cityBeanListList;
    }

    public void setCityBeanListList(List<List<MailOrderAddressBean>> list) {
        cityBeanListList = (ArrayList<List<MailOrderAddressBean>>) list;
    }

    public ArrayList<List<List<MailOrderAddressBean>>> getStreetListListList() {
        return streetListListList;
    }

    public void setStreetListListList(List<List<List<MailOrderAddressBean>>> list) {
        streetListListList = (ArrayList<List<List<MailOrderAddressBean>>>) list;
    }
}
