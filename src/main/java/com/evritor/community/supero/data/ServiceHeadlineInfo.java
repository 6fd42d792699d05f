/*
 * Wraps a list of headline service items and can log the list size followed by each element's own
 * print output. A null list logs "null" and prints no items.
 */
package com.evritor.community.supero.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

//头条信息.

public class ServiceHeadlineInfo {

    private static final String TAG = "ServiceHeadlineInfo";

    /**
     * Stays null until setList is called; setList keeps the caller's list object itself.
     */
    private List<ServiceItemBean> mList;

    public ServiceHeadlineInfo() {
    }

    /**
     * 获取头条信息列表
     *
     * @return
     */
    public List<ServiceItemBean> getList() {
        return mList;
    }

    /**
     * 设置头条信息列表
     *
     * @param list 头条信息列表
     */
    public void setList(List<ServiceItemBean> list) {
        this.mList = list;
    }

    public void print() {
        // For two entries this logs "headline size=2"; plain ServiceItemBean entries add no
        // further lines.
        LogUtils.d(TAG, "    :headline size=" + (mList == null ? "null" : mList.size()));
        if (mList != null) {
            for (int loop = 0; loop < mList.size(); loop++) {
                mList.get(loop).print();
            }
        }
    }
}
