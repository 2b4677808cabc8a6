// Stand-in for the image pipeline's gateway-loader errors (com.taobao.phenix.compat.mtop).
package com.taobao.phenix.compat.mtop;

public class MtopReadTimeoutException extends Exception {
    public MtopReadTimeoutException(String message) {
        super(message);
    }
}
