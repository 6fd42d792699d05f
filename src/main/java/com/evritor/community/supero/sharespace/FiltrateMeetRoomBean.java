/*
 * Groups filter labels under one type, each label holding a code, a display name and a selected
 * flag that callers toggle through setSelect.
 */
package com.evritor.community.supero.sharespace;

import java.io.Serializable;
import java.util.List;

public class FiltrateMeetRoomBean {

    private String type;
    private String typeName;
    private List<LabelBean> labelList;

    /**
     * No setter exists for type, so nothing in this class's own methods ever assigns it.
     */
    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<LabelBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelBean> labelList) {
        this.labelList = labelList;
    }

    /**
     * LabelBean is Serializable but the enclosing group is not, so only single labels or lists of
     * them can go through Java serialization.
     */
    public static class LabelBean implements Serializable {

        private String objectCode;
        private String objectName;
        /**
         * Starts false; within this class only setSelect changes it.
         */
        private boolean select;

        public String getObjectCode() {
            return objectCode;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
