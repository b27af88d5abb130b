/*
 * Gives NoNet only when the error message exactly equals netErrorMessage; any other message,
 * including null, gives Other.
 */
package com.telvavan.ugou.utils;

public class ErrorUtils {
    public static String netErrorMessage = "请检查网络是否正常";

    public static ErrorStatus toErrorStatus(Throwable error) {
        if (netErrorMessage.equals(error.getMessage())) {
            return ErrorStatus.NoNet;
        }
        return ErrorStatus.Other;
    }
}
