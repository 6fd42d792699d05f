/*
 * Holds a meeting title and its attendees as LinkmanBean contacts, so attendees can be sorted and
 * selected like other contacts.
 */
package com.evritor.community.data;

import java.util.List;

public class MeetPersonListBean {

    private String title;
    private List<LinkmanBean> attendeesList;

    public String getTitle() {
        return title;
    }

    public List<LinkmanBean> getAttendeesList() {
        return attendeesList;
    }
}
