/*
 * Carries the status codes of a failed API call along with its message, as an unchecked exception
 * that observers get through onError and that callbacks get through onFail. Each constructor sets
 * only the codes it takes, and the other codes keep their field defaults.
 */
package com.taobao.movie.android.net.mtop.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ApiException extends RuntimeException {
    /**
     * Static hook that getMessage and toString check first: when InstrumentAPI.support accepts it
     * for the method's key, the method returns the hook's result instead of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    public int resultCode = 1; // 接口请求返回的状态码
    public int returnCode = -1; // 后台返回的业务级错误状态码
    public int respCode = -1; // http 响应码
    public String retCode; // Mtop 返回的状态码，如 FAIL_SYS_SESSION_EXPIRED

    public ApiException() {
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * RequestObservable uses this constructor for Shawshank failures, so resultCode stays 1 and
     * respCode stays -1 there.
     */
    public ApiException(int returnCode, String retCode, String detailMessage) {
        super(detailMessage);
        this.returnCode = returnCode;
        this.retCode = retCode;
    }

    public ApiException(int resultCode, int returnCode, String detailMessage) {
        super(detailMessage);
        this.resultCode = resultCode;
        this.returnCode = returnCode;
    }

    public ApiException(int respCode, int returnCode, String retCode, String detailMessage) {
        super(detailMessage);
        this.respCode = respCode;
        this.returnCode = returnCode;
        this.retCode = retCode;
    }

    @Nullable
    @Override
    public String getMessage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return super.getMessage();
    }

    @NonNull
    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // For new ApiException("timeout") this gives ApiException{resultCode=1, returnCode=-1,
        // respCode=-1, retCode=null, msg=timeout}; msg is read through getMessage, so the hook
        // applies to it as well.
        return "ApiException{" +
                "resultCode=" + resultCode +
                ", returnCode=" + returnCode +
                ", respCode=" + respCode +
                ", retCode=" + retCode +
                ", msg=" + getMessage() +
                "}";
    }
}
