package com.evritor.community.data;

/**
 * The answer holding the address of the user's house page.
 */
public class MyHouseUrlBean {
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
