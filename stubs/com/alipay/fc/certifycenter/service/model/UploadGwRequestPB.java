// Stand-in for RPC objects of an outside client SDK that no package registry serves: plain data holders and service interfaces; nothing is sent.
package com.alipay.fc.certifycenter.service.model;

public class UploadGwRequestPB {
    public String content;
    public boolean encrypted;
    public String token;
}
