/*
 * Turns a flat list of area records linked by parent id into an AreaNode tree, and collects nodes
 * of chosen levels from it. The record with an empty parent id becomes the level 1 root; each
 * other record attaches one level under the first node, found depth-first, whose id equals its
 * parent id. Records whose parent is not yet placed move to the end of the input list, which is
 * changed in place.
 */
package com.evritor.community.utils;

import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;

import java.util.List;

public class AreaInfoUtil {

    public static AreaNode convertAreaInfoList(List<RetArea.AreaInfo> areaInfos) {
        if (areaInfos == null) {
            return null;
        }
        if (areaInfos.size() == 0) {
            return null;
        }
        AreaNode node = new AreaNode();
        // Counts failed placements since the last success; exceeding the entries left means all
        // were retried in vain. With [A root, C under B, B under A], C fails once, moves behind B,
        // then both attach; with [A, X under missing Z], X fails twice and the loop stops,
        // dropping X.
        int deferred = 0;

        for (int i = 0; i < areaInfos.size(); i++) {
            RetArea.AreaInfo area = areaInfos.get(i);
            //判断是否pid为空
            if (area.getPid().equals("")) {
                node.setParent(null);
                node.setId(area.getId());
                node.setInfo(area);
                node.setLevel(1);
                deferred = 0;
            } else {
                boolean add = traverse(node, area);
                if (!add) {
                    if (++deferred > areaInfos.size() - i) {
                        break;
                    }
                    // 父节点尚未加入，移到末尾稍后再处理
                    areaInfos.remove(i);
                    areaInfos.add(area);
                    i--;
                } else {
                    deferred = 0;
                }
            }
        }
        node.print();
        return node;
    }

    public static boolean traverse(AreaNode node, RetArea.AreaInfo area) {

        if (area.getPid().equals(node.getId())) {
            AreaNode areaNode = new AreaNode();
            areaNode.setParent(node);
            areaNode.setId(area.getId());
            areaNode.setInfo(area);
            areaNode.setLevel(node.getLevel() + 1);
            node.getChildren().add(areaNode);
            return true;
        } else {
            for (int i = 0; i < node.getChildren().size(); i++) {
                if (traverse(node.getChildren().get(i), area)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void traverse(AreaNode node, List<AreaNode> areaNodes) {
        if (node == null || areaNodes == null) {
            return;
        }
        // Adds level 3 and 4 nodes, each before its own children.
        if (node.getLevel() == 3 || node.getLevel() == 4) {
            //只放入社区信息
            areaNodes.add(node);
        }
        for (int i = 0; i < node.getChildren().size(); i++) {
            traverse(node.getChildren().get(i), areaNodes);
        }
    }


}
