// Stand-in for RPC objects of an outside client SDK that no package registry serves: plain data holders and service interfaces; nothing is sent.
package com.alipay.mfrontgw.biz.gateway.model;

public class MiniappHttpProxyResponsePB {
    public String body;
    public String errorCode;
    public java.util.Map<String, String> headers;
    public int statusCode;
    public boolean success;
}
