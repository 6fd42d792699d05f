/*
 * Holds the result of a registration request as a RetBase carrying one user id, which setUserid
 * stores and getUserid returns; print logs the base data before the id.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * 注册的返回结果
 */
public class RetRegistger extends RetBase {
    private static final String TAG = "Register";
        
    private String mUserid;
    
    public RetRegistger() {
        super(TAG); 
    }

    /**
     * 设置
     */
    public void setUserid(String userid) {
        this.mUserid = userid;
    }

    /**
     * 获取
     */
    public String getUserid() {
        return mUserid;
    }

    /**
     * 打印
     */
    @Override
    public void print() {
        super.print();
        
        LogUtils.d(TAG, "data:userid=" + mUserid);
    }
}
