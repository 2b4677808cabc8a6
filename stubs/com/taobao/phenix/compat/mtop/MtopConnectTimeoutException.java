// Stand-in for the image pipeline's gateway-loader errors (com.taobao.phenix.compat.mtop).
package com.taobao.phenix.compat.mtop;

public class MtopConnectTimeoutException extends Exception {
    public MtopConnectTimeoutException(String message) {
        super(message);
    }
}
