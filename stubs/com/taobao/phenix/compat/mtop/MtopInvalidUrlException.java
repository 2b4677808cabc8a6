// Stand-in for the image pipeline's gateway-loader errors (com.taobao.phenix.compat.mtop).
package com.taobao.phenix.compat.mtop;

public class MtopInvalidUrlException extends Exception {
    public MtopInvalidUrlException(String message) {
        super(message);
    }
}
