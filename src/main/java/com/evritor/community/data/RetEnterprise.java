/*
 * Wraps an answer holding a list of enterprises, logged under "Enterprise". Each EnterpriseInfo
 * keeps an id, a name used as its sort key, and an exist flag that can be set but not read here.
 */
package com.evritor.community.data;

import com.evritor.community.sortlistview.SortBean;

import java.io.Serializable;
import java.util.List;

public class RetEnterprise extends RetBase {
    private List<EnterpriseInfo> mList;

    public RetEnterprise() {
        super("Enterprise");
    }

    public void setList(List<EnterpriseInfo> list) {
        mList = list;
    }

    public List<EnterpriseInfo> getList() {
        return mList;
    }

    public static class EnterpriseInfo extends SortBean implements Serializable {
        private String id, enterpriseName;
        /**
         * exist is a primitive boolean, false until setExist is called.
         */
        private boolean exist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        /**
         * Sorting goes by enterpriseName; a null name is passed on as null.
         */
        @Override
        public String getSortName() {
            return enterpriseName;
        }
    }
}
