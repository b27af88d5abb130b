/*
 * Parses a semicolon-separated result string of the form
 * resultStatus={...};memo={...};result={...} into three fields, and toString rebuilds that form.
 * Null or empty input leaves all fields null.
 */
package com.telvavan.ugou.utils.order;

import android.text.TextUtils;

import java.util.HashMap;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (!TextUtils.isEmpty(rawResult)) {
            String[] resultParams = rawResult.split(";");
            for (String resultParam : resultParams) {
                if (resultParam.startsWith("resultStatus")) {
                    resultStatus = extractField(resultParam, "resultStatus");
                }
                // This is not an else branch, and a resultStatus part also starts with "result".
                // result ends up holding the last part that starts with "result", so a correct
                // value depends on the result part coming after resultStatus.
                if (resultParam.startsWith("result")) {
                    result = extractField(resultParam, "result");
                }
                if (resultParam.startsWith("memo")) {
                    memo = extractField(resultParam, "memo");
                }
            }
        }
    }

    private String extractField(String item, String field) {
        String key = field + "={";
        // Takes the text between the key's "={" and the last "}" of the part, so braces inside the
        // value are kept. A part with no "}" throws StringIndexOutOfBoundsException.
        return item.substring(item.indexOf(key) + key.length(), item.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public HashMap<String,String> parseParams(String str){
        HashMap<String,String> map = new HashMap<String,String>();
        // Values are not URL-decoded. "a=1&b=2" gives {a=1, b=2}. A value keeps only the text up
        // to its next "=". A pair with nothing after "=", such as "a=", throws
        // ArrayIndexOutOfBoundsException. A null str throws NullPointerException.
        String[] params = str.split("&");
        for (int i = 0; i < params.length; i++) {
            String[] keyVal = params[i].split("=");
            map.put(keyVal[0],keyVal[1]);
        }
        return map;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("resultStatus={").append(resultStatus).append("};");
        sb.append("memo={").append(memo).append("};");
        sb.append("result={").append(result).append("}");
        return sb.toString();
    }
}
