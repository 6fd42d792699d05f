/*
 * Holds one function module as parsed data, read-only through getters. It can nest: modules lists
 * child entries of the same type, so a full menu forms a tree.
 */
package com.evritor.community.individuation.mct.data;

import java.util.List;

public class MctFunctionModuleInfo extends RcyCommonItemBean {
    /**
     * Every field here is a String, including flag-like ones such as isRecommend, useQrCode and
     * isForbidden, so the getters hand back raw text.
     */
    private String id, pid, name, guideInfo, code, showType, url, img, selectImg, system, busCode, businessID, busName, classify, isRecommend, androidVersion, useQrCode, isForbidden, homePageImg;
    /**
     * The only int field; it stays 0 when no value is set.
     */
    private int hasModules;
    /**
     * Child entries of this same type; the field is null when none were set.
     */
    private List<MctFunctionModuleInfo> modules;

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getGuideInfo() {
        return guideInfo;
    }

    public String getCode() {
        return code;
    }

    public String getShowType() {
        return showType;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getSelectImg() {
        return selectImg;
    }

    public String getSystem() {
        return system;
    }

    public String getBusCode() {
        return busCode;
    }

    public String getBusinessID() {
        return businessID;
    }

    public String getBusName() {
        return busName;
    }

    public String getClassify() {
        return classify;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getUseQrCode() {
        return useQrCode;
    }

    public String getIsForbidden() {
        return isForbidden;
    }

    public String getHomePageImg() {
        return homePageImg;
    }

    public int getHasModules() {
        return hasModules;
    }

    public List<MctFunctionModuleInfo> getModules() {
        return modules;
    }
}
