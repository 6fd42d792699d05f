/*
 * Carries a list of LinkmanBean objects as a single event value, storing and returning the list
 * exactly as given.
 */
package com.evritor.community.meetingroom;

import com.evritor.community.data.LinkmanBean;

import java.util.List;

public class MeetEvent {
    private List<LinkmanBean> mLinkmanBeanList;

    public MeetEvent(List<LinkmanBean> linkmanBeanList) {
        mLinkmanBeanList = linkmanBeanList;
    }

    public List<LinkmanBean> getLinkmanBeanList() {
        return mLinkmanBeanList;
    }

    public void setLinkmanBeanList(List<LinkmanBean> linkmanBeanList) {
        mLinkmanBeanList = linkmanBeanList;
    }
}
