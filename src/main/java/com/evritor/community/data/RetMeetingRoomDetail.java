/*
 * Holds the details of one meeting room plus a list of reminder times. Both can only be read here:
 * there are no setters and no constructor, so nothing in this class fills them. The missing
 * constructor means Java runs RetBase's no-argument constructor.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.List;

public class RetMeetingRoomDetail extends RetBase {

    private BoardRoomInfo boardroom;
    private List<String> reminds;// 提醒时间

    public BoardRoomInfo getBoardroom() {
        return boardroom;
    }

    public List<String> getReminds() {
        return reminds;
    }

    public static class BoardRoomInfo implements Serializable {

        private String id;
        private String name;
        private String code;
        private String detail;
        private String price;
        /**
         * maxNum and price are strings, so a caller that needs arithmetic must parse them first.
         */
        private String maxNum;
        private String unitName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getDetail() {
            return detail;
        }

        public String getPrice() {
            return price;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
