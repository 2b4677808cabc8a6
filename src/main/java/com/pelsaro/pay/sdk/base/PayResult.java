package com.pelsaro.pay.sdk.base;

import android.text.TextUtils;

/**
 * Outcome of one payment: a status code ("9000" paid, anything else not paid), the result text
 * and a message. A new result with nothing set means unpaid. The String constructor reads the
 * wallet's answer, of the form resultStatus={...};result={...};memo={...}.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult() {
    }

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = content.lastIndexOf("}");
        return end >= start ? content.substring(start, end) : content.substring(start);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
