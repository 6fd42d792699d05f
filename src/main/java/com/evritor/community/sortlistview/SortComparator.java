/*
 * Orders SortBean rows by sort letter with "#" last, then by initial when letters match; a null
 * bean or null letter on either side counts as equal. Both adapters sort with it, and their
 * section lookups need each letter group kept together.
 */
package com.evritor.community.sortlistview;

import java.util.Comparator;

public class SortComparator implements Comparator<SortBean> {
	@Override
	public int compare(SortBean o1, SortBean o2) {
		if (o1 != null && o2 != null && o1.getSortLetter() != null && o2.getSortLetter() != null) {
			
			if("#".equals(o1.getSortLetter()) && !"#".equals(o2.getSortLetter()))
				return 1;
			else if(!"#".equals(o1.getSortLetter()) && "#".equals(o2.getSortLetter())) {
				return -1;
			} else {
				int comparable = o1.getSortLetter().compareTo(o2.getSortLetter()); 
		        if (comparable == 0) {
		        	if (o1.getInitial() != null && o2.getInitial() != null)
		        		return o1.getInitial().compareTo(o2.getInitial());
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
