/*
 * Serializable product category: id, code, display name, a UI selection flag and a view-type
 * string. getViewType() turns a null or empty view type into "". Because of that,
 * isLinearManager() can compare against "01" without a null check.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 产品分类信息
 */

public class BusProductClassifyBean implements Serializable {
    private String id;
    private String classifyCode;
    private String classifyName;
    /**
     * A local selection flag, changed through setSelect(); the other fields only have plain
     * setters.
     */
    private boolean isSelect;
    private String viewType;

    public String getId() {
        return id;
    }

    public String getClassifyCode() {
        return classifyCode;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public boolean isLinearManager() {
        // True only when the view type is exactly "01"; null, empty or any other value gives
        // false.
        return getViewType().equals("01");
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getViewType() {
        // TextUtils.isEmpty covers both null and "", so callers always get a non-null string.
        if (TextUtils.isEmpty(viewType)) {
            return "";
        }
        return viewType;
    }

    public BusProductClassifyBean() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    @Override
    public String toString() {
        return "BusProductClassifyBean{" +
                "id='" + id + '\'' +
                ", classifyCode='" + classifyCode + '\'' +
                ", classifyName='" + classifyName + '\'' +
                ", isSelect=" + isSelect +
                ", viewType='" + viewType + '\'' +
                '}';
    }


}
