/*
 * Carries two flags: whether the sender is the detail activity, fixed in the constructor, and a
 * confirm flag that starts false and can be changed later.
 */
package com.evritor.community.ework.ordermeeting;

public class MeetingRoomEvent {
    private boolean isInDetailActivity = true;
    private boolean isConfirm = false;

    public MeetingRoomEvent(boolean isInDetailActivity) {
        this.isInDetailActivity = isInDetailActivity;
    }

    public boolean isInDetailActivity() {
        return isInDetailActivity;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }
}
