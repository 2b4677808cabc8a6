/*
 * Turns an mtop response into an ApiException for callers. create takes a message and code from
 * the response body, or uses a fixed message and code 2 when there is no network. It then
 * overwrites the exception's resultCode by testing the response's error flags in a fixed order.
 * from copies body values without that reclassification, and isSystemError reports whether the
 * response is in the system, network, expiry, 41X, lock or SDK error group. Each method first
 * hands the call to the static hook when it supports that method's key.
 */
package com.taobao.movie.android.net.mtop.utils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.mtop.rx.ApiException;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

public class ExceptionUtil {
    private static transient ISurgeon $surgeonFlag;

    public static ApiException create(@NonNull MtopResponse response) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook field is set and supports key "1", it produces the result and none of the
        // code below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ApiException) surgeon.surgeon$dispatch("1", new Object[]{response});
        }
        /**
         * response.isSystemError() system error  => 1,
         * response.isNetworkError()   => 1,
         * response.isExpiredRequest() => 1,
         * response.is41XResult() => 1,
         * response.isApiLockedResult() => 1,
         * response.isMtopSdkError() => 1,
         */
        String resultMsg = response.getRetMsg();
        // These envelope values survive only if reading the body below throws, for example when
        // getDataJsonObject returns null.
        int resultCode = response.getResponseCode();
        if (response.isNoNetwork()) {
            resultMsg = "网络不给力";
            resultCode = 2;
        } else {
            try {
                // Missing keys fall back to the default message and code 1, while a body of
                // {"returnCode":5} yields 5.
                resultMsg = response.getDataJsonObject().optString("returnMessage", "小二很忙，系统很累，稍后再试吧");
                resultCode = response.getDataJsonObject().optInt("returnCode", 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        ApiException exception = new ApiException(resultCode, response.getRetCode(), resultMsg);
        // The checks run in order, so a response that is both illegally signed and session-invalid
        // ends with 7; only the final branch keeps the body-derived code.
        if (response.isIllegelSign()) {
            // 7.签名错误
            exception.resultCode = 7;
        } else if (response.isSessionInvalid()) {
            // 3.session无效
            exception.resultCode = 3;
        } else if (response.isSystemError() || response.isNetworkError() || response.isExpiredRequest() || response.is41XResult()
                || response.isApiLockedResult() || response.isMtopSdkError()) {
            //1.请求失败
            exception.resultCode = 1;

        } else {
            if ("FAIL_SYS_SERVICE_NOT_EXIST".equals(response.getRetCode())) {
                //1.请求失败
                exception.resultCode = 1;
            } else {
                if (!response.isApiSuccess()) {
                    //1.请求失败
                    exception.resultCode = 1;

                } else {
                    if (response.getDataJsonObject() == null) {
                        //数据解析错误
                        exception.resultCode = 1;
                    } else {
                        //其他默认返回给用户
                        exception.resultCode = resultCode;
                    }
                }
            }
        }

        return exception;
    }

    @NonNull
    public static ApiException from(@NonNull MtopResponse response) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ApiException) surgeon.surgeon$dispatch("2", new Object[]{response});
        }
        try {
            String resultMsg = response.getDataJsonObject().optString("returnMessage", "小二很忙，系统很累，稍后再试吧");
            int resultCode = response.getDataJsonObject().optInt("returnCode", 1);
            // Unlike create, this passes the response code and the body's returnCode as separate
            // arguments and applies no flag-based reclassification.
            return new ApiException(response.getResponseCode(), resultCode, response.getRetCode(), resultMsg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached when the body is absent or unreadable: the response code fills both code slots.
        return new ApiException(response.getResponseCode(), response.getResponseCode(), response.getRetCode(), "小二很忙，系统很累，稍后再试吧");
    }

    public static boolean isSystemError(@NonNull MtopResponse response) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{response});
        }
        // Tests the ret code with ErrorConstant instead of the response's own isSystemError flag;
        // any single true check is enough.
        if (ErrorConstant.isSystemError(response.getRetCode())
                || response.isNetworkError()
                || response.isExpiredRequest()
                || response.is41XResult()
                || response.isApiLockedResult()
                || response.isMtopSdkError()) {
            return true;
        }
        return false;
    }
}
