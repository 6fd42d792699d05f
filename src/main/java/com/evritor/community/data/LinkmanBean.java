/*
 * A contact with a name, phone number and invite status. Its name gives the sort key for the sort
 * list, and a selected flag supports picking contacts.
 */
package com.evritor.community.data;

import com.evritor.community.sortlistview.SortBean;

public class LinkmanBean extends SortBean implements Cloneable {

    private String id;
    private String name;
    private String tel;
    private String smsStatus;// 邀请状态
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSmsStatus() {
        return smsStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getSortName() {
        // Sorting uses the contact's name; a null name is returned unchanged.
        return name;
    }

    @Override
    public LinkmanBean clone() throws CloneNotSupportedException {
        // Makes a shallow copy with Object.clone. The strings are shared, which is harmless
        // because they are immutable. selected is copied by value, so toggling the clone leaves
        // the original unchanged. The covariant return type saves callers a cast.
        return (LinkmanBean) super.clone();
    }
}
