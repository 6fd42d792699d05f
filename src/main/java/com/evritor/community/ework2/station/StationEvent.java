/*
 * Carries a station query's date, fixed when the event is made, together with a settable search
 * bean, list position and refresh flag; it does nothing beyond its getters and setters.
 */
package com.evritor.community.ework2.station;

import com.evritor.community.supero.sharespace.SearchValJsonBean;

import java.util.Date;

public class StationEvent {
    private final Date mDate;
    private SearchValJsonBean mSearchValJsonBean;
    private int mPosition;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    private boolean isRefresh;

    /**
     * Only the date is required; the other fields stay null, 0 and false until set.
     */
    public StationEvent(Date date) {
        this.mDate = date;
    }

    public Date getDate() {
        return mDate;
    }

    public SearchValJsonBean getSearchValJsonBean() {
        return mSearchValJsonBean;
    }

    public void setSearchValJsonBean(SearchValJsonBean searchValJsonBean) {
        this.mSearchValJsonBean = searchValJsonBean;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }
}
