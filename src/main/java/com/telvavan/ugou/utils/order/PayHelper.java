/*
 * Runs an Alipay payment off the main thread and turns its result into app-wide notifications or
 * toasts. pay starts a thread that blocks in PayTask.pay, then posts the raw result string to a
 * static Handler as message 1. The Handler parses the result with PayResult and reports through
 * ConfigHub or a toast. The Handler also processes message 2, a binding result whose parsed
 * parameters go to ConfigHub.dispatchAlipayBound, though no method in this class sends it.
 */
package com.telvavan.ugou.utils.order;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.utils.ToastUtils;

import java.util.HashMap;

public class PayHelper {

    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    int resultType;
                    // Status strings are first mapped to an internal type, and unrecognised codes
                    // become -1. A null status, such as one from an empty raw result, throws
                    // NullPointerException in this string switch.
                    switch (resultStatus) {
                        case "9000":
                            resultType = 0;
                            break;
                        case "8000":
                            resultType = 1;
                            break;
                        case "4000":
                            resultType = 5;
                            break;
                        case "6001":
                            resultType = 2;
                            break;
                        case "6002":
                            resultType = 3;
                            break;
                        case "6004":
                            resultType = 4;
                            break;
                        default:
                            resultType = -1;
                            break;
                    }

                    // Only types 0 and 2 and the default case reach ConfigHub, with 0, -2 and -1
                    // respectively. Types 1 and 5 only show a toast, and types 3 and 4 do nothing,
                    // so listeners hear nothing in those cases.
                    switch (resultType) {
                        case 0:
                            ConfigHub.getInstance().dispatchPayStatus(0);
                            break;
                        case 1:
                            ToastUtils.showLongToast("支付结果确认中");
                            break;
                        case 2:
                            ConfigHub.getInstance().dispatchPayStatus(-2);
                            break;
                        case 3:
                        case 4:
                            break;
                        case 5:
                            ToastUtils.showLongToast("");
                            break;
                        default:
                            ToastUtils.showLongToast("");
                            ConfigHub.getInstance().dispatchPayStatus(-1);
                            break;
                    }
                }
                break;
                case 2: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    switch (payResult.getResultStatus()) {
                        case "9000":
                            // On success the result text is split into key/value pairs by
                            // parseParams before being dispatched.
                            HashMap<String, String> params = payResult.parseParams(payResult.getResult());
                            ConfigHub.getInstance().dispatchAlipayBound(params);
                            break;
                        case "6001":
                            ToastUtils.showLongToast("用户中途取消");
                            break;
                        case "4000":
                            ToastUtils.showLongToast("");
                            break;
                        case "6002":
                            ToastUtils.showLongToast("网络连接出错");
                            break;
                        default:
                            ToastUtils.showLongToast("");
                            break;
                    }

                    break;
                }
            }
        }
    };

    /**
     * The orderInfo string is handed to PayTask.pay unchanged.
     */
    public static void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ActivityStack.getCurrentActivity());
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                // what = 1 routes the string to the payment branch of mHandler, which parses it on
                // the Handler's thread.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
