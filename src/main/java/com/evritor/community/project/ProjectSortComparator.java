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
        // Nodes lacking info, a build name or a pinyin name count as equal to each other and sort after all others.
        // Otherwise the pinyin names are compared with String.compareTo, which is case-sensitive.
        boolean sortable1 = isSortable(areaNode1);
        boolean sortable2 = isSortable(areaNode2);
        if (!sortable1 || !sortable2) {
            return sortable1 == sortable2 ? 0 : (sortable1 ? -1 : 1);
        }
        return areaNode1.getInfo().getIpingyinName().compareTo(areaNode2.getInfo().getIpingyinName());
    }

    private static boolean isSortable(AreaNode node) {
        return node != null && node.getInfo() != null
                && !TextUtils.isEmpty(node.getInfo().getBuildName())
                && !TextUtils.isEmpty(node.getInfo().getIpingyinName());
    }

}
