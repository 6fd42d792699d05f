/*
 * An empty outer class with an empty nested UserCardBean.
 */
package com.evritor.community.data;

public class CardPackageBean {

    public static class UserCardBean {
    }
}
