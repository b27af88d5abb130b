// Stand-in for the Alipay SDK, which is not served. pay() records the order and answers, in the
// SDK's result format, that the user cancelled (resultStatus 6001), unless a test has put its own
// answer in PayTask.nextResult, which is used once.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PayTask {

    /** Every order string passed to pay, oldest first. */
    public static final List<String> orders = new ArrayList<>();

    /** A test's own answer for the next pay call, or null. */
    public static volatile String nextResult;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        synchronized (orders) {
            orders.add(orderInfo);
        }
        String result = nextResult;
        nextResult = null;
        return result != null ? result : "resultStatus={6001};memo={user cancelled};result={}";
    }
}
