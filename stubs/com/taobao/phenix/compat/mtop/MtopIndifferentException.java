// Stand-in for the image pipeline's gateway-loader errors (com.taobao.phenix.compat.mtop): an error with the gateway's extra code.
package com.taobao.phenix.compat.mtop;

public class MtopIndifferentException extends Exception {
    private final int extraCode;

    public MtopIndifferentException(int extraCode, String message) {
        super(message);
        this.extraCode = extraCode;
    }

    public int getExtraCode() {
        return extraCode;
    }
}
