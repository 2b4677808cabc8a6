// Stand-in for RPC objects of an outside client SDK that no package registry serves: plain data holders and service interfaces; nothing is sent.
package com.alipay.contentfusion.biz.export.rpc.vo;

public class AtomicTemplateVO {
    public String bizCode;
    public String fileId;
    public String templateId;
    public String tplType;
    public Long version;
}
