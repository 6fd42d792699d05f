/*
 * Bundles six string parameters, given once through the six-argument constructor and only read
 * afterwards through getters. It is Serializable with a fixed serialVersionUID, and getName is the
 * one getter that never returns null.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;

public class WelfareParamBean implements Serializable {
    /**
     * Fixed so serialized forms stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 250181701287534718L;
    private String name;
    private String callback;
    private String appid;
    private String Token;
    private String accessuserid;
    private String initpage;
    private String EmployeeId;

    public WelfareParamBean() {
        super();
    }

    public WelfareParamBean(String callback, String appid, String token, String accessuserid, String initpage,
                            String employeeId) {
        super();
        this.callback = callback;
        this.appid = appid;
        this.Token = token;
        this.accessuserid = accessuserid;
        this.initpage = initpage;
        this.EmployeeId = employeeId;
    }

    public String getCallback() {
        return callback;
    }

    public String getAppid() {
        return appid;
    }

    public String getToken() {
        return Token;
    }

    public String getAccessuserid() {
        return accessuserid;
    }

    public String getInitpage() {
        return initpage;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    /**
     * Returns "" for a null or empty name, so callers can concatenate or compare without a null
     * check.
     */
    public String getName() {
        if(TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }
}
