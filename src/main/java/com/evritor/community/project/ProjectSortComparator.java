package com.evritor.community.project;

import android.text.TextUtils;

import com.evritor.community.data.AreaNode;

import java.util.Comparator;

/**
 * 按拼音名从小到大排序的规则
 */
public class ProjectSortComparator implements Comparator<AreaNode> {

    @Override
    public int compare(AreaNode areaNode1, AreaNode areaNode2) {
        // If either node lacks info, a build name or a pinyin name, the pair counts as equal.
        // Otherwise the pinyin names are compared with String.compareTo, which is case-sensitive.
        if (areaNode1 == null || areaNode2 == null || areaNode1.getInfo() == null || areaNode2.getInfo() == null
                || TextUtils.isEmpty(areaNode1.getInfo().getBuildName()) || TextUtils.isEmpty(areaNode2.getInfo().getBuildName())
                || TextUtils.isEmpty(areaNode1.getInfo().getIpingyinName()) || TextUtils.isEmpty(areaNode2.getInfo().getIpingyinName())) {
            return 0;
        }
        return areaNode1.getInfo().getIpingyinName().compareTo(areaNode2.getInfo().getIpingyinName());
    }

}
