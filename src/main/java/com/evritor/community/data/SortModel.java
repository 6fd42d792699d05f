/*
 * Provides the sort name and sort letter that SortBean works with, each kept in its own field.
 * setSortName does not derive the letter, so both setters must be called.
 */
package com.evritor.community.data;

import com.evritor.community.sortlistview.SortBean;

public class SortModel extends SortBean {

    private String mName;  //显示的数据
    private String mLetter;  //显示数据拼音的首字母

    public void setSortName(String name) {
        this.mName = name;
    }

    @Override
    public String getSortName() {
        return this.mName;
    }

    @Override
    public void setSortLetter(String sortLetter) {
        this.mLetter = sortLetter;
    }

    @Override
    public String getSortLetter() {
        return this.mLetter;
    }
}
