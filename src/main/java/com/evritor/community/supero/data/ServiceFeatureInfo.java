package com.evritor.community.supero.data;

/**
 * The company features, as a list of FirmFeatureInfo.
 */
public class ServiceFeatureInfo extends ServiceItemBean {
    public static class FirmFeatureInfo extends ServiceItemBean {
        private String id;
        private String photo;

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
