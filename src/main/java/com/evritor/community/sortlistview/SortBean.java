/*
 * Holds the three sort fields the adapters fill in and read: header letter, full spelling and
 * initials. The sort name is null here, so the adapters' name match never hits for a plain
 * SortBean.
 */
package com.evritor.community.sortlistview;

public class SortBean {
    public SortBean() {
    }

    private String mSortLetter; // 显示的数据首字母
    private String mSpelling;// 全拼
    private String mInitial;//首字母

    public void setSortLetter(String sortLetter) {
        this.mSortLetter = sortLetter;
    }

    public String getSortLetter() {
        return this.mSortLetter;
    }

    public void setSpelling(String value) {
        this.mSpelling = value;
    }

    public String getSpelling() {
        return this.mSpelling;
    }

    public String getInitial() {
        return mInitial;
    }

    public void setInitial(String mInitial) {
        this.mInitial = mInitial;
    }

    public String getSortName() {
        return null;
    }
}
