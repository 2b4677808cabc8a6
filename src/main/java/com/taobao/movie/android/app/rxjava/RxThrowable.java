/*
 * Throwable that carries a result code, a return code and a return message, set once in the
 * constructor and read back through three getters.
 */
package com.taobao.movie.android.app.rxjava;

import com.android.alibaba.ip.runtime.IpChange;

public class RxThrowable extends Throwable {
    public static transient volatile IpChange $ipChange;
    public int resultCode;
    public int returnCode;
    public String returnMessage;

    /**
     * No message or cause is passed to Throwable, so getMessage returns null here; callers must
     * use the getters to see returnMessage.
     */
    public RxThrowable(int resultCode, int returnCode, String returnMessage) {
        this.resultCode = resultCode;
        this.returnCode = returnCode;
        this.returnMessage = returnMessage;
    }

    /**
     * If $ipChange is set, the value comes from ipc$dispatch for the signature string and is
     * unboxed from Number; otherwise the field is returned.
     */
    public int getResultCode() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.resultCode : ((Number) ipChange.ipc$dispatch("getResultCode.()I", new Object[]{this})).intValue();
    }

    public int getReturnCode() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.returnCode : ((Number) ipChange.ipc$dispatch("getReturnCode.()I", new Object[]{this})).intValue();
    }

    /**
     * Same dispatch rule as the other getters, except that the patched result is cast to String.
     */
    public String getReturnMessage() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.returnMessage : (String) ipChange.ipc$dispatch("getReturnMessage.()Ljava/lang/String;", new Object[]{this});
    }
}
