/*
 * Stores a result code and describe text, plus the tag that print logs them under. Subclasses pass
 * their own tag, and clear does nothing here.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * What every server answer carries: its code ("000" is success) and describe text.
 */
public class RetBase implements Serializable {
    /**
     * This is an instance field, not static, so it is serialized with each object. The no-argument
     * constructor leaves it as "RetBase".
     */
    private String TAG = "RetBase";
    private String code;
    private String describe;

    public RetBase() {
    }

    public RetBase(String tag) {
        TAG = tag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void print() {
        LogUtils.d(TAG, "code=" + code + ",describe=" + describe);
    }

    public void clear() {
    }
}
