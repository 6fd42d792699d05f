/*
 * Carries a list of function module entries. Each entry is a ServiceItemBean with many string
 * attributes, three int fields and a nested modules list of its own type, so entries can form a
 * tree. setList and getList share one list reference with no copy. Entries are Serializable and
 * Cloneable; clone hands back what the superclass clone makes, cast to this type. No getter here
 * parses, checks or converts a value, so every rule about these fields sits with the callers.
 */
package com.evritor.community.data;

import com.evritor.community.supero.data.ServiceItemBean;

import java.io.Serializable;
import java.util.List;

public class RetFunctionModuleNavigate extends RetBase {
    /**
     * Null until setList is called.
     */
    private List<FunctionModuleInfo> mList;

    public RetFunctionModuleNavigate() {
        super("FunctionModuleNavigate");
    }

    public void setList(List<FunctionModuleInfo> list) {
        mList = list;
    }

    public List<FunctionModuleInfo> getList() {
        return mList;
    }

    /**
     * If ServiceItemBean is not Serializable itself, Java serialization does not write its fields
     * and needs it to have an accessible no-argument constructor.
     */
    public static class FunctionModuleInfo extends ServiceItemBean implements Serializable, Cloneable {
        /**
         * Flags such as isRecommend, isSelected, useQrCode, isForbidden and isQuickSelected are
         * kept as strings, not booleans, so callers compare them as text; this class never parses
         * them.
         */
        private String id, pid, name, guideInfo, code, showType, url, img, selectImg, system, busCode, businessID, busName, classify, viewType, isRecommend, isSelected, androidVersion, iosVersion, useQrCode, isForbidden, homePageImg, isQuickSelected;
        /**
         * These default to 0 until their setters run; hasModules is stored apart from the modules
         * list, and this class never checks one against the other.
         */
        private int hasModules, dataType, spanSize;
        /**
         * Child entries of the same type, so entries can nest to any depth; null until setModules
         * is called.
         */
        private List<FunctionModuleInfo> modules;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGuideInfo() {
            return guideInfo;
        }

        public void setGuideInfo(String guideInfo) {
            this.guideInfo = guideInfo;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSelectImg() {
            return selectImg;
        }

        public void setSelectImg(String selectImg) {
            this.selectImg = selectImg;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public String getBusCode() {
            return busCode;
        }

        public void setBusCode(String busCode) {
            this.busCode = busCode;
        }

        public String getBusinessID() {
            return businessID;
        }

        public void setBusinessID(String businessID) {
            this.businessID = businessID;
        }

        public String getBusName() {
            return busName;
        }

        public void setBusName(String busName) {
            this.busName = busName;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getViewType() {
            return viewType;
        }

        public void setViewType(String viewType) {
            this.viewType = viewType;
        }

        /**
         * Returns the raw string, or null if it was never set; this class gives it no boolean
         * meaning.
         */
        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * androidVersion and iosVersion are stored as plain strings; this class neither compares
         * nor parses them.
         */
        public String getAndroidVersion() {
            return androidVersion;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public String getIosVersion() {
            return iosVersion;
        }

        public void setIosVersion(String iosVersion) {
            this.iosVersion = iosVersion;
        }

        public String getUseQrCode() {
            return useQrCode;
        }

        public void setUseQrCode(String useQrCode) {
            this.useQrCode = useQrCode;
        }

        public String getIsForbidden() {
            return isForbidden;
        }

        public void setIsForbidden(String isForbidden) {
            this.isForbidden = isForbidden;
        }

        public String getHomePageImg() {
            return homePageImg;
        }

        public void setHomePageImg(String homePageImg) {
            this.homePageImg = homePageImg;
        }

        public String getIsQuickSelected() {
            return isQuickSelected;
        }

        public void setIsQuickSelected(String isQuickSelected) {
            this.isQuickSelected = isQuickSelected;
        }

        /**
         * Unlike the string flags above this is an int, 0 unless set, and it does not depend on
         * whether getModules returns a list.
         */
        public int getHasModules() {
            return hasModules;
        }

        public void setHasModules(int hasModules) {
            this.hasModules = hasModules;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public int getSpanSize() {
            return spanSize;
        }

        public void setSpanSize(int spanSize) {
            this.spanSize = spanSize;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it show up in this entry.
         */
        public List<FunctionModuleInfo> getModules() {
            return modules;
        }

        public void setModules(List<FunctionModuleInfo> modules) {
            this.modules = modules;
        }

        /**
         * Narrowing the return type spares callers a cast. This override copies no field itself,
         * so the modules list the clone holds is whatever the superclass clone leaves in it, and
         * CloneNotSupportedException passes on to the caller.
         */
        @Override
        public FunctionModuleInfo clone() throws CloneNotSupportedException {
            return (FunctionModuleInfo) super.clone();
        }
    }
}
