/*
 * Describes one node of a nested area tree whose children are the same type, and it is
 * Serializable rather than Parcelable. isEndChildren marks leaf levels, and print logs one node's
 * fields and child count.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 查找房屋:查看所有小区信息
 *
 */

public class HouseBuildingBean implements Serializable {
    private final String TAG = "HouseBuildingBean";
    private String name, shortName, level, id;
    private List<HouseBuildingBean> children;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLevel() {
        return level;
    }

    public String getId() {
        return id;
    }

    public List<HouseBuildingBean> getChildren() {
        return children;
    }

    /*****
     * 是否最里层（level 为空或为 4）
     */
    public boolean isEndChildren() {
        // A missing level counts as innermost. Otherwise only the exact string "4" does, so "3" or
        // "04" return false.
        if (TextUtils.isEmpty(level)) {
            return true;
        }
        return level.equals("4");
    }

    public void print() {
        LogUtils.e(TAG, "info:name=" + name);
        LogUtils.e(TAG, "    :shortName=" + shortName);
        LogUtils.e(TAG, "    :level=" + level);
        LogUtils.e(TAG, "    :id=" + id);
        // Logs only the child count, or "null" when the list is absent; it does not recurse into
        // children.
        LogUtils.e(TAG, "    :children=" + (children == null ? "null" : children.size()));
    }
}
