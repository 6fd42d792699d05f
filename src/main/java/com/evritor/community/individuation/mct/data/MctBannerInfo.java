/*
 * Holds one banner module as parsed data: string fields describe the module, and a list of news
 * entries holds its items. Each entry classifies itself by comparing its newsType text with the
 * codes "0" to "7", with one boolean check per code.
 */
package com.evritor.community.individuation.mct.data;

import java.util.List;

public class MctBannerInfo extends RcyCommonItemBean {
    /**
     * isEmpty is a string like the rest, and its getter returns the raw text, not a boolean.
     */
    private String busCode, moduleName, showType, moduleCode, staticCover, isEmpty;
    private List<ServiceNewsInfo> news;

    public String getBusCode() {
        return busCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getShowType() {
        return showType;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getStaticCover() {
        return staticCover;
    }

    public String getIsEmpty() {
        return isEmpty;
    }

    public List<ServiceNewsInfo> getNews() {
        return news;
    }

    /**
     * Repeats the module fields and adds a cover, a link and a type for one item.
     */
    public static class ServiceNewsInfo extends RcyCommonItemBean {
        private String busCode, moduleName, showType, moduleCode, newsCover, newsUrl, newsType;

        public String getBusCode() {
            return busCode;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getShowType() {
            return showType;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public String getNewsCover() {
            return newsCover;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        /**
         * The constant is on the left of equals, so a null newsType makes every check false
         * instead of throwing; at most one check is true for any value.
         */
        public boolean isNews() {
            return "1".equals(newsType);
        }

        public boolean isCrazyBuy() {
            return "2".equals(newsType);
        }

        public boolean isGroupon() {
            return "3".equals(newsType);
        }

        public boolean isShake() {
            return "4".equals(newsType);
        }

        public boolean isLottery() {
            return "5".equals(newsType);
        }

        public boolean isSix() {
            return "6".equals(newsType);
        }

        public boolean isSeven() {
            return "7".equals(newsType);
        }

        public boolean isZero() {
            return "0".equals(newsType);
        }
    }
}
