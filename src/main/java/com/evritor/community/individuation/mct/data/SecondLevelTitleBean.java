/*
 * List item bean carrying one title string, with a getter and a setter.
 */
package com.evritor.community.individuation.mct.data;

public class SecondLevelTitleBean extends RcyCommonItemBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
