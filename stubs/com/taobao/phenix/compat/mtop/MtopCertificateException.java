// Stand-in for the image pipeline's gateway-loader errors (com.taobao.phenix.compat.mtop).
package com.taobao.phenix.compat.mtop;

public class MtopCertificateException extends Exception {
    public MtopCertificateException(String message) {
        super(message);
    }
}
