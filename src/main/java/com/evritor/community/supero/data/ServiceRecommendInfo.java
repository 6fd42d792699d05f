/*
 * Holds either a business's recommended products or a game to open: a business code and name,
 * gameId, metaData and the product list. Which fields are present depends on the parsed data,
 * since nothing here sets them.
 */
package com.evritor.community.supero.data;

import java.util.List;

/**
 * The recommended products of a business, or a scratch-card game to open.
 */
public class ServiceRecommendInfo extends ServiceItemBean {
    private String busCode;
    private String busName;
    private String gameId;
    private String metaData;
    /**
     * Null until set, for example when the parsed data has no such field, so callers check it
     * before iterating.
     */
    private List<RecommendProductInfo> recommondProducts;

    public String getBusCode() {
        return busCode;
    }

    public String getBusName() {
        return busName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getMetaData() {
        return metaData;
    }

    public List<RecommendProductInfo> getRecommondProducts() {
        return recommondProducts;
    }

    /**
     * One product card: id, name, cover image address, price, new flag and label. price and isNew
     * are Strings, so any number or flag is interpreted by the caller.
     */
    public static class RecommendProductInfo extends ServiceItemBean {
        private String id;
        private String productName;
        private String coverUrl;
        private String price;
        private String isNew;
        private String label;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getIsNew() {
            return isNew;
        }

        public String getLabel() {
            return label;
        }
    }
}
