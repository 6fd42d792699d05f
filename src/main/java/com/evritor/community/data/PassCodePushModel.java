/*
 * Read-only. Every value is a string except activeTime, an int that reads 0 when absent. loseTime
 * stays as text and must be parsed by the caller.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * A pass-code message from the pass-code socket: the code, its validity and the state.
 */
public class PassCodePushModel implements Serializable {
    private String act;
    private String code;
    private String describe;
    private String qrNum;
    private String qrVal;
    private String privateNum;
    private String privateVal;
    private String loseTime;
    /**
     * Reads 0 both when the source sends 0 and when it sends nothing, so those two cases cannot be
     * told apart.
     */
    private int activeTime;

    public String getAct() {
        return act;
    }

    public String getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    public String getQrNum() {
        return qrNum;
    }

    public String getQrVal() {
        return qrVal;
    }

    public String getPrivateNum() {
        return privateNum;
    }

    public String getPrivateVal() {
        return privateVal;
    }

    public String getLoseTime() {
        return loseTime;
    }

    public int getActiveTime() {
        return activeTime;
    }
}
