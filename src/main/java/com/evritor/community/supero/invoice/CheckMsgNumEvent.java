/*
 * Event object that carries a type string, one of the two constants or another value, together
 * with an unread-message flag. The one-argument constructor leaves the flag false, and both values
 * can be changed after the event is built.
 */
package com.evritor.community.supero.invoice;

public class CheckMsgNumEvent {
    /**
     * 检查未读消息数
     */
    public static final String TYPE_CHECK_MSG_NUM = "type_check_msg_num";

    public static final String TYPE_REFRESH_FAC_STATE = "type_refresh_fac_state";
    private boolean haveUnReadMsg;
    private String eventType;
    public CheckMsgNumEvent(String eventType) {
        this.eventType = eventType;
    }

    public CheckMsgNumEvent(boolean haveUnReadMsg, String eventType) {
        this.haveUnReadMsg = haveUnReadMsg;
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public boolean isHaveUnReadMsg() {
        return haveUnReadMsg;
    }

    public void setHaveUnReadMsg(boolean haveUnReadMsg) {
        this.haveUnReadMsg = haveUnReadMsg;
    }
}
