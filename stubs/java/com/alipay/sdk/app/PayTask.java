// Stand-in for the Alipay SDK (com.alipay.sdk.app): no payment service is reached and nothing is
// paid. pay() answers at once with resultStatus 6001 (cancelled by the user) unless a test has set
// nextResultStatus (e.g. "9000"); that value is used for one call only.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** resultStatus of the next answer; tests only. Reset to "6001" after each call. */
    public static String nextResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Returns "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus;
            nextResultStatus = "6001";
        }
        String memo;
        String result = "";
        if ("9000".equals(status)) {
            memo = "";
            // On success the result echoes orderInfo, unlike Alipay, whose result is the signed
            // response from its server.
            result = orderInfo == null ? "" : orderInfo;
        } else if ("8000".equals(status)) {
            memo = "正在处理中";
        } else if ("6001".equals(status)) {
            memo = "用户中途取消";
        } else {
            memo = "订单支付失败";
        }
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
