/*
 * Extends SortListAdapter with two entry points. setSourceList hands setList a new SortModel list
 * for each non-null enterprise list and leaves the adapter untouched on null. setSortedSourceList
 * forwards an already sorted list to setSortedList.
 */
package com.evritor.community.adapter;

import android.content.Context;

import com.evritor.community.data.RetEnterprise;
import com.evritor.community.data.SortModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends SortListAdapter {

    public CompanyListAdapter(Context context) {
        super(context);
    }

    public void setSourceList(List<RetEnterprise.EnterpriseInfo> list) {
        if (list != null) {
            List<SortModel> data = new ArrayList<SortModel>();
            // entries are not converted; an empty list is handed on
            for (int i = 0; i < list.size(); i++) {
            }
            super.setList(data);
        }
    }

    public void setSortedSourceList(List<SortModel> list) {
        super.setSortedList(list);
    }
}
