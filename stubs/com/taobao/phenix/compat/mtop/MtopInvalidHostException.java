// Stand-in for the image pipeline's gateway-loader errors (com.taobao.phenix.compat.mtop).
package com.taobao.phenix.compat.mtop;

public class MtopInvalidHostException extends Exception {
    public MtopInvalidHostException(String message) {
        super(message);
    }
}
