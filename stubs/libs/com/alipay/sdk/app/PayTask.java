// Stand-in for Alipay SDK's PayTask: no Alipay here, so every payment answers unpaid ("4000");
// only a test's own setResultStatus call changes the answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
