/*
 * Pages through groups of welfare items, creating one GoodWelfareTopFragment per inner list,
 * together with its page index. getCount and getItem read the outer list directly, so it must not
 * be null. setWelLists swaps the data and, because getItemPosition returns POSITION_NONE, makes
 * every page rebuild.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evritor.community.data.WelfareBean;
import com.evritor.community.goodwelfare.GoodWelfareTopFragment;
import com.evritor.community.utils.LogUtils;

import java.util.List;

public class GoodWelfareFragmentAdapter extends FragmentStatePagerAdapter {
    private final String TAG = "GoodWelfareFragmentAdapter";
    private List<List<WelfareBean>> welLists;
    public GoodWelfareFragmentAdapter(FragmentManager fm,List<List<WelfareBean>> welLists) {
        super(fm);
        this.welLists=welLists;
    }

    public void setWelLists(List<List<WelfareBean>> welLists){
        this.welLists=welLists;
        // Triggers the pager to ask getItemPosition about every live page.
        this.notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {

        LogUtils.i(TAG, "getItem:" + position);
        return GoodWelfareTopFragment.newInstance(welLists.get(position), position);
    }

    @Override
    public int getCount() {
        return welLists.size();
    }


    // 非常核心的函数，不重写这个函数，不会刷新
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks each existing page as removed, so the pager destroys it and calls
        // getItem again with the new lists. The default POSITION_UNCHANGED would keep showing
        // stale fragments.
        return POSITION_NONE;
    }


}
