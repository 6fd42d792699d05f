/*
 * Wraps an answer holding a list of AreaInfo entries, each of which is also a SortBean. RetBase
 * provides code and describe, logged under "Area". AreaInfo keeps id, pid and level, a name and
 * code, a type, and record metadata; many metadata fields have setters but no getters. Sorting
 * goes by buildName through getSortName.
 */
package com.evritor.community.data;

import com.evritor.community.sortlistview.SortBean;
import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetArea extends RetBase {
    /**
     * Null until setList is called; getList returns this same list reference.
     */
    private List<AreaInfo> mList;

    public RetArea() {
        super("Area");
    }

    public void setList(List<AreaInfo> list) {
        mList = list;
    }

    public List<AreaInfo> getList() {
        return mList;
    }

    public static class AreaInfo extends SortBean implements Serializable {
        /**
         * pingyinName and ipingyinName are stored separately from buildName, and getSortName does
         * not use them.
         */
        private String id, pid, buildName, buildCode, type, operationType, version, status, timeStamp, createBy, createTime, modifyBy, modifyTime, pingyinName, ipingyinName;
        /**
         * level is an int, so an area set without one has level 0.
         */
        private int level;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getBuildCode() {
            return buildCode;
        }

        public void setBuildCode(String buildCode) {
            this.buildCode = buildCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setModifyBy(String modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getIpingyinName() {
            return ipingyinName;
        }

        public void setIpingyinName(String ipingyinName) {
            this.ipingyinName = ipingyinName;
        }

        public String getPingyinName() {
            return pingyinName;
        }

        public void setPingyinName(String pingyinName) {
            this.pingyinName = pingyinName;
        }

        /**
         * Logs only id, pid, buildName, type and level; the metadata fields never appear in the
         * log.
         */
        public void print() {
            LogUtils.d("AreaInfo", "id=" + id + ", pid=" + pid + ", buildName=" + buildName + ", type=" + type + ", level=" + level);
        }

        /**
         * Gives buildName as the sort key, so a null buildName reaches SortBean as null.
         */
        @Override
        public String getSortName() {
            return buildName;
        }
    }
}
