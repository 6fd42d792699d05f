/*
 * Carries a reservation-time change over EventBus. The constructor fixes whether the event is a
 * date change, and setters attach an optional Date and ReservationTimeModel. When
 * ReservationTimeFragment receives an event that is not a date change and carries a different
 * date, it clears its selected time.
 */
package com.evritor.community.goodwelfare;

import com.evritor.community.data.ReservationTimeModel;

import java.util.Date;

public class ReservationTimeEvent {
    private boolean isChangeDate = false;
    private Date mDate;
    private ReservationTimeModel mReservationTimeModel;

    public ReservationTimeEvent(boolean changeDate) {
        isChangeDate = changeDate;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    public Date getDate() {
        return mDate;
    }

    public boolean isChangeDate() {
        return isChangeDate;
    }

    public ReservationTimeModel getReservationTimeModel() {
        return mReservationTimeModel;
    }

    public void setReservationTimeModel(ReservationTimeModel reservationTimeModel) {
        mReservationTimeModel = reservationTimeModel;
    }
}
