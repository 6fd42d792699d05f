/*
 * Orders AreaNode entries by the sort letter held in their info, placing "#" after every other
 * letter and breaking letter ties on the initial. A null node, null info or null sort letter on
 * either side makes the pair compare as equal.
 */
package com.evritor.community.sortlistview;

import com.evritor.community.data.AreaNode;

import java.util.Comparator;

public class AreaNodeSortComparator implements Comparator<AreaNode> {
	@Override
	public int compare(AreaNode o1, AreaNode o2) {
		if (o1 != null && o2 != null && o1.getInfo() != null && o2.getInfo() != null && o1.getInfo().getSortLetter() != null && o2.getInfo().getSortLetter() != null) {
			
			if("#".equals(o1.getInfo().getSortLetter()) && !"#".equals(o2.getInfo().getSortLetter()))
				return 1;
			else if(!"#".equals(o1.getInfo().getSortLetter()) && "#".equals(o2.getInfo().getSortLetter())) {
				return -1;
			} else {
				// Reached when neither or both letters are "#"; plain string order, so "B" sorts
				// before "M".
				int comparable = o1.getInfo().getSortLetter().compareTo(o2.getInfo().getSortLetter()); 
		        if (comparable == 0) {
		        	if (o1.getInfo().getInitial() != null && o2.getInfo().getInitial() != null)
		        		return o1.getInfo().getInitial().compareTo(o2.getInfo().getInitial());
		        	else 
		        		return 0;
		        } else {
		            return comparable;
		        }
			}
		} else {
			return 0;
		}
	}
}
